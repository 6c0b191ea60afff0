package com.oblalin.aurora.zeus.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Feed Update Model
 */

public final class FeedUpdate {

    /**
     * Primitive int, so a missing key reads as zero.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    /**
     * The wire key is totalRecords, not total; the field and its accessors use the shorter name.
     */
    @SerializedName("totalRecords")
    @Expose
    private int total;
    /**
     * Unlike nextPageToken this token is a String and stays null when absent.
     */
    @SerializedName("updatesToken")
    @Expose
    private String updatesToken;
    /**
     * sortBy and type start as empty strings, and Gson replaces them only when their keys appear
     * in the JSON.
     */
    @SerializedName("sortBy")
    @Expose
    private String sortBy = "";
    @SerializedName("type")
    @Expose
    private String type = "";
    /**
     * Null when the JSON omits it, so callers must check before iterating.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<FeedPost> listOfItems = null;

    /**
     * @return The listOfItems
     */

    public List<FeedPost> getListOfItems()

    {

        return listOfItems;

    }

    /**
     * @param listOfItems The listOfItems
     */

    public void setListOfItems(List<FeedPost> listOfItems)

    {

        this.listOfItems = listOfItems;

    }

    /**
     * @return The nextPageToken
     */

    public int getNextPageToken()

    {

        return nextPageToken;

    }

    /**
     * @param nextPageToken The nextPageToken
     */

    public void setNextPageToken(int nextPageToken)

    {

        this.nextPageToken = nextPageToken;

    }

    /**
     *
     * @return
     * The sortBy
     */
    public String getSortBy() {
        return sortBy;
    }

    /**
     *
     * @param sortBy
     * The sortBy
     */
    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     *
     * @return
     * The timeStamp
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     *
     * @param timeStamp
     * The timeStamp
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     *
     * @return
     * The total
     */
    public int getTotal() {
        return total;
    }

    /**
     *
     * @param total
     * The total
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     *
     * @return
     * The updatesToken
     */
    public String getUpdatesToken() {
        return updatesToken;
    }

    /**
     *
     * @param updatesToken
     * The updatesToken
     */
    public void setUpdatesToken(String updatesToken) {
        this.updatesToken = updatesToken;
    }

}
