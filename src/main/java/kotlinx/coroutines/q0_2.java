package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/** A thread's event loop, as the blocking builders drive it. */
public final class q0_2 extends CoroutineDispatcher {

    private final EventLoop loop;

    public q0_2(EventLoop loop) {
        this.loop = loop;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        loop.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return loop.isDispatchNeeded(context);
    }

    /** Counts one more user of the loop (incrementUseCount). */
    public void f(boolean unconfined) {
        loop.incrementUseCount(unconfined);
    }

    /** Counts one user less; the loop shuts down when none is left (decrementUseCount). */
    public void c(boolean unconfined) {
        loop.decrementUseCount(unconfined);
    }

    /** Runs the next queued task; returns how long to wait for the next one, in nanoseconds. */
    public long m() {
        return loop.processNextEvent();
    }

    /** Runs one queued unconfined task; false when there was none. */
    public boolean n() {
        return loop.processUnconfinedEvent();
    }

    @Override
    public String toString() {
        return loop.toString();
    }
}
