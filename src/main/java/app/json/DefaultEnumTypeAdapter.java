/*
 * Wraps Gson's delegate adapter for an enum type so that reading yields the factory's fallback
 * constant whenever the delegate produces null. Writing is passed through unchanged.
 * EnumTypeAdapterFactory creates this adapter and puts it inside NullSafeTypeAdapter.
 */
package app.json;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

class DefaultEnumTypeAdapter extends TypeAdapter
{
    public final EnumTypeAdapterFactory factory;
    public final TypeAdapter delegate;
    
    public DefaultEnumTypeAdapter(final EnumTypeAdapterFactory factory, final TypeAdapter delegate) {
        super();
        this.factory = factory;
        this.delegate = delegate;
    }
    
    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // A JSON null never reaches this method through the factory, because NullSafeTypeAdapter
        // consumes it first. So the fallback replaces only a null that the delegate returns for a
        // non-null token.
        final Object read = this.delegate.read(jsonReader);
        Object fallback;
        if (read == null) {
            fallback = this.factory.fallback;
        }
        else {
            fallback = read;
        }
        return fallback;
    }
    
    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        this.delegate.write(jsonWriter, o);
    }
}
