/*
 * Gson model for one page of a home feed that mixes four kinds of result: files, contents, people
 * and sites. Each kind has its own list and its own integer next-page token, so each list can be
 * paged on its own. Fields map to JSON keys through @SerializedName. Apart from the fields, the
 * class has only plain getters and setters.
 */
package app.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.home.Latest;

import java.util.List;

import app.box.BoxItem;
import model.content.ContentItem;
import app.ralvonix.PeopleItem2;

public final class HomeFeedPage {

    /**
     * The JSON key "nextPageToken" carries no suffix, yet it holds the token for the file list,
     * which is why the field name and the key differ.
     */
    @SerializedName("nextPageToken")
    @Expose
    private int nextPageTokenFile;
    /**
     * The tokens are primitive ints, so a key missing from the response leaves the token at 0
     * rather than null.
     */
    @SerializedName("nextPageTokenContent")
    @Expose
    private int nextPageTokenContent;
    @SerializedName("nextPageTokenPeople")
    @Expose
    private int nextPageTokenPeople;
    @SerializedName("nextPageTokenSite")
    @Expose
    private int nextPageTokenSite;
    /**
     * The files arrive under the generic key "listOfItems", not under a key named after files, so
     * this mapping has to match the server key exactly.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<BoxItem> files = null;
    /**
     * The lists start null and stay null when their key is absent, so callers must null-check a
     * list before iterating it.
     */
    @SerializedName("contents")
    @Expose
    private List<ContentItem> contents = null;
    @SerializedName("people")
    @Expose
    private List<PeopleItem2> people = null;

    @SerializedName("sites")
    @Expose
    private List<Latest> sites = null;

    public List<ContentItem> getContents() {
        return contents;
    }

    public void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    public int getNextPageTokenFile() {
        return nextPageTokenFile;
    }

    public void setNextPageTokenFile(int nextPageTokenFile) {
        this.nextPageTokenFile = nextPageTokenFile;
    }

    public List<PeopleItem2> getPeople() {
        return people;
    }

    public void setPeople(List<PeopleItem2> people) {
        this.people = people;
    }
    public List<BoxItem> getFiles() {
        return files;
    }
    public void setFiles(List<BoxItem> files) {
        this.files = files;
    }
    public int getNextPageTokenContent() {
        return nextPageTokenContent;
    }
    public void setNextPageTokenContent(int nextPageTokenContent) {
        this.nextPageTokenContent = nextPageTokenContent;
    }

    public List<Latest> getSites() {
        return sites;
    }

    public void setSites(List<Latest> sites) {
        this.sites = sites;
    }

    public int getNextPageTokenPeople() {
        return nextPageTokenPeople;
    }

    public void setNextPageTokenPeople(int nextPageTokenPeople) {
        this.nextPageTokenPeople = nextPageTokenPeople;
    }

    public int getNextPageTokenSite() {
        return nextPageTokenSite;
    }

    public void setNextPageTokenSite(int nextPageTokenSite) {
        this.nextPageTokenSite = nextPageTokenSite;
    }
}
