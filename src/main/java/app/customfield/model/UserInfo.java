/*
 * Holds one user's profile as Gson reads it from JSON and writes it back. Each field except
 * segmentId carries @SerializedName and @Expose. The accessors only read or replace a field, with
 * no checks, conversion or copying. Nested values such as permissions, manager, country, timezone
 * and phone-code details have their own types, so Gson fills the whole profile tree in one pass by
 * reflecting over fields, not by calling the setters. Instances share no state and need no call
 * order; a value read before anything sets it is its initializer or its type's default.
 */
package app.customfield.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.zeus.CoverImageFile;
import com.oblalin.aurora.zeus.model.ContentDetails.File.Language;
import customfields.UserCategory;

import java.util.List;

/**
 * The class is final and declares no constructor, so Gson builds it through the implicit no-arg
 * constructor. Every field initializer below therefore runs before any JSON value is written in,
 * and a key missing from the payload leaves that initial value in place.
 */
public final class UserInfo {

    /**
     * timezoneName, timezoneOffset and timezoneIso are bound separately from one another and from
     * timezoneDetails. Nothing in this class keeps them consistent, so a payload can carry an
     * offset that disagrees with the name.
     */
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * Boxed Integer, so a missing offset stays null rather than 0. A JSON value of 330 binds as
     * Integer 330, while a fractional number such as 5.5 makes Gson's integer reading fail instead
     * of rounding.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Integer timezoneOffset;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * The category type comes from another package and is bound by Gson's rules for that type;
     * this class only stores and returns it.
     */
    @SerializedName("userCategory")
    @Expose
    private UserCategory userCategory;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phoneExtension")
    @Expose
    private String phoneExtension;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The JSON key is companyName while the field and its accessors say company. Gson binds by the
     * annotation text, so renaming the field is harmless, but editing the string stops existing
     * payloads from filling it.
     */
    @SerializedName("companyName")
    @Expose
    private String company;
    /**
     * Declared as Object, so Gson's type follows the JSON token. A string stays a String, a number
     * becomes a Double, an object becomes a map and an array a list. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("address2")
    @Expose
    private Object address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * The JSON key is street, not streetAddress. The same annotation-versus-field split as
     * companyName applies.
     */
    @SerializedName("street")
    @Expose
    private String streetAddress;
    /**
     * A nested object bound field by field into UserPermissions. If the key is absent the whole
     * reference stays null, not an empty permissions object.
     */
    @SerializedName("permissions")
    @Expose
    private UserPermissions permissions;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("language")
    @Expose
    private Language language;
    @SerializedName("hireDate")
    @Expose
    private String hireDate;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("workAnniversary")
    @Expose
    private String workAnniversary;
    @SerializedName("microsoftTeamsUserId")
    @Expose
    private String microsoftTeamsUserId;
    @SerializedName("microsoftTeamsUserName")
    @Expose
    private String microsoftTeamsUserName;
    @SerializedName("microsoftTeamsConnectedAs")
    @Expose
    private String microsoftTeamsConnectedAs;
    @SerializedName("videoCallProvider")
    @Expose
    private String videoCallProvider;
    @SerializedName("videoCallUsername")
    @Expose
    private String videoCallUsername;
    /**
     * The explicit null equals the default. When the customFields key is missing this stays null
     * rather than an empty list, so code that iterates it must check for null first.
     */
    @SerializedName("customFields")
    @Expose
    private List<CustomFieldsModel> listOfCustomFields = null;
    /**
     * Unlike the custom fields list, the JSON key here matches the field name. An absent key
     * likewise leaves null.
     */
    @SerializedName("listOfIMDetails")
    @Expose
    private List<InstantMessaging> listOfIMDetails = null;
    private String segmentId;
    /**
     * The user-level status. It is read from inside the profile object and is separate from any
     * status on the enclosing response.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;
    /**
     * Starts as a fixed non-null URL string. When the payload has no profileImageUrl key, that
     * value survives binding, whereas the other image URL fields stay null.
     */
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl = "http://workplace.example";
    @SerializedName("profileImageUrlOriginal")
    @Expose
    private String profileImageUrlOriginal;
    @SerializedName("phoneCodeDetails")
    @Expose
    private RegionInfo phoneCodeDetails;
    @SerializedName("countryDetails")
    @Expose
    private CountryDetails countryDetails;
    @SerializedName("timezoneDetails")
    @Expose
    private TimezoneDetails timezoneDetails;
    /**
     * Typed as UserProfile rather than UserInfo, so the manager's data binds into that class's
     * fields, and its depth is limited to what UserProfile declares.
     */
    @SerializedName("manager")
    @Expose
    private UserProfile manager;
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    /**
     * The booleans from here on are primitives and default to false when their keys are missing.
     * Once bound, false cannot tell an absent key from an explicit false.
     */
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    /**
     * bDay and bMonth bind as strings while bYear is an Object. A JSON number 1990 for bYear
     * arrives as Double 1990.0, and the string "1990" stays a String. None of these is checked
     * against birthday.
     */
    @SerializedName("bDay")
    @Expose
    private String bDay;
    @SerializedName("bMonth")
    @Expose
    private String bMonth;
    @SerializedName("bYear")
    @Expose
    private Object bYear;
    @SerializedName("isAppManager")
    @Expose
    private boolean isAppManager;
    /**
     * An Object for the same reason as address2. A JSON 42 becomes Double 42.0 and prints as 42.0,
     * while a quoted value stays a String with its original text.
     */
    @SerializedName("employeeNumber")
    @Expose
    private Object employeeNumber;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * The cover image comes both as a structured CoverImageFile and as separate URL strings. The
     * class links none of them, so each may be present or null independently.
     */
    @SerializedName("coverImageFile")
    @Expose
    private CoverImageFile coverImageFile;
    @SerializedName("coverImageUrl")
    @Expose
    private String coverImageUrl;
    /**
     * Object-typed like the other optimized URL. Code expecting a String must check the type,
     * since Gson may hand back a map or list if the payload nests data here.
     */
    @SerializedName("coverImageUrlOptimized")
    @Expose
    private Object coverImageUrlOptimized;
    @SerializedName("coverImageUrlOriginal")
    @Expose
    private String coverImageUrlOriginal;
    @SerializedName("profileImageUrlOptimized")
    @Expose
    private Object profileImageUrlOptimized;
    /**
     * The connected-account flags are independent primitives. Each defaults to false when its key
     * is missing, and no getter derives one from another.
     */
    @SerializedName("hasConnectedBoxAccount")
    @Expose
    private boolean hasConnectedBoxAccount;
    @SerializedName("hasConnectedDropboxAccount")
    @Expose
    private boolean hasConnectedDropboxAccount;
    @SerializedName("hasConnectedFacebookAccount")
    @Expose
    private boolean hasConnectedFacebookAccount;
    @SerializedName("hasConnectedGoogleDriveAccount")
    @Expose
    private boolean hasConnectedGoogleDriveAccount;
    @SerializedName("hasConnectedOneDriveAccount")
    @Expose
    private boolean hasConnectedOneDriveAccount;
    @SerializedName("hasConnectedLinkedInAccount")
    @Expose
    private boolean hasConnectedLinkedInAccount;
    @SerializedName("hasConnectedTwitterAccount")
    @Expose
    private boolean hasConnectedTwitterAccount;
    @SerializedName("hasConnectedSharePointAccount")
    @Expose
    private boolean hasConnectedSharePointAccount;
    @SerializedName("hasConnectedSlackAccount")
    @Expose
    private boolean hasConnectedSlackAccount;
    /**
     * Bound to a key that is an opaque identifier string rather than a readable name. The field
     * binds only while the annotation text stays exactly as written; the field, getter and setter
     * names can change freely.
     */
    @SerializedName("17f79e27-4cb8-4a1b-9c03-580b34db50ec")
    @Expose
    private String extraId;

