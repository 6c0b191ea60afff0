/*
 * Holds one session's device, app version, starting device state and identifier. Every field is
 * final, is set once by the constructor and is read through the getter of the same name.
 */
package app.core.session;

import java.util.Date;

/**
 * One logging session as it is stored and sent to the log server: the device and app it ran on,
 * the device state when it started, and its identifier.
 */
public final class LogSession {
    private final remotelog.Device device;
    private final ApplicationVersion applicationVersion;
    /**
     * The boxed Float and Long fields may hold null, because the constructor does no checks.
     */
    private final Float batteryLevel;
    private final Long freeRam;
    /**
     * The Date is kept as passed in, and getTime returns that same object, so changing it from
     * outside changes this session's time.
     */
    private final Date time;
    private final String osVersion;
    private final String language;
    private final String timezone;
    private final Long totalRam;
    private final Long ramUsed;
    private final String orientation;
    private final String sdkType;
    private final String sessionIdentifier;

    /**
     * Arguments follow field order. Neighbours of the same type, such as osVersion, language and
     * timezone, or totalRam and ramUsed, still compile if swapped, so keep call sites in this
     * order.
     */
    public LogSession(remotelog.Device device, ApplicationVersion applicationVersion, Float batteryLevel, Long freeRam, Date time, String osVersion, String language, String timezone, Long totalRam, Long ramUsed, String orientation, String sdkType, String sessionIdentifier) {
        this.device = device;
        this.applicationVersion = applicationVersion;
        this.batteryLevel = batteryLevel;
        this.freeRam = freeRam;
        this.time = time;
        this.osVersion = osVersion;
        this.language = language;
        this.timezone = timezone;
        this.totalRam = totalRam;
        this.ramUsed = ramUsed;
        this.orientation = orientation;
        this.sdkType = sdkType;
        this.sessionIdentifier = sessionIdentifier;
    }

    public remotelog.Device getDevice() {
        return device;
    }

    public ApplicationVersion getApplicationVersion() {
        return applicationVersion;
    }

    public Float getBatteryLevel() {
        return batteryLevel;
    }

    public Long getFreeRam() {
        return freeRam;
    }

    public Date getTime() {
        return time;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getLanguage() {
        return language;
    }

    public String getTimezone() {
        return timezone;
    }

    public Long getTotalRam() {
        return totalRam;
    }

    public Long getRamUsed() {
        return ramUsed;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
