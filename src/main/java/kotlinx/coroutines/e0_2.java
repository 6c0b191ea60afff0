/*
 * Backs a deferred result: await, getCompleted and the onAwait select clause all read the
 * coroutine's final state through the JobSupport internals of AbstractCoroutine. Callers start the
 * body through I, which hands the start mode, receiver and block to AbstractCoroutine.start.
 */
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectClause1;

/** The coroutine of async: a job whose result can be awaited. */
public class e0_2 extends AbstractCoroutine<Object> implements Deferred<Object> {

    public e0_2(CoroutineContext parentContext, boolean active) {
        // The middle true attaches this job to the parent in parentContext; active false leaves it
        // unstarted.
        super(parentContext, true, active);
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object await(Continuation<? super Object> continuation) {
        return awaitInternal((Continuation<Object>) continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SelectClause1<Object> getOnAwait() {
        return (SelectClause1<Object>) getOnAwaitInternal();
    }

    /** Starts block with receiver as start says. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <R> void I(CoroutineStart start, R receiver, Function2 block) {
        start(start, receiver, block);
    }
}
