// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: receives a value or an error.
package com.bugfender.sdk;

public interface q_2 {
    void a(Object value);

    void a(Throwable error);
}
