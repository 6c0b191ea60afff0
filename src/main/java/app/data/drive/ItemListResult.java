/*
 * Carries one page of drive items plus the server's paging token, as Gson maps them from the
 * result object of an ApiResponse.
 */
package app.data.drive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemListResult {

    @SerializedName("listOfItems")
    @Expose
    private List<DriveItem> listOfItems = null;
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;

    public List<DriveItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<DriveItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    /**
     * Returns the constant -1 whatever token is stored; the token itself is read through
     * getNextPageTokenString.
     */
    public int getNextPageToken() {
        return -1;
    }

    public String getNextPageTokenString() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
