/*
 * Gates submissions to a ThreadPoolExecutor by the size of its queue. submit re-checks the gate
 * under the instance lock before each task. throttling is true while tasks are accepted; while it
 * is false, submit returns null and the task is discarded.
 */
package app.core.session;

import app.factories.MemoryPressureListener;
import com.bugfender.sdk.b1$c;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThrottledExecutor {

    public final b1$c listener;
    public final ThreadPoolExecutor executor;
    public final ThrottleState state;

    public boolean throttling = true;
    public int peakQueue;

    public final void updateThrottle() {
        final int queue = executor.getQueue().size();
        // At 5000 queued tasks the hide action runs once. Acceptance stops only when state.zoom is
        // also below 20, and the listener then hears true.
        if (throttling && queue >= 5000) {
            if (state.throttled == false) {
                state.throttled = true;
                state.hideAction.run();
            }
            if (state.zoom < 20) {
                peakQueue = queue;
                throttling = false;
                if (listener != null) {
                    listener.a(executor, true);
                }
            }
        } else if (!throttling && queue < peakQueue / 2) {
            throttling = true;
            if (state.throttled) {
                state.handler.removeCallbacksAndMessages(null);
                state.throttled = false;
            }
            if (listener != null) {
                boolean throttling = !this.throttling;
                listener.a(executor, throttling);
            }
        }
    }

    public ThrottledExecutor(ThreadPoolExecutor executor, MemoryPressureListener listener) {
        this.executor = executor;
        this.listener = listener;

        this.state = new ThrottleState();
    }

    public final synchronized Future submit(Callable format) {
        updateThrottle();
        if (throttling) {
            return executor.submit(format);
        }
        return null;
    }
}
