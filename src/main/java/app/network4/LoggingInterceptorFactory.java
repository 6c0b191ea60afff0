/*
 * Supplies network objects for dependency injection, and classId decides what each get() call
 * builds: a new OkHttpClient.Builder or a logging interceptor. For interceptors, the settings'
 * loggingMode picks a real logging interceptor when it equals 1 and a no-op one otherwise, and the
 * level is always BODY. Each call builds a new object, and nothing is cached.
 */
package app.network4;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class LoggingInterceptorFactory implements Factory {
    public final int classId;
    public final utils.AppUtils module;

    /**
     * classId picks the provided object in get(): 0 yields an OkHttpClient.Builder, 1 the plain logging interceptor,
     * any other value the detailed one.
     */
    public LoggingInterceptorFactory(utils.AppUtils module, int classId) {
        this.classId = classId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // getClass() on the module throws NullPointerException when the factory was built
                // with a null module, before anything is created.
                this.module.getClass();
                return new OkHttpClient.Builder();
            case 1:
                return createLoggingInterceptor();
            default:
                // Both interceptor branches delegate, and createLoggingInterceptor switches on
                // classId again to choose the plain or detailed kind.
                return createLoggingInterceptor();
        }
    }

    public final app.network.logging2.BaseInterceptor createLoggingInterceptor() {
        switch (this.classId) {
            case 1: {
                this.module.getClass();
                app.network.logging2.BaseInterceptor provideLoggingInterceptor;
                if (config.AppContext.settings.loggingMode == 1) {
                    provideLoggingInterceptor = new app.network.logging.ApiLoggingInterceptor();
                } else {
                    provideLoggingInterceptor = new app.network11.NoOpLoggingInterceptor();
                }
                app.network.logging2.LogLevel logLevel = app.network.logging2.LogLevel.BODY;
                if (logLevel == null) {
                    throw new NullPointerException("level == null. Use Level.NONE instead.");
                }
                provideLoggingInterceptor.logLevel = logLevel;
                return provideLoggingInterceptor;
            }
            // Any classId other than 1 lands here, including 0 when this method is called
            // directly, and that yields a detailed interceptor.
            default: {
                this.module.getClass();
                app.network.logging2.BaseInterceptor provideLoggingInterceptor;
                if (config.AppContext.settings.loggingMode == 1) {
                    provideLoggingInterceptor = new apilogging.ApiLoggingInterceptorDetailed();
                } else {
                    provideLoggingInterceptor = new app.network11.NoOpLoggingInterceptorDetailed();
                }
                app.network.logging2.LogLevel logLevel = app.network.logging2.LogLevel.BODY;
                if (logLevel == null) {
                    throw new NullPointerException("level == null. Use Level.NONE instead.");
                }
                provideLoggingInterceptor.logLevel = logLevel;
                return provideLoggingInterceptor;
            }
        }
    }
}
