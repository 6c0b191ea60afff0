/*
 * Holds one page of a Gson-parsed listing: the item list and the token for the next page.
 */
package response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.response3.PeopleFilterItem;

public final class PagedResult {

    @Expose
    @SerializedName("listOfItems")
    private List<PeopleFilterItem> listOfItems = null;
    /**
     * A primitive int, so a response without this key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;

    public List<PeopleFilterItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<PeopleFilterItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
