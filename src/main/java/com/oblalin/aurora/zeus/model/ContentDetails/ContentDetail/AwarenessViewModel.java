/*
 * Holds counts, flags and strings from a Gson-parsed content payload: two integer counts, a due
 * date kept as text, a note label and value pair, a report link with a flag beside it, and a
 * recorded answer string. Gson writes the fields by reflection, so setter logic such as the null
 * handling in setRespondedWith applies only to calls made from code.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AwarenessViewModel {
    /**
     * Primitive counts stay 0 when the JSON omits them, so a missing value cannot be told apart
     * from a real zero.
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
     * Kept as the unparsed string from the payload; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("dueAtDate")
    private String dueAtDate;
    @Expose
    @SerializedName("hasMaybeOption")
    private boolean hasMaybeOption;
    /**
     * Accessed as getExpired and setExpired, while the annotation keeps the JSON key as isExpired.
     */
    @Expose
    @SerializedName("isExpired")
    private boolean isExpired;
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

    public int getAttendingCount() {
        return this.attendingCount;
    }

    public boolean getCanDownloadReport() {
        return this.canDownloadReport;
    }

    public int getCapacityCount() {
        return this.capacityCount;
    }

    public String getDueAtDate() {
        return this.dueAtDate;
    }

    public boolean getExpired() {
        return this.isExpired;
    }

    public boolean getHasMaybeOption() {
        return this.hasMaybeOption;
    }

    public String getNoteLabel() {
        return this.noteLabel;
    }

    public String getNoteValue() {
        return this.noteValue;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public String getRespondedWith() {
        return this.respondedWith;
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
        this.isExpired = expired;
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

    public void setRespondedWith(String respondedWith) {
        // Turns null into an empty string, so values set through this setter need no null check; a
        // value filled in by Gson can still be null.
        if (respondedWith == null) {
            respondedWith = "";
        }
        this.respondedWith = respondedWith;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
