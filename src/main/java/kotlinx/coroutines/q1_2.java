package kotlinx.coroutines;

/** The event loop of the current thread. */
public final class q1_2 {

    /** The loop this thread has used, if any. */
    public static final ThreadLocal<q0_2> a = new ThreadLocal<>();

    private q1_2() {
    }

    /** The loop of the current thread, made on first use. */
    public static q0_2 a() {
        q0_2 loop = a.get();
        if (loop == null) {
            loop = new q0_2(ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core());
            a.set(loop);
        }
        return loop;
    }
}
