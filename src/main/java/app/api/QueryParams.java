/*
 * Holds optional request settings, one nullable field per setting, each read and written through a
 * plain getter and setter pair. No constructor is declared, so a new instance starts with every
 * field null. Nothing here validates, defaults or links any two fields. Callers fill in only the
 * settings a request needs and read the rest back as null. Boolean and Integer fields are boxed,
 * so null stays distinct from false or 0.
 */
package app.api;

import org.jetbrains.annotations.Nullable;

import app.util2.FeedType2;

/**
 * Declared final with final accessors, so no subclass can change what a get or set does; each
 * accessor reads or writes its own field directly and touches nothing else.
 */
public final class QueryParams {

    @Nullable
    private String source;
    @Nullable
    private String q;
    /**
     * Typed as Object rather than String, so it accepts any value a caller stores; the getter
     * hands back that same reference, and a caller must cast it to the type it expects.
     */
    @Nullable
    private Object nextPageToken;
    @Nullable
    private String filter;
    /**
     * Boxed Boolean where null means the setting was never given; a reader must test for null
     * before unboxing, since unboxing a null Boolean throws NullPointerException.
     */
    @Nullable
    private Boolean groupCategories;
    /**
     * Separate from the sort field further down; writing one leaves the other unchanged.
     */
    @Nullable
    private String sortBy;
    @Nullable
    private String location;
    @Nullable
    private String directory;
    /**
     * Kept apart from SITE_ID below: setSiteId and setSITE_ID write different fields, so a value
     * stored through one is never returned by the other's getter.
     */
    @Nullable
    private String siteId;
    @Nullable
    private String SITE_ID;
    @Nullable
    private String category;
    @Nullable
    private String pageCategoryId;
    @Nullable
    private String segmentId;
    @Nullable
    private String sort;
    @Nullable
    private String url;
    @Nullable
    private String term;
    @Nullable
    private String expertiseId;
    @Nullable
    private String bundleId;
    @Nullable
    private String type;
    @Nullable
    private String deviceType;
    @Nullable
    private String deviceToken;
    @Nullable
    private String contentId;
    /**
     * Boxed Integer where null stands for no value, distinct from 0; auto-unboxing a null read
     * throws NullPointerException.
     */
    @Nullable
    private Integer offset;
    @Nullable
    private String peopleId;
    /**
     * includeChildren, includeGrandparent, includeParent, includeSites and includeTotal are
     * independent flags; setting one to true neither sets nor clears any other.
     */
    @Nullable
    private Boolean includeChildren;
    @Nullable
    private Boolean includeGrandparent;
    @Nullable
    private Boolean includeParent;
    @Nullable
    private Boolean includeSites;
    @Nullable
    private Boolean includeTotal;
    @Nullable
    private Boolean canManage;
    @Nullable
    private Boolean limitToSubsegment;
    @Nullable
    private String status;
    @Nullable
    private String id;
    @Nullable
    private String department;
    /**
     * Stored exactly as given: with offset 20 and size 10, the getters return 20 and 10, and
     * nothing here rejects a zero or negative value.
     */
    @Nullable
    private Integer size;
    @Nullable
    private String postId;
    @Nullable
    private String title;
    /**
     * This field and the four after it keep their underscores in the accessor names too, as in
     * getGrant_type and setGrant_type.
     */
    @Nullable
    private String grant_type;
    @Nullable
    private String auth_code;
    @Nullable
    private String client_id;
    @Nullable
    private String client_secret;
    @Nullable
    private String code_verifier;
    @Nullable
    private String provider;
    /**
     * The field starts with a capital A, while the accessors are getAccess_type and
     * setAccess_type.
     */
    @Nullable
    private String Access_type;
    /**
     * Typed as FeedType2 rather than String, so only a FeedType2 value or null can be stored.
     */
    @Nullable
    private FeedType2 feedComingFrom;
    @Nullable
    private String action;
    @Nullable
    private Boolean fullControl;
    @Nullable
    private String rejectionComment;

