/*
 * Lets a VisualGuide serve as both a consumer and a predicate wherever those function interfaces
 * are expected. accept() routes by kind: 0 sends a LifecycleEvent to onLifecycleEvent, and any
 * other kind sends an ApiResponseHandler.Author to onResponse. test() does not read kind and asks
 * whether the guide's timer is active for the given Long.
 */
package sdk.pendo.io.actions;

import sdk.pendo.io.api.ApiResponseHandler;
import sdk.pendo.io.functions.Predicate;
import sdk.pendo.io.functions.ResultConsumer;
import sdk.pendo.io.rxlifecycle.LifecycleEvent;

public final class VisualGuideCallback implements ResultConsumer, Predicate {
    // Selects which guide callback accept() forwards to.
    public final int kind;
    public final VisualGuide guide;

    public VisualGuideCallback(VisualGuide visualGuide, int kind) {
        this.kind = kind;
        this.guide = visualGuide;
    }

    @Override
    public final void accept(Object obj) {
        final int kind = this.kind;
        final VisualGuide guide = this.guide;
        switch (kind) {
            default:
                VisualGuide.onResponse(guide, (ApiResponseHandler.Author) obj);
                break;
            case 0:
                VisualGuide.onLifecycleEvent(guide, (LifecycleEvent) obj);
                break;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // obj must be a Long, or the cast throws ClassCastException, whatever kind this instance
        // holds.
        return VisualGuide.isTimerActive(this.guide, (Long) obj);
    }
}
