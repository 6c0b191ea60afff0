// Stand-in for a Bugfender SDK type that 0.8.4 lacks: hands on or drops each logcat line read.
package com.bugfender.sdk.logcat;

public interface LogcatInterceptor {
    /** Returns the line to keep, or null to drop it. */
    String intercept(String line);
}
