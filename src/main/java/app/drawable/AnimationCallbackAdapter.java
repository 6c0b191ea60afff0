/*
 * Bridges the platform Animatable2.AnimationCallback to an AnimatedDrawableCallback, passing the
 * same drawable from onAnimationStart to onStart and from onAnimationEnd to onEnd.
 */
package app.drawable;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    /**
     * Must be non-null, because each forwarding call uses it without a check.
     */
    public final AnimatedDrawableCallback callback;

    public AnimationCallbackAdapter(AnimatedDrawableCallback animatedDrawableCallback) {
        this.callback = animatedDrawableCallback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.callback.onEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.callback.onStart(drawable);
    }
}
