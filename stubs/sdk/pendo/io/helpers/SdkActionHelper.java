// Stand-in for the Pendo SDK's hardware-key actions: a volume-up press starts a screen capture when a handler is set.
package sdk.pendo.io.helpers;

public final class SdkActionHelper {

    private static volatile Runnable volumeUpAction;

    private SdkActionHelper() {
    }

    public static void setVolumeUpAction(Runnable action) {
        volumeUpAction = action;
    }

    public static void onVolumeUpPressed() {
        Runnable action = volumeUpAction;
        if (action != null) {
            action.run();
        }
    }
}
