// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: starts reading logcat for an interceptor.
package com.bugfender.sdk;

import com.bugfender.sdk.logcat.LogcatInterceptor;

public interface i1 {
    void a(LogcatInterceptor interceptor);
}