    /**
     * The getter for this field is named isChecked() yet returns a boxed Boolean that may be null,
     * and its setter is setChecked, not setIsChecked.
     */
    @Nullable
    private Boolean isChecked;

    @Nullable
    public final String getSource() {
        return this.source;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    @Nullable
    public final String getQ() {
        return this.q;
    }

    public final void setQ(@Nullable String q) {
        this.q = q;
    }

    @Nullable
    public final Object getNextPageToken() {
        return this.nextPageToken;
    }

    /**
     * Keeps the given reference itself, so later changes to a mutable token object show through
     * getNextPageToken.
     */
    public final void setNextPageToken(@Nullable Object nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    @Nullable
    public final String getFilter() {
        return this.filter;
    }

    public final void setFilter(@Nullable String filter) {
        this.filter = filter;
    }

    @Nullable
    public final Boolean getGroupCategories() {
        return this.groupCategories;
    }

    public final void setGroupCategories(@Nullable Boolean groupCategories) {
        this.groupCategories = groupCategories;
    }

    @Nullable
    public final String getSortBy() {
        return this.sortBy;
    }

    public final void setSortBy(@Nullable String sortBy) {
        this.sortBy = sortBy;
    }

    @Nullable
    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    @Nullable
    public final String getDirectory() {
        return this.directory;
    }

    public final void setDirectory(@Nullable String directory) {
        this.directory = directory;
    }

    @Nullable
    public final String getSiteId() {
        return this.siteId;
    }

    public final void setSiteId(@Nullable String siteId) {
        this.siteId = siteId;
    }

    @Nullable
    public final String getSITE_ID() {
        return this.SITE_ID;
    }

    /**
     * Writes only SITE_ID; siteId keeps whatever it held before.
     */
    public final void setSITE_ID(@Nullable String SITE_ID) {
        this.SITE_ID = SITE_ID;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    @Nullable
    public final String getPageCategoryId() {
        return this.pageCategoryId;
    }

    public final void setPageCategoryId(@Nullable String pageCategoryId) {
        this.pageCategoryId = pageCategoryId;
    }

    @Nullable
    public final String getSegmentId() {
        return this.segmentId;
    }

    public final void setSegmentId(@Nullable String segmentId) {
        this.segmentId = segmentId;
    }

    @Nullable
    public final String getSort() {
        return this.sort;
    }

    public final void setSort(@Nullable String sort) {
        this.sort = sort;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final String getTerm() {
        return this.term;
    }

    public final void setTerm(@Nullable String term) {
        this.term = term;
    }

    @Nullable
    public final String getExpertiseId() {
        return this.expertiseId;
    }

    public final void setExpertiseId(@Nullable String expertiseId) {
        this.expertiseId = expertiseId;
    }

    @Nullable
    public final String getBundleId() {
        return this.bundleId;
    }

    public final void setBundleId(@Nullable String bundleId) {
        this.bundleId = bundleId;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final String getDeviceType() {
        return this.deviceType;
    }

    public final void setDeviceType(@Nullable String deviceType) {
        this.deviceType = deviceType;
    }

    @Nullable
    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final void setDeviceToken(@Nullable String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Nullable
    public final String getContentId() {
        return this.contentId;
    }

    public final void setContentId(@Nullable String contentId) {
        this.contentId = contentId;
    }

    @Nullable
    public final Integer getOffset() {
        return this.offset;
    }

    public final void setOffset(@Nullable Integer offset) {
        this.offset = offset;
    }

    @Nullable
    public final String getPeopleId() {
        return this.peopleId;
    }

    public final void setPeopleId(@Nullable String peopleId) {
        this.peopleId = peopleId;
    }

    @Nullable
    public final Boolean getIncludeChildren() {
        return this.includeChildren;
    }

    public final void setIncludeChildren(@Nullable Boolean includeChildren) {
        this.includeChildren = includeChildren;
    }

    @Nullable
    public final Boolean getIncludeGrandparent() {
        return this.includeGrandparent;
    }

    public final void setIncludeGrandparent(@Nullable Boolean includeGrandparent) {
        this.includeGrandparent = includeGrandparent;
    }

    @Nullable
    public final Boolean getIncludeParent() {
        return this.includeParent;
    }

    public final void setIncludeParent(@Nullable Boolean includeParent) {
        this.includeParent = includeParent;
    }

    @Nullable
    public final Boolean getIncludeSites() {
        return this.includeSites;
    }

    public final void setIncludeSites(@Nullable Boolean includeSites) {
        this.includeSites = includeSites;
    }

    @Nullable
    public final Boolean getIncludeTotal() {
        return this.includeTotal;
    }

    public final void setIncludeTotal(@Nullable Boolean includeTotal) {
        this.includeTotal = includeTotal;
    }

    @Nullable
    public final Boolean getCanManage() {
        return this.canManage;
    }

    public final void setCanManage(@Nullable Boolean canManage) {
        this.canManage = canManage;
    }

    @Nullable
    public final Boolean getLimitToSubsegment() {
        return this.limitToSubsegment;
    }

    public final void setLimitToSubsegment(@Nullable Boolean limitToSubsegment) {
        this.limitToSubsegment = limitToSubsegment;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getDepartment() {
        return this.department;
    }

    public final void setDepartment(@Nullable String department) {
        this.department = department;
    }

    @Nullable
    public final Integer getSize() {
        return this.size;
    }

    public final void setSize(@Nullable Integer size) {
        this.size = size;
    }

    @Nullable
    public final String getPostId() {
        return this.postId;
    }

    public final void setPostId(@Nullable String postId) {
        this.postId = postId;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getGrant_type() {
        return this.grant_type;
    }

    public final void setGrant_type(@Nullable String grant_type) {
        this.grant_type = grant_type;
    }

    @Nullable
    public final String getAuth_code() {
        return this.auth_code;
    }

    public final void setAuth_code(@Nullable String auth_code) {
        this.auth_code = auth_code;
    }

    @Nullable
    public final String getClient_id() {
        return this.client_id;
    }

    public final void setClient_id(@Nullable String client_id) {
        this.client_id = client_id;
    }

    @Nullable
    public final String getClient_secret() {
        return this.client_secret;
    }

    public final void setClient_secret(@Nullable String client_secret) {
        this.client_secret = client_secret;
    }

    @Nullable
    public final String getCode_verifier() {
        return this.code_verifier;
    }

    public final void setCode_verifier(@Nullable String code_verifier) {
        this.code_verifier = code_verifier;
    }

    @Nullable
    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(@Nullable String provider) {
        this.provider = provider;
    }

    @Nullable
    public final String getAccess_type() {
        return this.Access_type;
    }

    /**
     * The parameter is named access_type, but the value lands in the capitalised Access_type field
     * read by getAccess_type.
     */
    public final void setAccess_type(@Nullable String access_type) {
        this.Access_type = access_type;
    }

    @Nullable
    public final FeedType2 getFeedComingFrom() {
        return this.feedComingFrom;
    }

    public final void setFeedComingFrom(@Nullable FeedType2 feedComingFrom) {
        this.feedComingFrom = feedComingFrom;
    }

    @Nullable
    public final String getAction() {
        return this.action;
    }

    public final void setAction(@Nullable String action) {
        this.action = action;
    }

    @Nullable
    public final Boolean getFullControl() {
        return this.fullControl;
    }

    /**
     * Passing null clears the flag back to the unset state, the same as a fresh instance.
     */
    public final void setFullControl(@Nullable Boolean fullControl) {
        this.fullControl = fullControl;
    }

    @Nullable
    public final String getRejectionComment() {
        return this.rejectionComment;
    }

    /**
     * Passing null clears any comment stored earlier.
     */
    public final void setRejectionComment(@Nullable String rejectionComment) {
        this.rejectionComment = rejectionComment;
    }

    @Nullable
    public final Boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Writes the isChecked field that isChecked() returns; null clears it.
     */
    public final void setChecked(@Nullable Boolean isChecked) {
        this.isChecked = isChecked;
    }
}
