/*
 * Holds one event as Gson maps it from JSON, with each annotated field tied to the JSON key of the
 * same name. The four unannotated fields hold extra display data: grouped author names, a date
 * model, a list of commenting authors and styled text. Almost every member is a plain getter or
 * setter that applies no checks. The one computed read is getImgUrl, which prefers the 720 by 480
 * thumbnail and otherwise falls back to imageUrl. Instances are mutable and share no static state.
 */
package app.event;

import util.AppUtils;
import app.util.ShareUrls;

import android.text.Spannable;

import app.site.model.SiteInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import app.dates.EventDetailDateModel;

import java.util.List;

public final class Event {
    
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * startsAt, endsAt and createdAt are kept as raw JSON strings; nothing in this class parses or
     * compares them, so date format handling lies with whatever reads them.
     */
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Primitive booleans read as false when the key is missing from the JSON, so an absent flag
     * cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    /**
     * This class has no plain getter for imageUrl; its value is read only inside getImgUrl.
     */
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("postCount")
    private int postCount;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    /**
     * The nested SiteInfo and siteId are stored independently; nothing here checks that they refer
     * to the same site.
     */
    @Expose
    @SerializedName("site")
    private SiteInfo site;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Boxed Long, so a missing key leaves null rather than 0; unboxing getTimezoneOffset() into a
     * long without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;
    /**
     * The explicit false here and 0 for questionCount equal Java defaults, so an event without
     * these keys reports question and answer off with zero questions either way.
     */
    @Expose
    @SerializedName("isQuestionAnswerEnabled")
    private boolean isQuestionAnswerEnabled = false;
    @Expose
    @SerializedName("questionCount")
    private int questionCount = 0;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    private String autherNameListForGrouping;
    private EventDetailDateModel eventStandardDate;
    private List<AuthoredBy> listOfAutherCommented;
    private Spannable spannableText;

    /**
     * Returns the thumbnail when AppUtils.isValidText accepts it and it does not contain
     * ShareUrls.renditionDownloadAction, and returns imageUrl otherwise. Because && stops early,
     * contains is reached only for a value isValidText accepted. For example, a thumbnail string
     * that includes the rendition download action text is skipped, and imageUrl is returned even
     * if it is null.
     */
    public String getImgUrl() {
        return AppUtils.isValidText(imgTHUMB720BY480URL)
                && !imgTHUMB720BY480URL.contains(ShareUrls.renditionDownloadAction)
                ? imgTHUMB720BY480URL : imageUrl;
    }

    public String getAutherNameListForGrouping() {
        return autherNameListForGrouping;
    }

    public void setAutherNameListForGrouping(String autherNameListForGrouping) {
        this.autherNameListForGrouping = autherNameListForGrouping;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public EventDetailDateModel getEventStandardDate() {
        return eventStandardDate;
    }

    public void setEventStandardDate(EventDetailDateModel eventStandardDate) {
        this.eventStandardDate = eventStandardDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    /**
     * The getter uses the getIs prefix but the setter is setAllDay, so under JavaBeans naming they
     * do not pair as one property.
     */
    public boolean getIsAllDay() {
        return isAllDay;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public void setMultiDay(boolean multiDay) {
        isMultiDay = multiDay;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows through this event.
     */
    public List<AuthoredBy> getListOfAutherCommented() {
        return listOfAutherCommented;
    }

    public void setListOfAutherCommented(List<AuthoredBy> listOfAutherCommented) {
        this.listOfAutherCommented = listOfAutherCommented;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public SiteInfo getSite() {
        return site;
    }

    public void setSite(SiteInfo site) {
        this.site = site;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Returns the stored Spannable, a mutable Android text type, so spans a caller adds change the
     * text held here.
     */
    public Spannable getSpannableText() {
        return spannableText;
    }

    public void setSpannableText(Spannable spannableText) {
        this.spannableText = spannableText;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isQuestionAnswerEnabled() {
        return isQuestionAnswerEnabled;
    }

    public void setQuestionAnswerEnabled(boolean questionAnswerEnabled) {
        isQuestionAnswerEnabled = questionAnswerEnabled;
    }

    /**
     * This value affects only the fallback branch of getImgUrl; while the thumbnail passes both
     * checks, the value set here is not returned.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
