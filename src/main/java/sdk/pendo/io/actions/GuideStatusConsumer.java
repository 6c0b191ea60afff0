/*
 * Captures the context of one guide activation check. When a GuideStatus arrives, it hands that
 * status, together with every captured value, to GuidesManager.onGuideStatus. The guide and
 * secondary references are weak, so holding this consumer does not by itself keep those objects
 * alive, and either may be cleared by the time accept() runs.
 */
package sdk.pendo.io.actions;

import java.lang.ref.WeakReference;

import sdk.pendo.io.functions.ResultConsumer;
import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;

public final class GuideStatusConsumer implements ResultConsumer {
    public final String guideId;
    public final GuideModel guide;
    public final ActivationManager.ActivationEvents activationEvents;
    public final WeakReference guideReference;
    public final boolean checkFlag;
    public final int position;
    public final WeakReference secondaryReference;

    /**
     * The parameter order differs from the forwarding order: guideId is fifth here but first in
     * the call that accept() makes.
     */
    public GuideStatusConsumer(GuideModel guide, ActivationManager.ActivationEvents activationEvents, WeakReference guideReference, boolean checkFlag, String guideId, int position, WeakReference secondaryReference) {
        this.guideId = guideId;
        this.guide = guide;
        this.activationEvents = activationEvents;
        this.guideReference = guideReference;
        this.checkFlag = checkFlag;
        this.position = position;
        this.secondaryReference = secondaryReference;
    }

    @Override
    public final void accept(Object obj) {
        // obj must be a GuideStatus, or the cast throws before GuidesManager is reached.
        GuidesManager.onGuideStatus(this.guideId, this.guide, this.activationEvents, this.guideReference, this.checkFlag, this.position, this.secondaryReference, (GuideStatus) obj);
    }
}
