// Stand-in for the Pendo SDK's app state: the current screen as the host framework names it.
package sdk.pendo.io;

public final class AppState {

    private static volatile Screen currentScreen = new Screen("");

    private AppState() {
    }

    public static Screen getCurrentScreen() {
        return currentScreen;
    }

    public static void setCurrentScreen(String screenId) {
        currentScreen = new Screen(screenId == null ? "" : screenId);
    }

    public static final class Screen {
        private final String screenId;

        Screen(String screenId) {
            this.screenId = screenId;
        }

        public String getScreenId() {
            return screenId;
        }
    }
}
