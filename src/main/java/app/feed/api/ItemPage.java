/*
 * One page of ContentItem entries plus the value for fetching the next page.
 */
package app.feed.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemPage {

    @SerializedName("listOfItems")
    @Expose
    private List<ContentItem> listOfItems = null;
    /**
     * An int, so an absent or null token reads as 0, while listOfItems stays null when absent.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<ContentItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ContentItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
