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

/**
 * The target's meaning depends on the role in use. Shadow methods cast it to FloatingActionButton
 * and responseType casts it to Type. The no-argument constructor stores a subject, which suits
 * neither.
 */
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

    public ShadowCallAdapter(Object target) {
        this.target = target;
    }

    public ShadowCallAdapter() {
        this.target = PublishSubject.create();
    }

    @Override
    public Object adapt(final Call call) {
        // Enqueues the call and returns the wrapper at once, so the result arrives later through
        // the callback.
        final d_2 apiResult = new d_2(call);
        call.enqueue(new CallbackHandler(this, apiResult, 29));
        return apiResult;
    }

    @Override
    public float getRadius() {
        // Float division keeps half pixels, so a size of 56 gives 28.0 and 55 gives 27.5.
        return ((FloatingActionButton)this.target).getSizeDimension() / 2.0f;
    }

    @Override
    public boolean isCompatPaddingEnabled() {
        return ((FloatingActionButton)this.target).C0;
    }

    @Override
    public Type responseType() {
        return (Type)this.target;
    }

    @Override
    public void setBackgroundDrawable(final Drawable drawable) {
        // A null drawable is ignored and the current background is kept.
        if (drawable == null) {
            return;
        }
        FloatingActionButton.b((FloatingActionButton)this.target, drawable);
    }

    /**
     * Records the shadow padding in D0, then pads the view by that amount plus A0 on every side.
     * For example, left 4 with A0 8 gives 12.
     */
    @Override
    public void setShadowPadding(final int left, final int top, final int right, final int bottom) {
        ((FloatingActionButton)this.target).D0.set(left, top, right, bottom);
        ((FloatingActionButton)this.target).setPadding(left + ((FloatingActionButton)this.target).A0, top + ((FloatingActionButton)this.target).A0, right + ((FloatingActionButton)this.target).A0, bottom + ((FloatingActionButton)this.target).A0);
    }
}
