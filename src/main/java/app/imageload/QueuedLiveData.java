/*
 * Makes each posted value reach observers rather than be replaced by a later post. postValue
 * forwards a value only when it is the queue's sole entry, and LiveData's main-thread dispatch
 * then calls setValue, which drops the delivered head and posts the next waiting value.
 */
package app.imageload;

import java.util.LinkedList;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

// Posted values are queued and handed on one at a time, in posting order.
public final class QueuedLiveData<T> extends MutableLiveData<T> {
    public final LinkedList<T> queue = new LinkedList<>();

    @Override
    public void postValue(T value) {
        synchronized (this.queue) {
            this.queue.add(value);
            if (this.queue.size() == 1) {
                super.postValue(value);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
        synchronized (this.queue) {
            // A setValue that did not come from a post still removes the head entry.
            this.queue.pollFirst();
            T peekFirst = this.queue.peekFirst();
            if (!this.queue.isEmpty()) {
                super.postValue(peekFirst);
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
