/*
 * Gson-mapped holder for the listOfItems array of Person records; the list stays null when the key
 * is absent, so callers must check for null before iterating.
 */
package api.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PersonList {

@SerializedName("listOfItems")
@Expose
    private List<Person> listOfItems = null;


    public List<Person> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<Person> listOfItems) {
        this.listOfItems = listOfItems;
    }



}
