// Stand-in for the Pendo SDK's shown guide: follows its responses, the activity lifecycle and its display timer.
package sdk.pendo.io.actions;

import android.os.SystemClock;

import sdk.pendo.io.api.ApiResponseHandler;
import sdk.pendo.io.rxlifecycle.LifecycleEvent;

public class VisualGuide extends VisualGuideBase {

    public final String guideId;
    private volatile boolean dismissed;
    private volatile long timerEndsAt;

    public VisualGuide(String guideId) {
        this.guideId = guideId;
    }

    /** Starts a display timer of the given length. */
    public void startTimer(long millis) {
        timerEndsAt = SystemClock.elapsedRealtime() + millis;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /** A failed response for this guide dismisses it. */
    public static void onResponse(VisualGuide guide, ApiResponseHandler.Author response) {
        if (response != null && guide.guideId.equals(response.guideId) && !response.success) {
            guide.dismissed = true;
        }
    }

    /** The guide is dismissed when its activity is destroyed. */
    public static void onLifecycleEvent(VisualGuide guide, LifecycleEvent event) {
        if (event == LifecycleEvent.DESTROY) {
            guide.dismissed = true;
        }
    }

    /** Whether the display timer still runs at the given elapsed-realtime instant. */
    public static boolean isTimerActive(VisualGuide guide, Long now) {
        return !guide.dismissed && now != null && now < guide.timerEndsAt;
    }
}
