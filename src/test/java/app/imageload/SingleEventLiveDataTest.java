/*
 * Checks that SingleEventLiveData hands each set value to only one observer, and only once. Two
 * observers share a list, so its size counts deliveries; a third observer added after the first
 * event shows that the event is not delivered again.
 */
package app.imageload;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleEventLiveDataTest {
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachEventReachesOneObserverOnceAndIsNotRedelivered() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        SingleEventLiveData<String> events = new SingleEventLiveData<>();
        List<String> seen = new ArrayList<>();
        events.observe(owner, seen::add);
        // A second observer on the same owner; if it also received the event the list would hold
        // two entries.
        events.observe(owner, seen::add);
        events.setValue("saved");
        assertEquals(1, seen.size());
        // Adding an observer would normally replay the current value, but the event was already
        // consumed, so the count stays at 1.
        events.observe(owner, seen::add);
        assertEquals(1, seen.size());
        events.setValue("deleted");
        // A new value counts as a new event and is delivered once more.
        assertEquals(2, seen.size());
        assertEquals("deleted", seen.get(1));
    }
}
