/*
 * Routes Retrofit's converter lookups to two hooks that subclasses override: the response lookup
 * passes all its arguments to b, and the request lookup passes only the type to a. Both hooks
 * return null unless overridden, which tells Retrofit to try its next factory.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Converter.Factory with the app's names: b makes response body converters, a request body converters; null means not handled. */
public abstract class g_2 extends Converter.Factory {

    public Converter b(Type type, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }

    public Converter a(Type type) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, ?>) b(type, annotations, retrofit);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The parameter and method annotations are dropped here, so a subclass cannot pick a
        // request converter by them.
        return (Converter<?, RequestBody>) a(type);
    }
}
