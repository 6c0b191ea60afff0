package favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a favourite or unfavourite request: the status code ("200" on success) and message.
 */
public final class FavoriteResponse {
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("message")
    @Expose
    private String message;

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
