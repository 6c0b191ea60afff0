/*
 * Carries one page of AlbumListItem entries plus the token for the next page, filled by Gson from
 * the listOfItems and nextPageToken keys.
 */
package app.cache;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemPage {

    @SerializedName("listOfItems")
    @Expose
    private List<AlbumListItem> listOfItems = null;
    /**
     * This is a primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<AlbumListItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<AlbumListItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
