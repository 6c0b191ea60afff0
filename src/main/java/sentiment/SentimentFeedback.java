package sentiment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A reader's rating of a piece of content with an optional comment. */
public class SentimentFeedback {
    @SerializedName("feedback") @Expose private String feedback;
    @SerializedName("rating") @Expose private Integer rating;

    public String getFeedback() { return feedback; }
    public void setFeedback(String feedback) { this.feedback = feedback; }
    public Integer getRating() { return rating; }
    public void setRating(Integer rating) { this.rating = rating; }
}
