// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: tells whether the network is reachable.
package com.bugfender.sdk;

public interface a2_2 {
    boolean a();
}
