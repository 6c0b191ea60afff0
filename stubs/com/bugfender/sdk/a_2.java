// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: a two-way converter (b: to the stored form or back from a file, a_6: the other direction).
package com.bugfender.sdk;

public interface a_2 {
    Object a_6(Object value);

    Object b(Object value);
}
