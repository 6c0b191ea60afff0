/*
 * Checks that QueuedLiveData keeps every value posted before the main looper runs, where a plain
 * LiveData keeps only the last. An active owner observes, three values are posted, the looper is
 * drained, and the delivered values, the final value and the empty queue are compared.
 */
package app.imageload;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QueuedLiveDataTest {
    /**
     * A minimal lifecycle owner whose state the case sets by hand.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void valuesPostedInOneFrameAllReachTheObserverInPostingOrder() {
        Owner owner = new Owner();
        // Observers are notified only while the owner is at least STARTED, so it is moved to
        // RESUMED before any value is posted.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        QueuedLiveData<Integer> timer = new QueuedLiveData<>();
        List<Integer> seen = new ArrayList<>();
        timer.observe(owner, seen::add);

        // A plain LiveData would hand on only the last of these.
        timer.postValue(3);
        timer.postValue(2);
        timer.postValue(1);
        // Runs the posted work, which delivers the queued values.
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(3, 2, 1), seen);
        // After draining, getValue holds the last value posted and the queue is empty.
        assertEquals(Integer.valueOf(1), timer.getValue());
        assertEquals(0, timer.queue.size());
    }
}
