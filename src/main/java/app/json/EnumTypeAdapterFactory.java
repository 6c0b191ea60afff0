/*
 * Gson factory that handles every type assignable to enumClass. It reads those types through the
 * delegate with a fallback constant applied and writes them unchanged.
 */
package app.json;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class EnumTypeAdapterFactory<T extends Enum> implements TypeAdapterFactory
{
    public final Class enumClass;
    public final Enum fallback;
    
    public EnumTypeAdapterFactory(final Class enumClass, final Enum fallback) {
        super();
        this.enumClass = enumClass;
        this.fallback = fallback;
    }
    
    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
        // isAssignableFrom also accepts subclasses, for example constants declared with bodies.
        // Returning null tells Gson to ask the next factory.
        if (!this.enumClass.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        // getDelegateAdapter skips this factory, which avoids recursion. The outer
        // NullSafeTypeAdapter makes a JSON null read as null rather than as the fallback.
        return new NullSafeTypeAdapter<>(new DefaultEnumTypeAdapter(this, gson.getDelegateAdapter(this, typeToken)));
    }
}
