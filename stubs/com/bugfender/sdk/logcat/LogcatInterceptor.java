// Stand-in for a Bugfender SDK type that 0.8.4 lacks: hands on or drops each logcat line read.
package com.bugfender.sdk.logcat;

import app.logcat.LogcatMessage;

public interface LogcatInterceptor {
    /** Returns the message to keep (possibly changed), or null to drop it. */
    LogcatMessage intercept(LogcatMessage message);
}
