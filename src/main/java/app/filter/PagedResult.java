/*
 * Gson model for one page of results: the items, the token for fetching the next page, and a total
 * record count. Each field is mapped by its @SerializedName key, and the accessors only get and
 * set.
 */
package app.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PagedResult {
    @Expose
    @SerializedName("listOfItems")
    @Nullable
    private List<? extends PeopleTabModel> listOfItems;
    @Expose
    @SerializedName("nextPageToken")
    @Nullable
    private String nextPageToken;
    /**
     * Starts at 0, so a reply without totalRecords reads as zero. An explicit JSON null replaces
     * that default with null.
     */
    @Expose
    @SerializedName("totalRecords")
    @Nullable
    private Integer totalRecords = 0;

    @Nullable
    public final String getNextPageToken() {
        return this.nextPageToken;
    }

    public final void setNextPageToken(@Nullable String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    @Nullable
    public final Integer getTotalRecords() {
        return this.totalRecords;
    }

    public final void setTotalRecords(@Nullable Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    @Nullable
    public final List<PeopleTabModel> getListOfItems() {
        // The cast changes only the static type. The stored list itself is returned, not a copy.
        return (List<PeopleTabModel>) this.listOfItems;
    }

    public final void setListOfItems(@Nullable List<? extends PeopleTabModel> listOfItems) {
        this.listOfItems = listOfItems;
    }
}
