/*
 * Abstract OkHttp interceptor base carrying a volatile log level that defaults to BODY.
 */
package app.network.logging2;

import okhttp3.Interceptor;

public abstract class BaseInterceptor implements Interceptor {

	public volatile LogLevel logLevel = LogLevel.BODY;


}
