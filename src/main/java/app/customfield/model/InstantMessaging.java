/*
 * Gson model holding an instant messaging entry's id and name, each read from the JSON key of the
 * same name.
 */
package app.customfield.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class InstantMessaging {

    /**
     * Both fields stay null when the key is missing from the JSON; the accessors do no checks or
     * conversion.
     */
    @SerializedName("instantMessagingId")
    @Expose
    private String instantMessagingId;
    @SerializedName("instantMessagingName")
    @Expose
    private String instantMessagingName;

    public String getInstantMessagingId() {
        return instantMessagingId;
    }

    public void setInstantMessagingId(String instantMessagingId) {
        this.instantMessagingId = instantMessagingId;
    }

    public String getInstantMessagingName() {
        return instantMessagingName;
    }

    public void setInstantMessagingName(String instantMessagingName) {
        this.instantMessagingName = instantMessagingName;
    }

}
