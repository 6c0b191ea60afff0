/*
 * Hands the result of a block that runs on another dispatcher back to the caller exactly once,
 * through a race on decision between J and afterResume. J runs in the caller right after the block
 * is started. If the block has not finished, J wins with SUSPENDED and the later afterResume
 * resumes the caller through its own dispatcher. If afterResume won first with RESUMED, J reads
 * the final state directly.
 */
package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** The coroutine of withContext on another dispatcher: the caller resumes through its own one. */
public final class f0_2 extends ScopeCoroutine<Object> {

    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);

    @SuppressWarnings("unchecked")
    public f0_2(Continuation<?> uCont, CoroutineContext context) {
        super(context, (Continuation<Object>) uCont);
    }

    @Override
    protected void afterCompletion(Object state) {
        afterResume(state);
    }

    @Override
    protected void afterResume(Object state) {
        if (decision.compareAndSet(UNDECIDED, RESUMED)) {
            return;
        }
        IntrinsicsKt.intercepted(uCont).resumeWith(CompletionStateKt.recoverResult(state, uCont));
    }

    /** The block's result when it finished at once, else COROUTINE_SUSPENDED. */
    public Object J() throws Throwable {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object state = JobSupportKt.unboxState(getState$kotlinx_coroutines_core());
        // A failed block rethrows its cause in the caller instead of returning it as a value.
        if (state instanceof CompletedExceptionally) {
            throw ((CompletedExceptionally) state).cause;
        }
        return state;
    }
}
