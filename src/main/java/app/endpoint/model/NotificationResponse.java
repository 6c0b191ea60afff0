/*
 * Gson model of one page of notifications, holding the item list, several count groups, a paging
 * token and a link to the full list. It is a plain holder: every setter stores its argument as
 * given, with no null checks or copying.
 */
package app.endpoint.model;

import app.model.social.NotificationCounts;
import app.model.social.NotificationCountsResponse;
import app.model.social.Counts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NotificationResponse {

    @SerializedName("counts")
    @Expose
    private Counts counts;

    /**
     * Explicitly null, so a reply without this key gives null from getListOfItems rather than an
     * empty list.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<NotificationBaseModel> listOfItems = null;

    @SerializedName("newCounts")
    @Expose
    private NotificationCounts newCounts;

    /**
     * A primitive int, so a missing key leaves 0 instead of null, and callers cannot tell an
     * absent token from zero.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    @SerializedName("totalCounts")
    @Expose
    private NotificationCountsResponse totalCounts;

    @SerializedName("viewAllLink")
    @Expose
    private String viewAllLink;

    public Counts getCounts() {
        return this.counts;
    }

    public List<NotificationBaseModel> getListOfItems() {
        return this.listOfItems;
    }

    public NotificationCounts getNewCounts() {
        return this.newCounts;
    }

    public int getNextPageToken() {
        return this.nextPageToken;
    }

    public NotificationCountsResponse getTotalCounts() {
        return this.totalCounts;
    }

    public String getViewAllLink() {
        return this.viewAllLink;
    }

    public void setCounts(final Counts counts) {
        this.counts = counts;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getListOfItems.
     */
    public void setListOfItems(final List<NotificationBaseModel> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNewCounts(final NotificationCounts newCounts) {
        this.newCounts = newCounts;
    }

    public void setNextPageToken(final int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setTotalCounts(final NotificationCountsResponse totalCounts) {
        this.totalCounts = totalCounts;
    }

    public void setViewAllLink(final String viewAllLink) {
        this.viewAllLink = viewAllLink;
    }
}
