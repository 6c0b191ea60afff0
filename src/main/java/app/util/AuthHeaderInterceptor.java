package app.util;

import java.io.IOException;

import app.core.state.AppPreferences;
import okhttp3.Interceptor;
import okhttp3.f0_2;
import okhttp3.g0_2;
import okhttp3.l0;

/**
 * Rewrites every request URL through normalizeSecureUrl. Only Salesforce URLs get the bearer token
 * added.
 */
public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public l0 intercept(Chain chain) throws IOException {
        g0_2 request = chain.request();
        if (AppUtils.isSalesforceUrl(request.a.i)) {
            AppPreferences.getInstance();
            // The token is read on each request, so a refreshed token is used without rebuilding
            // the client.
            String accessToken = AppPreferences.getAccessToken();
            g0_2 request2 = chain.request();
            f0_2 builder = new f0_2(request2);
            builder.f(AppUtils.normalizeSecureUrl(request.a.i));
            builder.c.a("Authorization", String.format("Bearer %s", accessToken));
            return chain.proceed(builder.a());
        }
        g0_2 request2 = chain.request();
        f0_2 builder = new f0_2(request2);
        builder.f(AppUtils.normalizeSecureUrl(request.a.i));
        return chain.proceed(builder.a());
    }
}
