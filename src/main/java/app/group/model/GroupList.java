/*
 * Wraps the listOfItems array of a result as GroupInfo objects; Gson leaves the list null, not
 * empty, when that key is absent.
 */
package app.group.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GroupList {

    @Expose
    @SerializedName("listOfItems")
    private List<GroupInfo> listOfItems = null;

    public List<GroupInfo> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<GroupInfo> listOfItems) {
        this.listOfItems = listOfItems;
    }
}
