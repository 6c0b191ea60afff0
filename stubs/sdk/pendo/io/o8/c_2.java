// Stand-in for the Pendo SDK's screen tracker: keeps the current screen from screen-change events.
package sdk.pendo.io.o8;

import sdk.pendo.io.t6.a_2;

public final class c_2 {

    private volatile String currentScreen;

    public String getCurrentScreen() {
        return currentScreen;
    }

    /** Takes in a screen-change event. */
    public static void a(c_2 tracker, a_2 change) {
        if (tracker != null && change != null) {
            tracker.currentScreen = change.to;
        }
    }
}
