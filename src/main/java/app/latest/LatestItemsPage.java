package app.latest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.home.Latest;

import java.util.List;

/**
 * The model for paginated latest items.
 */

public final class LatestItemsPage {

    /**
     * The list of latest items associated with this page.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<Latest> listOfItems = null;

    /**
     * The next page token.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    /**
     * Returns the paginated list of latest items associated with this response.
     *
     * @return the paginated list of latest items as described above.
     */
    public List<Latest> getListOfItems() {
        // Null when the payload had no "listOfItems"; an empty page and a missing one differ.
        return listOfItems;
    }

    /**
     * Returns the nextPageToken.
     *
     * @return the nextPageToken as described above.
     */
    public int getNextPageToken() {
        // A primitive, so an absent "nextPageToken" reads as zero rather than null.
        return nextPageToken;
    }

    /**
     * Setter for the list of items associated with this response.
     *
     * @param listOfItems the list of latest items to be set.
     */
    public void setListOfItems(final List<Latest> listOfItems) {
        this.listOfItems = listOfItems;
    }

    /**
     * Setter for the next page token, received in the response.
     *
     * @param nextPageToken to be set.
     */
    public void setNextPageToken(final int nextPageToken) {
        // Zero cannot be told apart from a missing token by this field alone.
        this.nextPageToken = nextPageToken;
    }


}
