/*
 * Gson model of one media entry. Each field is marked @Expose and bound by @SerializedName to a
 * JSON key spelled exactly like the field, so renaming a field keeps the wire name only while the
 * annotation stays. Fields are Integer or String, plus operationAttributes as a raw List<Object>,
 * and each has a plain getter and setter with no checks or conversion. Because every field is a
 * reference type, a key that is absent or null in the JSON leaves that field null.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * equals and hashCode are not overridden, so two entries with the same id compare equal only when
 * they are the same object; the class is also not Serializable.
 */
public final class MediaEntry {

    /**
     * Integer fields are read as Gson ints: a quoted "7" becomes 7 and 7.0 also becomes 7, but 7.5
     * or a non-numeric string throws JsonSyntaxException and the whole response fails to parse.
     */
    @SerializedName("accessControlId")
    @Expose
    private Integer accessControlId;

    /**
     * Text fields also take JSON numbers and booleans as text, so 42 arrives as "42"; a JSON
     * object or array under such a key fails the parse.
     */
    @SerializedName("capabilities")
    @Expose
    private String capabilities;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("conversionProfileId")
    @Expose
    private Integer conversionProfileId;

    @SerializedName("conversionQuality")
    @Expose
    private Integer conversionQuality;

    /**
     * The range is that of int: a JSON value above 2147483647, for example 3000000000, does not
     * fit, and Gson throws instead of storing a truncated number.
     */
    @SerializedName("createdAt")
    @Expose
    private Integer createdAt;

    @SerializedName("creatorId")
    @Expose
    private String creatorId;

    /**
     * Stored as received; nothing in this class checks that dataUrl, downloadUrl or thumbnailUrl
     * parse as URLs.
     */
    @SerializedName("dataUrl")
    @Expose
    private String dataUrl;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("displayInSearch")
    @Expose
    private Integer displayInSearch;

    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;

    /**
     * Separate from msDuration; this class neither converts between the two values nor checks one
     * against the other.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;

    /**
     * Each of the three entitledUsers fields is one String, not a list, so a JSON array under any
     * of these keys makes parsing fail.
     */
    @SerializedName("entitledUsersEdit")
    @Expose
    private String entitledUsersEdit;

    @SerializedName("entitledUsersPublish")
    @Expose
    private String entitledUsersPublish;

    @SerializedName("entitledUsersView")
    @Expose
    private String entitledUsersView;

    /**
     * One String as received; this class does not split it into separate ids.
     */
    @SerializedName("flavorParamsIds")
    @Expose
    private String flavorParamsIds;

    @SerializedName("height")
    @Expose
    private Integer height;

    /**
     * A number in the JSON arrives as its decimal text, so 1234 and "1234" both give the id
     * "1234".
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("licenseType")
    @Expose
    private Integer licenseType;

    @SerializedName("mediaType")
    @Expose
    private Integer mediaType;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("moderationCount")
    @Expose
    private Integer moderationCount;

    @SerializedName("moderationStatus")
    @Expose
    private Integer moderationStatus;

    @SerializedName("msDuration")
    @Expose
    private Integer msDuration;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("objectType")
    @Expose
    private String objectType;

    /**
     * The explicit null equals the default. With no element type, Gson builds elements
     * generically: JSON objects become LinkedTreeMap, arrays become ArrayList and numbers become
     * Double, so [{"n":1}] gives a one-item list holding a map whose n is 1.0.
     */
    @SerializedName("operationAttributes")
    @Expose
    private List<Object> operationAttributes = null;

    @SerializedName("partnerId")
    @Expose
    private Integer partnerId;

    @SerializedName("partnerSortValue")
    @Expose
    private Integer partnerSortValue;

    /**
     * Counters such as plays, views and votes are plain Integers with no lower bound, so a
     * negative value from the JSON is kept.
     */
    @SerializedName("plays")
    @Expose
    private Integer plays;

    @SerializedName("rank")
    @Expose
    private Integer rank;

    @SerializedName("replacementStatus")
    @Expose
    private Integer replacementStatus;

    @SerializedName("rootEntryId")
    @Expose
    private String rootEntryId;

    @SerializedName("searchText")
    @Expose
    private String searchText;

    @SerializedName("sourceType")
    @Expose
    private String sourceType;

