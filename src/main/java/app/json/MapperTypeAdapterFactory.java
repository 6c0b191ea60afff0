/*
 * Gson factory that wraps values in a one-key JSON object whose key comes from a Mapper. The
 * Mapper is chosen by walking the value's class hierarchy. On write, the delegate's normal JSON
 * becomes the value under that key. On read, the single key is skipped and the inner value is
 * decoded by the delegate.
 */
package app.json;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import io.gsonfire.util.Mapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class MapperTypeAdapterFactory<T> implements TypeAdapterFactory
{
    public final Map mappers;
    
    public MapperTypeAdapterFactory(final HashMap mappers) {
        super();
        this.mappers = mappers;
    }
    
    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
        final TypeAdapter delegateAdapter = gson.getDelegateAdapter(this, typeToken);
        Class clazz = typeToken.getRawType();
        Mapper mapper = null;
        // The nearest class that has an entry wins, and interfaces are never looked up. Example:
        // if mappers holds Animal and the type is Dog extends Animal, Dog misses, so Animal's
        // mapper is used.
        while (clazz != null) {
            mapper = (Mapper)this.mappers.get(clazz);
            if (mapper != null) {
                break;
            }
            clazz = clazz.getSuperclass();
        }
        // Types with no mapper get the plain delegate, with no wrapping and no null handling
        // added.
        if (mapper == null) {
            return delegateAdapter;
        }
        return new NullSafeTypeAdapter<>(new MappedTypeAdapter<>(mapper, gson, delegateAdapter));
    }
    
    public class MappedTypeAdapter<T> extends TypeAdapter
    {
        public final Mapper mapper;
        public final Gson gson;
        public final TypeAdapter delegate;
        
        public MappedTypeAdapter(final Mapper mapper, final Gson gson, final TypeAdapter delegate) {
            this.mapper = mapper;
            this.gson = gson;
            this.delegate = delegate;
        }
        
        @Override
        public final Object read(final JsonReader jsonReader) throws IOException {
            // The input must be an object with exactly one name. The name is read and discarded,
            // so the mapper plays no part in reading. An extra member makes endObject throw.
            jsonReader.beginObject();
            jsonReader.nextName();
            final Object read = this.delegate.read(jsonReader);
            jsonReader.endObject();
            return read;
        }
        
        @Override
        public final void write(final JsonWriter jsonWriter, final Object t) throws IOException {
            if (t == null) {
                this.delegate.write(jsonWriter, t);
                return;
            }
            // The mapper's result is cast to String and becomes the object key.
            final String s = (String)this.mapper.map(t);
            // The delegate writes into an in-memory tree first, so its output can be nested under
            // the key. The stream's lenient, HTML-safe and serialize-nulls settings are copied, so
            // the tree matches what the stream would have produced.
            final JsonTreeWriter treeWriter = new JsonTreeWriter();
            treeWriter.setLenient(jsonWriter.isLenient());
            treeWriter.setHtmlSafe(jsonWriter.isHtmlSafe());
            treeWriter.setSerializeNulls(jsonWriter.getSerializeNulls());
            this.delegate.write(treeWriter, t);
            final JsonElement result = treeWriter.get();
            final JsonObject object = new JsonObject();
            object.add(s, result);
            // Example: mapper gives "dog" and the delegate gives {"name":"Rex"}; the output is
            // {"dog":{"name":"Rex"}}.
            this.gson.toJson(object, jsonWriter);
        }
    }
}
