package kotlinx.coroutines;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

/** The coroutine of runBlocking: the blocked thread runs X until the coroutine completes. */
public final class h_2 extends o1_2 {

    private final Thread blockedThread;

    /** The event loop the blocked thread drives, or null. */
    public final q0_2 X;

    public h_2(CoroutineContext parentContext, Thread blockedThread, q0_2 eventLoop) {
        super(parentContext, true);
        this.blockedThread = blockedThread;
        this.X = eventLoop;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        return false;
    }

    @Override
    protected void afterCompletion(Object state) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }

    /** Cancels the coroutine with cause. */
    public boolean b(Throwable cause) {
        return cancelCoroutine(cause);
    }

    /** The coroutine's state; a failure is given as a q_2. */
    public Object o() {
        Object state = getState$kotlinx_coroutines_core();
        if (state instanceof CompletedExceptionally && !(state instanceof q_2)) {
            CompletedExceptionally failed = (CompletedExceptionally) state;
            return new q_2(failed.getHandled(), failed.cause);
        }
        return state;
    }
}
