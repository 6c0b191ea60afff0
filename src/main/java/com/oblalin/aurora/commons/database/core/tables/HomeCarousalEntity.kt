/*
 * Holds one home carousel item as a row of the Room table home_carousal, and Java code reads and
 * writes its columns directly as @JvmField fields. Many plain-named properties in the first block
 * are aliases whose getter and setter go to one of those columns, so both names always show the
 * same stored value. Computed properties turn the event dates into display text in the app locale
 * from AppContext, and classify the link by its type and URL. It implements HomeBaseModel with
 * fixed answers, so every carousel item reports the same type code and variant.
 */
package com.oblalin.aurora.commons.database.core.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import logging.ExceptionLogger
import app.image2.ViewUtils
import base.AppContext
import utils.AppUtils
import strings.StringUtils
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.text.Regex

@Entity(tableName = "home_carousal")
class HomeCarousalEntity: HomeBaseModel {

     @JvmField var title: String? = null
     /**
      * Writing isRead sets isLinkedinCampaignShared, and reading isRead returns that column, so
      * the two can never disagree; every get/set pair in this block works the same way.
      */
     var isRead: Boolean get() = isLinkedinCampaignShared; set(v) { isLinkedinCampaignShared = v }
     var isBookmarked: Boolean get() = isTwitterCampaignShared; set(v) { isTwitterCampaignShared = v }
     var subtitle: String? = null
     var summary: String? = null
     var dateText: String? = null
     /**
      * isAllDay and isMultiDay are nullable; the date getters compare them with == true, so null
      * counts as false.
      */
     @JvmField var isAllDay: Boolean? = null
     @JvmField var startDate: String? = null
     var isPublished: Boolean? = null
     @JvmField var endDate: String? = null
     var isHighlighted: Boolean? = null
     var location: String? = null
     var organizer: String? = null
     var audience: String? = null
     @JvmField var isMultiDay: Boolean? = null
     var imageUrl: String? get() = imgUrl; set(v) { imgUrl = v }
     @JvmField var campaignUrl: String? = null
     var buttonLabel: String? = null
     var buttonUrl: String? = null
     var author: String? = null
     var category: String? = null
     var isSticky: Boolean = false
     @JvmField var contentId: String? = null
     var contentSubtype: String? = null
     var actionText: String? = null
     var headline: String? get() = title; set(v) { title = v }
     var tagLine: String? = null
     var linkType: String? get() = type; set(v) { type = v }
     @JvmField var contentType: String? = null
     var priority: Int = 0
     @JvmField var description: String? = null
     var imageLink: String? = null
     var thumbnailUrl: String? = null
     var sourceName: String? get() = campaignDefaultDescription; set(v) { campaignDefaultDescription = v }
     var isPinned: Boolean get() = isFacebookEnabled; set(v) { isFacebookEnabled = v }
     var isHidden: Boolean get() = isTwitterEnabled; set(v) { isTwitterEnabled = v }
     var subject: String? = null
     var isLiked: Boolean get() = isLinkedinEnabled; set(v) { isLinkedinEnabled = v }
     var buttonText: String? = null
     var isNew: Boolean = false
     var isEnabled: Boolean = false
     var isVisible: Boolean get() = isFaceBookCampaignShared; set(v) { isFaceBookCampaignShared = v }

    // The home_carousal columns, as the DAO (getAllHomeCarousalData) reads them and the updater
    // binds them; Java reads and writes them as fields. The joined names above are these columns.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") @JvmField var localId: Int = 0
    @JvmField var id: String? = null
    @JvmField var layout: String? = null
    @JvmField var type: String? = null
    @JvmField var contentUrl: String? = null
    @JvmField var isVideo: Boolean = false
    @JvmField var oembedExit: Boolean = false
    @JvmField var isFaceBookCampaignShared: Boolean = false
    @JvmField var isLinkedinCampaignShared: Boolean = false
    @JvmField var isTwitterCampaignShared: Boolean = false
    @JvmField var monthDate: String? = null
    @JvmField var startsAt: String? = null
    @JvmField var hasRead: Boolean? = null
    @JvmField var endsAt: String? = null
    @JvmField var isNorneTo: Boolean? = null
    @JvmField var publishedAt: String? = null
    @JvmField var modifiedAt: String? = null
    @JvmField var timezoneName: String? = null
    @JvmField var imgUrl: String? = null
    @JvmField var peopleId: String? = null
    @JvmField var siteId: String? = null
    @JvmField var siteName: String? = null
    @JvmField var providerName: String? = null
    @JvmField var isPrivateSite: Boolean = false
    @JvmField var campaignId: String? = null
    @JvmField var html: String? = null
    @JvmField var authorName: String? = null
    @JvmField var userId: String? = null
    @JvmField var isFacebookEnabled: Boolean = false
    @JvmField var isTwitterEnabled: Boolean = false
    @JvmField var isLinkedinEnabled: Boolean = false
    @ColumnInfo(name = "createddate") @JvmField var createdDate: String? = null
    @JvmField var campaignDefaultDescription: String? = null

    // The data-binding classes read these two through getters.
    fun getTitle(): String? = title
    fun getStartDate(): String? = startDate

