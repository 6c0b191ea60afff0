// Stand-in for a Bugfender SDK interface that 0.8.4 lacks: supplies a log batch store.
package com.bugfender.sdk;

import app.core.session.LogBatch;

public interface p0 {
    LogBatch a();
}
