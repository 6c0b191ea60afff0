package app.events2;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.EventTarget;

import io.reactivex.subjects.PublishSubject;

/**
 * Runs posted events through the object held in handler. Its type depends on the constructor kind.
 */
public final class MainThreadEventTarget implements EventTarget {
    public static volatile MainThreadEventTarget instance;
    public final Object handler;
    /** The bus when this is the shared instance (its handler is then this subject), else null. */
    public PublishSubject<Object> subject;
    /** The same bus as subject. */
    public PublishSubject<Object> target;

    // Kind 1 holds a main-thread Handler; any other kind holds a PublishSubject.
    public MainThreadEventTarget(int kind) {
        // The field is final, so each path assigns it exactly once before returning.
        if (kind != 1) {
            handler = PublishSubject.create();
            this.subject = (PublishSubject<Object>) this.handler;
            this.target = (PublishSubject<Object>) this.handler;
            return;
        }
        // The main looper means every posted Runnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadEventTarget getInstance() {
        if (instance == null) {
            synchronized (MainThreadEventTarget.class) {
                if (instance == null) {
                    instance = new MainThreadEventTarget(0);
                }
            }
        }
        return instance;
    }

    /**
     * Requires handler to be a Handler, which holds only for an instance built with kind 1.
     */
    @Override
    public final void postEvent(Runnable r) {
        ((Handler) handler).post(r);
    }

    /**
     * Shutdown and restart do nothing; posting works the same before and after.
     */
    @Override
    public final void shutdown() {
    }

    @Override
    public final void restart() {
    }
}
