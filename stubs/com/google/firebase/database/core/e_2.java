// Stand-in for the Realtime Database's event raiser: hands events to the event target, starting it on first use.
package com.google.firebase.database.core;

import com.google.firebase.database.logging.LogWrapper;

import java.util.List;

public class e_2 {

    public final EventTarget b;
    public final RunLoop e;
    private final LogWrapper logger;
    private boolean started;

    public e_2(f context) {
        b = context.b;
        e = context.e;
        logger = context.c("EventRaiser");
    }

    /** Restarts the event target if it has not been started since it was made. */
    public synchronized void f() {
        if (!started) {
            b.restart();
            started = true;
        }
    }

    public void a(List<? extends Runnable> events) {
        f();
        logger.debug("Raising " + events.size() + " event(s)");
        for (Runnable event : events) {
            b.postEvent(event);
        }
    }
}
