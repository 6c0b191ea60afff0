/*
 * Holds the "listOfItems" array of Alert objects found under "result" in an AlertApiResponse. The
 * list stays null when the key is absent.
 */
package alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AlertList {

    @Expose
    @SerializedName("listOfItems")
    private List<Alert> listOfItems = null;

    public List<Alert> getListOfItems() {
        return this.listOfItems;
    }

    public void setListOfItems(List<Alert> value) {
        this.listOfItems = value;
    }
}
