/*
 * Holds one group record that Gson reads from or writes to JSON, with one getter and one setter
 * per field and no rules linking fields; isPublic and isPrivate, for example, are stored
 * separately and nothing keeps them opposite. Every field has @Expose, which matters only when
 * Gson is set to require it, and a @SerializedName equal to its own name, so JSON keys match the
 * field names exactly. Gson fills fields by reflection rather than through the setters. Parsed
 * values are therefore stored as sent, and only code that calls the setters gets the empty-string
 * substitution some of them apply.
 */
package app.group4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class has only the implicit no-argument constructor, so Gson can create it directly; a new
 * instance has null strings and objects, false flags and a memberCount of 0 until filled.
 */
public final class GroupInfo {
   @Expose
   @SerializedName("aboutUrl")
   private String aboutUrl;
   @Expose
   @SerializedName("access")
   private String access;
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
   /**
    * Declared as Object, so Gson stores whatever JSON shape arrives: a map for an object, a list
    * for an array, a Double for any number, a String, a Boolean or null. Callers must check the
    * runtime type before casting.
    */
   @Expose
   @SerializedName("category")
   private Object category;
   @Expose
   @SerializedName("chatterGroupId")
   private String chatterGroupId;
   @Expose
   @SerializedName("description")
   private String description;
   @Expose
   @SerializedName("editUrl")
   private String editUrl;
   @Expose
   @SerializedName("hasAlbums")
   private boolean hasAlbums;
   @Expose
   @SerializedName("hasContent")
   private boolean hasContent;
   @Expose
   @SerializedName("hasEvents")
   private boolean hasEvents;
   @Expose
   @SerializedName("hasPages")
   private boolean hasPages;
   @Expose
   @SerializedName("id")
   private String id;
   /**
    * The three image fields and the information pair below are untyped in the same way as
    * category.
    */
   @Expose
   @SerializedName("img")
   private Object img;
   @Expose
   @SerializedName("imgFile")
   private Object imgFile;
   @Expose
   @SerializedName("imgThumbnail")
   private Object imgThumbnail;
   @Expose
   @SerializedName("information")
   private Object information;
   @Expose
   @SerializedName("informationTitle")
   private Object informationTitle;
   @Expose
   @SerializedName("isAccessRequested")
   private boolean isAccessRequested;
   @Expose
   @SerializedName("isActive")
   private boolean isActive;
   /**
    * Unlike the other is-flags this one is Object rather than boolean, so a missing or null key
    * leaves null instead of false, and a JSON true arrives as a Boolean.
    */
   @Expose
   @SerializedName("isBroadcast")
   private Object isBroadcast;
   @Expose
   @SerializedName("isFavorited")
   private boolean isFavorited;
   @Expose
   @SerializedName("isFeatured")
   private boolean isFeatured;
   @Expose
   @SerializedName("isListed")
   private boolean isListed;
   @Expose
   @SerializedName("isManager")
   private boolean isManager;
   @Expose
   @SerializedName("isMandatory")
   private boolean isMandatory;
   @Expose
   @SerializedName("isMember")
   private boolean isMember;
   @Expose
   @SerializedName("isOwner")
   private boolean isOwner;
   @Expose
   @SerializedName("isPrivate")
   private boolean isPrivate;
   @Expose
   @SerializedName("isPublic")
   private boolean isPublic;
   /**
    * As a primitive int, a missing key or a JSON null leaves 0, which looks the same as a group
    * reported with no members.
    */
   @Expose
   @SerializedName("memberCount")
   private int memberCount;
   @Expose
   @SerializedName("name")
   private String name;
   @Expose
   @SerializedName("siteId")
   private String siteId;
   @Expose
   @SerializedName("slack")
   private Object slack;
   @Expose
   @SerializedName("title")
   private String title;
   @Expose
   @SerializedName("url")
   private String url;
   /**
    * Starts as null, not an empty list, so a payload without allowedFeatures leaves it null and
    * callers must null-check before iterating.
    */
   @Expose
   @SerializedName("allowedFeatures")
   private List<String> allowedFeatures = null;

   public String getAboutUrl() {
      return this.aboutUrl;
   }

   public String getAccess() {
      return this.access;
   }

   /**
    * Returns the stored list itself, so changes the caller makes to it change this object's state.
    */
   public List<String> getAllowedFeatures() {
      return this.allowedFeatures;
   }

   public boolean getCanActivateDeactivate() {
      return this.canActivateDeactivate;
   }

   public boolean getCanCreateAlbum() {
      return this.canCreateAlbum;
   }

   public boolean getCanCreateEvent() {
      return this.canCreateEvent;
   }

   public boolean getCanCreatePage() {
      return this.canCreatePage;
   }

   public boolean getCanEdit() {
      return this.canEdit;
   }

   public Object getCategory() {
      return this.category;
   }

   public String getChatterGroupId() {
      return this.chatterGroupId;
   }

   public String getDescription() {
      return this.description;
   }

   public String getEditUrl() {
      return this.editUrl;
   }

   public boolean getHasAlbums() {
      return this.hasAlbums;
   }

   public boolean getHasContent() {
      return this.hasContent;
   }

   public boolean getHasEvents() {
      return this.hasEvents;
   }

   public boolean getHasPages() {
      return this.hasPages;
   }

   public String getId() {
      return this.id;
   }

