/*
 * Holds one page of event results as parsed by Gson: a general list of items plus three lists
 * split into later, this-month and this-week events, with four int tokens named to match. The
 * lists start null and stay null when the JSON omits them, so callers must check before iterating.
 * The tokens are primitive ints and read 0 when absent.
 */
package eventmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EventPage {

    @SerializedName("listOfItems")
    @Expose
    private List<EventItem> listOfItems = null;

    @SerializedName("listOfLaterEvents")
    @Expose
    private List<EventItem> listOfLaterEvents = null;

    @SerializedName("listOfThisMonthEvents")
    @Expose
    private List<EventItem> listOfThisMonthEvents = null;

    @SerializedName("listOfThisWeekEvents")
    @Expose
    private List<EventItem> listOfThisWeekEvents = null;

    /**
     * An absent key leaves 0, which cannot be told apart from a 0 sent by the server.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    @SerializedName("nextPageTokenLater")
    @Expose
    private int nextPageTokenLater;

    @SerializedName("nextPageTokenThisMonth")
    @Expose
    private int nextPageTokenThisMonth;

    @SerializedName("nextPageTokenThisWeek")
    @Expose
    private int nextPageTokenThisWeek;

    /**
     * May return null when the JSON had no listOfItems key.
     */
    public List<EventItem> getListOfItems() {
        return this.listOfItems;
    }

    public List<EventItem> getListOfLaterEvents() {
        return this.listOfLaterEvents;
    }

    public List<EventItem> getListOfThisMonthEvents() {
        return this.listOfThisMonthEvents;
    }

    public List<EventItem> getListOfThisWeekEvents() {
        return this.listOfThisWeekEvents;
    }

    public int getNextPageToken() {
        return this.nextPageToken;
    }

    public int getNextPageTokenLater() {
        return this.nextPageTokenLater;
    }

    public int getNextPageTokenThisMonth() {
        return this.nextPageTokenThisMonth;
    }

    public int getNextPageTokenThisWeek() {
        return this.nextPageTokenThisWeek;
    }

    /**
     * Replaces the whole list reference; the list passed in is stored as given, not copied.
     */
    public void setListOfItems(List<EventItem> list) {
        this.listOfItems = list;
    }

    public void setListOfLaterEvents(List<EventItem> list) {
        this.listOfLaterEvents = list;
    }

    public void setListOfThisMonthEvents(List<EventItem> list) {
        this.listOfThisMonthEvents = list;
    }

    public void setListOfThisWeekEvents(List<EventItem> list) {
        this.listOfThisWeekEvents = list;
    }

    /**
     * Overwrites the token read from JSON; it is held as a plain int with no range check.
     */
    public void setNextPageToken(int i) {
        this.nextPageToken = i;
    }

    public void setNextPageTokenLater(int i) {
        this.nextPageTokenLater = i;
    }

    public void setNextPageTokenThisMonth(int i) {
        this.nextPageTokenThisMonth = i;
    }

    public void setNextPageTokenThisWeek(int i) {
        this.nextPageTokenThisWeek = i;
    }
}
