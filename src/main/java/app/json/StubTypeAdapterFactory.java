/*
 * Gson factory that takes an AbstractBase but keeps nothing from it. Its create never returns an
 * adapter, so any Gson lookup that reaches this factory fails.
 */
package app.json;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.base3.AbstractBase;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class StubTypeAdapterFactory<T> implements TypeAdapterFactory
{
    public StubTypeAdapterFactory(final AbstractBase base) {
        super();
    }
    
    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
