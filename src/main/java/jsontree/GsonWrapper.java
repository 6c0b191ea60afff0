package jsontree;

import com.google.gson.Gson;

/** Holds the Gson instance that a JSON tree bridge serializes and deserializes with. */
public final class GsonWrapper {
    public final Gson mapper;

    public GsonWrapper(Gson mapper) {
        this.mapper = mapper;
    }
}
