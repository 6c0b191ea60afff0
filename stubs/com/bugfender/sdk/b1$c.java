// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: told when the log executor starts or stops dropping work under memory pressure.
package com.bugfender.sdk;

import java.util.concurrent.ThreadPoolExecutor;

public interface b1$c {
    void a(ThreadPoolExecutor executor, boolean lowMemory);
}
