// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: receives one raw logcat line.
package com.bugfender.sdk;

public interface x1$a {
    void a(String line);
}
