package okhttp3;

import java.util.concurrent.TimeUnit;

/** OkHttpClient.Builder as the app fills it: j is the response cache. */
public class a0_2 {

    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /** The response cache, or null for none. */
    public Cache j;

    /** OkHttp 3's internal cache slot; OkHttp 4 has none, so a value set here is not used. */
    public Object k;

    /** followRedirects */
    public boolean v = true;

    /** addInterceptor */
    public a0_2 a(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /** readTimeout */
    public a0_2 b(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    /** connectTimeout */
    public a0_2 c(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    /** writeTimeout */
    public a0_2 d(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    /** build */
    public OkHttpClient build() {
        return toBuilder().build();
    }

    OkHttpClient.Builder toBuilder() {
        builder.cache(j);
        builder.followRedirects(v);
        return builder;
    }
}
