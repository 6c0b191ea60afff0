/*
 * Models the result object of an events response, where each of the three time buckets has its own
 * next-page token field, so paging state is tracked per bucket rather than once for the whole
 * page. Gson fills the lists and tokens from the JSON keys named in the annotations; the accessors
 * pass values through unchanged.
 */
package app.events6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EventPage has three separate lists for this month, this week and later events;
 * it does not have one centralized list of events.
 */
public final class EventPage {

    @SerializedName("listOfThisWeekEvents")
    @Expose
    private List<Event> listOfThisWeekEvents = null;
    @SerializedName("listOfThisMonthEvents")
    @Expose
    private List<Event> listOfThisMonthEvents = null;
    @SerializedName("listOfLaterEvents")
    @Expose
    private List<Event> listOfLaterEvents = null;
    /**
     * Tokens are primitive ints, so an absent token reads as 0, indistinguishable from a token of
     * 0 sent by the server.
     */
    @SerializedName("nextPageTokenThisWeek")
    @Expose
    private int nextPageTokenThisWeek;
    @SerializedName("nextPageTokenThisMonth")
    @Expose
    private int nextPageTokenThisMonth;
    @SerializedName("nextPageTokenLater")
    @Expose
    private int nextPageTokenLater;

    public List<Event> getListOfLaterEvents() {
        return listOfLaterEvents;
    }

    public List<Event> getListOfThisMonthEvents() {
        return listOfThisMonthEvents;
    }

    public List<Event> getListOfThisWeekEvents() {
        return listOfThisWeekEvents;
    }

    public int getNextPageTokenLater() {
        return nextPageTokenLater;
    }

    public int getNextPageTokenThisMonth() {
        return nextPageTokenThisMonth;
    }

    public int getNextPageTokenThisWeek() {
        return nextPageTokenThisWeek;
    }

    public void setListOfLaterEvents(List<Event> listOfLaterEvents) {
        this.listOfLaterEvents = listOfLaterEvents;
    }

    public void setListOfThisMonthEvents(List<Event> listOfThisMonthEvents) {
        this.listOfThisMonthEvents = listOfThisMonthEvents;
    }

    public void setListOfThisWeekEvents(List<Event> listOfThisWeekEvents) {
        this.listOfThisWeekEvents = listOfThisWeekEvents;
    }

    public void setNextPageTokenLater(int nextPageTokenLater) {
        this.nextPageTokenLater = nextPageTokenLater;
    }

    public void setNextPageTokenThisMonth(int nextPageTokenThisMonth) {
        this.nextPageTokenThisMonth = nextPageTokenThisMonth;
    }

    public void setNextPageTokenThisWeek(int nextPageTokenThisWeek) {
        this.nextPageTokenThisWeek = nextPageTokenThisWeek;
    }
}
