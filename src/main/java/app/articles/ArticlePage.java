/*
 * Wraps one page of articles from a response's result object, pairing the decoded item list with
 * an integer token for the following page.
 */
package app.articles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ArticlePage {

    @SerializedName("listOfItems")
    @Expose
    private List<Article> listOfItems = null;
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageToken;

    public List<Article> getListOfItems() {
        return listOfItems;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public void setListOfItems(List<Article> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
