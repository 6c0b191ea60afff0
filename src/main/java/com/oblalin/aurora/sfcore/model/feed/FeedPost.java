/*
 * Gson-mapped model of one feed post, which also carries client-side state: a list position, a
 * like-call flag, a show-more flag and a page token. Fields with @SerializedName are read from the
 * feed JSON, including nested posts in listOfPost. Another FeedPost can also be held in result.
 * Most accessors read or write one field. setExpertiseItems and setSuggestedDorlaZa also push
 * their list into the talteVan award object, so setTalteVan has to run first. clearAttachedFiles
 * empties whatever list attachedImagesFiles holds.
 */
package com.oblalin.aurora.sfcore.model.feed;

import app.activity.model.ActivityItem2;
import app.dates.EventDetailDateModel;
import app.event.Event;
import app.feed.model.FeedEvent;
import app.feed.model.FeedItem;
import app.site.model.SiteInfo;
import app.util.NavigationTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem;
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.model.question.QuestionItem;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedBy;
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.model.report.ToxicityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FeedPost {

    @SerializedName("addressedTo")
    @Expose
    private AuthoredBy addressedTo;
    /**
     * Has no annotation and no initializer, so it stays null until setAttachedImagesFiles runs. A
     * Gson built with excludeFieldsWithoutExposeAnnotation never touches it.
     */
    List<AttachedFile> attachedImagesFiles;
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Carries no JSON annotation; the text read from the "body" key lands in body, not here.
     */
    private String bodyRealText;
    @SerializedName("campaign")
    @Expose
    private ActivityItem2 campaign;
    @SerializedName("canChangeTopics")
    @Expose
    private boolean canChangeTopics;
    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("canFavorite")
    @Expose
    private boolean canFavorite;
    @SerializedName("canShare")
    @Expose
    private boolean canShare;
    /**
     * Boxed, so it can be null as well as true or false. Unboxing a null from
     * getCanUploadAllFileTypes into a boolean throws NullPointerException.
     */
    private Boolean canUploadAllFileTypes;
    private String chattergroupSiteId;
    @SerializedName("commentCount")
    @Expose
    private Integer commentCount;
    private String contentId;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdSite")
    @Expose
    private SiteInfo createdSite;
    private String errorCode;
    private FeedItem externalLink;
    private String externalLinkUniqueId;
    @SerializedName("feedElementType")
    @Expose
    private String feedElementType;
    private NavigationTab feedListingTypes;
    @SerializedName("id")
    @Expose
    private String id;
    private boolean isExternalShare;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    /**
     * Primitive int, so an absent likeCount key leaves 0. setLikeCount does no range check, so a
     * negative value is stored as given.
     */
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    @SerializedName("likeId")
    @Expose
    private String likeId;
    @SerializedName("link")
    @Expose
    private FeedEvent link;
    /**
     * Holds posts of this same type, so Gson parses a post that contains posts recursively into a
     * tree.
     */
    @SerializedName("listOfPost")
    @Expose
    private List<FeedPost> listOfPost;
    private String message;
    @SerializedName("moderationResult")
    private ModerationResult2 moderationResult;
    @SerializedName("objectId")
    @Expose
    private String objectId;
    @SerializedName("originalPost")
    @Expose
    private FeedAuthoredLink originalPost;
    @SerializedName("poll")
    @Expose
    private FeedPoll poll;
    /**
     * Public and also reachable through getPosition and setPosition, so a direct write and the
     * setter change the same value. It has no JSON annotation.
     */
    public int position;
    private String postStatus;
    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("postedOn")
    @Expose
    private Event postedOn;
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("recentComments")
    @Expose
    private FeedPage recentComments;
    @SerializedName("recognitionAwardId")
    private String recognitionAwardId;
    /**
     * Read from either the "recognitionAwardedBy" key or the "giver" key, but Gson always writes
     * it back as "recognitionAwardedBy". If a reply holds both keys, the one that appears last is
     * kept.
     */
    @SerializedName(value = "recognitionAwardedBy",alternate = "giver")
    private RecognitionAwardedBy recognitionAwardedBy;
    /**
     * Same scheme as recognitionAwardedBy: the list is read from "recognitionAwardedTo" or
     * "recipients" and written back under "recognitionAwardedTo".
     */
    @SerializedName(value = "recognitionAwardedTo",alternate = "recipients")
    private List<RecognitionAwardedTo> recognitionAwardedTo;
    @SerializedName("requestId")
    @Expose
    private int requestId;
    /**
     * Public like position and result, so code can read or replace it directly as well as through
     * getResponse and setResponse.
     */
    public String response;
    private int responseCode;
    /**
     * Another FeedPost held inside this one. It has no JSON annotation and is public, so it can be
     * set directly or through setResult.
     */
    public FeedPost result;
    /**
     * Keyed by a string id. setSelectedPeopleIds stores the caller's map itself and
     * getSelectedPeopleIds returns it, so edits on either side change the same map.
     */
    private HashMap<String, PeopleItem> selectedPeopleIds;
    private boolean shareExtensionBoolean;
    @SerializedName("site")
    @Expose
    private SiteInfo site;
    private String siteId;
    private EventDetailDateModel standardizedEvent;
    @SerializedName("subType")
    @Expose
    private String subType;
    private ToxicityResult toxicityResult;
    @SerializedName("url")
    @Expose
    private String url;
    List<AuthoredBy> userMentionedList;



    /**
     * Starts null, so a reply without listOfTopics yields null from getListOfTopics rather than an
     * empty list. The same holds for the mention, link and file lists below.
     */
    @SerializedName("listOfTopics")
    @Expose
    private List<FeedTopic> listOfTopics = null;
    @SerializedName("listOfMentions")
    @Expose
    private List<FeedMention> listOfMentions = null;
    @SerializedName("listOfLinks")
    @Expose
    private List<String> listOfLinks = null;

    /**
     * Filled from the "award" key. Gson writes fields directly and does not call setters. So
     * parsing "dorlaZa" and "expertise" fills suggestedDorlaZa and expertiseItems without copying
     * them into this object; only the two setters make that copy.
     */
    @SerializedName("award")
    private TalteVan talteVan=null;
    @SerializedName("dorlaZa")
    List<CompanyValueItem> suggestedDorlaZa = null;
    /**
     * Package-private, like suggestedDorlaZa. Classes in this package can assign either one
     * directly, and such writes, like Gson parsing, skip the copy into talteVan that the setters
     * make.
     */
    @SerializedName("expertise")
    List<ExpertiseItem> expertiseItems=null;
    ActivityItem recognitionActivityItem=null;

    private QuestionItem questionItem=null;

    @SerializedName("listOfFiles")
    @Expose
    private List<FeedFile> listOfFiles = null;



    /**
     * Transient fields are skipped by both Gson and Java serialization. An instance built through
     * the implicit no-argument constructor starts with show-more on, the like-call flag off and an
     * empty page token. So getNextPageToken returns an empty string, not null, until
     * setNextPageToken is called.
     */
    private transient boolean isShowMoreShowing = true;
    private transient boolean isLikeUnlikeApiCallExecuting=false;
    private transient String nextPageToken="";

    /**
     * Also copies the list into talteVan. talteVan must already be set, or this throws
     * NullPointerException. The list must be an ArrayList, or the cast throws ClassCastException.
     */
    public void setExpertiseItems(List<ExpertiseItem> expertiseItems) {
        this.expertiseItems = expertiseItems;
        // The field is assigned before this call. If the call throws because talteVan is null or
        // the list is not an ArrayList, expertiseItems already holds the new list.
        this.talteVan.setExpertiseItems((ArrayList<ExpertiseItem>) expertiseItems);
    }

    /**
     * Mirrors the values into talteVan's selected company values. It has the same preconditions
     * as setExpertiseItems: talteVan is non-null and the list is an ArrayList.
     */
    public void setSuggestedDorlaZa(List<CompanyValueItem> suggestedDorlaZa){
        this.suggestedDorlaZa = suggestedDorlaZa;
        // As in setExpertiseItems, suggestedDorlaZa is already replaced when this call fails on a
        // null talteVan or a list that is not an ArrayList.
        this.talteVan.setSelectedDorlaZa((ArrayList<CompanyValueItem>) suggestedDorlaZa);
    }

    public void clearAttachedFiles(){
        // Empties the very list passed to setAttachedImagesFiles, so a caller still holding that
        // list sees it cleared. Throws NullPointerException if no list was ever set, and
        // UnsupportedOperationException for a list that cannot be modified.
        this.attachedImagesFiles.clear();
    }

    public  AuthoredBy getAddressedTo() {
        return addressedTo;
    }

    public  List<AttachedFile> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    public  AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public  TalteVan getTalteVan() {
        return talteVan;
    }

    public  String getBody() {
        return body;
    }

    public  String getBodyRealText() {
        return bodyRealText;
    }

    public  ActivityItem2 getCampaign() {
        return campaign;
    }

    public  boolean getCanChangeTopics() {
        return canChangeTopics;
    }

    public  boolean getCanDelete() {
        return canDelete;
    }

    public  boolean getCanEdit() {
        return canEdit;
    }

    public  boolean getCanFavorite() {
        return canFavorite;
    }

    public  boolean getCanShare() {
        return canShare;
    }

    public  Boolean getCanUploadAllFileTypes() {
        return canUploadAllFileTypes;
    }

    public  String getChattergroupSiteId() {
        return chattergroupSiteId;
    }

    public  Integer getCommentCount() {
        return commentCount;
    }

    public  String getContentId() {
        return contentId;
    }

    public  String getCreatedAt() {
        return createdAt;
    }

    public  SiteInfo getCreatedSite() {
        return createdSite;
    }

    public  String getErrorCode() {
        return errorCode;
    }

    public  List<ExpertiseItem> getExpertiseItems() {
        return expertiseItems;
    }

    public  FeedItem getExternalLink() {
        return externalLink;
    }

    public  String getExternalLinkUniqueId() {
        return externalLinkUniqueId;
    }

    public  String getFeedElementType() {
        return feedElementType;
    }

    public  NavigationTab getFeedListingTypes() {
        return feedListingTypes;
    }

    public  String getId() {
        return id;
    }

    public  boolean getIsFavorited() {
        return isFavorited;
    }

    public  boolean getIsLiked() {
        return isLiked;
    }

    public  int getLikeCount() {
        return likeCount;
    }

    public  String getLikeId() {
        return likeId;
    }

    public  FeedEvent getLink() {
        return link;
    }

    public  List<FeedFile> getListOfFiles() {
        return listOfFiles;
    }

    public  List<String> getListOfLinks() {
        return listOfLinks;
    }

    public  List<FeedMention> getListOfMentions() {
        return listOfMentions;
    }

    public  List<FeedPost> getListOfPost() {
        return listOfPost;
    }

    public  List<FeedTopic> getListOfTopics() {
        return listOfTopics;
    }

    public  String getMessage() {
        return message;
    }

    public  ModerationResult2 getModerationResult() {
        return moderationResult;
    }

    public  String getNextPageToken() {
        return nextPageToken;
    }

    public  String getObjectId() {
        return objectId;
    }

    public  FeedAuthoredLink getOriginalPost() {
        return originalPost;
    }

    public  FeedPoll getPoll() {
        return poll;
    }

    public  int getPosition() {
        return position;
    }

    public  String getPostStatus() {
        return postStatus;
    }

    public  String getPostType() {
        return postType;
    }

    public Event getPostedOn() {
        return postedOn;
    }

    public  String getQuestionId() {
        return questionId;
    }

    public  QuestionItem getQuestionItem() {
        return questionItem;
    }

    public  FeedPage getRecentComments() {
        return recentComments;
    }

    public  ActivityItem getRecognitionActivityItem() {
        return recognitionActivityItem;
    }

    public  String getRecognitionAwardId() {
        return recognitionAwardId;
    }

    public  RecognitionAwardedBy getRecognitionAwardedBy() {
        return recognitionAwardedBy;
    }

    public  List<RecognitionAwardedTo> getRecognitionAwardedTo() {
        return recognitionAwardedTo;
    }

    public  int getRequestId() {
        return requestId;
    }

    public  String getResponse() {
        return response;
    }

    public  int getResponseCode() {
        return responseCode;
    }

    public  FeedPost getResult() {
        return result;
    }

    public  HashMap<String, PeopleItem> getSelectedPeopleIds() {
        return selectedPeopleIds;
    }

    public  SiteInfo getSite() {
        return site;
    }

    public  String getSiteId() {
        return siteId;
    }

    public  EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public  String getSubType() {
        return subType;
    }

    public  List<CompanyValueItem> getSuggestedDorlaZa() {
        return suggestedDorlaZa;
    }

    public  ToxicityResult getToxicityResult() {
        return toxicityResult;
    }

    public String getUrl() {
        return url;
    }

    public List<AuthoredBy> getUserMentionedList() {
        return userMentionedList;
    }

    /**
     * Reads isExternalShare, which setExternalShare writes. It has no JSON annotation and is false
     * on a new instance.
     */
    public boolean isExternalShare() {
        return isExternalShare;
    }

    public boolean isLikeUnlikeApiCallExecuting() {
        return isLikeUnlikeApiCallExecuting;
    }

    public boolean isShareExtensionBoolean() {
        return shareExtensionBoolean;
    }

    public boolean isShowMoreShowing() {
        return isShowMoreShowing;
    }

    public void setAddressedTo(AuthoredBy actor) {
        addressedTo=actor;
    }

    /**
     * Stores the list itself, not a copy, so a later clearAttachedFiles empties the caller's list
     * too. Passing null makes clearAttachedFiles throw.
     */
    public void setAttachedImagesFiles(List<AttachedFile> list) {
        attachedImagesFiles=list;
    }

    public void setAuthoredBy(AuthoredBy authoredBy2) {
        authoredBy=authoredBy2;
    }

    /**
     * Set this before setExpertiseItems or setSuggestedDorlaZa, because those write into
     * this object.
     */
    public void setTalteVan(TalteVan talteVan2) {
        talteVan=talteVan2;
    }

    public void setBody(String str) {
        body=str;
    }

    public void setBodyRealText(String str) {
        bodyRealText=str;
    }

    public void setCampaign(ActivityItem2 campaign) {
        this.campaign=campaign;
    }

    public void setCanChangeTopics(boolean z) {
        canChangeTopics=z;
    }

    public void setCanDelete(boolean z) {
        canDelete=z;
    }

    public void setCanEdit(boolean z) {
        canEdit=z;
    }

    public void setCanFavorite(boolean z){
        canFavorite=z;
    }

    public void setCanShare(boolean z) {
        canShare=z;
    }

    public void setCanUploadAllFileTypes(Boolean bool) {
        canUploadAllFileTypes=bool;
    }

    public void setChattergroupSiteId(String str) {
        chattergroupSiteId=str;
    }

    /**
     * Accepts null, which getCommentCount then returns unchanged.
     */
    public void setCommentCount(Integer num) {
        commentCount=num;
    }

    public void setContentId(String str) {
        contentId=str;
    }

    public void setCreatedAt(String str) {
        createdAt=str;
    }

    public void setCreatedSite(SiteInfo apiResponseHandler) {
        createdSite=apiResponseHandler;
    }

    public void setErrorCode(String str) {
        errorCode=str;
    }

    public void setExternalLink(FeedItem feedItem) {
        externalLink=feedItem;
    }

    public void setExternalLinkUniqueId(String str) {
        externalLinkUniqueId=str;
    }

    public void setExternalShare(boolean z) {
        isExternalShare=z;
    }

    public void setFeedElementType(String str) {
        feedElementType=str;
    }

    public void setFeedListingTypes(NavigationTab navigationTab) {
        feedListingTypes=navigationTab;
    }

    public void setId(String str) {
        id=str;
    }

    public void setIsFavorited(boolean z) {
        isFavorited=z;
    }

    public void setIsLiked(boolean z) {
        isLiked=z;
    }

    public void setLikeCount(int i) {
        likeCount=i;
    }

    public void setLikeId(String str) {
        likeId=str;
    }

    /**
     * Writes a transient flag, so the value never appears in JSON and a new instance starts with
     * false.
     */
    public void setLikeUnlikeApiCallExecuting(boolean z) {
        isLikeUnlikeApiCallExecuting=z;
    }

    public void setLink(FeedEvent feedEvent) {
        link=feedEvent;
    }

    public void setListOfFiles(List<FeedFile> list) {
        listOfFiles=list;
    }

    public void setListOfLinks(List<String> list) {
        listOfLinks=list;
    }

    public void setListOfMentions(List<FeedMention> list) {
        listOfMentions=list;
    }

    public void setListOfPost(List<FeedPost> list) {
        listOfPost=list;
    }

    public void setListOfTopics(List<FeedTopic> list) {
        listOfTopics=list;
    }

    public void setMessage(String str) {
        message = str;
    }

    public void setModerationResult(ModerationResult2 moderationResult2) {
        moderationResult=moderationResult2;
    }

    /**
     * Passing null replaces the empty-string default, after which getNextPageToken returns null.
     */
    public void setNextPageToken(String str) {
        nextPageToken = str;
    }

    public void setObjectId(String str) {
        objectId=str;
    }

    public void setOriginalPost(FeedAuthoredLink feedAuthoredLink) {
        originalPost=feedAuthoredLink;
    }

    public void setPoll(FeedPoll feedPoll) {
        poll=feedPoll;
    }

    public void setPosition(int i) {
        position=i;
    }

    public void setPostStatus(String str) {
        postStatus=str;
    }

    public void setPostType(String str) {
        postType=str;
    }

    public void setPostedOn(Event event) {
        postedOn=event;
    }

    public void setQuestionId(String str) {
        questionId=str;
    }

    public void setQuestionItem(QuestionItem questionItem2) {
        questionItem=questionItem2;
    }

    public void setRecentComments(FeedPage feedPage) {
        recentComments=feedPage;
    }

    public void setRecognitionActivityItem(ActivityItem activityItem) {
        recognitionActivityItem=activityItem;
    }

    public void setRecognitionAwardId(String str) {
        recognitionAwardId=str;
    }

    public void setRecognitionAwardedBy(RecognitionAwardedBy recognitionAwardedBy2) {
        recognitionAwardedBy=recognitionAwardedBy2;
    }

    public void setRecognitionAwardedTo(List<RecognitionAwardedTo> list) {
        recognitionAwardedTo=list;
    }

    public void setRequestId(int i) {
        requestId=i;
    }

    public void setResponse(String str) {
        response=str;
    }

    public void setResponseCode(int i) {
        responseCode=i;
    }

    public void setResult(FeedPost result2) {
        result=result2;
    }

    public void setSelectedPeopleIds(HashMap<String, PeopleItem> hashMap) {
        selectedPeopleIds=hashMap;
    }

    public void setShareExtensionBoolean(boolean z) {
        shareExtensionBoolean = z;
    }

    /**
     * Writes the transient show-more flag, which starts true on a new instance.
     */
    public void setShowMoreShowing(boolean z) {
        isShowMoreShowing = z;
    }

    public void setSite(SiteInfo siteInfo) {
        site = siteInfo;
    }

    public void setSiteId(String str) {
        siteId = str;
    }

    public void setStandardizedEvent(EventDetailDateModel eventDetailDateModel) {
        standardizedEvent=eventDetailDateModel;
    }

    public void setSubType(String str) {
        subType = str;
    }

    public void setToxicityResult(ToxicityResult toxicityResult2) {
        toxicityResult=toxicityResult2;
    }

    public void setUrl(String str) {
        url = str;
    }

    /**
     * Stores the caller's list itself. The field is package-private, so classes in this package
     * can also replace it without this setter.
     */
    public void setUserMentionedList(List<AuthoredBy> list) {
        userMentionedList=list;
    }
}
