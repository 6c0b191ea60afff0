/*
 * Holds one page of moderation history: the "listOfItems" array as ModerationHistoryItem objects,
 * plus an untyped next-page token.
 */
package moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ModerationPage {
    @Expose
    @SerializedName("listOfItems")
    @Nullable
    private List<ModerationHistoryItem> listOfItems;
    /**
     * Declared as Object, so Gson stores whatever JSON value appears: a String, a Double, a list,
     * a map or null. Callers must check its type before use.
     */
    @Expose
    @SerializedName("nextPageToken")
    @Nullable
    private Object nextPageToken;

    @Nullable
    public final List<ModerationHistoryItem> getListOfItems() {
        return this.listOfItems;
    }

    @Nullable
    public final Object getNextPageToken() {
        return this.nextPageToken;
    }

    public final void setListOfItems(@Nullable List<ModerationHistoryItem> list) {
        this.listOfItems = list;
    }

    public final void setNextPageToken(@Nullable Object obj) {
        this.nextPageToken = obj;
    }
}
