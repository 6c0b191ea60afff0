/*
 * Holds an event as it arrives in a feed post, mapped from JSON by Gson through the
 * @SerializedName and @Expose fields. It also carries a few fields that only calling code fills,
 * such as grouped author names, a standard date model and styled text. Callers read and write
 * everything through getters and setters that do no validation. The one exception is getImgUrl,
 * which picks between the thumbnail and the full image URL. Dates and times stay as the raw
 * strings from JSON, with the timezone given separately by ISO id, name and offset.
 */
package app.events7;

import android.text.Spannable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import app.sites.model.SiteDetails2;
import util.AppUtils;
import app.util2.NavigationState;

import event.EventDetailDateModel;

import java.util.List;

public final class PostedOn {
    private String autherNameListForGrouping;
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    private EventDetailDateModel eventStandardDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    /**
     * A primitive boolean, so a missing JSON key reads as false, the same as an explicit false.
     */
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    private List<AuthoredBy> listOfAutherCommented;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A missing key leaves 0, which can't be told apart from a real count of zero.
     */
    @SerializedName("postCount")
    @Expose
    private int postCount;
    @SerializedName("site")
    @Expose
    private SiteDetails2 site;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * An Android Spannable with formatting spans, built by callers rather than parsed from JSON.
     */
    private Spannable spannableText;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * Boxed Long, so unlike the primitive fields it stays null when the key is absent; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Long timezoneOffset;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;

    public String getAutherNameListForGrouping() {
        return this.autherNameListForGrouping;
    }

    public AuthoredBy getAuthoredBy() {
        return this.authoredBy;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEndsAt() {
        return this.endsAt;
    }

    public EventDetailDateModel getEventStandardDate() {
        return this.eventStandardDate;
    }

    public String getId() {
        return this.id;
    }

    public String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }

    /**
     * Prefers the 720x480 thumbnail. It is used only if it passes AppUtils.isValidString and does
     * not contain NavigationState.URL_MARKER; otherwise imageUrl is returned. For example, a
     * thumbnail containing the marker falls back to imageUrl, which may itself be null.
     */
    public String getImgUrl() {
        if (AppUtils.isValidString(this.imgTHUMB720BY480URL) && !this.imgTHUMB720BY480URL.contains(NavigationState.URL_MARKER)) {
            return this.imgTHUMB720BY480URL;
        }
        return this.imageUrl;
    }

    public boolean getIsAllDay() {
        return this.isAllDay;
    }

    public boolean getIsMultiDay() {
        return this.isMultiDay;
    }

    public List<AuthoredBy> getListOfAutherCommented() {
        return this.listOfAutherCommented;
    }

    public String getName() {
        return this.name;
    }

    public int getPostCount() {
        return this.postCount;
    }

    public SiteDetails2 getSite() {
        return this.site;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public Spannable getSpannableText() {
        return this.spannableText;
    }

    public String getStartsAt() {
        return this.startsAt;
    }

    public String getTimezoneIso() {
        return this.timezoneIso;
    }

    public String getTimezoneName() {
        return this.timezoneName;
    }

    public Long getTimezoneOffset() {
        return this.timezoneOffset;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setAutherNameListForGrouping(String autherNameListForGrouping) {
        this.autherNameListForGrouping = autherNameListForGrouping;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setEventStandardDate(EventDetailDateModel eventStandardDate) {
        this.eventStandardDate = eventStandardDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * imageUrl has no plain getter; it is read only through getImgUrl's fallback.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public void setListOfAutherCommented(List<AuthoredBy> listOfAutherCommented) {
        this.listOfAutherCommented = listOfAutherCommented;
    }

    public void setMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setSite(SiteDetails2 site) {
        this.site = site;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSpannableText(Spannable spannableText) {
        this.spannableText = spannableText;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
