package app.imageload;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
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
        // Every observer is wrapped: compareAndSet lets only one observer consume each pending
        // value, and a redelivered value is skipped until setValue marks a new one.
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }
}
