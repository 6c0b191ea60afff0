/*
 * Holds one group's details as parsed from JSON by Gson, with each field bound to a fixed JSON key
 * by @SerializedName and marked with @Expose. Plain getters and setters read and write the fields
 * with no checks or conversion, so ids, URLs and timestamps stay raw strings. The one piece of
 * logic, hasSiteAccess, decides whether the current user may view the group. It combines the
 * owner, manager, mandatory-subscription and member flags with the app-wide system-admin check and
 * the access string. Keys missing from the JSON leave booleans false, ints 0 and object fields
 * null.
 */
package app.api.model;

import app.core.state.AppPreferences;
import app.group.model.GroupCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Final, so no subclass can override hasSiteAccess. Gson writes the fields directly by reflection
 * rather than through the setters, so logic added to a setter would not run during parsing.
 */
public final class GroupDetail {
    /**
     * Raw access level as sent by the server. hasSiteAccess treats it as granting access only when
     * it equals public, ignoring case, and only after every membership flag has failed.
     */
    @Expose
    @SerializedName("access")
    private String access;
    /**
     * Nested JSON object deserialized into ExportSummary; null when the key is absent, so callers
     * must check before reading its members.
     */
    @Expose
    @SerializedName("analytics")
    private ExportSummary analytics;
    /**
     * Like every boolean flag in this class, a primitive: an absent key and an explicit false both
     * read as false, and the two cannot be told apart afterwards.
     */
    @Expose
    @SerializedName("canActivateDeactivate")
    private boolean canActivateDeactivate;
    @Expose
    @SerializedName("canCreateAlbum")
    private boolean canCreateAlbum;
    @Expose
    @SerializedName("canCreateEvent")
    private boolean canCreateEvent;
    @Expose
    @SerializedName("canCreatePage")
    private boolean canCreatePage;
    @Expose
    @SerializedName("canEdit")
    private boolean canEdit;
    @Expose
    @SerializedName("canMention")
    private boolean canMention;
    /**
     * Nested object mapped to GroupCategory; null when the JSON has no category key.
     */
    @Expose
    @SerializedName("category")
    private GroupCategory category;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    @Expose
    @SerializedName("coverImage")
    private String coverImage;
    /**
     * Kept exactly as the server's string; nothing here parses it, so its format and time zone are
     * whatever the JSON carried.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("dashboardLayout")
    private String dashboardLayout;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("editUrl")
    private String editUrl;
    /**
     * Primitive int, so an absent key reads as 0, the same as a real count of zero.
     */
    @Expose
    @SerializedName("followerCount")
    private int followerCount;
    @Expose
    @SerializedName("hasAlbums")
    private boolean hasAlbums;
    @Expose
    @SerializedName("hasContent")
    private boolean hasContent;
    @Expose
    @SerializedName("hasDashboard")
    private boolean hasDashboard;
    @Expose
    @SerializedName("hasEvents")
    private boolean hasEvents;
    @Expose
    @SerializedName("hasPages")
    private boolean hasPages;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * Structured media object mapped from its own key, apart from the img string; the two are
     * independent fields and nothing here keeps them in step.
     */
    @Expose
    @SerializedName("imgFile")
    private MediaFile imgFile;
    /**
     * Not read by hasSiteAccess, so a pending access request grants nothing there.
     */
    @Expose
    @SerializedName("isAccessRequested")
    private boolean isAccessRequested;
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("isBroadcast")
    private boolean isBroadcast;
    @Expose
    @SerializedName("isContentFeedEnabled")
    private boolean isContentFeedEnabled;
    @Expose
    @SerializedName("isContentManager")
    private boolean isContentManager;
    @Expose
    @SerializedName("isContentSubmissionsEnabled")
    private boolean isContentSubmissionsEnabled;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isFeatured")
    private boolean isFeatured;
    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;
    /**
     * One of four flags that hasSiteAccess checks before the access string; any one of them being
     * true grants access whatever access holds.
     */
    @Expose
    @SerializedName("isInMandatorySubscription")
    private boolean isInMandatorySubscription;
    @Expose
    @SerializedName("isListed")
    private boolean isListed;
    @Expose
    @SerializedName("isManager")
    private boolean isManager;
    @Expose
    @SerializedName("isMember")
    private boolean isMember;
    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;
    /**
     * Not consulted by hasSiteAccess. A group with this flag true and access set to public still
     * passes that check, so any visibility rule tied to this flag must be applied elsewhere.
     */
    @Expose
    @SerializedName("isPrivate")
    private boolean isPrivate;
    @Expose
    @SerializedName("landingPage")
    private String landingPage;
    @Expose
    @SerializedName("managerCount")
    private int managerCount;
    /**
     * memberCount and members come from two different keys and are stored separately. No code here
     * derives one from the other, so each reflects only its own key, and either may be 0 when
     * absent.
     */
    @Expose
    @SerializedName("memberCount")
    private int memberCount;
    @Expose
    @SerializedName("members")
    private int members;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("storageProvider")
    private String storageProvider;
    @Expose
    @SerializedName("teams")
    private boolean teams;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Returns true when the current user may view the group. The result also depends on the static
     * AppPreferences.isSystemAdmin() check, not on the parsed JSON alone. Example: isMember true
     * with access "private" returns true at the member check. With all five earlier checks false,
     * access "Public" returns true and access "private" returns false.
     */
    public boolean hasSiteAccess() {
        // Short-circuit order matters: any earlier true check returns before getAccess() is
        // reached, so access is only read when owner, system admin, manager,
        // mandatory subscription and member are all false. In that case a missing "access" field
        // in the JSON yields false. The comparison ignores case, so "Public"
        // and "PUBLIC" both grant access.
        return getIsOwner() ||
                AppPreferences.isSystemAdmin() ||
                getIsManager() ||
                getIsInMandatorySubscription() ||
                getIsMember() ||
                "public".equalsIgnoreCase(getAccess());
    }

