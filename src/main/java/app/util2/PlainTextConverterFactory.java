/*
 * Supplies Retrofit converters for plain String bodies: only a String request parameter or String
 * response type gets a converter, each built with this factory.
 */
package app.util2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.data2.ContentUriLoaderFactory;
import app.data2.StringBodyLoaderFactory;
import okhttp3.MediaType;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PlainTextConverterFactory extends Converter.Factory {
    public static final MediaType MEDIA_TYPE_TEXT_PLAIN = MediaType.parse("text/plain");

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringBodyLoaderFactory(this);
        }
        // Returning null makes Retrofit skip this factory for the type and try the next registered
        // one.
        return null;
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new ContentUriLoaderFactory(this);
        }
        return null;
    }
}
