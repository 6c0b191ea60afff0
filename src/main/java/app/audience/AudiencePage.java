/*
 * Gson model of one page of results: the page's items and the token for asking for the next page.
 */
package app.audience;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.activity.model.ActivityItem2;

public final class AudiencePage {

    /**
     * A primitive int, so a missing or null "nextPageToken" leaves 0 rather than null.
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;

    /**
     * Each element of "listOfItems" is parsed with ActivityItem2's mapping.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<ActivityItem2> listOfItems = null;

    public List<ActivityItem2> getListOfItems() {
        return listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setListOfItems(List<ActivityItem2> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
