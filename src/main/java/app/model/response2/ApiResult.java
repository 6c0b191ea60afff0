/*
 * Gson model of the result part of an ApiResponse. acceptedCount is a boxed Integer that stays
 * null when its key is missing. setRespondedWith maps null to an empty string, but Gson's
 * reflective parsing bypasses that setter.
 */
package app.model.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResult {

    @SerializedName("acceptedCount")
    @Expose
    private Integer acceptedCount;

    @SerializedName("respondedWith")
    @Expose
    private String respondedWith;

    public void setRespondedWith(String respondedWith) {
        this.respondedWith =(respondedWith == null ? "" : respondedWith);
    }

    public Integer getAcceptedCount() {
        return acceptedCount;
    }

    public String getRespondedWith() {
        return respondedWith;
    }

    public void setAcceptedCount(Integer acceptedCount) {
        this.acceptedCount = acceptedCount;
    }
}
