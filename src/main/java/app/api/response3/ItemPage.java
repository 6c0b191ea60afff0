/*
 * Holds one page of a listing response. It carries the BoxItem entries, the parent entries,
 * folder-level flags, the total record count and the token for the next page. Gson fills it
 * through the @SerializedName keys.
 */
package app.api.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemPage {
    @SerializedName("canCreateFolder")
    @Expose
    private Object canCreateFolder;
    @SerializedName("canUpload")
    @Expose
    private boolean canUpload;
    @SerializedName("directory")
    @Expose
    private Object directory;
    @SerializedName("includeFolders")
    @Expose
    private Object includeFolders;
    /**
     * Stays null, not an empty list, when the JSON omits the key. Callers iterating it must check
     * for null.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<BoxItem> listOfItems = null;
    @SerializedName("listOfParents")
    @Expose
    private List<Object> listOfParents = null;
    /**
     * Read from the JSON key "nextPageToken". It is null when the response carries no token.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken_string;
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    public Object getCanCreateFolder() {
        return this.canCreateFolder;
    }

    public boolean getCanUpload() {
        return this.canUpload;
    }

    public Object getDirectory() {
        return this.directory;
    }

    public Object getIncludeFolders() {
        return this.includeFolders;
    }

    public List<BoxItem> getListOfItems() {
        return this.listOfItems;
    }

    public List<Object> getListOfParents() {
        return this.listOfParents;
    }

    public String getNextPageToken_string() {
        return this.nextPageToken_string;
    }

    public int getTotalRecords() {
        return this.totalRecords;
    }

    public void setCanCreateFolder(Object o) {
        this.canCreateFolder = o;
    }

    /**
     * Unboxes into a primitive, so a null argument throws NullPointerException.
     */
    public void setCanUpload(Boolean b) {
        this.canUpload = b;
    }

    public void setDirectory(Object o) {
        this.directory = o;
    }

    public void setIncludeFolders(Object o) {
        this.includeFolders = o;
    }

    public void setListOfItems(List<BoxItem> list) {
        this.listOfItems = list;
    }

    public void setListOfParents(List<Object> list) {
        this.listOfParents = list;
    }

    public void setNextPageToken_string(String str) {
        this.nextPageToken_string = str;
    }

    public void setTotalRecords(int i) {
        this.totalRecords = i;
    }
}
