/*
 * Gson model of one page of a content feed: the category and site it belongs to, two flags, two
 * item lists and the paging counters. Fields are filled from JSON through @SerializedName and
 * exposed by plain getters and setters, and nothing here computes or checks a value. The page of
 * ContentItem rows arrives under "listOfItems" and a second list under "listOfAllItems", each with
 * its own next-page token.
 */
package app.content3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model3.GroupInfo;
import com.oblalin.aurora.commons.model.site.Category;

public final class ContentFeed {
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;
    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;
    /**
     * The field name differs from its JSON key "listOfItems", so renaming the field is harmless
     * but changing the annotation stops parsing. It is null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("listOfItems")
    private List<ContentItem> listOfItem;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A missing key leaves 0 here, the same value as a token sent as 0, and the same holds for
     * nextPageTokenAll.
     */
    @Expose
    @SerializedName("nextPageToken")
    private int nextPageToken;
    @Expose
    @SerializedName("nextPageTokenAll")
    private int nextPageTokenAll;
    @Expose
    @SerializedName("siteDetail")
    private GroupInfo siteDetail;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    /**
     * Read from the key "totalRecords", not from a key matching the field name.
     */
    @Expose
    @SerializedName("totalRecords")
    private int totalRecordsPublishedContent;

    /**
     * Starts null and keeps that value when the reply lacks "listOfAllItems"; the explicit null
     * changes nothing over the default.
     */
    @Expose
    @SerializedName("listOfAllItems")
    private List<ContentItem> allItemList = null;

    public List<ContentItem> getAllItemList() {
        return allItemList;
    }

    public Category getCategory() {
        return category;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public List<ContentItem> getListOfItem() {
        return listOfItem;
    }

    public String getName() {
        return name;
    }

    public int getNextPageToken() {
        return nextPageToken;
    }

    public int getNextPageTokenAll() {
        return nextPageTokenAll;
    }

    public GroupInfo getSiteDetail() {
        return siteDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getTotalRecordsPublishedContent() {
        return totalRecordsPublishedContent;
    }

    public void setAllItemList(List<ContentItem> allItemList) {
        this.allItemList = allItemList;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setListOfItem(List<ContentItem> listOfItem) {
        this.listOfItem = listOfItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPageToken(int nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setNextPageTokenAll(int nextPageTokenAll) {
        this.nextPageTokenAll = nextPageTokenAll;
    }

    public void setSiteDetail(GroupInfo siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTotalRecordsPublishedContent(int totalRecordsPublishedContent) {
        this.totalRecordsPublishedContent = totalRecordsPublishedContent;
    }
}
