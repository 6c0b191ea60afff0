/*
 * Rewrites every outgoing OkHttp request through AppUtils.normalizeSecureUrl. For URLs that
 * AppUtils.isSalesforceUrl accepts, it also adds the stored access token as a Bearer Authorization
 * header.
 */
package app.util;

import java.io.IOException;

import app.core.state.AppPreferences;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The check runs on the original URL, before normalisation, so the header decision does
        // not depend on the rewritten form.
        if (AppUtils.isSalesforceUrl(request.url().toString())) {
            AppPreferences.getInstance();
            String accessToken = AppPreferences.getAccessToken();
            Request request2 = chain.request();
            Request.Builder builder = request2.newBuilder();
            builder.url(AppUtils.normalizeSecureUrl(request.url().toString()));
            builder.addHeader("Authorization", String.format("Bearer %s", accessToken));
            return chain.proceed(builder.build());
        }
        Request request2 = chain.request();
        Request.Builder builder = request2.newBuilder();
        builder.url(AppUtils.normalizeSecureUrl(request.url().toString()));
        return chain.proceed(builder.build());
    }
}
