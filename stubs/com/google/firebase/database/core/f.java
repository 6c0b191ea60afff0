// Stand-in for the Realtime Database's context: the event target, the run loop and the component loggers.
package com.google.firebase.database.core;

import com.google.firebase.database.logging.LogWrapper;

public class f {

    public final EventTarget b;
    public final RunLoop e;

    public f(EventTarget eventTarget, RunLoop runLoop) {
        b = eventTarget;
        e = runLoop;
    }

    /** The logger of one component. */
    public LogWrapper c(String component) {
        return new LogWrapper(component);
    }
}
