/*
 * Gson model of one group or site as the server returns it, with a getter and setter per field and
 * no other logic. Gson fills the private fields directly by their serialized names, so parsing
 * bypasses the setters; the setters matter only for code that edits an instance afterwards. Some
 * setters replace a null String with an empty one and some unbox a Boolean, so null handling
 * differs from setter to setter.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.sites.model.ImageFile2;

import members.MemberItem;

import java.util.List;

/**
 * Fields the JSON leaves out keep their Java defaults: null for Strings, objects and lists, false
 * for booleans and 0 for ints.
 */
public final class GroupInfo {
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("access")
    @Expose
    private String access;
    /**
     * canCreateAlbum, canCreateEvent and canCreatePage are typed Object, so Gson stores whatever
     * JSON type arrives: a boolean as Boolean, a number as Double. Callers must check the type
     * before use.
     */
    @SerializedName("canCreateAlbum")
    @Expose
    private Object canCreateAlbum;
    @SerializedName("canCreateEvent")
    @Expose
    private Object canCreateEvent;
    @SerializedName("canCreatePage")
    @Expose
    private Object canCreatePage;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("feedContentPlaceholder")
    @Expose
    private String feedContentPlaceholder;
    @SerializedName("feedPlaceholder")
    @Expose
    private String feedPlaceholder;
    /**
     * Primitive int, so a missing or null JSON value leaves 0, and 0 cannot be told apart from an
     * absent count.
     */
    @SerializedName("followerCount")
    @Expose
    private int followerCount;
    @SerializedName("fullPhotoUrl")
    @Expose
    private String fullPhotoUrl;
    /**
     * hasAlbums through hasPages are primitives, so an absent key reads as false.
     */
    @SerializedName("hasAlbums")
    @Expose
    private boolean hasAlbums;
    @SerializedName("hasContent")
    @Expose
    private boolean hasContent;
    @SerializedName("hasEvents")
    @Expose
    private boolean hasEvents;
    @SerializedName("hasNews")
    @Expose
    private boolean hasNews;
    @SerializedName("hasPages")
    @Expose
    private boolean hasPages;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * img, imgThumbnail, information, siteImg, titleImageCaption and url are also Object, holding
     * strings, numbers or nested maps exactly as the JSON gives them.
     */
    @SerializedName("img")
    @Expose
    private Object img;
    @SerializedName("imgFile")
    @Expose
    private ImageFile2 imgFile;
    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("imgThumbnail")
    @Expose
    private Object imgThumbnail;
    @SerializedName("information")
    @Expose
    private Object information;
    @SerializedName("isAccessRequested")
    @Expose
    private boolean isAccessRequested;
    @SerializedName("isActivated")
    @Expose
    private boolean isActivated;
    @SerializedName("isBroadcast")
    @Expose
    private boolean isBroadcast;
    @SerializedName("isContentFeedEnabled")
    @Expose
    private boolean isContentFeedEnabled;
    @SerializedName("isContentManager")
    @Expose
    private boolean isContentManager;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;
    @SerializedName("isFollower")
    @Expose
    private boolean isFollower;
    @SerializedName("isInMandatorySubscription")
    @Expose
    private boolean isInMandatorySubscription;
    /**
     * isListed is an Object while its neighbours are booleans, so it may hold a Boolean, a String
     * or null and must be type-checked.
     */
    @SerializedName("isListed")
    @Expose
    private Object isListed;
    @SerializedName("isManager")
    @Expose
    private boolean isManager;
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    @SerializedName("isOwner")
    @Expose
    private boolean isOwner;
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;
    @SerializedName("managerCount")
    @Expose
    private int managerCount;
    /**
     * members is a count, separate from memberList, which holds the entries; setMembers changes
     * only the count, so the two can disagree.
     */
    @SerializedName("members")
    @Expose
    private int members;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("owner")
    @Expose
    private MemberItem owner;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("siteImg")
    @Expose
    private Object siteImg;
    @SerializedName("slack")
    @Expose
    private SlackInfo slack;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("titleImageCaption")
    @Expose
    private Object titleImageCaption;
    @SerializedName("url")
    @Expose
    private Object url;
    /**
     * The four lists start null and stay null when the key is missing; getters return the stored
     * list itself, so a caller's changes show up in this object.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<MemberItem> listOfItems = null;
    @SerializedName("managerList")
    @Expose
    private List<MemberItem> managerList = null;
    @SerializedName("memberList")
    @Expose
    private List<MemberItem> memberList = null;
    @SerializedName("followerList")
    @Expose
    private List<MemberItem> followerList = null;

    public String getAbout() {
        return this.about;
    }

    /**
     * Null becomes an empty string, so getAbout returns no null after this setter runs; a null
     * parsed from JSON is not converted, because Gson skips the setter.
     */
    public void setAbout(String str) {
        if (str == null) {
            str = "";
        }
        this.about = str;
    }

