/*
 * Holds one page of a listing reply: the items as PeopleItem2 objects, plus an int token for
 * requesting the following page.
 */
package app.ralvonix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PagedItemList {

    /**
     * Because this is a primitive int, a missing key reads as 0 rather than null.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    @SerializedName("listOfItems")
    @Expose
    private List<PeopleItem2> listOfItems = null;

        public List<PeopleItem2> getListOfItems() {
            return listOfItems;
        }

        public int getNextPageToken() {
            return nextPageToken;
        }

        public void setListOfItems(List<PeopleItem2> listOfItems) {
            this.listOfItems = listOfItems;
        }

        public void setNextPageToken(int nextPageToken) {
            this.nextPageToken = nextPageToken;
        }

}
