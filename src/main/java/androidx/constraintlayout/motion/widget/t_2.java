package androidx.constraintlayout.motion.widget;

/**
 * The transition a motion layout is to go to once it is attached to a window: its end state
 * ({@code d}, -1 while none is set).
 */
public class t_2 {
    public final MotionLayout layout;
    public int d = -1;

    public t_2(MotionLayout layout) {
        this.layout = layout;
    }
}
