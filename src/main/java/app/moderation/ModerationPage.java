/*
 * Gson model of one page of moderation history: the entries plus the token for the next page, both
 * nullable.
 */
package app.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ModerationPage {

    @Expose
    @SerializedName("listOfItems")
    @Nullable
    private List<ModerationHistory> listOfItems;

    /**
     * Typed Object, so Gson keeps a string token as a String and turns a numeric one into a
     * Double; callers must check its type before using it.
     */
    @Expose
    @SerializedName("nextPageToken")
    @Nullable
    private Object nextPageToken;

    @Nullable
    public final List<ModerationHistory> getListOfItems() {
        return this.listOfItems;
    }

    @Nullable
    public final Object getNextPageToken() {
        return this.nextPageToken;
    }

    public final void setListOfItems(@Nullable List<ModerationHistory> list) {
        this.listOfItems = list;
    }

    public final void setNextPageToken(@Nullable Object obj) {
        this.nextPageToken = obj;
    }
}
