/*
 * Binds a detail screen's views to the LiveData fields of a ContentDetailViewModel through Android
 * data binding. The constructor splits the inflated layout into a 20-slot view array. The base
 * class receives the typed views, and the two included layouts become contained sub-bindings.
 * Change callbacks from the observed LiveData arrive through m, which sets one dirty bit per
 * source, while setViewModel and invalidateAll set wider bits. executeBindings reads and clears
 * those bits under the object's lock, re-reads only the affected LiveData and pushes the values
 * into views. A null url, html, note, summary or drawable hides its view, and the sub-bindings
 * share this binding's lifecycle owner, invalidation and view model.
 */
package app.databinding3

import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.album2.ContentDetailViewModel
import app.album2.bindHtml
import app.album2.loadImage
import app.album2.picasso as sharedPicasso
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.utils.AspectRatioImageView
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2

/**
 * Each base-class field comes from a fixed slot of the mapped view array. Slot 0 is the root
 * RelativeLayout, 3 the container of the included layouts, and 14 and 15 their bindings. Slots 16
 * to 19 come from sViewsWithIds and are not bound to any field.
 */
class EventDetailBindingImpl private constructor(component: DataBindingComponent, view: View, views: Array<Any?>) :
    SiteDetailBinding2(
        component, view,
        views[10] as CustomTextView_Semibold?,
        views[7] as AspectRatioImageView?,
        views[11] as CircleImageView?,
        views[4] as View?,
        views[1] as CustomTextView_Regular?,
        views[8] as com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular?,
        views[6] as CustomTextView_Regular?,
        views[5] as CustomTextView_Regular?,
        views[2] as CustomTextView_Semibold?,
        views[13] as CustomTextView_Regular?,
        views[12] as CustomTextView_Semibold?,
        views[9] as AdvancedWebView?) {

    /**
     * mapBindings walks the inflated hierarchy and returns an array sized 20. That size must match
     * the IncludedLayouts size and cover every index used in sIncludes, sViewsWithIds and the
     * casts above.
     */
    constructor(component: DataBindingComponent, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, sIncludes, sViewsWithIds))

    // Sub-bindings
    val timeLocationBinding : EventItemBinding?
    val rsvpBinding : TopBarBindingBase?
    // View fields
    val containerLayout : LinearLayout
    // Bits 0x0001-0x0800 track each observed LiveData, 0x1000 the view model, 0x2000 a full rebind
    var mDirtyFlags = -1L

    /**
     * Runs after the primary constructor has handed the typed views to the base class, so the
     * base-class view properties are usable here.
     */
    init {
        // Unlike the other bound views, titleText and dateText keep a tag: the accessibility
        // string resource replaces the tag they carried from inflation.
        titleText.setTag(titleText.resources.getString(R.string.accessibility))
        coverImage.setTag(null)
        avatarImage.setTag(null)
        divider.setTag(null)
        (views[0] as RelativeLayout).setTag(null)

        // Views
        containerLayout = views[3] as LinearLayout
        containerLayout.setTag(null)

        // Sub-bindings
        timeLocationBinding = views[14] as EventItemBinding?
        if (timeLocationBinding != null) {
            // Registers the included layout's binding as contained by this one, so its rebind
            // requests are routed through this binding rather than scheduled on their own.
            setContainedBinding(timeLocationBinding)
        }
        rsvpBinding = views[15] as TopBarBindingBase?
        if (rsvpBinding != null) {
            setContainedBinding(rsvpBinding)
        }

        descriptionText.setTag(null)
        subtitleText.setTag(null)
        dateText.setTag(dateText.resources.getString(R.string.accessibility))
        authorText.setTag(null)
        statusText.setTag(null)
        countText.setTag(null)
        linkText.setTag(null)
        contentWebView.setTag(null)

        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // retrieved from the view later.
        view.setTag(R.id.dataBinding, this)

        // mDirtyFlags starts at -1, and invalidateAll then replaces it with only the full-rebind
        // bit, so the first pass reads every LiveData and sets every view.
        invalidateAll()
    }

    /**
     * Stores the model before setting the view-model bit. That bit lies inside every mask in
     * executeBindings, so the next pass re-reads and re-registers all twelve LiveData and passes
     * the new model to both sub-bindings.
     */
    override fun setViewModel(viewModel: ContentDetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(185)
        // Only schedules a pass; views change when executeBindings runs, not during this call.
        requestRebind()
    }

    /**
     * Assignment rather than OR: any single-source bits already pending are dropped, because
     * 0x2000 alone already matches every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8192L
        }
        // The !! throws if either included layout was absent from the mapped views. The same holds
        // in hasPendingBindings, setLifecycleOwner and executeBindings.
        timeLocationBinding!!.invalidateAll()
        rsvpBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit or either sub-binding still has
     * pending bindings. Only the own-flag check runs under the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (timeLocationBinding!!.hasPendingBindings()) {
            return true
        }
        if (rsvpBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Forwards the owner so LiveData observed by the sub-bindings follows the same lifecycle as
     * this binding's own observations.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        timeLocationBinding!!.setLifecycleOwner(lifecycleOwner)
        rsvpBinding!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches a LiveData change callback by the local id that executeBindings passed to
     * updateLiveDataRegistration. Id 0 is handled inline, and 1 to 11 go to the onChange handlers
     * below. The result tells the caller whether a rebind is needed, so an unknown id returns
     * false.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                var changed = false
                // Only field id 0, meaning the whole value changed, marks the source dirty; any
                // other field id leaves the flags untouched and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                changed
            }
            1 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeCaption(fieldId)
            }
            2 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeContentHtml(fieldId)
            }
            3 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeSummary(fieldId)
            }
            4 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeUserName(fieldId)
            }
            5 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeDividerVisibility(fieldId)
            }
            6 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeSubtitle(fieldId)
            }
            7 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeBadgeBackground(fieldId)
            }
            8 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeCoverImageUrl(fieldId)
            }
            9 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeAvatarUrl(fieldId)
            }
            10 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeNote(fieldId)
            }
            11 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                onChangeUserInfo(fieldId)
            }
            else -> false
        }
    }
    /**
     * Like every onChange handler below, this ignores non-zero field ids and otherwise ORs in one
     * bit under the lock. Here 0x200 later selects only the authorImageLive read and the
     * avatarImage load in executeBindings.
     */
    fun onChangeAvatarUrl(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }
    /**
     * 0x10 selects the titleLive read and the linkText update.
     */
    fun onChangeUserName(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }
    /**
     * 0x800 selects the mediaCountLive read and the countText update.
     */
    fun onChangeUserInfo(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }
    /**
     * 0x4 selects the bodyHtmlLive read, the container visibility and the web view content.
     */
    fun onChangeContentHtml(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }
    fun onChangeSummary(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }
    /**
     * 0x20 selects the imageVisibleLive read and the divider visibility.
     */
    fun onChangeDividerVisibility(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }
    /**
     * 0x80 selects the rsvpStrokeLive read and the titleText background and visibility.
     */
    fun onChangeBadgeBackground(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }
    fun onChangeNote(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }
    fun onChangeCoverImageUrl(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }
    fun onChangeCaption(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }
    fun onChangeSubtitle(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Example: if only the avatar LiveData changed, the snapshot is 0x200. That passes the 0x3fff
     * gate, and among the masks only 0x3200 matches, so only avatarUrl is read and only loadImage
     * runs; every other view is left as it was.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while views are being set lands in mDirtyFlags and triggers the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // When the model is null, every value below stays null or 0. Each
        // updateLiveDataRegistration then receives null, and any earlier observation for that id
        // is dropped.
        val viewModel = this.viewModel
        var contentHtml: String? = null
        var coverVisibility = 0
        var userName: String? = null
        var subtitle: String? = null
        var avatarUrl: String? = null
        var title: String? = null
        var containerVisibility = 0
        var summaryVisibility = 0
        var dividerVisibility = 0
        var note: String? = null
        var badgeBackground: GradientDrawable? = null
        var userInfo: String? = null
        var coverImageUrl: String? = null
        var caption: String? = null
        var summary: SpannableString? = null
        var badgeVisibility = 0
        var noteVisibility = 0
        // 0x3fff covers the twelve source bits plus the view-model and rebind bits. Every read
        // below sits inside this gate.
        if (dirtyFlags and 0x3fffL != 0L) {
            if (dirtyFlags and 0x3001L != 0L) {
                val titleData = viewModel?.authorNameLive
                // Registers the LiveData under local id 0, so its later changes reach m with
                // localFieldId 0. Each id below must stay paired with its case in m and its
                // onChange bit.
                updateLiveDataRegistration(0, titleData)
                title = titleData?.value?.toString()
            }
            if (dirtyFlags and 0x3002L != 0L) {
                val captionData = viewModel?.imageCaptionLive
                updateLiveDataRegistration(1, captionData)
                caption = captionData?.value?.toString()
            }
            val contentHtmlFlags = dirtyFlags and 0x3004L
            if (contentHtmlFlags != 0L) {
                val contentHtmlData = viewModel?.bodyHtmlLive
                updateLiveDataRegistration(2, contentHtmlData)
                contentHtml = contentHtmlData?.value?.toString()
                val hasContentHtml = contentHtml != null
                if (contentHtmlFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasContentHtml) 32768L else 16384L)
                }
                // Visibility uses View constants: 0 is VISIBLE and 8 is GONE. A null html string
                // therefore hides the whole container, including the included layouts.
                containerVisibility = if (hasContentHtml) 0 else 8
            }
            val summaryFlags = dirtyFlags and 0x3008L
            if (summaryFlags != 0L) {
                val summaryData = viewModel?.siteBreadcrumbLive
                updateLiveDataRegistration(3, summaryData)
                // The value must be a SpannableString or null; any other type makes this cast
                // throw ClassCastException.
                summary = summaryData?.value as SpannableString?
                val hasSummary = summary != null
                if (summaryFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasSummary) 8388608L else 4194304L)
                }
                summaryVisibility = if (hasSummary) 0 else 8
            }
            if (dirtyFlags and 0x3010L != 0L) {
                val userNameData = viewModel?.titleLive
                updateLiveDataRegistration(4, userNameData)
                userName = userNameData?.value?.toString()
            }
            if (dirtyFlags and 0x3020L != 0L) {
                val dividerVisibilityData = viewModel?.imageVisibleLive
                updateLiveDataRegistration(5, dividerVisibilityData)
                // safeUnbox turns a null value into 0, so a missing model or value leaves the
                // divider visible.
                dividerVisibility = ViewDataBinding.safeUnbox(dividerVisibilityData?.value as Int?)
            }
            if (dirtyFlags and 0x3040L != 0L) {
                val subtitleData = viewModel?.norneToReadAtLive
                updateLiveDataRegistration(6, subtitleData)
                subtitle = subtitleData?.value?.toString()
            }
            val badgeFlags = dirtyFlags and 0x3080L
            if (badgeFlags != 0L) {
                val badgeBackgroundData = viewModel?.rsvpStrokeLive
                updateLiveDataRegistration(7, badgeBackgroundData)
                // The drawable both colours titleText and decides its visibility: a null drawable
                // hides titleText.
                badgeBackground = badgeBackgroundData?.value as GradientDrawable?
                val hasBadgeBackground = badgeBackground != null
                if (badgeFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasBadgeBackground) 131072L else 65536L)
                }
                badgeVisibility = if (hasBadgeBackground) 0 else 8
            }
            val coverFlags = dirtyFlags and 0x3100L
            if (coverFlags != 0L) {
                val coverImageUrlData = viewModel?.landscapeImageLive
                updateLiveDataRegistration(8, coverImageUrlData)
                coverImageUrl = coverImageUrlData?.value?.toString()
                val hasCoverImageUrl = coverImageUrl != null
                if (coverFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasCoverImageUrl) 524288L else 262144L)
                }
                coverVisibility = if (hasCoverImageUrl) 0 else 8
            }
            if (dirtyFlags and 0x3200L != 0L) {
                val avatarUrlData = viewModel?.authorImageLive
                updateLiveDataRegistration(9, avatarUrlData)
                avatarUrl = avatarUrlData?.value?.toString()
            }
            val noteFlags = dirtyFlags and 0x3400L
            if (noteFlags != 0L) {
                val noteData = viewModel?.publishDateLive
                updateLiveDataRegistration(10, noteData)
                note = noteData?.value?.toString()
                val hasNote = note != null
                if (noteFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasNote) 2097152L else 1048576L)
                }
                noteVisibility = if (hasNote) 0 else 8
            }
            if (dirtyFlags and 0x3800L != 0L) {
                val userInfoData = viewModel?.mediaCountLive
                updateLiveDataRegistration(11, userInfoData)
                userInfo = userInfoData?.value?.toString()
            }
        }
        // The second phase touches each view only when its own source bit, the view-model bit or
        // the rebind bit is set. The masks mirror those used for reading above.
        if (dirtyFlags and 0x3080L != 0L) {
            titleText.setVisibility(badgeVisibility)
            titleText.setBackground(badgeBackground)
        }
        if (dirtyFlags and 0x3100L != 0L) {
            coverImage.setVisibility(coverVisibility)
            // A null url is still passed to load; the view is also hidden in that case by
            // coverVisibility.
            sharedPicasso.load(coverImageUrl).into(coverImage, null)
        }
        if (dirtyFlags and 0x3200L != 0L) {
            loadImage(avatarImage, avatarUrl)
        }
        if (dirtyFlags and 0x3020L != 0L) {
            divider.setVisibility(dividerVisibility)
        }
        if (dirtyFlags and 0x3004L != 0L) {
            containerLayout.setVisibility(containerVisibility)
            // The container visibility and the web view content are set together from the same
            // html string.
            bindHtml(contentWebView, contentHtml)
        }
        // Only a new view model or a full rebind passes the model on; a single LiveData change
        // leaves the sub-bindings' model as it is.
        if (dirtyFlags and 0x3000L != 0L) {
            timeLocationBinding!!.setViewModel(viewModel)
            rsvpBinding!!.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x3008L != 0L) {
            // The summary drives both the descriptionText content and its visibility, in that
            // order.
            b0_2.T(descriptionText, summary)
            descriptionText.setVisibility(summaryVisibility)
        }
        if (dirtyFlags and 0x3400L != 0L) {
            b0_2.T(subtitleText, note)
            subtitleText.setVisibility(noteVisibility)
        }
        if (dirtyFlags and 0x3002L != 0L) {
            b0_2.T(dateText, caption)
        }
        if (dirtyFlags and 0x3040L != 0L) {
            b0_2.T(authorText, subtitle)
        }
        if (dirtyFlags and 0x3001L != 0L) {
            b0_2.T(statusText, title)
        }
        if (dirtyFlags and 0x3800L != 0L) {
            b0_2.T(countText, userInfo)
        }
        if (dirtyFlags and 0x3010L != 0L) {
            b0_2.T(linkText, userName)
        }
        timeLocationBinding!!.c()
        rsvpBinding!!.c()
    }
    /**
     * Static layout description shared by every instance and read by mapBindings in the public
     * constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(20)
            // The view at index 3, containerLayout, hosts the two included layouts. Their bindings
            // fill slots 14 and 15, in the same order as the layout names and resources.
            sIncludes
                    .setIncludes(
                            3, arrayOf("fragment_event_time_location", "fragment_event_rsvp"),
                            intArrayOf(14, 15),
                            intArrayOf(R.layout.fragment_event_time_location, R.layout.fragment_event_rsvp))
            // These four views are found by resource id, not by binding tag, and land in slots 16
            // to 19 of the mapped array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds
                    .put(R.id.layoutTranslateViewEvent, 16)
            sViewsWithIds
                    .put(R.id.browser_ll, 17)
            sViewsWithIds
                    .put(R.id.imageGoogle, 18)
            sViewsWithIds
                    .put(R.id.userLayout, 19)
        }
    }
}
