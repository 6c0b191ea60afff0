/*
 * Acts as a Drawable.ConstantState of one of two kinds, set by the constructor. Kind 0 wraps a
 * platform ConstantState. Each newDrawable variant asks it for a fresh drawable, puts that inside
 * a new WrappedDrawable and points the inner drawable's callback at the wrapper's, while
 * canApplyTheme and getChangingConfigurations pass straight through. Kind 1 holds one b_2 drawable
 * and returns that same object rather than a copy. It reports 0 changing configurations and gives
 * the superclass answer for theming.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {

    public final Object delegate;

    /**
     * 0 for a wrapped ConstantState and 1 for a held b_2; any value other than 0 takes the b_2
     * branches.
     */
    public int kind;


    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.kind = 0;
        this.delegate = constantState;
    }


    public WrappedConstantState(com.google.android.material.floatingactionbutton.b_2 materialDrawable) {
        this.kind = 1;
        this.delegate = materialDrawable;
    }


    /**
     * The int is ignored; this builds the same kind 1 state as the one-argument constructor.
     */
    public WrappedConstantState(com.google.android.material.floatingactionbutton.b_2 materialDrawable, int ignored) {
        this(materialDrawable);
    }


    @Override
    // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.delegate).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }


    @Override
    // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.delegate).getChangingConfigurations();
            default:
                return 0;
        }
    }

    @Override
    // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        Object obj = this.delegate;
        switch (this.kind) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.drawable = ((Drawable.ConstantState) obj).newDrawable();
                // Routes the inner drawable's invalidate and schedule requests to the wrapper's
                // callback object.
                wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            default:
                // Every call hands back the same b_2 instance, so all users share its state.
                return (com.google.android.material.floatingactionbutton.b_2) obj;
        }
    }

    @Override
    // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        switch (this.kind) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.drawable = ((Drawable.ConstantState) this.delegate).newDrawable(resources);
                wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            default:
                // The platform default calls newDrawable(), so kind 1 still returns the shared
                // b_2.
                return super.newDrawable(resources);
        }
    }

    @Override
    // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.drawable = ((Drawable.ConstantState) this.delegate).newDrawable(resources, theme);
                wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            default:
                // The platform default drops the theme and calls newDrawable(resources), which
                // ends at the same shared b_2.
                return super.newDrawable(resources, theme);
        }
    }
}
