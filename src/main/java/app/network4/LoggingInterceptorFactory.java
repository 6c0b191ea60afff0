package app.network4;

import dagger.internal.Factory;

import okhttp3.a0_2;

public final class LoggingInterceptorFactory implements Factory {
    public final int classId;
    public final utils.AppUtils module;

    /**
     * classId picks the provided object in get(): 0 yields a0_2, 1 the plain logging interceptor,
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
                // getClass() only forces a null check on module, so a missing module fails here
                // rather than later.
                this.module.getClass();
                return new a0_2();
            case 1:
                return createLoggingInterceptor();
            default:
                return createLoggingInterceptor();
        }
    }

    public final logging.BaseInterceptor createLoggingInterceptor() {
        switch (this.classId) {
            case 1: {
                this.module.getClass();
                logging.BaseInterceptor provideLoggingInterceptor;
                // loggingMode 1 selects the real API logger; every other value, including 0, gets
                // the no-op variant, which still receives the level below.
                if (config.AppContext.settings.loggingMode == 1) {
                    provideLoggingInterceptor = new app.network.logging.ApiLoggingInterceptor();
                } else {
                    provideLoggingInterceptor = new nooplogging.NoOpLoggingInterceptor();
                }
                // The level is a constant, so the null check below can never throw; it is kept as
                // the guard that callers passing a level would need.
                logging.LogLevel logLevel = logging.LogLevel.BODY;
                if (logLevel == null) {
                    throw new NullPointerException("level == null. Use Level.NONE instead.");
                }
                provideLoggingInterceptor.level = logLevel;
                return provideLoggingInterceptor;
            }
            default: {
                this.module.getClass();
                logging.BaseInterceptor provideLoggingInterceptor;
                // Same choice as case 1, but with the detailed interceptor classes.
                if (config.AppContext.settings.loggingMode == 1) {
                    provideLoggingInterceptor = new apilogging.ApiLoggingInterceptorDetailed();
                } else {
                    provideLoggingInterceptor = new nooplogging.NoOpLoggingInterceptorDetailed();
                }
                logging.LogLevel logLevel = logging.LogLevel.BODY;
                if (logLevel == null) {
                    throw new NullPointerException("level == null. Use Level.NONE instead.");
                }
                provideLoggingInterceptor.level = logLevel;
                return provideLoggingInterceptor;
            }
        }
    }
}