   public Object getImg() {
      return this.img;
   }

   public Object getImgFile() {
      return this.imgFile;
   }

   public Object getImgThumbnail() {
      return this.imgThumbnail;
   }

   public Object getInformation() {
      return this.information;
   }

   public Object getInformationTitle() {
      return this.informationTitle;
   }

   public boolean getIsAccessRequested() {
      return this.isAccessRequested;
   }

   public boolean getIsActive() {
      return this.isActive;
   }

   public Object getIsBroadcast() {
      return this.isBroadcast;
   }

   public boolean getIsFavorited() {
      return this.isFavorited;
   }

   public boolean getIsFeatured() {
      return this.isFeatured;
   }

   public boolean getIsListed() {
      return this.isListed;
   }

   public boolean getIsManager() {
      return this.isManager;
   }

   public boolean getIsMandatory() {
      return this.isMandatory;
   }

   public boolean getIsMember() {
      return this.isMember;
   }

   public boolean getIsOwner() {
      return this.isOwner;
   }

   public boolean getIsPrivate() {
      return this.isPrivate;
   }

   public boolean getIsPublic() {
      return this.isPublic;
   }

   public int getMemberCount() {
      return this.memberCount;
   }

   public String getName() {
      return this.name;
   }

   public String getSiteId() {
      return this.siteId;
   }

   public Object getSlack() {
      return this.slack;
   }

   public String getTitle() {
      return this.title;
   }

   public String getUrl() {
      return this.url;
   }

   /**
    * Stores null as given, unlike the setters below that swap null for an empty string.
    */
   public void setAboutUrl(String aboutUrl) {
      this.aboutUrl = aboutUrl;
   }

   /**
    * Null becomes the empty string before storing, so after setAccess(null) getAccess() returns ""
    * rather than null; a value Gson sets directly skips this step.
    */
   public void setAccess(String access) {
      if (access == null) {
         access = "";
      }

      this.access = access;
   }

   /**
    * Keeps the caller's list reference; passing null restores the initial unset state.
    */
   public void setAllowedFeatures(List<String> allowedFeatures) {
      this.allowedFeatures = allowedFeatures;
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

   public void setCategory(Object category) {
      this.category = category;
   }

   /**
    * Same null-to-empty rule as setAccess, applied through a local copy: null stores "", and any
    * other value, blank strings included, is kept unchanged.
    */
   public void setChatterGroupId(String chatterGroupId) {
      String value = chatterGroupId;
      if (chatterGroupId == null) {
         value = "";
      }

      this.chatterGroupId = value;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setEditUrl(String editUrl) {
      this.editUrl = editUrl;
   }

   public void setHasAlbums(boolean hasAlbums) {
      this.hasAlbums = hasAlbums;
   }

   public void setHasContent(boolean hasContent) {
      this.hasContent = hasContent;
   }

   public void setHasEvents(boolean hasEvents) {
      this.hasEvents = hasEvents;
   }

   public void setHasPages(boolean hasPages) {
      this.hasPages = hasPages;
   }

   /**
    * An id set here is never null, but an empty id is still accepted without complaint.
    */
   public void setId(String id) {
      String value = id;
      if (id == null) {
         value = "";
      }

      this.id = value;
   }

   public void setImg(Object img) {
      this.img = img;
   }

   public void setImgFile(Object imgFile) {
      this.imgFile = imgFile;
   }

   public void setImgThumbnail(Object imgThumbnail) {
      this.imgThumbnail = imgThumbnail;
   }

   public void setInformation(Object information) {
      this.information = information;
   }

   public void setInformationTitle(Object informationTitle) {
      this.informationTitle = informationTitle;
   }

   public void setIsAccessRequested(boolean isAccessRequested) {
      this.isAccessRequested = isAccessRequested;
   }

   public void setIsActive(boolean isActive) {
      this.isActive = isActive;
   }

   public void setIsBroadcast(Object isBroadcast) {
      this.isBroadcast = isBroadcast;
   }

   public void setIsFavorited(boolean isFavorited) {
      this.isFavorited = isFavorited;
   }

   public void setIsFeatured(boolean isFeatured) {
      this.isFeatured = isFeatured;
   }

   public void setIsListed(boolean isListed) {
      this.isListed = isListed;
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

   public void setIsPrivate(boolean isPrivate) {
      this.isPrivate = isPrivate;
   }

   public void setIsPublic(boolean isPublic) {
      this.isPublic = isPublic;
   }

   /**
    * Accepts any int, negatives included; there is no range check.
    */
   public void setMemberCount(int memberCount) {
      this.memberCount = memberCount;
   }

   /**
    * Same null-to-empty rule; name, siteId and title all follow it, while description, editUrl and
    * url do not.
    */
   public void setName(String name) {
      String value = name;
      if (name == null) {
         value = "";
      }

      this.name = value;
   }

   public void setSiteId(String siteId) {
      String value = siteId;
      if (siteId == null) {
         value = "";
      }

      this.siteId = value;
   }

   public void setSlack(Object slack) {
      this.slack = slack;
   }

   public void setTitle(String title) {
      String value = title;
      if (title == null) {
         value = "";
      }

      this.title = value;
   }

   /**
    * Stores url with no null substitution, unlike title above.
    */
   public void setUrl(String url) {
      this.url = url;
   }
}