    /**
     * Reformats dateText from the full weekday pattern EEEE, MMM dd to month and day only. Both
     * dateText and startDate must have text, or the result is empty; startDate is only checked,
     * never read. A ParseException is printed and also yields an empty string.
     */
    val shortDate: String
        get() {
            var parsedDate: Date?
            var stringDate = ""
            if (StringUtils.hasText(this.startDate) && StringUtils.hasText(this.dateText)) {
                try {
                    parsedDate = this.dateText?.let { SimpleDateFormat("EEEE, MMM dd", AppUtils.getLocaleFor(AppContext.instance)).parse(it) }
                    if (parsedDate != null) {
                        parsedDate = Date(parsedDate.time)
                    }
                    val postFormater = SimpleDateFormat("MMM dd", AppUtils.getLocaleFor(AppContext.instance))
                    stringDate = if (parsedDate != null) postFormater.format(parsedDate) else ""
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            return stringDate
        }

    /**
     * Returns the full weekday name of the event. The result is empty when startDate has no text,
     * or when the combined text fails to parse, in which case the exception is also logged.
     */
    val dayOfWeek: String
        get() {
            if (StringUtils.hasText(this.startDate)) {
                val dateText = this.dateText
                // The year comes from the first four characters of startDate because dateText
                // carries none, and the weekday depends on the year; without it the parser would
                // place the date in 1970.
                val year = this.startDate?.substring(0, 4)
                try {
                    val textDate = "$dateText $year"
                    val date = SimpleDateFormat("EEE, MMM dd yyyy", AppUtils.getLocaleFor(AppContext.instance)).parse(textDate)
                    return SimpleDateFormat("EEEE", AppUtils.getLocaleFor(AppContext.instance)).format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    ExceptionLogger.logException(e)
                }

            }
            return ""
        }

    /**
     * Picks the date text by the flags. Any multi-day event shows the range start, a dash and the
     * end date. A single all-day event shows its start date, but only if that date is valid. Other
     * events show only the start date, yet still need an end date. When the chosen branch's check
     * fails, the result is empty, with no fallback to another branch.
     */
    val dateRange: String
        get() {
            if (this.isMultiDay == true && this.isAllDay == true) {
                if (StringUtils.hasText(this.startDate) && StringUtils.hasText(this.endDate)) {
                    return ViewUtils.formatRangeStart(this.startDate) + " - " + ViewUtils.formatDate(this.endDate)
                }
            } else if (this.isAllDay == true) {
                if (ViewUtils.isValidDate(this.startDate)) {
                    return ViewUtils.formatDate(this.startDate)
                }
            } else if (this.isMultiDay == true) {
                if (StringUtils.hasText(this.startDate) && StringUtils.hasText(this.endDate)) {
                    return ViewUtils.formatRangeStart(this.startDate) + " - " + ViewUtils.formatDate(this.endDate)
                }
            } else {
                if (StringUtils.hasText(this.startDate) && StringUtils.hasText(this.endDate)) {
                    return ViewUtils.formatDate(this.startDate)
                }
            }
            return ""
        }

    /**
     * Uses the same branches as dateRange. Both all-day cases give the localized all-day label.
     * Both timed cases give the start time, a dash and the end time, or empty text when a date is
     * missing.
     */
    val displayTime: String
        get() {
            if (this.isMultiDay == true && this.isAllDay == true) {
                if (StringUtils.hasText(this.startDate) && StringUtils.hasText(this.endDate)) {
                    return AppContext.instance.resources.getString(R.string.event_all_day)
                }
            } else if (this.isAllDay == true) {
                if (ViewUtils.isValidDate(this.startDate)) {
                    return AppContext.instance.resources.getString(R.string.event_all_day)
                }
            } else if (this.isMultiDay == true) {
                if (StringUtils.hasText(this.startDate) && StringUtils.hasText(this.endDate)) {
                    return ViewUtils.formatTime(this.startDate) + " - " + ViewUtils.formatTime(this.endDate)
                }
            } else if (StringUtils.hasText(this.startDate) && StringUtils.hasText(this.endDate)) {
                return ViewUtils.formatTime(this.startDate) + " - " + ViewUtils.formatTime(this.endDate)
            }
            return ""
        }

    val isFeatured: Boolean
        get() = this.isHighlighted ?: false

    val campaignDomain: String
        get() {
            var hostName = ""
            try {
                hostName = URL(this.campaignUrl).host
                hostName = hostName.removePrefix("WWW.")
                return hostName.removePrefix("www.")
            } catch (e: MalformedURLException) {
            }

            return hostName
        }

    fun isCampaign(): Boolean {
        // linkType reads the type column; the match ignores case, and a null type is not a
        // campaign.
        return linkType?.equals("social_campaign", ignoreCase = true) == true
    }

    val isEventWithoutImage: Boolean
        get() {
            // contentType.equals here is Kotlin's null-safe form, so a null type is not an event.
            // An image counts as missing when imageUrl (the imgUrl column) is null, blank or
            // contains the noImageUrlFound marker.
            return (contentType.equals("event", ignoreCase = true)) && (imageUrl == null || imageUrl!!.isBlank()|| imageUrl!!.contains("noImageUrlFound"))
        }

    val isExternal: Boolean
        get() = linkType?.equals("external", ignoreCase = true) == true

    /**
     * Constant answers for HomeBaseModel: every carousel item reports data available, type 0 and
     * an empty variant, whatever its fields hold.
     */
    override fun isDataAvailable(): Boolean {
        return true
    }

    override val typeOfData: Int get() {
        return 0
    }

    override val variantData: String get() {
        return ""
    }
}
