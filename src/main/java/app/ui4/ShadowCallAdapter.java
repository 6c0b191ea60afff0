/*
 * Connects a FloatingActionButton to Material's shadow code, and also serves as a Retrofit
 * CallAdapter, both through target. The shadow methods cast target to the button, so they need the
 * Object constructor given a button. The no-argument constructor, which getInstance uses, stores a
 * PublishSubject instead. setShadowPadding both records the padding in shadowPadding and applies
 * it to the button. adapt enqueues the call with a CallbackHandler and returns its d_2 wrapper
 * right away.
 */
package app.ui4;

import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

import app.network.callbacks.CallbackHandler;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.d_2;

public final class ShadowCallAdapter implements ShadowViewDelegate, CallAdapter {

    public static ShadowCallAdapter instance;

    public static ShadowCallAdapter getInstance() {
        if (instance == null) {
            synchronized (ShadowCallAdapter.class) {
                if (instance == null) {
                    instance = new ShadowCallAdapter();
                }
            }
        }
        return instance;
    }

    public final Object target;

    /** The shadow padding last set (the button keeps its own copy private). */
    public final android.graphics.Rect shadowPadding = new android.graphics.Rect();

    public ShadowCallAdapter(Object target) {
        this.target = target;
    }

    public ShadowCallAdapter() {
        this.target = PublishSubject.create();
    }

    @Override
    public Object adapt(final Call call) {
        final d_2 apiResult = new d_2(call);
        // The handler gets this adapter, the wrapper and the code 29; the wrapper goes back to the
        // caller before the call finishes.
        call.enqueue(new CallbackHandler(this, apiResult, 29));
        return apiResult;
    }

    @Override
    public float getRadius() {
        // Half the button's content width (its size without the shadow padding); float division
        // keeps half pixels, so 55 gives 27.5.
        android.graphics.Rect content = new android.graphics.Rect();
        ((FloatingActionButton)this.target).getContentRect(content);
        return content.width() / 2.0f;
    }

    @Override
    public boolean isCompatPaddingEnabled() {
        // Read from the button on each call, so a change to its setting shows up at once.
        return ((FloatingActionButton)this.target).getUseCompatPadding();
    }

    @Override
    public Type responseType() {
        // Casts target, so this needs an adapter built with a Type.
        return (Type)this.target;
    }

    @Override
    public void setBackgroundDrawable(final Drawable drawable) {
        // A null drawable leaves the button's current background in place.
        if (drawable == null) {
            return;
        }
        ((FloatingActionButton)this.target).setBackgroundDrawable(drawable);
    }

    /**
     * Records the shadow padding, then pads the view by that amount on every side.
     */
    @Override
    public void setShadowPadding(final int left, final int top, final int right, final int bottom) {
        // The Rect is set before the view so that shadowPadding always holds the last requested
        // values, even if setPadding then triggers a layout.
        shadowPadding.set(left, top, right, bottom);
        ((FloatingActionButton)this.target).setPadding(left, top, right, bottom);
    }
}
