/*
 * Nested page of a people reply: the total record count, the items of this page and a token for
 * requesting the next page. Gson fills it through the implicit no-arg constructor, so field
 * initialisers run before the JSON is read.
 */
package app.model.response4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Data model class to store People API response . This is the nested response class.
 */
public final class PagedResult {

    /**
     * Stays 0 when the key is absent. An explicit JSON null, or setTotalRecords(null), still makes
     * it null.
     */
    @Expose
    @SerializedName("totalRecords")
    @Nullable
    private Integer totalRecords = 0;
    @Expose
    @SerializedName("listOfItems")
    @Nullable
    private List<? extends PeopleTabModel> listOfItems;
    @Expose
    @SerializedName("nextPageToken")
    @Nullable
    private String nextPageToken;

    @Nullable
    public final Integer getTotalRecords() {
        return this.totalRecords;
    }

    public final void setTotalRecords(@Nullable Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    @Nullable
    public final List<PeopleTabModel> getListOfItems() {
        // The cast only widens the static element type; the returned list is the stored object
        // itself, so changes made through it show up in this result.
        List<PeopleTabModel> items = (List<PeopleTabModel>) this.listOfItems;
        return items;
    }

    public final void setListOfItems(@Nullable List<? extends PeopleTabModel> listOfItems) {
        this.listOfItems = listOfItems;
    }

    @Nullable
    public final String getNextPageToken() {
        return this.nextPageToken;
    }

    public final void setNextPageToken(@Nullable String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
