/*
 * Gson model for one page of endorsements: the item list plus a total record count and a next page
 * token.
 */
package endorse.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ItemsResult {

    @Nullable
    @SerializedName("listOfItems")
    @Expose
    private List<Endorsement> listOfItems;

    /**
     * A primitive int, so when the key is missing this and the token read back as 0 rather than
     * null, and callers cannot tell absent from zero.
     */
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    @Nullable
    public final List<Endorsement> getListOfItems() {
        return this.listOfItems;
    }

    public final int getTotalRecords() {
        return this.totalRecords;
    }

    public final int getNextPageToken() {
        return this.nextPageToken;
    }


    public final void setListOfItems(@Nullable List<Endorsement> list) {
        this.listOfItems = list;
    }


    public final void setTotalRecords(int i) {
        this.totalRecords = i;
    }

    public final void setNextPageToken(int i) {
        this.nextPageToken = i;
    }

}