    /**
     * Returns the string as parsed, possibly null and in any letter case. Compare it with
     * equalsIgnoreCase, as hasSiteAccess does, rather than equals.
     */
    public String getAccess() {
        return access;
    }

    public ExportSummary getAnalytics() {
        return analytics;
    }

    /**
     * Boolean getters use a get prefix even for is-named fields. Gson binds by field and key, not
     * by these method names, so renaming a getter leaves the JSON mapping unchanged.
     */
    public boolean getCanActivateDeactivate() {
        return canActivateDeactivate;
    }

    public boolean getCanCreateAlbum() {
        return canCreateAlbum;
    }

    public boolean getCanCreateEvent() {
        return canCreateEvent;
    }

    public boolean getCanCreatePage() {
        return canCreatePage;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public boolean getCanMention() {
        return canMention;
    }

    public GroupCategory getCategory() {
        return category;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDashboardLayout() {
        return dashboardLayout;
    }

    public String getDescription() {
        return description;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public boolean getHasAlbums() {
        return hasAlbums;
    }

    public boolean getHasContent() {
        return hasContent;
    }

    public boolean getHasDashboard() {
        return hasDashboard;
    }

    public boolean getHasEvents() {
        return hasEvents;
    }

    public boolean getHasPages() {
        return hasPages;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public MediaFile getImgFile() {
        return imgFile;
    }

    public boolean getIsAccessRequested() {
        return isAccessRequested;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsBroadcast() {
        return isBroadcast;
    }

    public boolean getIsContentFeedEnabled() {
        return isContentFeedEnabled;
    }

    public boolean getIsContentManager() {
        return isContentManager;
    }

    public boolean getIsContentSubmissionsEnabled() {
        return isContentSubmissionsEnabled;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public boolean getIsFollower() {
        return isFollower;
    }

    public boolean getIsInMandatorySubscription() {
        return isInMandatorySubscription;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public int getManagerCount() {
        return managerCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStorageProvider() {
        return storageProvider;
    }

    public boolean getTeams() {
        return teams;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters assign without validation, for building or adjusting an instance outside JSON
     * parsing. hasSiteAccess reads the fields on each call, so changing access or any of its four
     * flags changes its next result.
     */
    public void setAccess(String access) {
        this.access = access;
    }

    public void setAnalytics(ExportSummary analytics) {
        this.analytics = analytics;
    }

    public void setCanActivateDeactivate(boolean canActivateDeactivate) {
        this.canActivateDeactivate = canActivateDeactivate;
    }

    public void setCanCreateAlbum(boolean canCreateAlbum) {
        this.canCreateAlbum = canCreateAlbum;
    }

    public void setCanCreateEvent(boolean canCreateEvent) {
        this.canCreateEvent = canCreateEvent;
    }

    public void setCanCreatePage(boolean canCreatePage) {
        this.canCreatePage = canCreatePage;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanMention(boolean canMention) {
        this.canMention = canMention;
    }

    public void setCategory(GroupCategory category) {
        this.category = category;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDashboardLayout(String dashboardLayout) {
        this.dashboardLayout = dashboardLayout;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setHasAlbums(boolean hasAlbums) {
        this.hasAlbums = hasAlbums;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setHasDashboard(boolean hasDashboard) {
        this.hasDashboard = hasDashboard;
    }

    public void setHasEvents(boolean hasEvents) {
        this.hasEvents = hasEvents;
    }

    public void setHasPages(boolean hasPages) {
        this.hasPages = hasPages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(MediaFile imgFile) {
        this.imgFile = imgFile;
    }

    public void setIsAccessRequested(boolean isAccessRequested) {
        this.isAccessRequested = isAccessRequested;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsBroadcast(boolean isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public void setIsContentFeedEnabled(boolean isContentFeedEnabled) {
        this.isContentFeedEnabled = isContentFeedEnabled;
    }

    public void setIsContentManager(boolean isContentManager) {
        this.isContentManager = isContentManager;
    }

    public void setIsContentSubmissionsEnabled(boolean isContentSubmissionsEnabled) {
        this.isContentSubmissionsEnabled = isContentSubmissionsEnabled;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    public void setIsInMandatorySubscription(boolean isInMandatorySubscription) {
        this.isInMandatorySubscription = isInMandatorySubscription;
    }

    public void setIsListed(boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    /**
     * Setting this true makes hasSiteAccess return true at its first test, before the system-admin
     * check or any later field is consulted.
     */
    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setManagerCount(int managerCount) {
        this.managerCount = managerCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStorageProvider(String storageProvider) {
        this.storageProvider = storageProvider;
    }

    public void setTeams(boolean teams) {
        this.teams = teams;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
