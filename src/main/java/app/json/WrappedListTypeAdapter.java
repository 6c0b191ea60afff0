/*
 * Converts between a JSON array and an ItemList. Reading decodes each array element through Gson
 * as elementType. Writing emits each element using its runtime class.
 * WrappedListTypeAdapterFactory creates this adapter and supplies the element type.
 */
package app.json;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.models.ItemList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class WrappedListTypeAdapter extends TypeAdapter {

    public final Gson context;
    public final Type elementType;

    public WrappedListTypeAdapter(Gson context, Type elementType) {
        this.context = context;
        this.elementType = elementType;

    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null gives a null ItemList, not an empty one.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        else {
            List arrayList = new ArrayList();
            reader.beginArray();

            while(reader.hasNext()) {
                // Each call consumes exactly one array element. Example: reading [{"a":1},{"a":2}]
                // with elementType Foo gives two Foo instances in order.
                Object instance = context.fromJson(reader, this.elementType);
                arrayList.add(instance);
            }

            reader.endArray();
            return new ItemList(arrayList);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {

        if(value != null) {
            // The value must be an ItemList; any other non-null value throws ClassCastException.
            ItemList list = (ItemList) value;
            writer.beginArray();

            // Writing ignores elementType. Each element is written by its runtime class so
            // subclass fields appear. A null element is written as JSON null.
            for(Object o : list) {
                if(o == null) {
                    writer.nullValue();
                    continue;
                }
                Class clazz = o.getClass();
                context.toJson(o, clazz, writer);
            }

            writer.endArray();
        } else {
            // A null list is written as JSON null, which matches how read treats null.
            writer.nullValue();
        }
    }
}
