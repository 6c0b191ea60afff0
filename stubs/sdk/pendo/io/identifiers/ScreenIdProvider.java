// Stand-in for the Pendo SDK's screen id parts: dialog and panel ids end with the depth of the activity stack.
package sdk.pendo.io.identifiers;

import sdk.pendo.io.lifecycle.ActivityTracker;

public final class ScreenIdProvider {

    private ScreenIdProvider() {
    }

    public static String idSuffix() {
        return "_" + ActivityTracker.getInstance().getActivities().size();
    }
}
