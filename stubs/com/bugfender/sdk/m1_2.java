// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: a main-thread runner.
package com.bugfender.sdk;

public interface m1_2 {
    void a(Runnable runnable);

    boolean a();
}
