package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON strings and back, for intent extras, saved answers and socket updates.
 * Note the argument order: the target class comes first in fromJson/parse.
 */
public final class JsonParser {

    private static final Gson GSON = new Gson();

    public final String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Same as {@link #toJson}. */
    public final String i(Object value) {
        return GSON.toJson(value);
    }

    public final Object fromJson(Class<?> type, String json) {
        return GSON.fromJson(json, type);
    }

    public final Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public final <T> T parse(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }
}
