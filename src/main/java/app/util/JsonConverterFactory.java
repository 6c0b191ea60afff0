/*
 * Supplies converters for String only: b returns a FeedRefreshBus and a returns a PeopleEventBus,
 * each built around this factory; any other type gets null.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.PeopleEventBus;
import app.core.FeedRefreshBus;

import retrofit2.Converter;

public final class JsonConverterFactory extends retrofit2.g_2 {
    /**
     * Parsed once at class load; MediaType.get throws on a malformed value.
     */
    public static final okhttp3.MediaType PLAIN_TEXT_TYPE = okhttp3.MediaType.get("text/plain");

    @Override
    public final Converter b(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new FeedRefreshBus(this);
        }
        return null;
    }

    @Override
    public final Converter a(Type type) {
        if (String.class.equals(type)) {
            return new PeopleEventBus(this);
        }
        return null;
    }
}
