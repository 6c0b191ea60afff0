package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * The delegate never sees null in either direction.
 */
public final class NullSafeTypeAdapter<T> extends TypeAdapter
{
    public final TypeAdapter delegate;
    
    public NullSafeTypeAdapter(final TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }
    
    @Override
    public final Object read(final JsonReader jsonReader) {
        // When the reader reports JsonToken.NULL, null is returned and the delegate is not called.
        if (jsonReader.D() == JsonToken.NULL) {
            jsonReader.z();
            return null;
        }
        return this.delegate.read(jsonReader);
    }
    
    @Override
    public final void write(final JsonWriter jsonWriter, final Object t) {
        // On write, a null value is handled here and not passed to the delegate.
        if (t == null) {
            jsonWriter.q();
            return;
        }
        this.delegate.write(jsonWriter, t);
    }
}
