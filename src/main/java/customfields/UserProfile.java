/*
 * Carries one user's profile as Gson maps it from JSON: each annotated field takes the property
 * named in its @SerializedName, and the getters and setters only read and replace fields, with no
 * checks or copies. Dates, ids and time zones stay as the raw text received, and any parsing is
 * left to callers. Nested values such as the cover image file, permissions, user category and
 * custom field list are stored as whole object references. Primitive booleans fall back to false
 * when a property is absent, while reference fields fall back to null unless they have an
 * initializer.
 */
package customfields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.profile.CoverImageFile;

import java.util.List;

public final class UserProfile {
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    /**
     * Primitive boolean, so Gson leaves it false when canFollow is absent or sent as JSON null. A
     * false here therefore cannot tell a denied follow from a missing value, and the other
     * primitive flags below behave the same way.
     */
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * An imported type that Gson fills recursively from the nested JSON object; the field stays
     * null when the property is absent.
     */
    @SerializedName("coverImageFile")
    @Expose
    private CoverImageFile coverImageFile;
    @SerializedName("coverImageUrl")
    @Expose
    private String coverImageUrl;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("departmentId")
    private String departmentId;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("hasConnectedBoxAccount")
    @Expose
    private boolean hasConnectedBoxAccount;
    /**
     * The JSON key is hasConnectedAtlassianAccount, while the field, getter and setter say
     * Confluence. Only the annotation ties them together, so renaming the Java members is
     * harmless, but editing the key string breaks both reading and writing of this flag.
     */
    @SerializedName("hasConnectedAtlassianAccount")
    @Expose
    private boolean hasConnectedConfluenceAccount;
    @SerializedName("hasConnectedDropboxAccount")
    @Expose
    private boolean hasConnectedDropboxAccount;
    @SerializedName("hasConnectedFacebookAccount")
    @Expose
    private boolean hasConnectedFacebookAccount;
    @SerializedName("hasConnectedGoogleDriveAccount")
    @Expose
    private boolean hasConnectedGoogleDriveAccount;
    @SerializedName("hasConnectedLinkedInAccount")
    @Expose
    private boolean hasConnectedLinkedInAccount;
    @SerializedName("hasConnectedMicrosoftTeamsAccount")
    @Expose
    private boolean hasConnectedMicrosoftTeamsAccount;
    @SerializedName("hasConnectedOneDriveAccount")
    @Expose
    private boolean hasConnectedOneDriveAccount;
    @SerializedName("hasConnectedSharePointAccount")
    @Expose
    private boolean hasConnectedSharePointAccount;
    @SerializedName("hasConnectedSlackAccount")
    @Expose
    private boolean hasConnectedSlackAccount;
    @SerializedName("hasConnectedTwitterAccount")
    @Expose
    private boolean hasConnectedTwitterAccount;
    @SerializedName("hireDate")
    @Expose
    private String hireDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * The is prefix belongs to the field name only: the JSON keys come from the annotations, and
     * this group is read through getIsActive, getIsFavorited and getIsFollowing.
     */
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("locationId")
    private String locationId;
    @SerializedName("microsoftTeamsConnectedAs")
    @Expose
    private String microsoftTeamsConnectedAs;
    @SerializedName("microsoftTeamsUserId")
    @Expose
    private String microsoftTeamsUserId;
    @SerializedName("microsoftTeamsUserName")
    @Expose
    private String microsoftTeamsUserName;
    @SerializedName("microsoftTenantId")
    @Expose
    private String microsoftTenantId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("permissions")
    @Expose
    private ProfilePermissions permissions;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phoneExtension")
    @Expose
    private String phoneExtension;
    /**
     * Starts with a non-null default. Gson creates the object through the implicit no-arg
     * constructor, so the initializer runs and the default survives when the JSON omits
     * profileImageUrl. An explicit JSON null replaces it with null.
     */
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl = "http://intranet.example";
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;
    @SerializedName("slackTenantId")
    @Expose
    private String slackTenantId;
    @SerializedName("slackUserId")
    @Expose
    private String slackUserId;
    @SerializedName("slackUserName")
    @Expose
    private String slackUserName;
    @SerializedName("streetAddress")
    @Expose
    private String streetAddress;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * Boxed Integer rather than int, so an absent offset stays null and is not confused with a
     * real zero offset.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Integer timezoneOffset;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("userCategory")
    @Expose
    private UserCategory userCategory;
    @SerializedName("videoCallProvider")
    @Expose
    private String videoCallProvider;
    @SerializedName("videoCallUsername")
    @Expose
    private String videoCallUsername;
    @SerializedName("workAnniversary")
    @Expose
    private String workAnniversary;
    /**
     * The explicit null matches the default, so an absent property leaves no list at all rather
     * than an empty one. A JSON array becomes a Gson-built List of CustomFieldsModel.
     */
    @SerializedName("listOfCustomFields")
    @Expose
    private List<CustomFieldsModel> listOfCustomFields = null;

    private String segmentId;

