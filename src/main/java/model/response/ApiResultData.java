/*
 * Gson model for the result part of an ApiResponse; it holds only the items found under
 * "listOfItems".
 */
package model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResultData {

    /**
     * Starts null and stays null when the key is missing, so callers can tell an absent list from
     * an empty one.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<ContentListItem> listOfItems = null;

    public List<ContentListItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<ContentListItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

}
