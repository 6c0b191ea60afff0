/*
 * JUnit tests of PlainTextConverterFactory registered as the only converter factory in a Retrofit
 * instance. It writes String request bodies as text/plain and reads response bodies back as
 * Strings. It supplies no converter for other types, so Retrofit throws IllegalArgumentException
 * for them.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class PlainTextConverterFactoryTest {
    /**
     * Retrofit.Builder requires a base URL, but no request is ever sent.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(new PlainTextConverterFactory())
            .build();

    @Test
    public void writesAndReadsStringsAsPlainText() throws Exception {
        Converter<String, RequestBody> out = retrofit.requestBodyConverter(String.class, new Annotation[0], new Annotation[0]);
        RequestBody body = out.convert("hello");
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("hello", buffer.readUtf8());
        // Only the type and subtype are compared, so any parameter such as a charset does not
        // affect the result.
        assertEquals("text/plain", body.contentType().type() + "/" + body.contentType().subtype());

        Converter<ResponseBody, String> in = retrofit.responseBodyConverter(String.class, new Annotation[0]);
        assertEquals("reply", in.convert(ResponseBody.create(MediaType.parse("text/plain"), "reply")));
    }

    @Test
    public void leavesOtherTypesToTheNextFactory() {
        // Integer is asked for in both directions, and with no factory supplying a converter,
        // Retrofit throws.
        assertThrows(IllegalArgumentException.class,
                () -> retrofit.responseBodyConverter(Integer.class, new Annotation[0]));
        assertThrows(IllegalArgumentException.class,
                () -> retrofit.requestBodyConverter(Integer.class, new Annotation[0], new Annotation[0]));
    }
}
