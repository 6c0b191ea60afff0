/*
 * Declares the same one-method string log callback, with a shared default built from l.
 */
package com.oblalin.aurora.networking.interceptor.zeus;

import com.google.firebase.concurrent.l;

public interface HttpLoggingInterceptor$Logger {
    public static final l defaultLogger = new l(15);

    void log(String str);
}
