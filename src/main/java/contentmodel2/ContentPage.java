/*
 * Holds one page of feed posts with recent comments, a next-page token and a total, as Gson maps
 * it from JSON.
 */
package contentmodel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.feed.FeedComment;
import com.oblalin.aurora.zeus.model.feed.FeedPost;

import java.util.List;

public final class ContentPage {
    @Expose
    @SerializedName("listOfItems")
    private List<FeedPost> listOfItems;
    @Expose
    @SerializedName("listOfRecentComments")
    private List<FeedComment> listOfRecentComments;
    /**
     * Primitive int, so a missing token reads as 0; total, an Integer, reads as null instead.
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;
    @Expose
    @SerializedName("total")
    private Integer total;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this page; it
     * is null when the key was missing.
     */
    public final List<FeedPost> getListOfItems() {
        return listOfItems;
    }

    public final List<FeedComment> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public final int getNextPageToken() {
        return this.nextPageToken;
    }

    public final Integer getTotal() {
        return total;
    }

    public final void setListOfItems(List<FeedPost> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public final void setListOfRecentComments(List<FeedComment> listOfRecentComments) {
        this.listOfRecentComments = listOfRecentComments;
    }

    public final void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
