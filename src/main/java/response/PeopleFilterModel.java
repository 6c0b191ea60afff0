package response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of people filter values (departments, locations ...) for the people filter list. */
public class PeopleFilterModel {
    @SerializedName("listOfItems") @Expose private List<ListOfItem> listOfItems;
    /** Offset of the next page; 0 when this was the last one. */
    @SerializedName("nextPageToken") @Expose private Integer nextPageToken = 0;

    public List<ListOfItem> getListOfItems() { return listOfItems; }
    public Integer getNextPageToken() { return nextPageToken; }

    /** One filter value; an item type of "loadmore" marks the list's load-more row. */
    public static class ListOfItem {
        @SerializedName("id") @Expose private String id;
        @SerializedName("name") @Expose private String name;
        private String itemType = "";

        public String getId() { return id; }
        public String getName() { return name; }
        public String getItemType() { return itemType; }
        public void setItemType(String itemType) { this.itemType = itemType; }
    }
}
