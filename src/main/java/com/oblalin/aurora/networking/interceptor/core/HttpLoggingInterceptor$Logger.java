/*
 * Declares a callback that takes one log line as a string, with a shared DefaultHttpLogger
 * constant as its default.
 */
package com.oblalin.aurora.networking.interceptor.core;

import httplogging.DefaultHttpLogger;

public interface HttpLoggingInterceptor$Logger {
    public static final DefaultHttpLogger defaultLogger = new DefaultHttpLogger();

    void log(String str);
}
