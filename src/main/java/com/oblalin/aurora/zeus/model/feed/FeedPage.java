/*
 * Holds one page of feed results parsed by Gson: the posts, the recent comments, a total count and
 * the token for the next page.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed Page Model
 */

public final class FeedPage {

    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    @SerializedName("total")
    @Expose
    private int total = 0;
    @SerializedName("listOfRecentComments")
    @Expose
    private List<FeedComment> listOfRecentComments = null;
    @SerializedName("listOfItems")
    @Expose
    private List<FeedPost> listOfItems = null;

    /**
     * @return The listOfItems
     */

    public List<FeedPost> getListOfItems()

    {

        return listOfItems;

    }

    /**
     * @param listOfItems The listOfItems
     */

    public void setListOfItems(List<FeedPost> listOfItems)

    {

        this.listOfItems = listOfItems;

    }

    /**
     * @return The listOfRecentComments
     */

    public List<FeedComment> getListOfRecentComments()

    {

        return listOfRecentComments;

    }

    /**
     * @param listOfRecentComments The listOfRecentComments
     */

    public void setListOfRecentComments(List<FeedComment> listOfRecentComments)

    {

        // Copies the argument into a new ArrayList, so later changes to the caller's list do not
        // show here, and addListOfRecentComments works even if the caller passed an unmodifiable
        // list. A null argument throws NullPointerException.
        this.listOfRecentComments = new ArrayList<FeedComment>(listOfRecentComments);

    }

    public void addListOfRecentComments(FeedComment comment)
    {
        // Requires listOfRecentComments to be non-null; it stays null until
        // setListOfRecentComments is called or the JSON supplies the key, and adding before that
        // throws NullPointerException.
        this.listOfRecentComments.add(comment);
    }


    /**
     * @return The nextPageToken
     */

    public int getNextPageToken()

    {

        return nextPageToken;

    }

    /**
     * @param nextPageToken The nextPageToken
     */

    public void setNextPageToken(int nextPageToken)

    {

        this.nextPageToken = nextPageToken;

    }

    /**
     * @return The total
     */
    public int getTotal() {
        return total;
    }

    /**
     * @param total The total
     */
    public void setTotal(int total) {
        this.total = total;
    }


}
