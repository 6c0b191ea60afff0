/*
 * Binds a carousel card item to its views. The item's fields become texts, a formatted date,
 * visibility values and a theme tint, which are written onto views taken from an indexed view
 * array in the constructor. setClickListener and j() mark bits in dirtyFlags under a lock. b()
 * snapshots and clears those bits, then runs only the blocks whose masks match: 0x5 rewrites
 * content, and 0x4 installs click listeners and backgrounds. The date step briefly switches the
 * JVM default time zone to UTC and restores it afterwards.
 */
package app.databinding2

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.p_2
import base.AppContext
import app.date.DateUtils
import app.drawable.BackgroundFactory
import app.locale.LocaleUtils
import strings.StringUtils
import theme.ThemeColors
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.simpplr.cb.arcfield.R.id as ViewIds
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as Listener
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.b0_2

/**
 * Each os index feeds one parent view slot in a fixed order, for example index 21 goes to the
 * first ImageView and index 9 to the first RelativeLayout. Indices 0 and 4 are read again in init
 * for rootLayout and titleView, so the array order must stay in step with both places.
 */
class CarouselItemBinding2 private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<out Any?>
) : CarouselItemBinding(
    component,
    view,
    (os[21] as ImageView?),
    (os[9] as RelativeLayout?),
    (os[3] as CustomTextView_Regular?),
    (os[2] as CustomTextView_Regular?),
    (os[20] as ImageView?),
    (os[1] as RelativeLayout?),
    (os[14] as RelativeLayout?),
    (os[15] as ImageView?),
    (os[13] as ImageView?),
    (os[11] as ImageView?),
    (os[7] as LinearLayout?),
    (os[8] as CustomTextView_Regular?),
    (os[10] as RelativeLayout?),
    (os[6] as CustomTextView_Regular?),
    (os[16] as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold?),
    (os[18] as AspectRatioImageViewWithCorner?),
    (os[5] as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold?),
    (os[12] as RelativeLayout?),
    (os[19] as ImageView?)), Listener {
    /**
     * Pending-work bit set: setClickListener sets 0x2 and j() sets 0x4, while b() tests only the
     * masks 0x5 and 0x4. It starts at -1, meaning every bit is set, but init calls j(), which
     * replaces it with 0x4 before any bind.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val titleView: CustomTextView_Semibold
    @JvmField
    val rootClickListener: a0_2
    @JvmField
    val actionClickListener: a0_2

    /**
     * Every bound view's tag is cleared, and the root view's dataBinding tag is pointed at this
     * binding.
     */
    init {
            cardContainer.tag = null
            subtitle.tag = null
            duration.tag = null
            overlay.tag = null
            footer.tag = null
            bookmarkIcon.tag = null
            shareIcon.tag = null
            moreIcon.tag = null
            metaRow.tag = null
            viewCount.tag = null
            progressContainer.tag = null
            this.rootLayout = (os[0] as ConstraintLayout)
            this.rootLayout.tag = null
            this.titleView = (os[4] as CustomTextView_Semibold)
            this.titleView.tag = null
            dateText.tag = null
            // categoryText is the one view whose tag is set to a string, the accessibility
            // resource, instead of being cleared.
            categoryText.setTag(categoryText.resources.getString(R.string.accessibility))
            headline.tag = null
            badgeContainer.tag = null
            view.setTag(ViewIds.dataBinding, this)
            rootClickListener = a0_2(this, 1, 2)
            actionClickListener = a0_2(this, 2, 2)

        // Runs last, so the 0x4 bind it requests finds rootClickListener and actionClickListener
        // already assigned.
        j()
    }

    /**
     * Builds the view array with p_2.l, passing 26 and sViewsWithIds, and hands it to the private
     * constructor.
     */
    constructor (component: DataBindingComponent, view: View) : this (component, view,
        p_2.l(component, view, 26, null, sViewsWithIds))

    /**
     * b() never tests bit 0x2, so no view is rewritten here. The new listener still takes effect
     * because _internalCallbackOnClick reads clickListener at the moment of the click.
     */
    override  fun setClickListener(clickListener: IRecyclerViewClickListener<*>?) {
        this.clickListener = clickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        a(24)
        o()
    }
    /**
     * Source ids 1 and 2 behave the same way: each reads item and clickListener at click time, so
     * after a rebind the new item is reported. A null listener makes the click do nothing, and a
     * null item is passed on as null.
     */
    override fun _internalCallbackOnClick(sourceId:Int, callbackArg_0:View) {

        when (sourceId) {
            1 -> {
                val presenterClickacitem = item
                val presenterClickacclickListener = clickListener
                if (presenterClickacclickListener != null) {
                    presenterClickacclickListener.onItemClick(presenterClickacitem)
                }
            }
            2 -> {
                val presenterClickacitem_1 = item
                val presenterClickacclickListener_1 = clickListener
                if (presenterClickacclickListener_1 != null) {
                    presenterClickacclickListener_1.onItemClick(presenterClickacitem_1)
                }
            }
        }
    }

    /**
     * Flags are copied and cleared inside the lock, so a setter that runs during the bind leaves
     * its bit set for the next pass instead of losing it.
     */
    override fun b() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Read once into a local, so every value below comes from the same item even if the field
        // changes during the bind.
        val item = this.item
        var overlayVisibility = 0
        var metaVisibility = 0
        var headlineMaxLines = 0
        var dateVisibility = 0
        var dateValue: String? = null
        var titleVisibility = 0
        var cardVisibility = 0
        var statusVisibility = 0
        var footerVisibility = 0
        var brandColor = 0
        var shareVisibility = 0
        var moreIconVisibility = 0
        var bookmarkVisibility = 0
        var headlineValue: String? = null
        var infoNull = false
        var infoTagValue: String? = null
        var headlineVisibility = 0
        var durationValue: String? = null
        var infoValue: String? = null
        var subtitleValue: String? = null
        var subtitleNull = false
        var headlineNull = false
        var infoTagNull = false
        var durationNull = false
        var badgeVisibility = 0

        // Runs when bit 0x4 from j() or bit 0x1 is set. A null item leaves every show flag false
        // and every text null, and those nulls become empty strings further down.
        if ((dirtyFlags and 0x5L) != 0L) {
            var showMoreIcon = false
            var metaVisible = false
            var showBadge = false
            var showBookmarkIcon = false
            var overlayVisible = false
            var showFooter = false
            var cardVisible = false
            var titleVisible = false
            var showShareIcon = false
            var showStatus = false
            if (item != null) {
                // Same slots as the zeus card: short date over weekday for events without an image.
                subtitleValue = item.shortDate
                // This one color is used for categoryText's text and for the tint of all three
                // icon buttons.
                brandColor = ThemeColors.primaryColor()
                // Share slots in the layout's network order: LinkedIn, Twitter, Facebook.
                showMoreIcon = item.isLinkedinEnabled
                // The meta row follows the inverse of isCampaign(), while the footer and
                // cardContainer follow it directly. A campaign item therefore shows the footer and
                // card and hides the meta row.
                metaVisible = !item.isCampaign()
                showBadge = item.isVideo
                showBookmarkIcon = item.isFacebookEnabled
                overlayVisible = item.isEventWithoutImage
                // Used only to look up the "edited" string resource.
                val context = e.context
                // Events show their own date text; other non-campaign items show the publish date,
                // marked as edited when the modification date is later.
                val linkType = item.linkType
                // A linkType containing "campaign" skips all date work and leaves an empty date,
                // which hasDate then turns into a GONE date view.
                if (!(linkType != null && linkType.contains("campaign"))) {
                    val contentType = item.contentType
                    // An event counts only when its startDate passes StringUtils.hasContent. A
                    // null dateText becomes an empty string.
                    if (contentType != null && contentType.contains("event") && StringUtils.hasContent(item.startDate)) {
                        dateValue = item.dateText ?: ""
                    } else {
                        val createdAt = item.createdDate
                        val modifiedAt = item.modifiedAt
                        val defaultZone = TimeZone.getDefault()
                        // While the default is UTC, the parser, the display format and
                        // Calendar.getInstance() all use UTC. The finally block puts the saved
                        // zone back even when parsing throws.
                        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
                        val isoFormat: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleUtils.toLocale(AppContext.language))
                        dateValue = try {
                            // A null or non-matching createdAt makes parse throw, and the catch
                            // below turns that into an empty date.
                            val created = Date(isoFormat.parse(createdAt).time)
                            val displayFormat: DateFormat =
                                SimpleDateFormat("EEE MMM dd, yyyy", LocaleUtils.toLocale(AppContext.language))
                            if (DateUtils.hasText(modifiedAt)) {
                                val modified = Date(isoFormat.parse(modifiedAt).time)
                                val modifiedCalendar = Calendar.getInstance()
                                modifiedCalendar.time = modified
                                val createdCalendar = Calendar.getInstance()
                                createdCalendar.time = created
                                // Only a positive compareDays result shows the modified date with
                                // the "(edited)" suffix. A zero or negative result falls back to
                                // the created date.
                                if (DateUtils.compareDays(modifiedCalendar, createdCalendar) > 0) {
                                    displayFormat.format(modified) + " (" +
                                        context.resources.getString(R.string.common_edited) + ")"
                                } else {
                                    displayFormat.format(created)
                                }
                            } else {
                                Calendar.getInstance().time = created
                                displayFormat.format(created)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            ""
                        } finally {
                            TimeZone.setDefault(defaultZone)
                        }
                    }
                } else {
                    dateValue = ""
                }
                headlineValue = item.headline
                showFooter = item.isCampaign()
                cardVisible = item.isCampaign()
                titleVisible = item.isFeatured
                // contentId ends up as viewCount's tag, while description becomes its text.
                infoTagValue = item.contentId
                // The duration view shows the item's dayOfWeek value.
                durationValue = item.dayOfWeek
                showShareIcon = item.isTwitterEnabled
                infoValue = item.description
                // Compared with true, so a null isNorneTo counts as false and hides
                // progressContainer.
                showStatus = item.isNorneTo == true
            }
            // Null checks are taken before the values are replaced with empty strings, and they
            // decide the paired bits below.
            subtitleNull = subtitleValue == null
            val moreIconShown = p_2.q(showMoreIcon)
            val metaShown = p_2.q(metaVisible)
            val badgeShown = p_2.q(showBadge)
            val bookmarkShown = p_2.q(showBookmarkIcon)
            val overlayShown = p_2.q(overlayVisible)
            val hasDate = StringUtils.isNotEmpty(dateValue)
            headlineNull = headlineValue == null
            val hasHeadline = StringUtils.isNotEmpty(headlineValue)
            val footerShown = p_2.q(showFooter)
            val cardShown = p_2.q(cardVisible)
            val titleShown = p_2.q(titleVisible)
            infoTagNull = infoTagValue == null
            durationNull = durationValue == null
            val shareShown = p_2.q(showShareIcon)
            infoNull = infoValue == null
            val statusShown = p_2.q(showStatus)
            // Each step ORs one of a pair of bits into the local copy, depending on a condition.
            // The later tests only mask 0x5 and 0x4, and every added bit is 8 or above, so these
            // additions never change which blocks run.
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (subtitleNull) 4194304L else 2097152L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (moreIconShown) 256L else 128L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (metaShown) 262144L else 131072L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (badgeShown) 16777216L else 8388608L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (bookmarkShown) 17179869184L else 8589934592L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (overlayShown) 65536L else 32768L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasDate) 16L else 8L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (headlineNull) 4294967296L else 2147483648L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasHeadline) 274877906944L else 137438953472L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (footerShown) 268435456L else 134217728L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = if (cardShown) {
                    dirtyFlags or 0x40L or 16384L
                } else {
                    dirtyFlags or 0x20L or 8192L
                }
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (titleShown) 1073741824L else 536870912L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (infoTagNull) 68719476736L else 34359738368L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (durationNull) 4096L else 2048L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (shareShown) 1048576L else 524288L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (infoNull) 1024L else 512L)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (statusShown) 67108864L else 33554432L)
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            moreIconVisibility = if (moreIconShown) 0 else 8
            metaVisibility = if (metaShown) 0 else 8
            bookmarkVisibility = if (bookmarkShown) 0 else 8
            overlayVisibility = if (overlayShown) 0 else 8
            footerVisibility = if (footerShown) 0 else 8
            titleVisibility = if (titleShown) 0 else 8
            shareVisibility = if (shareShown) 0 else 8
            statusVisibility = if (statusShown) 0 else 8
            // The card uses 4, View.INVISIBLE, so it keeps its layout space when hidden. The
            // headline is limited to 1 line for campaign cards and 2 otherwise.
            cardVisibility = if (cardShown) 0 else 4
            headlineMaxLines = if (cardShown) 1 else 2
            badgeVisibility = if (badgeShown) 0 else 8
            dateVisibility = if (hasDate) 0 else 8
            headlineVisibility = if (hasHeadline) 0 else 8
        }

        var subtitleText: String? = null
        var durationText: String? = null
        var infoTagText: String? = null
        var infoText: String? = null
        var headlineText: String? = null
        if ((dirtyFlags and 0x5L) != 0L) {
            // Null values are written as empty strings, so a rebind always clears old text instead
            // of leaving it behind.
            headlineText = if (headlineNull) "" else headlineValue
            infoTagText = if (infoTagNull) "" else infoTagValue
            infoText = if (infoNull) "" else infoValue
            durationText = if (durationNull) "" else durationValue
            subtitleText = if (subtitleNull) "" else subtitleValue
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            cardContainer.visibility = cardVisibility
            // Every visibility, text, color and line limit is applied together in one pass,
            // whenever the 0x5 block computed them.
            b0_2.T(subtitle, subtitleText)
            b0_2.T(duration, durationText)
            overlay.visibility = overlayVisibility
            footer.visibility = footerVisibility
            bookmarkIcon.visibility = bookmarkVisibility
            shareIcon.visibility = shareVisibility
            moreIcon.visibility = moreIconVisibility
            metaRow.visibility = metaVisibility
            viewCount.tag = infoTagText
            b0_2.T(viewCount, infoText)
            progressContainer.visibility = statusVisibility
            titleView.visibility = titleVisibility
            b0_2.T(dateText, dateValue)
            dateText.visibility = dateVisibility
            categoryText.setTextColor(brandColor)
            headline.setMaxLines(headlineMaxLines)
            b0_2.T(headline, headlineText)
            headline.visibility = headlineVisibility
            badgeContainer.visibility = badgeVisibility
            // All three icons get the same brandColor tint used for categoryText, but only when
            // this check passes.
            if (p_2.p >= 21) {
                bookmarkIcon.backgroundTintList = ColorStateList.valueOf(brandColor)
                shareIcon.backgroundTintList = ColorStateList.valueOf(brandColor)
                moreIcon.backgroundTintList = ColorStateList.valueOf(brandColor)
            }
        }
        // Bit 0x4 is set only by j() and by the initial -1. Listeners and backgrounds are
        // therefore installed on those passes only, not on every item change.
        if ((dirtyFlags and 0x4L) != 0L) {
            rootLayout.setOnClickListener(rootClickListener)
            // titleView gets a rounded background built with argument 2, and categoryText gets the
            // shared selectable background.
            titleView.background = BackgroundFactory.roundedBackground(2)
            categoryText.background = BackgroundFactory.shared.selectableBackground()
            categoryText.setOnClickListener(actionClickListener)
        }
    }

    /**
     * Reports true while any bit is pending, including a 0x2 from setClickListener that b() never
     * acts on.
     */
    override fun h(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns 0x4 rather than ORing it in, which drops any pending 0x2. Because 0x4 falls inside
     * both masks, the next b() runs every block.
     */
    override fun j() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        o()
    }

    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }


    /**
     * Maps view ids to os indices 17 through 25. It is filled once when the class loads and shared
     * by every instance.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.rl_image_layout, 17)
            sViewsWithIds.put(ViewIds.slider_image, 18)
            sViewsWithIds.put(ViewIds.videoplay_button, 19)
            sViewsWithIds.put(ViewIds.carousalPlacehoder, 20)
            sViewsWithIds.put(ViewIds.campaignPlacehoder, 21)
            sViewsWithIds.put(ViewIds.demoTitle, 22)
            sViewsWithIds.put(ViewIds.linkedin_icon, 23)
            sViewsWithIds.put(ViewIds.twitter_icon, 24)
            sViewsWithIds.put(ViewIds.facebook_icon, 25)
        }
    }
}
