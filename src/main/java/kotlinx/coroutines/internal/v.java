package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The coroutine of a scope that runs in its caller's context (withContext on the same context). */
public final class v extends ScopeCoroutine<Object> {

    @SuppressWarnings("unchecked")
    public v(Continuation<?> uCont, CoroutineContext context) {
        super(context, (Continuation<Object>) uCont);
    }
}
