/*
 * Adapter wrapper that handles JSON null itself and passes every non-null value to the delegate.
 * The delegate therefore never sees a null token on read or a null object on write.
 */
package app.json;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class NullSafeTypeAdapter<T> extends TypeAdapter
{
    public final TypeAdapter delegate;
    
    public NullSafeTypeAdapter(final TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }
    
    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // peek does not consume the token, so nextNull must consume it; otherwise the reader would
        // stay on the null and the next read would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.read(jsonReader);
    }
    
    @Override
    public final void write(final JsonWriter jsonWriter, final Object t) throws IOException {
        // A null object is written as JSON null without calling the delegate.
        if (t == null) {
            jsonWriter.nullValue();
            return;
        }
        this.delegate.write(jsonWriter, t);
    }
}
