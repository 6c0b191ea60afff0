/*
 * Wraps the alerts under the JSON key listOfItems, and ApiResponse holds it as its result.
 */
package alert.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AlertList {

    /**
     * The list starts null and stays null when listOfItems is absent from the JSON, so check for
     * null before iterating.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<AlertItem> listOfItems = null;

    public List<AlertItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<AlertItem> listOfItems) {
        this.listOfItems = listOfItems;
    }
}
