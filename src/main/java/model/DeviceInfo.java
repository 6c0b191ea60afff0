package model;

/** The operating system a crash report comes from: platform, OS version and build, rooted or not. */
public final class DeviceInfo {
    private final int platform;
    private final String version;
    private final String buildVersion;
    private final boolean jailbroken;

    public DeviceInfo(Integer platform, String version, String buildVersion, Boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    public int getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public boolean isJailbroken() {
        return jailbroken;
    }
}
