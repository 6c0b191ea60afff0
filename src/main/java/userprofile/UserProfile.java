/*
 * Gson model of a user's profile: name parts, contact numbers, about text, birthday, image URLs,
 * time zone and locale settings, feed preferences, role flags, permissions and which external
 * accounts are linked. Getters and setters only read and write fields, except getUserName, which
 * joins the name parts. Boxed Boolean and Integer fields stay null when the JSON omits them, while
 * primitive boolean fields fall back to false. Callers that unbox a boxed getter's value must
 * check it for null first.
 */
package userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserProfile {

	@SerializedName("timezoneName")
	@Expose
	private String timezoneName;

	/**
	 * Null, not empty, when the JSON has no permissions key, because the initializer is null.
	 */
	@SerializedName("permissions")
	@Expose
	private List<String> permissions = null;

	@SerializedName("about")
	@Expose
	private String about;

	@SerializedName("feedFilter")
	@Expose
	private String feedFilter;

	/**
	 * Boxed: null when absent, so unboxing it without a check throws NullPointerException.
	 */
	@SerializedName("hasConnectedTwitterAccount")
	@Expose
	private Boolean hasConnectedTwitterAccount;

	/**
	 * The annotation ties this field to the snake_case last_name key; renaming the field is
	 * harmless, but changing the annotation breaks parsing.
	 */
	@SerializedName("last_name")
	@Expose
	private String lastName;

	/**
	 * Read from the snake_case first_name key.
	 */
	@SerializedName("first_name")
	@Expose
	private String firstName;

	/**
	 * Null when absent, like permissions.
	 */
	@SerializedName("dismissedFlags")
	@Expose
	private List<String> dismissedFlags = null;

	@SerializedName("feedSort")
	@Expose
	private String feedSort;

	@SerializedName("timezoneIso")
	@Expose
	private String timezoneIso;

	/**
	 * Read from idle_timeout and held as text; Gson reads a numeric JSON value here as its string
	 * form.
	 */
	@SerializedName("idle_timeout")
	@Expose
	private String idleTimeout;

	@SerializedName("coverImageUrlOriginal")
	@Expose
	private String coverImageUrlOriginal;

	@SerializedName("mobile")
	@Expose
	private String mobile;

	/**
	 * Boxed Integer: null when absent rather than 0.
	 */
	@SerializedName("language")
	@Expose
	private Integer language;

	/**
	 * Primitive: false when the key is absent, so a missing key and an explicit false look the
	 * same.
	 */
	@SerializedName("hasConnectedSharepointAccount")
	@Expose
	private boolean hasConnectedSharepointAccount;

	@SerializedName("showSecQuestions")
	@Expose
	private Boolean showSecQuestions;

	/**
	 * One of four separate time zone fields; nothing in this class keeps them consistent with each
	 * other.
	 */
	@SerializedName("timezone")
	@Expose
	private String timezone;

	@SerializedName("locale")
	@Expose
	private String locale;

	@SerializedName("hasConnectedBoxAccount")
	@Expose
	private boolean hasConnectedBoxAccount;

	/**
	 * Boxed: null when absent, unlike the primitive account flags.
	 */
	@SerializedName("isSiteManager")
	@Expose
	private Boolean isSiteManager;

	@SerializedName("profileImageUrlOriginal")
	@Expose
	private String profileImageUrlOriginal;

	@SerializedName("birthday")
	@Expose
	private String birthday;

	@SerializedName("uid")
	@Expose
	private String uid;

	/**
	 * Boxed, so absence shows as null instead of an offset of 0.
	 */
	@SerializedName("timezoneOffset")
	@Expose
	private Integer timezoneOffset;

	@SerializedName("isAppManager")
	@Expose
	private Boolean isAppManager;

	@SerializedName("hasConnectedOneDriveAccount")
	@Expose
	private boolean hasConnectedOneDriveAccount;

	@SerializedName("phone")
	@Expose
	private String phone;

	@SerializedName("homeDashboardLayout")
	@Expose
	private String homeDashboardLayout;

	@SerializedName("hasConnectedLinkedInAccount")
	@Expose
	private Boolean hasConnectedLinkedInAccount;

	@SerializedName("hasConnectedGoogleDriveAccount")
	@Expose
	private boolean hasConnectedGoogleDriveAccount;

	/**
	 * Read from the snake_case ext_idp key.
	 */
	@SerializedName("ext_idp")
	@Expose
	private Boolean extIdp;

	public String getAbout() {
		return about;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCoverImageUrlOriginal() {
		return coverImageUrlOriginal;
	}

	/**
	 * Returns the stored list itself, so changing it changes this profile; null when the key was
	 * absent.
	 */
	public List<String> getDismissedFlags() {
		return dismissedFlags;
	}

	public Boolean getExtIdp() {
		return extIdp;
	}

	public String getFeedFilter() {
		return feedFilter;
	}

	public String getFeedSort() {
		return feedSort;
	}

	public String getFirstName() {
		return firstName;
	}

	public Boolean getHasConnectedLinkedInAccount() {
		return hasConnectedLinkedInAccount;
	}

	public Boolean getHasConnectedTwitterAccount() {
		return hasConnectedTwitterAccount;
	}

	public String getHomeDashboardLayout() {
		return homeDashboardLayout;
	}

	public String getIdleTimeout() {
		return idleTimeout;
	}

	/**
	 * May return null when the key was absent.
	 */
	public Boolean getIsAppManager() {
		return isAppManager;
	}

	/**
	 * May return null when the key was absent.
	 */
	public Boolean getIsSiteManager() {
		return isSiteManager;
	}

	public Integer getLanguage() {
		return language;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLocale() {
		return locale;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Returns the stored list itself; null when the key was absent.
	 */
	public List<String> getPermissions() {
		return permissions;
	}

	public String getPhone() {
		return phone;
	}

	public String getProfileImageUrlOriginal() {
		return profileImageUrlOriginal;
	}

	public Boolean getShowSecQuestions() {
		return showSecQuestions;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getTimezoneIso() {
		return timezoneIso;
	}

	public String getTimezoneName() {
		return timezoneName;
	}

	public Integer getTimezoneOffset() {
		return timezoneOffset;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * A missing name part is left out, so a null lastName gives "Ann"; two nulls give an empty
	 * string.
	 */
	public String getUserName () {
		if (getFirstName() == null) {
			// With no first name, this returns the last name alone, or an empty string, but never
			// null.
			return getLastName() == null ? "" : getLastName();
		}
		if (getLastName() == null) {
			return getFirstName();
		}
		// Both present: joined by one space, so "Ann" and "Lee" give "Ann Lee". Empty strings
		// count as present, so "" and "Lee" give " Lee".
		return getFirstName() + " " + getLastName();
	}

	/**
	 * Returns false when the key was absent, since the field is primitive.
	 */
	public boolean isHasConnectedBoxAccount() {
		return hasConnectedBoxAccount;
	}

	public boolean isHasConnectedGoogleDriveAccount() {
		return hasConnectedGoogleDriveAccount;
	}

	public boolean isHasConnectedOneDriveAccount() {
		return hasConnectedOneDriveAccount;
	}

	public boolean isHasConnectedSharepointAccount() {
		return hasConnectedSharepointAccount;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCoverImageUrlOriginal(String coverImageUrlOriginal) {
		this.coverImageUrlOriginal = coverImageUrlOriginal;
	}

	/**
	 * Stores the given list itself, with no copy, so later changes to that list show through.
	 */
	public void setDismissedFlags(List<String> dismissedFlags) {
		this.dismissedFlags = dismissedFlags;
	}

	public void setExtIdp(Boolean extIdp) {
		this.extIdp = extIdp;
	}

	public void setFeedFilter(String feedFilter) {
		this.feedFilter = feedFilter;
	}

	public void setFeedSort(String feedSort) {
		this.feedSort = feedSort;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
		this.hasConnectedBoxAccount = hasConnectedBoxAccount;
	}

	public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
		this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
	}

	public void setHasConnectedLinkedInAccount(Boolean hasConnectedLinkedInAccount) {
		this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
	}

	public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
		this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
	}

	public void setHasConnectedSharepointAccount(boolean hasConnectedSharepointAccount) {
		this.hasConnectedSharepointAccount = hasConnectedSharepointAccount;
	}

	public void setHasConnectedTwitterAccount(Boolean hasConnectedTwitterAccount) {
		this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
	}

	public void setHomeDashboardLayout(String homeDashboardLayout) {
		this.homeDashboardLayout = homeDashboardLayout;
	}

	public void setIdleTimeout(String idleTimeout) {
		this.idleTimeout = idleTimeout;
	}

	public void setIsAppManager(Boolean isAppManager) {
		this.isAppManager = isAppManager;
	}

	public void setIsSiteManager(Boolean isSiteManager) {
		this.isSiteManager = isSiteManager;
	}

	public void setLanguage(Integer language) {
		this.language = language;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Stores the given list itself, with no copy.
	 */
	public void setPermissions(List<String> permissions) {
		this.permissions = permissions;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProfileImageUrlOriginal(String profileImageUrlOriginal) {
		this.profileImageUrlOriginal = profileImageUrlOriginal;
	}

	public void setShowSecQuestions(Boolean showSecQuestions) {
		this.showSecQuestions = showSecQuestions;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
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

	public void setUid(String uid) {
		this.uid = uid;
	}
}
