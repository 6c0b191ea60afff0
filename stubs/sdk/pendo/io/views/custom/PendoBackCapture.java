// Stand-in for the Pendo SDK's back-key catcher: an invisible focusable view that records back presses locally.
package sdk.pendo.io.views.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

import sdk.pendo.io.logging.PendoLogger;

public class PendoBackCapture extends View {

    private static final AtomicInteger backPresses = new AtomicInteger();

    public PendoBackCapture(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    public void sendBackButtonPressedAnalytic() {
        PendoLogger.d("Back pressed, count", String.valueOf(backPresses.incrementAndGet()));
    }

    public static int getBackPressCount() {
        return backPresses.get();
    }
}
