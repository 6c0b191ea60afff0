/*
 * Gson model of one page: listOfItems holds ListItem entries, and nextPageToken is read as a plain
 * int.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemPage {

    @SerializedName("listOfItems")
    @Expose
    private List<ListItem> listOfItems = null;

    /**
     * Primitive int: a missing key or a JSON null leaves it 0, so 0 cannot be told apart from
     * absent.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<ListItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ListItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
