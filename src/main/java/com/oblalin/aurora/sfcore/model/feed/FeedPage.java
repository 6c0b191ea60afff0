/*
 * Gson-mapped page of feed results: the posts, recent comments, a total count and the next-page
 * token. Both lists start null and total starts at zero, and only setListOfRecentComments copies
 * its input.
 */
package com.oblalin.aurora.sfcore.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class FeedPage {
    @SerializedName("listOfRecentComments")
    @Expose
    private List<FeedPost2> listOfRecentComments;
    @SerializedName("listOfItems")
    @Expose
    private List<FeedPost> listOfItems;
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;

    public FeedPage() {

        total = 0;
        listOfRecentComments = null;
        listOfItems = null;
    }

    /**
     * Throws a NullPointerException unless the list was first filled by setListOfRecentComments or
     * by Gson, because the constructor leaves it null.
     */
    public void addListOfRecentComments(FeedPost2 newListItem) {
        listOfRecentComments.add(newListItem);
    }

    public List<FeedPost> getListOfItems() {
        return listOfItems;
    }

    public List<FeedPost2> getListOfRecentComments() {
        return listOfRecentComments;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public int getTotal() {
        return total;
    }

    public void setListOfItems(List<FeedPost> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setListOfRecentComments(List<FeedPost2> listOfRecentComments) {
        // Copies into a new ArrayList, so later edits to the caller's list do not show here and
        // add works even when the input is unmodifiable. A null argument throws.
        this.listOfRecentComments = new ArrayList<>(listOfRecentComments);
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