    public String getExtraId() {
        return extraId;
    }

    public String getAbout() {
        return about;
    }

    /**
     * Returns whatever runtime type Gson chose for address2, or what a caller passed to
     * setAddress2. It may be a String, a Double, a map, a list or null.
     */
    public Object getAddress2() {
        return address2;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The boolean getters use a get prefix plus the field name, as in getIsActive. Gson reads and
     * writes the fields directly and never calls these, so renaming them does not affect the JSON.
     */
    public boolean getCanFollow() {
        return canFollow;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    public CountryDetails getCountryDetails() {
        return countryDetails;
    }

    public CoverImageFile getCoverImageFile() {
        return coverImageFile;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public Object getCoverImageUrlOptimized() {
        return coverImageUrlOptimized;
    }

    public String getCoverImageUrlOriginal() {
        return coverImageUrlOriginal;
    }

    public String getDepartment() {
        return department;
    }

    public String getDivision() {
        return division;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the raw Object. With a numeric payload a caller gets a Double and must convert it,
     * for example intValue on 42.0 gives 42.
     */
    public Object getEmployeeNumber() {
        return employeeNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean getHasConnectedBoxAccount() {
        return hasConnectedBoxAccount;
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

    public boolean getIsAppManager() {
        return isAppManager;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public Language getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the stored list itself, or null if nothing was bound or set. Edits made through the
     * returned list change this object's state.
     */
    public List<CustomFieldsModel> getListOfCustomFields() {
        return listOfCustomFields;
    }

    public List<InstantMessaging> getListOfIMDetails() {
        return listOfIMDetails;
    }

    public String getLocation() {
        return location;
    }

    public UserProfile getManager() {
        return manager;
    }

    public String getMicrosoftTeamsConnectedAs() {
        return microsoftTeamsConnectedAs;
    }

    public String getMicrosoftTeamsUserId() {
        return microsoftTeamsUserId;
    }

    public String getMicrosoftTeamsUserName() {
        return microsoftTeamsUserName;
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

    public UserPermissions getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public RegionInfo getPhoneCodeDetails() {
        return phoneCodeDetails;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    /**
     * Returns the built-in default URL until the payload or setProfileImageUrl replaces it.
     */
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public Object getProfileImageUrlOptimized() {
        return profileImageUrlOptimized;
    }

    public String getProfileImageUrlOriginal() {
        return profileImageUrlOriginal;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public TimezoneDetails getTimezoneDetails() {
        return timezoneDetails;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    /**
     * May return null when the payload has no offset. Unboxing the result straight into an int
     * then throws NullPointerException.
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

    public String getbDay() {
        return bDay;
    }

    public String getbMonth() {
        return bMonth;
    }

    /**
     * A Double, a String, another JSON-derived type or null, depending on the payload.
     */
    public Object getbYear() {
        return bYear;
    }

    /**
     * Setters store the given argument as is, null included, and apply no validation, trimming or
     * copying.
     */
    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryDetails(CountryDetails countryDetails) {
        this.countryDetails = countryDetails;
    }

    public void setCoverImageFile(CoverImageFile coverImageFile) {
        this.coverImageFile = coverImageFile;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setCoverImageUrlOptimized(Object coverImageUrlOptimized) {
        this.coverImageUrlOptimized = coverImageUrlOptimized;
    }

    public void setCoverImageUrlOriginal(String coverImageUrlOriginal) {
        this.coverImageUrlOriginal = coverImageUrlOriginal;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeNumber(Object employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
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

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getListOfCustomFields.
     */
    public void setListOfCustomFields(List<CustomFieldsModel> listOfCustomFields) {
        this.listOfCustomFields = listOfCustomFields;
    }

    public void setListOfIMDetails(List<InstantMessaging> listOfIMDetails) {
        this.listOfIMDetails = listOfIMDetails;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setManager(UserProfile manager) {
        this.manager = manager;
    }

    public void setMicrosoftTeamsConnectedAs(String microsoftTeamsConnectedAs) {
        this.microsoftTeamsConnectedAs = microsoftTeamsConnectedAs;
    }

    public void setMicrosoftTeamsUserId(String microsoftTeamsUserId) {
        this.microsoftTeamsUserId = microsoftTeamsUserId;
    }

    public void setMicrosoftTeamsUserName(String microsoftTeamsUserName) {
        this.microsoftTeamsUserName = microsoftTeamsUserName;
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

    public void setPermissions(UserPermissions permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCodeDetails(RegionInfo phoneCodeDetails) {
        this.phoneCodeDetails = phoneCodeDetails;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    /**
     * Passing null here removes the built-in default, and the getter then returns null.
     */
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProfileImageUrlOptimized(Object profileImageUrlOptimized) {
        this.profileImageUrlOptimized = profileImageUrlOptimized;
    }

    public void setProfileImageUrlOriginal(String profileImageUrlOriginal) {
        this.profileImageUrlOriginal = profileImageUrlOriginal;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setTimezoneDetails(TimezoneDetails timezoneDetails) {
        this.timezoneDetails = timezoneDetails;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneOffset(Integer timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserCategory(UserCategory userCategory) {
        this.userCategory = userCategory;
    }

    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    public void setVideoCallUsername(String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }

    public void setWorkAnniversary(String workAnniversary) {
        this.workAnniversary = workAnniversary;
    }

    public void setbDay(String bDay) {
        this.bDay = bDay;
    }

    public void setbMonth(String bMonth) {
        this.bMonth = bMonth;
    }

    /**
     * Accepts any object. When Gson writes this instance back out, it serializes the value
     * according to its runtime type.
     */
    public void setbYear(Object bYear) {
        this.bYear = bYear;
    }
}
