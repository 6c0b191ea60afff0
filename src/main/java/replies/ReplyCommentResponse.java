package replies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.feed.FeedPost;

/** The reply to posting a comment: its status, the error message, and the posted comment. */
public final class ReplyCommentResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private FeedPost result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public FeedPost getResult() {
        return result;
    }
}
