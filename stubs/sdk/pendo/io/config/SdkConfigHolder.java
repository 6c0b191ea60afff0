// Stand-in for the Pendo SDK's local configuration.
package sdk.pendo.io.config;

public final class SdkConfigHolder {

    private static final SdkConfigHolder INSTANCE = new SdkConfigHolder();
    private volatile boolean volumeUpActionEnabled;

    public static SdkConfigHolder getInstance() {
        return INSTANCE;
    }

    public boolean isVolumeUpActionEnabled() {
        return volumeUpActionEnabled;
    }

    public void setVolumeUpActionEnabled(boolean enabled) {
        volumeUpActionEnabled = enabled;
    }
}
