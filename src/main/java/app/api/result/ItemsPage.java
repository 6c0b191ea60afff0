/*
 * Gson model of one page of content items plus the token for the next page. The token is an int,
 * so when the JSON omits it the getter returns 0, and a missing list leaves listOfItems null.
 */
package app.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.content.ContentItem;

public final class ItemsPage {
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;
    @Expose
    @SerializedName("listOfItems")
    private List<ContentItem> listOfItems = null;


    public List<ContentItem> getListOfItems() {
        return this.listOfItems;
    }

    public int getNextPageToken() {
        return this.nextPageToken;
    }

    public void setListOfItems(List<ContentItem> list) {
        this.listOfItems = list;
    }

    public void setNextPageToken(int i) {
        this.nextPageToken = i;
    }
}
