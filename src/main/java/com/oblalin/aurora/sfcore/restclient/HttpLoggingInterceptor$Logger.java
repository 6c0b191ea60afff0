/*
 * Single-method sink that receives each log message as a string.
 */
package com.oblalin.aurora.sfcore.restclient;

public interface HttpLoggingInterceptor$Logger {

    void log(String message);
}
