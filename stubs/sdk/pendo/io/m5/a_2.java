// Stand-in for the Pendo SDK's (shaded RxAndroid) disposable that releases its listener once, on the main thread.
package sdk.pendo.io.m5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;

public abstract class a_2 implements Disposable {

    private final AtomicBoolean disposed = new AtomicBoolean();

    /** Releases the listener. */
    protected abstract void a();

    /** Whether this has been disposed. */
    public final boolean b() {
        return disposed.get();
    }

    @Override
    public final boolean isDisposed() {
        return b();
    }

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                a();
            } else {
                new Handler(Looper.getMainLooper()).post(this::a);
            }
        }
    }
}
