/*
 * A Gson model of one page of results: the items on the page and the token for fetching the next
 * page.
 */
package app.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PagedItems {

    @SerializedName("listOfItems")
    @Expose
    private List<PeopleFilterItem> listOfItems = null;

    /**
     * As a primitive int, it stays 0 when the nextPageToken key is absent.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<PeopleFilterItem> getListOfItems() {
        return listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setListOfItems(List<PeopleFilterItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
