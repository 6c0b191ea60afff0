/*
 * Gson-bound page of content: several ContentItem lists (popular, latest, read, unread, all and a
 * plain listOfItems), an int paging token for each of the five named lists, plus the site,
 * category and count data that come with them. Every accessor reads or writes a field directly
 * except getBlogNextPageTokenInt, which turns the string "nextPageToken" into an int. Wrapper and
 * object fields stay null and int fields stay 0 when their key is absent, so only the wrapper
 * types let a caller tell a missing value from a real one.
 */
package model.content;

import app.util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import site.SiteDetail;
import com.oblalin.aurora.commons.model.site.Category;

public final class ContentFeed {

    /**
     * Gson leaves a primitive field untouched when the key is missing or JSON null, so a token of
     * 0 may mean either case; a non-numeric value makes parsing fail.
     */
    @SerializedName("nextPageTokenAll")
    @Expose
    private int nextPageTokenAll;
    @SerializedName("nextPageTokenLatest")
    @Expose
    private int nextPageTokenLatest;
    @SerializedName("nextPageTokenUnread")
    @Expose
    private int nextPageTokenUnread;
    @SerializedName("nextPageTokenRead")
    @Expose
    private int nextPageTokenRead;
    @SerializedName("nextPageTokenPopular")
    @Expose
    private int nextPageTokenPopular;

    /**
     * The explicit null matches the default; each list stays null when its key is absent, so check
     * it before iterating.
     */
    @SerializedName("popular")
    @Expose
    private List<ContentItem> popular = null;
    @SerializedName("latest")
    @Expose
    private List<ContentItem> latest = null;
    /**
     * Bound to "listOfItems"; it behaves like the other lists even without an initializer.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<ContentItem> listOfItem;
    @SerializedName("listOfReadItems")
    @Expose
    private List<ContentItem> readItemList = null;
    @SerializedName("listOfUnreadItems")
    @Expose
    private List<ContentItem> unreadItemList = null;
    @SerializedName("listOfAllItems")
    @Expose
    private List<ContentItem> allItemList = null;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * Boolean wrappers keep three states: true, false, or null when the key is missing; assigning
     * a null one to a boolean throws NullPointerException.
     */
    @SerializedName("isFeatured")
    @Expose
    private Boolean isFeatured;
    @SerializedName("isInMandatorySubscription")
    @Expose
    private Boolean isInMandatorySubscription;
    @SerializedName("isMandatory")
    @Expose
    private Boolean isMandatory;
    @SerializedName("siteDetail")
    @Expose
    private SiteDetail siteDetail;
    @SerializedName("isAccessRequested")
    @Expose
    private Boolean isAccessRequested;
    /**
     * The JSON key "totalRecords" is read into this field; when the key is absent it stays 0.
     */
    @SerializedName("totalRecords")
    @Expose
    private int totalRecordsPublishedContent;
    @SerializedName("name")
    @Expose
    private String name;


    /**
     * Unlike the int tokens above, this key is kept as a String; getBlogNextPageTokenInt gives its
     * numeric form.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String blogNextPageToken;


    /**
     * Returns 0 when AppUtils.isValidText rejects the text, otherwise Integer.parseInt of it, so
     * "25" gives 25; text that passes the check but is not a decimal int, such as "2.5" or
     * "9999999999", throws NumberFormatException.
     */
    public int getBlogNextPageTokenInt() {
        return AppUtils.isValidText(this.blogNextPageToken) ? Integer.parseInt(blogNextPageToken) : 0;
    }

    public List<ContentItem> getAllItemList() {
        return allItemList;
    }

    /**
     * The raw token as received, possibly null; use getBlogNextPageTokenInt for arithmetic.
     */
    public String getBlogNextPageToken() {
        return blogNextPageToken;
    }

    public Category getCategory() {
        return category;
    }

    public Boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public Boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public List<ContentItem> getLatest() {
        return latest;
    }

    public List<ContentItem> getListOfItem() {
        return listOfItem;
    }

    public String getName() {
        return name;
    }

    public int getNextPageTokenAll() {
        return nextPageTokenAll;
    }

    public int getNextPageTokenLatest() {
        return nextPageTokenLatest;
    }

    public int getNextPageTokenPopular() {
        return nextPageTokenPopular;
    }

    public int getNextPageTokenRead() {
        return nextPageTokenRead;
    }

    public int getNextPageTokenUnread() {
        return nextPageTokenUnread;
    }

    public List<ContentItem> getPopular() {
        return popular;
    }

    public List<ContentItem> getReadItemList() {
        return readItemList;
    }

    public SiteDetail getSiteDetail() {
        return siteDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getTotalRecordsPublishedContent() {
        return totalRecordsPublishedContent;
    }

    public List<ContentItem> getUnreadItemList() {
        return unreadItemList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object; the same holds for every list setter here.
     */
    public void setAllItemList(List<ContentItem> allItemList) {
        this.allItemList = allItemList;
    }

    public void setBlogNextPageToken(String blogNextPageToken) {
        this.blogNextPageToken = blogNextPageToken;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setIsAccessRequested(Boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsInMandatorySubscription(Boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setLatest(List<ContentItem> latest) {
        this.latest = latest;
    }

    public void setListOfItem(List<ContentItem> listOfItem) {
        this.listOfItem = listOfItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPageTokenAll(int nextPageTokenAll) {
        this.nextPageTokenAll = nextPageTokenAll;
    }

    public void setNextPageTokenLatest(int nextPageTokenLatest) {
        this.nextPageTokenLatest = nextPageTokenLatest;
    }

    public void setNextPageTokenPopular(int nextPageTokenPopular) {
        this.nextPageTokenPopular = nextPageTokenPopular;
    }

    public void setNextPageTokenRead(int nextPageTokenRead) {
        this.nextPageTokenRead = nextPageTokenRead;
    }

    public void setNextPageTokenUnread(int nextPageTokenUnread) {
        this.nextPageTokenUnread = nextPageTokenUnread;
    }

    public void setPopular(List<ContentItem> popular) {
        this.popular = popular;
    }

    public void setReadItemList(List<ContentItem> readItemList) {
        this.readItemList = readItemList;
    }

    public void setSiteDetail(SiteDetail siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTotalRecordsPublishedContent(int totalRecordsPublishedContent) {
        this.totalRecordsPublishedContent = totalRecordsPublishedContent;
    }

    public void setUnreadItemList(List<ContentItem> unreadItemList) {
        this.unreadItemList = unreadItemList;
    }
}
