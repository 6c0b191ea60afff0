/*
 * Holds one page of notifications as mapped by Gson: the items, the new and total count objects, a
 * page token for the next request and a view-all link. Plain getters and setters pass the values
 * through unchanged.
 */
package app.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import counts.NewCounts;
import counts.TotalCounts;

import java.util.List;

public final class NotificationResult {
    @SerializedName("listOfItems")
    @Expose
    private List<NotificationBaseModel> listOfItems = null;
    @SerializedName("newCounts")
    @Expose
    private NewCounts newCounts;
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;
    @SerializedName("totalCounts")
    @Expose
    private TotalCounts totalCounts;
    @SerializedName("viewAllLink")
    @Expose
    private String viewAllLink;

    public List<NotificationBaseModel> getListOfItems() {
        return listOfItems;
    }


    public NewCounts getNewCounts() {
        return newCounts;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public TotalCounts getTotalCounts() {
        return totalCounts;
    }

    public String getViewAllLink() {
        return viewAllLink;
    }


    public void setListOfItems(List<NotificationBaseModel> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNewCounts(NewCounts newCounts) {
        this.newCounts = newCounts;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotalCounts(TotalCounts totalCounts) {
        this.totalCounts = totalCounts;
    }

    public void setViewAllLink(String viewAllLink) {
        this.viewAllLink = viewAllLink;
    }


}
