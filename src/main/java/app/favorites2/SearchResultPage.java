/*
 * Holds one page of search results decoded by Gson. It keeps separate lists for files, contents
 * and people, a next-page token for each kind of result, and a record total. Several Java names
 * differ from their JSON keys, so the SerializedName values, not the field names, decide what is
 * read.
 */
package app.favorites2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.content3.ContentItem;
import app.files.model.FileEntry;
import members.MemberItem;

public final class SearchResultPage {

    /**
     * The tokens are primitive ints, so a missing key decodes to 0 rather than null.
     */
    @Expose
    @SerializedName("nextPageTokenContent")
    private int nextPageTokenContent;
    /**
     * Read from the generic "nextPageToken" key, which pairs it with the files list read from
     * "listOfItems".
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageTokenFile;
    @Expose
    @SerializedName("nextPageTokenPeople")
    private int nextPageTokenPeople;
    @Expose
    @SerializedName("nextPageTokenSite")
    private int nextPageTokenSite;
    /**
     * Mapped from "totalRecords", while the getter and setter keep the lower-case spelling.
     */
    @Expose
    @SerializedName("totalRecords")
    private int totalrecords;

    /**
     * The files come from the "listOfItems" key. Each of the three lists starts null and stays
     * null when its key is absent.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<FileEntry> files = null;
    @Expose
    @SerializedName("contents")
    private List<ContentItem> contents = null;
    @Expose
    @SerializedName("people")
    private List<MemberItem> people = null;

    public List<ContentItem> getContents() {
        return this.contents;
    }

    public List<FileEntry> getFiles() {
        return this.files;
    }

    public int getNextPageTokenContent() {
        return this.nextPageTokenContent;
    }

    public int getNextPageTokenFile() {
        return this.nextPageTokenFile;
    }

    public int getNextPageTokenPeople() {
        return this.nextPageTokenPeople;
    }

    public int getNextPageTokenSite() {
        return this.nextPageTokenSite;
    }

    public List<MemberItem> getPeople() {
        return this.people;
    }

    public int getTotalrecords() {
        return this.totalrecords;
    }

    public void setContents(List<ContentItem> value) {
        this.contents = value;
    }

    public void setFiles(List<FileEntry> value) {
        this.files = value;
    }

    public void setNextPageTokenContent(int value) {
        this.nextPageTokenContent = value;
    }

    public void setNextPageTokenFile(int value) {
        this.nextPageTokenFile = value;
    }

    public void setNextPageTokenPeople(int value) {
        this.nextPageTokenPeople = value;
    }

    public void setNextPageTokenSite(int value) {
        this.nextPageTokenSite = value;
    }

    public void setPeople(List<MemberItem> value) {
        this.people = value;
    }

    public void setTotalrecords(int value) {
        this.totalrecords = value;
    }
}
