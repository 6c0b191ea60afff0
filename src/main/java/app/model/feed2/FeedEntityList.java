/*
 * Gson wrapper for the listOfItems array of a feed result; the list stays null when the key is
 * missing.
 */
package app.model.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FeedEntityList {
    @SerializedName("listOfItems")
    @Expose
    private List<FeedEntity> listOfItems = null;

    public List<FeedEntity> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<FeedEntity> listOfItems) {
        this.listOfItems = listOfItems;
    }
}
