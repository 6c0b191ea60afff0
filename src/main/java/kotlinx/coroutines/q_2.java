package kotlinx.coroutines;

/** The state of a coroutine that failed: a is the failure. */
public class q_2 extends CompletedExceptionally {

    public final Throwable a;

    public q_2(boolean handled, Throwable cause) {
        super(cause, handled);
        this.a = cause;
    }
}
