// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: receives a batch of log records.
package com.bugfender.sdk;

import java.util.List;

public interface h1$a {
    void a(List list);
}
