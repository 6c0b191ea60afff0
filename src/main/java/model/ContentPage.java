/*
 * Gson-mapped page of content items with an int token for the next page; the accessors read and
 * write the two fields without checks.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.content3.ContentItem;

public final class ContentPage {

    /**
     * Stays null, not an empty list, when the JSON lacks listOfItems.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<ContentItem> contents = null;

    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<ContentItem> getContents() {
        return contents;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    public void setNextPageTokenFile(int pageNumber) {
        this.nextPageToken = pageNumber;
    }
}