    /**
     * status, type, mediaType and the other Integer codes stay bare numbers; this class maps none
     * of them to named values.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    @SerializedName("totalRank")
    @Expose
    private Integer totalRank;

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("updatedAt")
    @Expose
    private Integer updatedAt;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("version")
    @Expose
    private Integer version;

    @SerializedName("views")
    @Expose
    private Integer views;

    @SerializedName("votes")
    @Expose
    private Integer votes;

    /**
     * width and height are independent Integers; nothing enforces a positive value or any ratio
     * between them.
     */
    @SerializedName("width")
    @Expose
    private Integer width;

    public Integer getAccessControlId() {
        return accessControlId;
    }

    /**
     * Setters store the argument as is, accepting null and any int, and change no other field.
     */
    public void setAccessControlId(Integer accessControlId) {
        this.accessControlId = accessControlId;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getConversionProfileId() {
        return conversionProfileId;
    }

    public void setConversionProfileId(Integer conversionProfileId) {
        this.conversionProfileId = conversionProfileId;
    }

    public Integer getConversionQuality() {
        return conversionQuality;
    }

    public void setConversionQuality(Integer conversionQuality) {
        this.conversionQuality = conversionQuality;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getDisplayInSearch() {
        return displayInSearch;
    }

    public void setDisplayInSearch(Integer displayInSearch) {
        this.displayInSearch = displayInSearch;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getEntitledUsersEdit() {
        return entitledUsersEdit;
    }

    public void setEntitledUsersEdit(String entitledUsersEdit) {
        this.entitledUsersEdit = entitledUsersEdit;
    }

    public String getEntitledUsersPublish() {
        return entitledUsersPublish;
    }

    public void setEntitledUsersPublish(String entitledUsersPublish) {
        this.entitledUsersPublish = entitledUsersPublish;
    }

    public String getEntitledUsersView() {
        return entitledUsersView;
    }

    public void setEntitledUsersView(String entitledUsersView) {
        this.entitledUsersView = entitledUsersView;
    }

    public String getFlavorParamsIds() {
        return flavorParamsIds;
    }

    public void setFlavorParamsIds(String flavorParamsIds) {
        this.flavorParamsIds = flavorParamsIds;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(Integer licenseType) {
        this.licenseType = licenseType;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getModerationCount() {
        return moderationCount;
    }

    public void setModerationCount(Integer moderationCount) {
        this.moderationCount = moderationCount;
    }

    public Integer getModerationStatus() {
        return moderationStatus;
    }

    public void setModerationStatus(Integer moderationStatus) {
        this.moderationStatus = moderationStatus;
    }

    public Integer getMsDuration() {
        return msDuration;
    }

    public void setMsDuration(Integer msDuration) {
        this.msDuration = msDuration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this entry; it
     * is null if the key was absent.
     */
    public List<Object> getOperationAttributes() {
        return operationAttributes;
    }

    /**
     * Keeps a reference to the caller's list, so the caller's later edits show through this entry.
     */
    public void setOperationAttributes(List<Object> operationAttributes) {
        this.operationAttributes = operationAttributes;
    }

    public Integer getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Integer partnerId) {
        this.partnerId = partnerId;
    }

    public Integer getPartnerSortValue() {
        return partnerSortValue;
    }

    public void setPartnerSortValue(Integer partnerSortValue) {
        this.partnerSortValue = partnerSortValue;
    }

    public Integer getPlays() {
        return plays;
    }

    public void setPlays(Integer plays) {
        this.plays = plays;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getReplacementStatus() {
        return replacementStatus;
    }

    public void setReplacementStatus(Integer replacementStatus) {
        this.replacementStatus = replacementStatus;
    }

    public String getRootEntryId() {
        return rootEntryId;
    }

    public void setRootEntryId(String rootEntryId) {
        this.rootEntryId = rootEntryId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Integer getTotalRank() {
        return totalRank;
    }

    public void setTotalRank(Integer totalRank) {
        this.totalRank = totalRank;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public Integer getVotes() {
        return votes;
    }

    public void setVotes(Integer votes) {
        this.votes = votes;
    }

    /**
     * Getters return the boxed field, so unboxing a missing value, as in int w = entry.getWidth(),
     * throws NullPointerException; check for null first.
     */
    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
