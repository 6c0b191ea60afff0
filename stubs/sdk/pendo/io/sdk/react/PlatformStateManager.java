// Stand-in for the Pendo SDK's cross-platform state: a screen name set by the host framework, and Xamarin detection.
package sdk.pendo.io.sdk.react;

public class PlatformStateManager {

    private volatile String screenName;

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    /** True when the Xamarin runtime is in the app. */
    public static boolean isXamarinApp() {
        try {
            Class.forName("mono.MonoPackageManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
