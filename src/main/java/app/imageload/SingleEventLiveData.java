package app.imageload;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.h0_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends h0_2<T> {
    /**
     * Set on each new value so a wrapping observer can tell a fresh value from a redelivered one.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Every observer is wrapped, so delivery goes through SwitchObserver rather than straight
        // to the caller's observer.
        super.observe(owner, new SwitchObserver(0, this, observer));
    }
}
