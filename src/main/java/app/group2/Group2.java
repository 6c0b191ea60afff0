/*
 * Holds one group record as Gson maps it from JSON, with each field tied to the JSON key of the
 * same name. Nine of the String setters replace a null argument with an empty string. The setters
 * for imgUrl and slackChannelName, every other setter and every getter pass values through
 * unchanged. Gson's default reflective adapter sets fields directly rather than calling these
 * setters. So a freshly parsed instance can still hold null in any String field, and only values
 * later written through a normalizing setter are sure to be non-null.
 */
package app.group2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Group2{
    
    /**
     * String fields start as null, and Gson leaves them null when a key is missing, so getters can
     * return null until a normalizing setter has run.
     */
    @SerializedName("access")
    @Expose
    private String access;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * Each of these section flags reads false when absent from the JSON, so a payload that omits
     * them yields a group with every such section disabled.
     */
    @SerializedName("isPageEnabled")
    @Expose
    private boolean isPageEnabled;
    @SerializedName("isFeedEnabled")
    @Expose
    private boolean isFeedEnabled;
    @SerializedName("isFileEnabled")
    @Expose
    private boolean isFileEnabled;
    @SerializedName("isEventEnabled")
    @Expose
    private boolean isEventEnabled;
    @SerializedName("isAlbumEnabled")
    @Expose
    private boolean isAlbumEnabled;
    @SerializedName("isAboutEnabled")
    @Expose
    private boolean isAboutEnabled;
    /**
     * Primitive int reads 0 when the key is missing, which cannot be told apart from a reported
     * count of zero.
     */
    @SerializedName("memberCount")
    @Expose
    private int memberCount;
    /**
     * Its setter keeps null while setSlackChannelUrl does not. After setSlackChannelName(null) and
     * setSlackChannelUrl(null), the name is null and the URL is an empty string.
     */
    @SerializedName("slackChannelName")
    @Expose
    private String slackChannelName;
    @SerializedName("slackChannelUrl")
    @Expose
    private String slackChannelUrl;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isAccessRequested")
    @Expose
    private boolean isAccessRequested;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("isActivated")
    @Expose
    private boolean isActivated;
    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;
    @SerializedName("isManager")
    @Expose
    private boolean isManager;
    @SerializedName("isOwner")
    @Expose
    private boolean isOwner;
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private boolean isShowInSimpplrEnabled;
    /**
     * setImgUrl stores null as given, so getImgUrl can return null even after a set.
     */
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    /**
     * Maps null to an empty string so later reads are non-null. For example, setAbout(null)
     * followed by getAbout() gives an empty string, while a value made only of spaces is stored as
     * it is.
     */
    public void setAbout(String about) {
        if (about!=null)
            this.about = about;
        else
            this.about = "";

    }

    /**
     * Applies the same null-to-empty rule as setAbout; an empty string passed in is stored
     * unchanged, so null and empty both end up empty.
     */
    public void setAccess(String access) {
        if (access!=null)
            this.access = access;
        else
            this.access = "";
    }

    public void setCategoryId(String categoryId) {
        if (categoryId!=null)
            this.categoryId= categoryId;
        else
            this.categoryId = "";
    }

    public void setCategoryName(String categoryName) {
        if (categoryName!=null)
            this.categoryName = categoryName;
        else
            this.categoryName = "";
    }

    public void setChatterGroupId(String chatterGroupId) {
        if (chatterGroupId!=null)
            this.chatterGroupId = chatterGroupId;
        else
            this.chatterGroupId = "";
    }

    public void setContentDocumentId(String contentDocumentId) {
        if (contentDocumentId!=null)
            this.contentDocumentId = contentDocumentId;
        else
            this.contentDocumentId = "";
    }

    /**
     * A null name becomes empty, so code that later tests getName() against null will not catch
     * this case and must test for emptiness instead.
     */
    public void setName(String name) {
        if (name!=null)
            this.name = name;
        else
            this.name= "";
    }
    
    /**
     * After this setter an empty siteId cannot be told apart from one that was passed as null.
     */
    public void setSiteId(String siteId) {
        if (siteId!=null)
            this.siteId = siteId;
        else
            this.siteId= "";
    }

    public void setSlackChannelUrl(String slackChannelUrl) {
        if (slackChannelUrl!=null)
            this.slackChannelUrl = slackChannelUrl;
        else
            this.slackChannelUrl= "";
    }

    /**
     * Can still return null when the field was filled only by Gson from a payload lacking the key,
     * because the null check lives in the setter, not here.
     */
    public String getAbout() {
        return about;
    }

    public String getAccess() {
        return access;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    /**
     * Returns the stored value only, with no fallback to another image field.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSlackChannelName() {
        return slackChannelName;
    }

    public String getSlackChannelUrl() {
        return slackChannelUrl;
    }

    /**
     * Boolean getters use the is prefix while setters use setIs, so under JavaBeans naming
     * isAboutEnabled reads a property named aboutEnabled and setIsAboutEnabled writes one named
     * isAboutEnabled; call each by its own name.
     */
    public boolean isAboutEnabled() {
        return isAboutEnabled;
    }

    public boolean isAccessRequested() {
        return isAccessRequested;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isAlbumEnabled() {
        return isAlbumEnabled;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isEventEnabled() {
        return isEventEnabled;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFeedEnabled() {
        return isFeedEnabled;
    }

    public boolean isFileEnabled() {
        return isFileEnabled;
    }

    public boolean isManager() {
        return isManager;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isPageEnabled() {
        return isPageEnabled;
    }

    public boolean isShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAboutEnabled(boolean isAboutEnabled) {
        this.isAboutEnabled = isAboutEnabled;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsAlbumEnabled(boolean isAlbumEnabled) {
        this.isAlbumEnabled = isAlbumEnabled;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsEventEnabled(boolean isEventEnabled) {
        this.isEventEnabled = isEventEnabled;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFeedEnabled(boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    public void setIsFileEnabled(boolean isFileEnabled) {
        this.isFileEnabled = isFileEnabled;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPageEnabled(boolean isPageEnabled) {
        this.isPageEnabled = isPageEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    /**
     * Accepts any int, including negatives; no range check is applied.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Stores null unchanged; it is the one Slack setter without the empty-string rule.
     */
    public void setSlackChannelName(String slackChannelName) {
        this.slackChannelName = slackChannelName;
    }
}