    public String getAbout() {
        return about;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Null when the reply carried no coverImageFile object.
     */
    public CoverImageFile getCoverImageFile() {
        return coverImageFile;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDivision() {
        return division;
    }

    public String getEmail() {
        return email;
    }

    public boolean getHasConnectedBoxAccount() {
        return hasConnectedBoxAccount;
    }

    public boolean getHasConnectedConfluenceAccount() {
        return hasConnectedConfluenceAccount;
    }

    public boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    public boolean getHasConnectedFacebookAccount() {
        return hasConnectedFacebookAccount;
    }

    public boolean getHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    public boolean getHasConnectedLinkedInAccount() {
        return hasConnectedLinkedInAccount;
    }

    public boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    public boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    public boolean getHasConnectedSlackAccount() {
        return hasConnectedSlackAccount;
    }

    public boolean getHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    public String getHireDate() {
        return hireDate;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    /**
     * Returns the stored list itself, or null when none was received. Adding to or removing from
     * the returned list changes this profile directly.
     */
    public List<CustomFieldsModel> getListOfCustomFields() {
        return listOfCustomFields;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getMicrosoftTeamsConnectedAs() {
        return microsoftTeamsConnectedAs;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPeopleId() {
        return peopleId;
    }

    /**
     * Null when the reply had no permissions object, so check before reading any permission.
     */
    public ProfilePermissions getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    /**
     * Returns the initializer default when neither the JSON nor setProfileImageUrl supplied a
     * value; it returns null only after an explicit null was stored.
     */
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * Null until setSegmentId runs, or until a default Gson reads a segmentId key.
     */
    public String getSegmentId() { return segmentId; }

    public String getSfUserId() { return sfUserId; }

    public String getSlackTenantId() { return slackTenantId; }

    public String getSlackUserId() {
        return slackUserId;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    /**
     * May return null. Test for null before doing arithmetic, because auto-unboxing a missing
     * offset into an int throws NullPointerException.
     */
    public Integer getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null when the JSON had no userCategory value.
     */
    public UserCategory getUserCategory() {
        return userCategory;
    }

    public String getVideoCallProvider() {
        return videoCallProvider;
    }

    public String getVideoCallUsername() {
        return videoCallUsername;
    }

    public String getWorkAnniversary() {
        return workAnniversary;
    }

    /**
     * The only boolean getter here with an is prefix; every other flag uses get. Callers and any
     * reflection-based tooling must use this exact name.
     */
    public boolean isHasConnectedMicrosoftTeamsAccount() {
        return hasConnectedMicrosoftTeamsAccount;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverImageFile(CoverImageFile coverImageFile) {
        this.coverImageFile = coverImageFile;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
    }

    /**
     * The value set here is written back under the hasConnectedAtlassianAccount key, not a
     * Confluence key.
     */
    public void setHasConnectedConfluenceAccount(boolean hasConnectedConfluenceAccount) {
        this.hasConnectedConfluenceAccount = hasConnectedConfluenceAccount;
    }

    public void setHasConnectedDropboxAccount(boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    public void setHasConnectedFacebookAccount(boolean hasConnectedFacebookAccount) {
        this.hasConnectedFacebookAccount = hasConnectedFacebookAccount;
    }

    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public void setHasConnectedLinkedInAccount(boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    public void setHasConnectedMicrosoftTeamsAccount(boolean hasConnectedMicrosoftTeamsAccount) {
        this.hasConnectedMicrosoftTeamsAccount = hasConnectedMicrosoftTeamsAccount;
    }

    public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    public void setHasConnectedSharePointAccount(boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    public void setHasConnectedSlackAccount(boolean hasConnectedSlackAccount) {
        this.hasConnectedSlackAccount = hasConnectedSlackAccount;
    }

    public void setHasConnectedTwitterAccount(boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    public void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Only changes this object; it has no effect on the JSON this profile came from unless the
     * object is serialized again.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Null is accepted and restores the no-list state.
     */
    public void setListOfCustomFields(List<CustomFieldsModel> listOfCustomFields) {
        this.listOfCustomFields = listOfCustomFields;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMicrosoftTeamsConnectedAs(String microsoftTeamsConnectedAs) {
        this.microsoftTeamsConnectedAs = microsoftTeamsConnectedAs;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setPermissions(ProfilePermissions permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    /**
     * Passing null discards the non-null default, and nothing in this class puts the default back.
     */
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setSegmentId(String segmentId) { this.segmentId = segmentId; }

    public void setSfUserId(String sfUserId) { this.sfUserId = sfUserId; }

    public void setSlackTenantId(String slackTenantId) { this.slackTenantId = slackTenantId; }

    public void setSlackUserId(String slackUserId) {
        this.slackUserId = slackUserId;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * Null is accepted and means the offset is unknown; it is not the same as a zero offset.
     */
    public void setTimezoneOffset(Integer timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stores the reference as given; null clears the category.
     */
    public void setUserCategory(UserCategory userCategory) {
        this.userCategory = userCategory;
    }

    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    public void setVideoCallUsername(String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }

    /**
     * Stores the text as given with no date format check, and the birthday and hireDate setters
     * above behave the same way.
     */
    public void setWorkAnniversary(String workAnniversary) {
        this.workAnniversary = workAnniversary;
    }
}
