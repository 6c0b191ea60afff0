/*
 * Holds the status and message Gson reads from an update reply. toString prints both, writing null
 * for either one the reply leaves out.
 */
package site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The reply to an update request (e.g. a video's status). */
public class UpdateResponse {
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;

    public String getStatus() { return status; }
    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "UpdateResponse{status=" + status + ", message=" + message + "}";
    }
}
