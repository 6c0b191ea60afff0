package kotlinx.coroutines;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * The coroutine of withContext on the caller's dispatcher: X holds the thread context to put
 * back (context and old value) when the block resumes on another frame.
 */
public final class v1_2 extends ScopeCoroutine<Object> {

    public final ThreadLocal<Pair<CoroutineContext, Object>> X = new ThreadLocal<>();

    private volatile boolean restored;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CoroutineContext marked(CoroutineContext context) {
        CoroutineContext.Key key = (CoroutineContext.Key) UndispatchedMarker.INSTANCE;
        return context.get(key) == null ? context.plus(UndispatchedMarker.INSTANCE) : context;
    }

    @SuppressWarnings("unchecked")
    public v1_2(Continuation<?> uCont, CoroutineContext context) {
        super(marked(context), (Continuation<Object>) uCont);
    }

    /** Forgets the saved thread context; false when the coroutine already put it back itself. */
    public boolean J() {
        boolean putBack = restored && X.get() == null;
        X.remove();
        return !putBack;
    }

    @Override
    public void afterCompletionUndispatched() {
        J();
    }

    @Override
    protected void afterResume(Object state) {
        Pair<CoroutineContext, Object> saved = X.get();
        if (saved != null) {
            ThreadContextKt.restoreThreadContext(saved.getFirst(), saved.getSecond());
            X.remove();
            restored = true;
        }
        Object result = CompletionStateKt.recoverResult(state, uCont);
        CoroutineContext callerContext = uCont.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(callerContext, null);
        try {
            uCont.resumeWith(result);
        } finally {
            ThreadContextKt.restoreThreadContext(callerContext, oldValue);
        }
    }
}
