package profile;

import app.api.model4.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The reply to the user-profile request: its status and the signed-in user's profile. */
public final class UserProfileResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("result")
    @Expose
    private UserProfile result;

    public String getStatus() {
        return status;
    }

    public UserProfile getResult() {
        return result;
    }
}
