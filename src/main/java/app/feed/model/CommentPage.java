/*
 * Holds one page of comments as Gson maps it from JSON: the items, the recent comments, a token
 * for the next page and a total count.
 */
package app.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.feed.FeedPost2;

import java.util.List;

public final class CommentPage {


    /**
     * Stays null when the JSON has no such array, so callers must check before iterating.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<Object> listOfItems = null;

    @SerializedName("listOfRecentComments")
    @Expose
    private List<FeedPost2> listOfRecentComments = null;

    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    /**
     * Boxed, so a missing total reads as null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Object> getListOfItems() {
        return this.listOfItems;
    }

    public List<FeedPost2> getListOfRecentComments() {
        return this.listOfRecentComments;
    }

    public String getNextPageToken() {
        return this.nextPageToken;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setListOfItems(List<Object> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setListOfRecentComments(List<FeedPost2> listOfRecentComments) {
        this.listOfRecentComments = listOfRecentComments;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
