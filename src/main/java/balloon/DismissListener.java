/*
 * Adapts a Kotlin no-argument function to the balloon library's dismiss callback, invoking it each
 * time the balloon reports a dismissal.
 */
package balloon;

import com.skydoves.balloon.OnBalloonDismissListener;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements OnBalloonDismissListener {
    public final Function0 onDismiss;

    public DismissListener(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onBalloonDismiss() {
        onDismiss.invoke();
    }
}
