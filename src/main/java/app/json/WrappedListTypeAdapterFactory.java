/*
 * Gson factory that provides WrappedListTypeAdapter for ItemList types, taking the element type
 * from the generic argument. Every other type is left to other factories.
 */
package app.json;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.models.ItemList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class WrappedListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {

        // This is an exact class comparison, so subclasses of ItemList are not matched.
        if(type.getRawType() == ItemList.class) {
            Type elementType;
            // Example: ItemList<Campaign> gives Campaign as the element type, while a raw ItemList
            // falls back to Object.
            if(type.getType() instanceof ParameterizedType) {
                elementType = ((ParameterizedType)type.getType()).getActualTypeArguments()[0];
            }
            else {
                elementType = Object.class;
            }

            return new WrappedListTypeAdapter(gson, elementType);
        }
        else {
            // Returning null lets Gson try the next registered factory.
            return null;
        }
    }
}
