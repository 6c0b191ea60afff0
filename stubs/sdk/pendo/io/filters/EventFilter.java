// Stand-in for the Pendo SDK's filter that passes one lifecycle event.
package sdk.pendo.io.filters;

import sdk.pendo.io.functions.Predicate;
import sdk.pendo.io.rxlifecycle.LifecycleEvent;

public final class EventFilter implements Predicate<LifecycleEvent> {

    private final LifecycleEvent event;

    public EventFilter(LifecycleEvent event) {
        this.event = event;
    }

    @Override
    public boolean test(LifecycleEvent value) {
        return value == event;
    }
}