    public String getAccess() {
        return this.access;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        if (str == null) {
            str = "";
        }
        this.name = str;
    }

    public Object getImg() {
        return this.img;
    }

    public Category getCategory() {
        return this.category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean getPublic() {
        return this.isPublic;
    }

    public boolean getIsOwner() {
        return this.isOwner;
    }

    /**
     * setFollower pairs with isFollower(), not with a getIsFollower like most other flags.
     */
    public void setFollower(boolean z) {
        this.isFollower = z;
    }

    public boolean getIsFavorited() {
        return this.isFavorited;
    }

    public boolean getIsMember() {
        return this.isMember;
    }

    public boolean getIsManager() {
        return this.isManager;
    }

    public boolean getHasEvents() {
        return this.hasEvents;
    }

    public boolean getHasAlbums() {
        return this.hasAlbums;
    }

    public boolean getHasPages() {
        return this.hasPages;
    }

    public boolean getIsPrivate() {
        return this.isPrivate;
    }

    public boolean getIsAccessRequested() {
        return this.isAccessRequested;
    }

    public boolean isFollower() {
        return this.isFollower;
    }

    /**
     * Returns chatterGroupId, as stored by setChatterGroupId or parsed from JSON.
     */
    public String getChatterGroupId() {
        return this.chatterGroupId;
    }

    public void setChatterGroupId(String str) {
        if (str == null) {
            str = "";
        }
        this.chatterGroupId = str;
    }

    public boolean getIsActivated() {
        return this.isActivated;
    }

    public void setSiteId(String str) {
        if (str == null) {
            str = "";
        }
        this.siteId = str;
    }

    /**
     * Returns the raw stored value, which may be null or any JSON type.
     */
    public Object getIsListed() {
        return this.isListed;
    }

    public void setIsListed(Object obj) {
        this.isListed = obj;
    }

    /**
     * Same null-to-empty rule as setAbout; getAccess can still return null when the parsed JSON
     * had none.
     */
    public void setAccess(String str) {
        if (str == null) {
            str = "";
        }
        this.access = str;
    }

    public int getMembers() {
        return this.members;
    }

    public void setMembers(int i) {
        this.members = i;
    }

    public Object getCanCreateAlbum() {
        return this.canCreateAlbum;
    }

    public void setCanCreateAlbum(Object obj) {
        this.canCreateAlbum = obj;
    }

    public Object getCanCreateEvent() {
        return this.canCreateEvent;
    }

    public void setCanCreateEvent(Object obj) {
        this.canCreateEvent = obj;
    }

    public Object getCanCreatePage() {
        return this.canCreatePage;
    }

    public void setCanCreatePage(Object obj) {
        this.canCreatePage = obj;
    }

    public Object getInformation() {
        return this.information;
    }

    public void setInformation(Object obj) {
        this.information = obj;
    }

    public Object getSiteImg() {
        return this.siteImg;
    }

    public void setSiteImg(Object obj) {
        this.siteImg = obj;
    }

    public Object getUrl() {
        return this.url;
    }

    public void setUrl(Object obj) {
        this.url = obj;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        if (str == null) {
            str = "";
        }
        this.title = str;
    }

    public Object getTitleImageCaption() {
        return this.titleImageCaption;
    }

    public void setTitleImageCaption(Object obj) {
        this.titleImageCaption = obj;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; the same holds for every
     * setter here that takes a Boolean.
     */
    public void setPublic(Boolean bool) {
        this.isPublic = bool.booleanValue();
    }

    public Object getImgThumbnail() {
        return this.imgThumbnail;
    }

    public void setImgThumbnail(Object obj) {
        this.imgThumbnail = obj;
    }

    public List<MemberItem> getFollowerList() {
        return this.followerList;
    }

    public void setFollowerList(List<MemberItem> list) {
        this.followerList = list;
    }

    public boolean isContentManager() {
        return this.isContentManager;
    }

    public void setContentManager(boolean z) {
        this.isContentManager = z;
    }

    public void setHasContent(boolean z) {
        this.hasContent = z;
    }

    public boolean getHasContent() {
        return this.hasContent;
    }

    /**
     * Needs a non-null Boolean; the getter returns the primitive field, which is false until set
     * or parsed.
     */
    public void setIsContentFeedEnabled(Boolean bool) {
        this.isContentFeedEnabled = bool.booleanValue();
    }

    public boolean getIsContentFeedEnabled() {
        return this.isContentFeedEnabled;
    }

    public boolean getIsFeatured() {
        return this.isFeatured;
    }

    public boolean getHasNews() {
        return this.hasNews;
    }

    public void setIsManager(Boolean bool) {
        this.isManager = bool.booleanValue();
    }

    public String getFeedPlaceholder() {
        return this.feedPlaceholder;
    }

    /**
     * Unlike setTitle or setName, this stores null unchanged; so do setDescription,
     * setFeedContentPlaceholder, setFullPhotoUrl and the image URL setters.
     */
    public void setFeedPlaceholder(String str) {
        this.feedPlaceholder = str;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Null becomes an empty string, so an id set here is never null, while one parsed from JSON
     * can be.
     */
    public void setId(String str) {
        if (str == null) {
            str = "";
        }
        this.id = str;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public boolean getIsMandatory() {
        return this.isMandatory;
    }

    public void setIsMandatory(Boolean bool) {
        this.isMandatory = bool.booleanValue();
    }

    public int getFollowerCount() {
        return this.followerCount;
    }

    /**
     * Stored as given, with no check against negative values or against the size of followerList.
     */
    public void setFollowerCount(int i) {
        this.followerCount = i;
    }

    public void setIsOwner(Boolean bool) {
        this.isOwner = bool.booleanValue();
    }

    public void setIsPrivate(Boolean bool) {
        this.isPrivate = bool.booleanValue();
    }

    /**
     * owner has the same MemberItem type as the list entries and is filled by Gson from a nested
     * object.
     */
    public MemberItem getOwner() {
        return this.owner;
    }

    public void setOwner(MemberItem memberItem) {
        this.owner = memberItem;
    }

    /**
     * Returns the held list, not a copy; null when the JSON had no memberList and none was set.
     */
    public List<MemberItem> getMemberList() {
        return this.memberList;
    }

    public void setMemberList(List<MemberItem> list) {
        this.memberList = list;
    }

    public List<MemberItem> getListOfItems() {
        return this.listOfItems;
    }

    public void setListOfItems(List<MemberItem> list) {
        this.listOfItems = list;
    }

    public String getFeedContentPlaceholder() {
        return this.feedContentPlaceholder;
    }

    public void setFeedContentPlaceholder(String str) {
        this.feedContentPlaceholder = str;
    }

    public void setIsAccessRequested(Boolean bool) {
        this.isAccessRequested = bool.booleanValue();
    }

    public void setIsFavorited(Boolean bool) {
        this.isFavorited = bool.booleanValue();
    }

    public void setIsFeatured(Boolean bool) {
        this.isFeatured = bool.booleanValue();
    }

    /**
     * Takes a primitive boolean, so unlike setIsFeatured it cannot receive null.
     */
    public void setIsBroadcast(boolean z) {
        this.isBroadcast = z;
    }

    public boolean getIsBroadcast() {
        return this.isBroadcast;
    }

    public void setIsActivated(Boolean bool) {
        this.isActivated = bool.booleanValue();
    }

    /**
     * Null when the JSON had no slack object and none was set.
     */
    public SlackInfo getSlack() {
        return this.slack;
    }

    public void setSlack(SlackInfo slackInfo) {
        this.slack = slackInfo;
    }

    public void setIsMember(Boolean bool) {
        this.isMember = bool.booleanValue();
    }

    /**
     * imgFile is a typed nested object that Gson parses into ImageFile2, while img stays untyped.
     */
    public ImageFile2 getImgFile() {
        return this.imgFile;
    }

    public void setImgFile(ImageFile2 imageFile) {
        this.imgFile = imageFile;
    }

    public String getImgFullURL() {
        return this.imgFullURL;
    }

    public void setImgFullURL(String str) {
        this.imgFullURL = str;
    }

    public String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String str) {
        this.imgTHUMB720BY480URL = str;
    }

    public String getImgTHUMB240BY180URL() {
        return this.imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String str) {
        this.imgTHUMB240BY180URL = str;
    }

    public List<MemberItem> getManagerList() {
        return this.managerList;
    }

    public void setManagerList(List<MemberItem> list) {
        this.managerList = list;
    }

    public int getManagerCount() {
        return this.managerCount;
    }

    /**
     * managerCount and managerList are set separately; nothing keeps the count equal to the list
     * size.
     */
    public void setManagerCount(int i) {
        this.managerCount = i;
    }

    public boolean isInMandatorySubscription() {
        return this.isInMandatorySubscription;
    }

    /**
     * Writes only isInMandatorySubscription; isMandatory is a separate flag with its own setter.
     */
    public void setInMandatorySubscription(boolean z) {
        this.isInMandatorySubscription = z;
    }

    public String getFullPhotoUrl() {
        return this.fullPhotoUrl;
    }

    public void setFullPhotoUrl(String str) {
        this.fullPhotoUrl = str;
    }

    public void setImg(Object obj) {
        this.img = obj;
    }

    /**
     * siteId has a normalizing setter, yet a value parsed as null stays null here.
     */
    public String getSiteId() {
        return this.siteId;
    }

    public void setHasAlbums(boolean z) {
        this.hasAlbums = z;
    }

    public void setHasPages(boolean z) {
        this.hasPages = z;
    }

    public void setHasEvents(boolean z) {
        this.hasEvents = z;
    }

    /**
     * The has-flag setters take primitives, so any boolean is accepted and null cannot reach them.
     */
    public void setHasNews(boolean z) {
        this.hasNews = z;
    }
}
