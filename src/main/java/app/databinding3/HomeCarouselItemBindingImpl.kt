/*
 * Binds one HomeCarousalEntity onto a carousel item layout of text views, image buttons and
 * containers, and passes taps on to an IRecyclerViewClickListener. setEntity, setClickListener and
 * invalidateAll each OR a bit into mDirtyFlags under a lock and then request a rebind.
 * executeBindings later takes and clears those flags and pushes only the groups they mark. Entity
 * data becomes texts, visibilities, a brand colour and a formatted date label, while click
 * listeners and backgrounds are installed only after invalidateAll. Taps on the root view and on
 * authorView both arrive in _internalCallbackOnClick and report the current entity.
 */
package app.databinding3

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.session.BrandingUtils
import app.image2.ViewUtils
import app.image3.DrawableUtils
import base.AppContext
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.generated.callback.OnClickListener
import utils.AppUtils
import kotlinx.coroutines.b0_2
import strings.StringUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Each view is cast from a fixed slot of the bindings array that mapBindings fills. The slot order
 * must match the superclass constructor's parameters, because a wrong index fails with a cast
 * exception during construction. Slots 0 and 4 are not passed up and are kept in mboundView0 and
 * mboundView4.
 */
class HomeCarouselItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CarouselItemBinding(
    bindingComponent,
    root,
    bindings[21] as ImageView,
    bindings[9] as RelativeLayout,
    bindings[3] as CustomTextView_Regular,
    bindings[2] as CustomTextView_Regular,
    bindings[20] as ImageView,
    bindings[1] as RelativeLayout,
    bindings[14] as RelativeLayout,
    bindings[15] as ImageView,
    bindings[13] as ImageView,
    bindings[11] as ImageView,
    bindings[7] as LinearLayout,
    bindings[8] as CustomTextView_Regular,
    bindings[10] as RelativeLayout,
    bindings[6] as CustomTextView_Regular,
    bindings[16] as CustomTextView_Semibold,
    bindings[18] as AspectRatioImageViewWithCorner,
    bindings[5] as CustomTextView_Semibold,
    bindings[12] as RelativeLayout,
    bindings[19] as ImageView
), OnClickListener.Listener {

    /**
     * mapBindings walks the root's view tree into an array of 26 slots. Tagged views land at their
     * tag index, and the ids in sViewsWithIds land at slots 17 to 25.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds)
    )

    /**
     * Bit 0x1 means the entity changed, 0x2 the click listener and 0x4 a full invalidation.
     * Starting at -1 sets every bit until invalidateAll in init replaces it with 0x4. All reads
     * and writes of this field happen inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Root ConstraintLayout, which has no field in the superclass. It receives the first tap
     * callback in executeBindings.
     */
    @JvmField
    val mboundView0: ConstraintLayout

    /**
     * Text view whose visibility follows the entity's featured flag and whose background is set
     * once under flag 0x4.
     */
    @JvmField
    val mboundView4: CustomTextView_Semibold

    /**
     * The second constructor argument, 1 here and 2 in mCallback2, is the sourceId value that
     * _internalCallbackOnClick tests.
     */
    @JvmField
    val mCallback1: a0_2

    @JvmField
    val mCallback2: a0_2

    /**
     * Clearing the tags removes the tag values left by layout inflation. Views that keep a tag are
     * authorView and the root, which gets this binding under R.id.dataBinding.
     */
    init {
        containerLayout.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        overlayLayout.setTag(null)
        badgeLayout.setTag(null)
        playImage.setTag(null)
        shareImage.setTag(null)
        menuImage.setTag(null)
        footerLayout.setTag(null)
        captionView.setTag(null)
        ribbonLayout.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView4 = bindings[4] as CustomTextView_Semibold
        mboundView4.setTag(null)
        dateView.setTag(null)
        val accessibilityView: View = authorView
        // authorView keeps the accessibility string as its tag. captionView's tag is overwritten
        // with the content id on every entity bind.
        accessibilityView.setTag(accessibilityView.resources.getString(R.string.accessibility))
        nameView.setTag(null)
        bottomLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback1 = a0_2(this, 1, 5)
        mCallback2 = a0_2(this, 2, 5)
        // Runs last, after both callbacks exist, so the first executeBindings pass can attach them
        // to the views.
        invalidateAll()
    }

    /**
     * Both source ids do the same thing. They read mEntity and mClickListener at tap time, so a
     * listener or entity set after binding is the one that gets used. A null listener drops the
     * tap. A null entity is still passed to onItemClick.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val entity = mEntity
                val clickListener = mClickListener
                if (clickListener != null) {
                    clickListener.onItemClick(entity)
                }
            }
        } else {
            val entity = mEntity
            val clickListener = mClickListener
            if (clickListener != null) {
                clickListener.onItemClick(entity)
            }
        }
    }

    /**
     * Copies and clears the dirty flags under the lock before doing any work. A setter that runs
     * while binding is in progress sets fresh bits and schedules another pass instead of being
     * lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val entity = mEntity
        // The mask 0x5 is true after setEntity (0x1) or invalidateAll (0x4), so a full
        // invalidation also rebinds every view derived from the entity.
        val entityDirty = dirtyFlags and 0x5L
        var description: String?
        var dateLabel: String?
        var primaryTextIsNull: Boolean
        var descriptionTagIsNull: Boolean
        var secondaryTextIsNull: Boolean
        var secondShareVisibility: Int
        var metaLayoutVisibility: Int
        var actionLayoutVisibility: Int
        var videoLayoutVisibility: Int
        var firstShareVisibility: Int
        var title: String?
        var secondaryText: String?
        var descriptionIsNull: Boolean
        var titleIsNull: Boolean
        var descriptionTag: String?
        var titleMaxLines: Int
        var infoLayoutVisibility: Int
        var primaryText: String?
        var titleVisibility: Int
        var campaignLayoutVisibility: Int
        var thirdShareVisibility: Int
        var headerLayoutVisibility: Int
        var badgeVisibility: Int
        var dateVisibility: Int
        var brandColor: Int
        // The first branch computes every displayed value from the entity. With no entity, it
        // falls back to null texts, false flags and a brand colour of 0.
        if (entityDirty != 0x0L) {
            val hasVideo: Boolean
            val badgeShown: Boolean
            val secondShareEnabled: Boolean
            val infoShown: Boolean
            val metaShown: Boolean
            val firstShareEnabled: Boolean
            val actionsShown: Boolean
            val itemType: String?
            val thirdShareEnabled: Boolean
            val headerShown: Boolean
            if (entity != null) {
                brandColor = BrandingUtils.getBrandColor()
                hasVideo = entity.isVideo
                title = entity.title
                // Featured items carry the badge.
                badgeShown = entity.isFeatured
                itemType = entity.type
                // Events without an image show their date (short date over weekday) in the header.
                secondaryText = entity.dayOfWeek
                // The three share slots follow the layout's network order: LinkedIn, Twitter, Facebook.
                secondShareEnabled = entity.isTwitterEnabled
                // The ribbon marks must-read items.
                infoShown = entity.isNorneTo == true
                primaryText = entity.shortDate
                firstShareEnabled = entity.isLinkedinEnabled
                // Campaigns show the share actions instead of the meta row.
                metaShown = !entity.isCampaign()
                thirdShareEnabled = entity.isFacebookEnabled
                headerShown = entity.isEventWithoutImage
                actionsShown = entity.isCampaign()
                descriptionTag = entity.contentId
                description = entity.description
            } else {
                descriptionTag = null
                metaShown = false
                thirdShareEnabled = false
                headerShown = false
                infoShown = false
                itemType = null
                secondShareEnabled = false
                hasVideo = false
                title = null
                badgeShown = false
                secondaryText = null
                primaryText = null
                firstShareEnabled = false
                actionsShown = false
                description = null
                brandColor = 0
            }

            // Date label: empty for social campaigns, the event label for events, else the publish/edit date
            val context = root.context
            // A null entity takes the empty label, like the null defaults prepared above.
            val item = entity
            val itemTypeValue = item?.type
            val socialCampaign = itemTypeValue != null && itemTypeValue.equals("social_campaign", ignoreCase = true)
            if (item != null && !socialCampaign) {
                val category = item.category
                // The event label is used only when the category is event (ignoring case) and
                // StringUtils.isSet accepts startDate. A null dateText then gives an empty label.
                if (category != null && category.equals("event", ignoreCase = true) && StringUtils.isSet(item.startDate)) {
                    dateLabel = item.dateText ?: ""
                } else {
                    val publishedAt = item.publishedAt
                    val editedAt = item.modifiedAt
                    val defaultZone = TimeZone.getDefault()
                    // The process-wide default zone is switched to UTC while the timestamps are
                    // parsed. The finally block restores the saved zone even when parsing throws.
                    // This matters for other threads that read the default zone during that
                    // window.
                    TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
                    val locale = AppUtils.getLocale(AppContext.instance)
                    // Input timestamps are expected in ISO form with milliseconds and a literal Z
                    // suffix. The output pattern shows the abbreviated weekday, abbreviated month,
                    // two-digit day and four-digit year.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
                    dateLabel = try {
                        // A null or malformed publishedAt makes parse throw. The catch block below
                        // then turns the label into an empty string, so the date view ends up
                        // hidden.
                        val datePublishCreated = Date(format.parse(publishedAt).time)
                        val displayLocale = AppUtils.getLocale(AppContext.instance)
                        val displayFormat: DateFormat = SimpleDateFormat("EEE MMM dd, yyyy", displayLocale)
                        if (DrawableUtils.hasValue(editedAt)) {
                            val dateEdited = Date(format.parse(editedAt).time)
                            val editedCalendar = Calendar.getInstance()
                            editedCalendar.time = dateEdited
                            val publishedCalendar = Calendar.getInstance()
                            publishedCalendar.time = datePublishCreated
                            // The edited date, with the localised edited suffix in parentheses,
                            // replaces the publish date only when compareDates reports that the
                            // edit is later. An equal or earlier edit shows the publish date.
                            if (DrawableUtils.compareDates(editedCalendar, publishedCalendar) > 0) {
                                displayFormat.format(dateEdited) + " (" + context.resources
                                    .getString(R.string.common_edited) + ")"
                            } else {
                                displayFormat.format(datePublishCreated)
                            }
                        } else {
                            Calendar.getInstance().time = datePublishCreated
                            displayFormat.format(datePublishCreated)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    } finally {
                        TimeZone.setDefault(defaultZone)
                    }
                }
            } else {
                dateLabel = ""
            }

            // safeUnbox turns each value into a primitive Boolean. The views below are driven by
            // these primitives.
            val showVideo = ViewDataBinding.safeUnbox(hasVideo)
            val hasTitle = StringUtils.hasText(title)
            titleIsNull = title == null
            val showBadge = ViewDataBinding.safeUnbox(badgeShown)
            secondaryTextIsNull = secondaryText == null
            val showSecondShare = ViewDataBinding.safeUnbox(secondShareEnabled)
            val showInfo = ViewDataBinding.safeUnbox(infoShown)
            primaryTextIsNull = primaryText == null
            val showFirstShare = ViewDataBinding.safeUnbox(firstShareEnabled)
            val showMeta = ViewDataBinding.safeUnbox(metaShown)
            val showThirdShare = ViewDataBinding.safeUnbox(thirdShareEnabled)
            val showHeader = ViewDataBinding.safeUnbox(headerShown)
            val showActions = ViewDataBinding.safeUnbox(actionsShown)
            descriptionTagIsNull = descriptionTag == null
            descriptionIsNull = description == null
            val hasDateLabel = StringUtils.hasText(dateLabel)
            if (entityDirty != 0x0L) {
                // Each check ORs one bit of a pair into the local flags according to the branch
                // taken. For example, 16384 is set for a video item and 8192 otherwise. Only the
                // local copy changes, and the later binding tests look only at 0x5 and 0x4.
                dirtyFlags = if (showVideo) (dirtyFlags or 16384L) else (dirtyFlags or 8192L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (hasTitle) (dirtyFlags or 274877906944L) else (dirtyFlags or 137438953472L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (titleIsNull) (dirtyFlags or 1048576L) else (dirtyFlags or 524288L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showBadge) (dirtyFlags or 262144L) else (dirtyFlags or 131072L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (secondaryTextIsNull) (dirtyFlags or 67108864L) else (dirtyFlags or 33554432L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showSecondShare) (dirtyFlags or 4096L) else (dirtyFlags or 2048L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showInfo) (dirtyFlags or 4294967296L) else (dirtyFlags or 2147483648L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (primaryTextIsNull) (dirtyFlags or 1073741824L) else (dirtyFlags or 536870912L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showFirstShare) (dirtyFlags or 4194304L) else (dirtyFlags or 2097152L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showMeta) (dirtyFlags or 1024L) else (dirtyFlags or 512L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showThirdShare) (dirtyFlags or 17179869184L) else (dirtyFlags or 8589934592L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showHeader) (dirtyFlags or 256L) else (dirtyFlags or 128L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (showActions) (dirtyFlags or 65536L) else (dirtyFlags or 32768L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (descriptionTagIsNull) (dirtyFlags or 68719476736L) else (dirtyFlags or 34359738368L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (descriptionIsNull) (dirtyFlags or 16777216L) else (dirtyFlags or 8388608L)
            }
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (hasDateLabel) (dirtyFlags or 64L) else (dirtyFlags or 32L)
            }
            val equalsIgnoreCase: Boolean
            if (itemType != null) {
                equalsIgnoreCase = itemType.equals("social_campaign", ignoreCase = true)
            } else {
                equalsIgnoreCase = false
            }
            // The date view starts as GONE and becomes VISIBLE only when the label has text. An
            // empty label from a campaign, a null entity or a parse failure therefore takes up no
            // space.
            dateVisibility = View.GONE
            videoLayoutVisibility = if (showVideo) View.VISIBLE else View.GONE
            titleVisibility = if (hasTitle) View.VISIBLE else View.GONE
            badgeVisibility = if (showBadge) View.VISIBLE else View.GONE
            secondShareVisibility = if (showSecondShare) View.VISIBLE else View.GONE
            infoLayoutVisibility = if (showInfo) View.VISIBLE else View.GONE
            firstShareVisibility = if (showFirstShare) View.VISIBLE else View.GONE
            metaLayoutVisibility = if (showMeta) View.VISIBLE else View.GONE
            thirdShareVisibility = if (showThirdShare) View.VISIBLE else View.GONE
            headerLayoutVisibility = if (showHeader) View.VISIBLE else View.GONE
            actionLayoutVisibility = if (showActions) View.VISIBLE else View.GONE
            if (hasDateLabel) {
                dateVisibility = View.VISIBLE
            }
            // For social campaigns, containerLayout is shown and the title is limited to one line.
            // Other items hide the container with INVISIBLE, which keeps its space in the layout,
            // and allow two title lines.
            val isCampaign = ViewDataBinding.safeUnbox(equalsIgnoreCase)
            if ((dirtyFlags and 0x5L) != 0x0L) {
                dirtyFlags = if (isCampaign) {
                    (dirtyFlags or 0x10L) or 268435456L
                } else {
                    (dirtyFlags or 0x8L) or 134217728L
                }
            }
            campaignLayoutVisibility = if (isCampaign) View.VISIBLE else View.INVISIBLE
            titleMaxLines = if (isCampaign) 1 else 2
        } else {
            firstShareVisibility = 0
            thirdShareVisibility = 0
            headerLayoutVisibility = 0
            metaLayoutVisibility = 0
            badgeVisibility = 0
            secondShareVisibility = 0
            dateLabel = null
            campaignLayoutVisibility = 0
            primaryTextIsNull = false
            titleIsNull = false
            dateVisibility = 0
            actionLayoutVisibility = 0
            infoLayoutVisibility = 0
            descriptionTagIsNull = false
            descriptionTag = null
            descriptionIsNull = false
            titleVisibility = 0
            title = null
            secondaryText = null
            primaryText = null
            description = null
            secondaryTextIsNull = false
            videoLayoutVisibility = 0
            titleMaxLines = 0
            brandColor = 0
        }
        // Uses the same 0x5 mask as entityDirty, so view updates happen exactly when the values
        // above were computed from the entity.
        val textDirty = dirtyFlags and 0x5L
        val primaryTextValue: String?
        val secondaryTextValue: String?
        val descriptionTagValue: String?
        val descriptionValue: String?
        val titleValue: String?
        if (textDirty != 0x0L) {
            // Null texts become empty strings before they are bound, so a view never keeps the
            // text from a previous entity. The exception is the date label, which already falls
            // back to empty above.
            primaryTextValue = if (primaryTextIsNull) "" else primaryText
            titleValue = if (titleIsNull) "" else title
            secondaryTextValue = if (secondaryTextIsNull) "" else secondaryText
            descriptionTagValue = if (descriptionTagIsNull) "" else descriptionTag
            descriptionValue = if (descriptionIsNull) "" else description
        } else {
            descriptionTagValue = null
            descriptionValue = null
            titleValue = null
            primaryTextValue = null
            secondaryTextValue = null
        }
        if (textDirty != 0x0L) {
            containerLayout.visibility = campaignLayoutVisibility
            // titleView shows the short date and subtitleView the weekday. The item title goes to
            // nameView further down.
            b0_2.T(titleView, primaryTextValue)
            b0_2.T(subtitleView, secondaryTextValue)
            overlayLayout.visibility = headerLayoutVisibility
            badgeLayout.visibility = actionLayoutVisibility
            // playImage, shareImage and menuImage get the third, second and first share
            // visibilities. These come from the Facebook, Twitter and LinkedIn flags.
            playImage.visibility = thirdShareVisibility
            shareImage.visibility = secondShareVisibility
            menuImage.visibility = firstShareVisibility
            footerLayout.visibility = metaLayoutVisibility
            captionView.setTag(descriptionTagValue)
            b0_2.T(captionView, descriptionValue)
            ribbonLayout.visibility = infoLayoutVisibility
            mboundView4.visibility = badgeVisibility
            b0_2.T(dateView, dateLabel)
            dateView.visibility = dateVisibility
            // With a null entity the brand colour is 0, which gives authorView fully transparent
            // text and the three buttons a transparent tint.
            authorView.setTextColor(brandColor)
            nameView.maxLines = titleMaxLines
            b0_2.T(nameView, titleValue)
            nameView.visibility = titleVisibility
            bottomLayout.visibility = videoLayoutVisibility
            // backgroundTintList only exists from API 21 on. Older devices keep the drawable's own
            // colour for these three buttons.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                playImage.backgroundTintList = ColorStateList.valueOf(brandColor)
                shareImage.backgroundTintList = ColorStateList.valueOf(brandColor)
                menuImage.backgroundTintList = ColorStateList.valueOf(brandColor)
            }
        }
        // Bit 0x4 is set only by invalidateAll and the initial -1 value. Listeners and backgrounds
        // are therefore installed once and not redone on each setEntity.
        if ((dirtyFlags and 0x4L) != 0x0L) {
            mboundView0.setOnClickListener(mCallback1)
            mboundView4.background = ViewUtils.createBackground(2)
            authorView.background = ViewUtils.shared.getSelectableBackground()
            authorView.setOnClickListener(mCallback2)
        }
    }

    /**
     * Reports pending work whenever any bit is left, including 0x2 from setClickListener, even
     * though executeBindings binds nothing for that bit on its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x4 rather than ORing it in. Any bits already pending are replaced, and the 0x5 mask
     * still rebinds the entity views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * mEntity is written outside the lock. Only the flag update is synchronized.
     */
    override fun setEntity(entity: HomeCarousalEntity?) {
        mEntity = entity
        synchronized(this) {
            // Bit 0x1 marks the entity as changed, which rebinds every entity-derived view.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        requestRebind()
    }

    /**
     * executeBindings never tests 0x2. The listener takes effect because taps read mClickListener
     * directly.
     */
    override fun setClickListener(listener: IRecyclerViewClickListener<*>?) {
        mClickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Returning false means no observed field change ever triggers a rebind. Updates arrive only
     * through the setters and invalidateAll.
     */
    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Any?,
        fieldChangeRegistryId: Int
    ): Boolean {
        return false
    }

    companion object {
        /**
         * Maps layout ids that have no binding tag to their slot in the mapBindings array. The map
         * is filled once in the companion init, before the first constructor call uses it.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rl_image_layout, 17)
            sViewsWithIds.put(R.id.slider_image, 18)
            sViewsWithIds.put(R.id.videoplay_button, 19)
            sViewsWithIds.put(R.id.carousalPlacehoder, 20)
            sViewsWithIds.put(R.id.campaignPlacehoder, 21)
            sViewsWithIds.put(R.id.demoTitle, 22)
            sViewsWithIds.put(R.id.linkedin_icon, 23)
            sViewsWithIds.put(R.id.twitter_icon, 24)
            sViewsWithIds.put(R.id.facebook_icon, 25)
        }
    }
}
