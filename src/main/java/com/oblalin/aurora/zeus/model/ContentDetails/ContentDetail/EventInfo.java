package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event's RSVP: how many attend and the capacity, the reply deadline, whether the "maybe"
 * answer is offered, the note asked of attendees, and the signed-in user's answer ("y", "n" or "m").
 */
public final class EventInfo {
    @SerializedName("attendingCount")
    @Expose
    private Integer attendingCount;
    @SerializedName("capacityCount")
    @Expose
    private Integer capacityCount;
    @SerializedName("dueAtDate")
    @Expose
    private String dueAtDate;
    @SerializedName("expired")
    @Expose
    private boolean expired;
    @SerializedName("hasMaybeOption")
    @Expose
    private boolean hasMaybeOption;
    @SerializedName("noteLabel")
    @Expose
    private String noteLabel;
    @SerializedName("noteValue")
    @Expose
    private String noteValue;
    @SerializedName("respondedWith")
    @Expose
    private String respondedWith;

    public Integer getAttendingCount() {
        return attendingCount;
    }

    public Integer getCapacityCount() {
        return capacityCount;
    }

    public String getDueAtDate() {
        return dueAtDate;
    }

    public boolean getExpired() {
        return expired;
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

    public String getRespondedWith() {
        return respondedWith;
    }
}
