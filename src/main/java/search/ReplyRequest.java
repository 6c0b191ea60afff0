/*
 * Gson writes these fields as the JSON body of a replies page request; callers can only fill them
 * through the setters, since the class has no getters.
 */
package search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The body of a replies page request of a feed post. */
public class ReplyRequest {
    @SerializedName("term") @Expose private String term;
    @SerializedName("sort") @Expose private String sort;
    /**
     * Size is a boxed Integer, so it stays null until it is set.
     */
    @SerializedName("size") @Expose private Integer size;
    @SerializedName("filter") @Expose private String filter;
    @SerializedName("postId") @Expose private String postId;

    public void setTerm(String term) { this.term = term; }
    public void setSort(String sort) { this.sort = sort; }
    public void setSize(Integer size) { this.size = size; }
    public void setFilter(String filter) { this.filter = filter; }
    public void setPostId(String postId) { this.postId = postId; }
}
