/*
 * Abstract hooks for a drawable's animation start and end, with adapter holding its
 * AnimationCallbackAdapter.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableCallback {

    public AnimationCallbackAdapter adapter;


    public abstract void onEnd(Drawable drawable);

    public abstract void onStart(Drawable drawable);
}
