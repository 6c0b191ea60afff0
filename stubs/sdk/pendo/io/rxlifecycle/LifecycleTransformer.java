// Stand-in for the Pendo SDK's lifecycle binding: ends a stream when a given lifecycle event arrives.
package sdk.pendo.io.rxlifecycle;

import sdk.pendo.io.reactive.Observable2;

public final class LifecycleTransformer<T> {

    private final Observable2<LifecycleEvent> lifecycle;
    private final LifecycleEvent event;

    private LifecycleTransformer(Observable2<LifecycleEvent> lifecycle, LifecycleEvent event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(Observable2<LifecycleEvent> lifecycle, LifecycleEvent event) {
        return new LifecycleTransformer<>(lifecycle, event);
    }

    public Observable2<T> apply(Observable2<T> upstream) {
        return new Observable2<>(upstream.toObservable().takeUntil(
                lifecycle.toObservable().filter(e -> e == event)));
    }
}
