/*
 * Carries the RSVP figures and state for one event, as Gson maps them from the keys named in each
 * @SerializedName. Only setRespondedWith turns null into an empty string, and every other setter
 * stores its argument unchanged. Gson fills fields directly without calling setters, so
 * respondedWith can still be null after parsing. There is no logic beyond getters and setters, so
 * calls can come in any order.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EventRsvpDetail {

    /**
     * Counts are primitive ints, so a missing key reads as 0. No relation between attendingCount
     * and capacityCount is enforced here, so callers cannot assume one stays within the other.
     */
    @Expose
    @SerializedName("attendingCount")
    private int attendingCount;


    @Expose
    @SerializedName("canDownloadReport")
    private boolean canDownloadReport;

    @Expose
    @SerializedName("capacityCount")
    private int capacityCount;

    /**
     * Kept as the raw string from JSON, with no parsing or format check in this class; callers
     * decide how to interpret it.
     */
    @Expose
    @SerializedName("dueAtDate")
    private String dueAtDate;


    @Expose
    @SerializedName("isExpired")
    private boolean isExpired;

    @Expose
    @SerializedName("hasMaybeOption")
    private boolean hasMaybeOption;

    @Expose
    @SerializedName("noteLabel")
    private String noteLabel;

    @Expose
    @SerializedName("noteValue")
    private String noteValue;

    @Expose
    @SerializedName("reportUrl")
    private String reportUrl;

    @Expose
    @SerializedName("respondedWith")
    private String respondedWith;

    public void setRespondedWith(String respondedWith) {
        this.respondedWith = respondedWith == null ? "" : respondedWith;
    }

    public int getAttendingCount() {
        return attendingCount;
    }

    public boolean getCanDownloadReport() {
        return canDownloadReport;
    }

    public int getCapacityCount() {
        return capacityCount;
    }

    public String getDueAtDate() {
        return dueAtDate;
    }

    /**
     * The getter drops the is prefix of its field, and the JSON key stays isExpired through the
     * annotation.
     */
    public boolean getExpired() {
        return isExpired;
    }

    public boolean getHasMaybeOption() {
        return hasMaybeOption;
    }

    public String getNoteLabel() {
        return noteLabel;
    }

    public String getNoteValue() {
        return noteValue;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getRespondedWith() {
        return respondedWith;
    }

    public void setAttendingCount(int attendingCount) {
        this.attendingCount = attendingCount;
    }

    public void setCanDownloadReport(boolean canDownloadReport) {
        this.canDownloadReport = canDownloadReport;
    }

    public void setCapacityCount(int capacityCount) {
        this.capacityCount = capacityCount;
    }

    public void setDueAtDate(String dueAtDate) {
        this.dueAtDate = dueAtDate;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setHasMaybeOption(boolean hasMaybeOption) {
        this.hasMaybeOption = hasMaybeOption;
    }

    public void setNoteLabel(String noteLabel) {
        this.noteLabel = noteLabel;
    }

    public void setNoteValue(String noteValue) {
        this.noteValue = noteValue;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
