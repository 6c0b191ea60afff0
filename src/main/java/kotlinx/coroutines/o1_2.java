package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** The coroutine of launch: its failures go to the context's exception handler. */
public class o1_2 extends AbstractCoroutine<Unit> {

    public o1_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }

    /** Starts block with receiver as start says. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <R> void I(CoroutineStart start, R receiver, Function2 block) {
        start(start, receiver, block);
    }
}
