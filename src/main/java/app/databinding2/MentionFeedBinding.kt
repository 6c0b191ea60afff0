/*
 * Binds live data from a MentionsViewModel, an AttachmentViewModel and an
 * AwardRecognitionViewModel, plus an image loader and a checked flag, to the visibility, enabled
 * state and alpha of a comment form's views and two included layouts. Setters and change callbacks
 * OR bits into dirtyFlags under the lock. b() takes and clears those bits, recomputes each section
 * whose mask they hit, and writes only the views guarded by the same masks. Bit 0x2000, set by
 * j(), is in every mask, so it forces a full pass that also runs the colour setup. Edited text
 * reaches the recognition view model through the AfterTextChanged listener this class implements.
 */
package app.databinding2

import android.graphics.Color
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.m_2
import androidx.databinding.p_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentViewModel
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.AfterTextChanged
import com.oblalin.aurora.sfcore.generated.callback.`AfterTextChanged$Listener` as AfterTextChangedListener
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.MentionEditText
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import app.recognition.AwardRecognitionViewModel
import bindingutils.BindingAdapters
import mentions.MentionsViewModel
import app.core.state.AppPreferences
import app.databinding4.ToggleBinding
import app.util.AppUtils

/**
 * The superclass takes 19 views from fixed slots, including the includes at 16 and 17; a cast that
 * does not match the type at its slot throws ClassCastException. Slots 9 and 13 are kept by this
 * class instead.
 */
class MentionFeedBinding private constructor(component: DataBindingComponent, view: View, bindings: Array<Any?>) : FeedDetailBinding(component, view,
        bindings[8] as CustomTextView_Regular, bindings[19] as ConstraintLayout, bindings[6] as RecyclerView, bindings[10] as CustomTextView_Semibold,
        bindings[3] as MentionEditText, bindings[12] as ConstraintLayout, bindings[15] as View, bindings[4] as ConstraintLayout,
        bindings[22] as SimpplrImageView, bindings[2] as CircleImageView, bindings[11] as ProgressBar, bindings[17] as AwardLayoutBinding,
        bindings[14] as RecyclerView, bindings[16] as ToggleBinding, bindings[1] as Space, bindings[27] as View, bindings[23] as SimpplrImageView,
        bindings[7] as View, bindings[5] as View), AfterTextChangedListener {

    constructor(component: DataBindingComponent, view: View) : this(component, view, mapBindings(component, view))

    /**
     * Starts with every bit set; init's j() replaces it with 0x2000. Bits 0x1 to 0x40 come from
     * m(), 0x80 from setComment, 0x200 from setSubmitEnabled, 0x400 from setImageLoader and 0x800
     * from setPost; b() sets bits from 0x4000 up on its local copy only.
     */
    var dirtyFlags: Long = -1L

    /**
     * Slot 13; shown or hidden by the overlay section of b().
     */
    val layoutGroup: Group

    /**
     * Slot 9; follows the shared content visibility in b().
     */
    val imageView: ImageView

    /**
     * Built in init from this binding with id 0; b() passes it along with commentInput on full
     * passes.
     */
    val textCallback: com.google.android.gms.internal.measurement.i3_2

    companion object {

        // Included layouts and the indices of views without bound expressions.
        @JvmField
        val INCLUDES: m_2 = m_2(28)

        @JvmField
        val VIEW_INDEX: SparseIntArray

        private fun mapBindings(component: DataBindingComponent, view: View): Array<Any?> = p_2.l(component, view, 28, INCLUDES, VIEW_INDEX)

        init {
            // Pairs by position: share_on_feed_layout goes to slot 16 (cast to ToggleBinding) and
            // sf_award_layout to slot 17 (cast to AwardLayoutBinding).
            INCLUDES.a(0, arrayOf("share_on_feed_layout", "sf_award_layout"), intArrayOf(16, 17), intArrayOf(R.layout.share_on_feed_layout,
                    R.layout.sf_award_layout))
            // Id-mapped slots 15 and 18 to 27; with the 28 passed to mapBindings the array covers
            // indices 0 to 27.
            VIEW_INDEX = SparseIntArray()
            VIEW_INDEX.put(R.id.paddingLayout, 15)
            VIEW_INDEX.put(R.id.userLayout, 18)
            VIEW_INDEX.put(R.id.attachedFilesLayout, 19)
            VIEW_INDEX.put(R.id.attachedIconsLayout, 20)
            VIEW_INDEX.put(R.id.line_seperator_mention_top, 21)
            VIEW_INDEX.put(R.id.plusIcon, 22)
            VIEW_INDEX.put(R.id.tv_mention_icon, 23)
            VIEW_INDEX.put(R.id.view, 24)
            VIEW_INDEX.put(R.id.progress_showMoreReplies, 25)
            VIEW_INDEX.put(R.id.txtLoading, 26)
            VIEW_INDEX.put(R.id.transparent_view, 27)
        }
    }

    init {
        titleText.setTag(null)
        commentList.setTag(null)
        authorText.setTag(null)
        commentInput.setTag(null)
        actionsLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.layoutGroup = bindings[13] as Group
        this.layoutGroup.setTag(null)
        this.imageView = bindings[9] as ImageView
        this.imageView.setTag(null)
        headerLayout.setTag(null)
        profileImage.setTag(null)
        progressBar.setTag(null)
        attachmentsView?.let { it.k = this }
        spacer.setTag(null)
        reactionsView?.let { it.k = this }
        attachmentList.setTag(null)
        separatorTop.setTag(null)
        separatorBottom.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Created after every view is in place and before j(), so the first full pass has it
        // ready.
        this.textCallback = com.google.android.gms.internal.measurement.i3_2(this, 0)
        j()
    }

    fun onChangeTitle(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Reached from m() for id 2, which b() registers for sendEnabled; bit 4 is in 0x3004, the mask
     * for the author text's enabled state and alpha.
     */
    fun onChangeProgress(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Reached from m() for id 1, which b() registers for loading; bit 4 is not involved, bit 2 is
     * in 0x3002, the mask for author and progress visibility.
     */
    fun onChangeShareState(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    // Passes the typed text on as the mention search term.
    override fun _internalCallbackAfterTextChanged(i: Int, editable: Editable?) {
        // Does nothing while feedViewModel is null, so edits made before it is set reach neither
        // property.
        val localFeedViewModel: AwardRecognitionViewModel? = this.feedViewModel
        if (localFeedViewModel != null) {
            localFeedViewModel.searchTerm.postValue(editable.toString())
            // The typed text is the recognition's message, which the save and the checks read.
            localFeedViewModel.errorMessage2.value = editable.toString()
        }
    }

    /**
     * Each computing section and its matching writes share one mask, so placeholder values from
     * else branches are never written.
     */
    override fun b() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val commentModel: MentionsViewModel? = this.commentModel
        val expanded: Boolean? = this.expanded
        val imageLoader: Picasso? = this.imageLoader
        val attachmentViewModel: AttachmentViewModel? = this.attachmentModel
        val feedViewModel: AwardRecognitionViewModel? = this.feedViewModel
        val groupVisibility: Int
        val attachmentsVisibility: Int
        val actionsVisibility: Int
        val contentVisibility: Int
        // 0x2091 joins the overlay mask 0x2081 and the empty mask 0x2090; both read commentModel,
        // whose setter bit 0x80 is in each.
        if ((dirtyFlags and 0x2091L) != 0L) {
            val groupFlags = dirtyFlags and 0x2081L
            if (groupFlags != 0L) {
                val groupVisibleData = commentModel?.overlayVisible
                s(0, groupVisibleData)
                val groupVisible = p_2.q(groupVisibleData?.value)
                if (groupFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (groupVisible) 536870912L else 268435456L
                }
                // groupVisible true gives layoutGroup 0 and spacer 8 (View.GONE); false reverses
                // them, so exactly one of the two shows.
                val groupHidden = !groupVisible
                groupVisibility = if (groupVisible) 0 else 8
                if ((dirtyFlags and 0x2081L) != 0L) {
                    dirtyFlags = dirtyFlags or if (groupHidden) 8589934592L else 4294967296L
                }
                attachmentsVisibility = if (groupHidden) 0 else 8
            } else {
                attachmentsVisibility = 0
                groupVisibility = 0
            }
            // Empty mask: emptyVisible's change bit 0x10, the comment model bit or a full rebind.
            val actionsFlags = dirtyFlags and 0x2090L
            if (actionsFlags != 0L) {
                val actionsVisibleData = commentModel?.emptyVisible
                s(4, actionsVisibleData)
                val actionsVisible = p_2.q(actionsVisibleData?.value)
                if (actionsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (actionsVisible) 33554432L else 16777216L
                }
                actionsVisibility = if (actionsVisible) 0 else 8
                val actionsHidden = p_2.q(!actionsVisible)
                if ((dirtyFlags and 0x2090L) != 0L) {
                    dirtyFlags = dirtyFlags or if (actionsHidden) 8388608L else 4194304L
                }
                // contentVisibility, shared by the title, comment list, image and both separators,
                // is 0 only when actionsHidden is true.
                contentVisibility = if (!actionsHidden) 8 else 0
            } else {
                actionsVisibility = 0
                contentVisibility = 0
            }
        } else {
            actionsVisibility = 0
            attachmentsVisibility = 0
            groupVisibility = 0
            contentVisibility = 0
        }
        // Header mask 0x2840: the change bit 0x40 for id 6 (imagesPresent), setPost's 0x800 or a
        // full rebind; headerLayout is gone unless headerVisible.
        val headerFlags = dirtyFlags and 0x2840L
        val headerVisibility: Int
        if (headerFlags != 0L) {
            val headerVisibleData = attachmentViewModel?.imagesPresent
            s(6, headerVisibleData)
            val headerVisible = p_2.q(headerVisibleData?.value as Boolean?)
            if (headerFlags != 0L) {
                dirtyFlags = dirtyFlags or if (headerVisible) 524288L else 262144L
            }
            headerVisibility = if (!headerVisible) 8 else 0
        } else {
            headerVisibility = 0
        }
        // Keeps 0.0f outside the send section, but the alpha is written only under the same 0x3004
        // mask, which always sets 0.33f or 1.0f first.
        var authorAlpha = 0.0f
        val progressVisibility: Int
        val awardVisibility: Int
        val authorEnabled: Boolean
        val authorVisibility: Int
        // 0x3006 joins the loading mask 0x3002 and the send mask 0x3004; both, like the award mask
        // 0x3000, rerun on bit 0x1000 or a full rebind.
        if ((dirtyFlags and 0x3006L) != 0L) {
            val loadingFlags = dirtyFlags and 0x3002L
            if (loadingFlags != 0L) {
                val loadingData = feedViewModel?.loading
                s(1, loadingData)
                val loadingValue = loadingData?.value as Boolean?
                val loading = p_2.q(loadingValue)
                val showProgress = p_2.q(loadingValue)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (showProgress) 131072L else 65536L
                }
                progressVisibility = if (showProgress) 0 else 8
                val showAuthor = p_2.q(!loading)
                if ((dirtyFlags and 0x3002L) != 0L) {
                    dirtyFlags = dirtyFlags or if (showAuthor) 134217728L else 67108864L
                }
                // Hidden author text uses 4 (View.INVISIBLE) rather than GONE, so it keeps its
                // space in the layout while progress shows.
                authorVisibility = if (showAuthor) 0 else 4
            } else {
                authorVisibility = 0
                progressVisibility = 0
            }
            val sendFlags = dirtyFlags and 0x3004L
            if (sendFlags != 0L) {
                val sendEnabledData = feedViewModel?.sendEnabled
                s(2, sendEnabledData)
                val sendDisabled = p_2.q(!p_2.q(sendEnabledData?.value as Boolean?))
                if (sendFlags != 0L) {
                    val enabledFlags: Long
                    val alphaFlag: Long
                    // Example: sendDisabled true gives authorEnabled false and alpha 0.33f; false
                    // gives an enabled author text at alpha 1.0f.
                    if (sendDisabled) {
                        enabledFlags = dirtyFlags or 0x8000L
                        alphaFlag = 2097152L
                    } else {
                        enabledFlags = dirtyFlags or 0x4000L
                        alphaFlag = 1048576L
                    }
                    dirtyFlags = enabledFlags or alphaFlag
                }
                authorEnabled = !sendDisabled
                authorAlpha = if (sendDisabled) 0.33f else 1.0f
            } else {
                authorEnabled = false
            }
            val awardFlags = dirtyFlags and 0x3000L
            if (awardFlags != 0L) {
                // awardVisible is read directly with no s() registration; it is re-read only when
                // the 0x3000 mask matches.
                val showAward = p_2.q(feedViewModel?.awardVisible ?: false)
                if (awardFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (showAward) 2147483648L else 1073741824L
                }
                awardVisibility = if (!showAward) 8 else 0
            } else {
                awardVisibility = 0
            }
        } else {
            authorAlpha = 0.0f
            authorVisibility = 0
            awardVisibility = 0
            authorEnabled = false
            progressVisibility = 0
        }
        if ((dirtyFlags and 0x2090L) != 0L) {
            this.titleText.setVisibility(contentVisibility)
            this.commentList.setVisibility(contentVisibility)
            this.actionsLayout.setVisibility(actionsVisibility)
            this.imageView.setVisibility(contentVisibility)
            this.separatorTop.setVisibility(contentVisibility)
            this.separatorBottom.setVisibility(contentVisibility)
        }
        if ((dirtyFlags and 0x3004L) != 0L) {
            if (p_2.p >= 11) {
                this.authorText.setAlpha(authorAlpha)
            }
            this.authorText.setEnabled(authorEnabled)
        }
        // Bit 0x2000 alone guards this block, and no setter or change callback sets it, so it runs
        // on full passes. Color.parseColor throws IllegalArgumentException when brandColor()
        // returns a string it cannot parse.
        if ((dirtyFlags and 0x2000L) != 0L) {
            this.authorText.setTextColor(Color.parseColor(AppPreferences.brandColor()))
            this.commentInput.setHighlightColor(AppUtils.getBrandColor())
            kotlinx.coroutines.b0_2.U(this.commentInput, this.textCallback, null)
        }
        if ((dirtyFlags and 0x3002L) != 0L) {
            this.authorText.setVisibility(authorVisibility)
            this.progressBar.setVisibility(progressVisibility)
        }
        if ((dirtyFlags and 0x2081L) != 0L) {
            this.layoutGroup.setVisibility(groupVisibility)
            this.spacer.setVisibility(attachmentsVisibility)
        }
        if ((dirtyFlags and 0x2840L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility)
        }
        // Mask 0x2400: setImageLoader's bit 0x400 or a full rebind; a new loader reloads the
        // profile image from the stored URL.
        if ((dirtyFlags and 0x2400L) != 0L) {
            BindingAdapters.loadImage(this.profileImage, AppPreferences.profileImageUrl(), imageLoader)
            // The award card included below loads its images with the same loader.
            this.attachmentsView.setImageLoader(imageLoader)
        }
        // The two award-related views share awardVisibility, so they show and hide together.
        if ((dirtyFlags and 0x3000L) != 0L) {
            this.attachmentsView.setListener(feedViewModel)
            this.reactionsView.e.setVisibility(awardVisibility)
            this.attachmentList.setVisibility(awardVisibility)
        }
        if ((dirtyFlags and 0x2200L) != 0L) {
            this.reactionsView.setChecked(expanded)
        }
        if ((dirtyFlags and 0x2100L) != 0L) {
            this.reactionsView.refreshState()
        }
        // Both included bindings get c() at the end of every pass, whatever bits were pending.
        this.reactionsView.c()
        this.attachmentsView.c()
    }

    /**
     * Pending if this binding has bits set or either include reports true; reactionsView is asked
     * first and the first true ends the check.
     */
    override fun h(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (reactionsView.h()) {
            return true
        }
        return attachmentsView.h()
    }

    /**
     * Replaces the pending bits with 0x2000, which every mask in b() contains, then passes the
     * call on to both includes.
     */
    override fun j() {
        synchronized(this) {
            this.dirtyFlags = 8192
        }
        reactionsView.j()
        attachmentsView.j()
        o()
    }

    /**
     * Case i sets bit 1 shl i, from 0x1 for id 0 to 0x40 for id 6; only i2 of 0 marks a change,
     * and unknown ids return false.
     */
    override fun m(i: Int, i2: Int, o: Any?): Boolean {
        when (i) {
            0 -> {
                var changed = false
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeShareState(i2)
            2 -> return onChangeProgress(i2)
            3 -> return onChangeTitle(i2)
            4 -> return onChangeHasMentions(i2)
            5 -> return onChangeLoadingState(i2)
            6 -> return onChangeAwardState(i2)
            else -> return false
        }
    }

    /**
     * Hands the same lifecycle owner on to both includes after the superclass.
     */
    override fun r(owner: LifecycleOwner?) {
        super.r(owner)
        reactionsView.r(owner)
        attachmentsView.r(owner)
    }

    /**
     * Bit 0x800 is in the header mask 0x2840 only, so a new attachment model rechecks
     * imagesPresent and headerLayout alone.
     */
    override fun setPost(attachmentViewModel: AttachmentViewModel?) {
        this.attachmentModel = attachmentViewModel
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 2048
        }
        a(11)
        o()
    }

    override fun setSubmitEnabled(submitEnabled: Boolean?) {
        // Stored as expanded, which b() hands unchanged, null included, to
        // reactionsView.setChecked.
        this.expanded = submitEnabled
        synchronized(this) {
            // 0x200 is the bit the share row's checked state is rebound on.
            dirtyFlags = dirtyFlags or 0x200L
        }
        o()
    }

    /**
     * Bit 0x80 is in both 0x2081 and 0x2090, so a new comment model reruns group, spacer, actions
     * and content visibility.
     */
    override fun setComment(commentModel: MentionsViewModel?) {
        this.commentModel = commentModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128
        }
        a(123)
        o()
    }

    override fun setImageLoader(imageLoader: Picasso?) {
        this.imageLoader = imageLoader
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024
        }
        a(141)
        o()
    }

    /**
     * Reached from m() for id 6, which b() registers for imagesPresent; bit 64 is in the header
     * mask 0x2840.
     */
    fun onChangeAwardState(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64
        }
        return true
    }

    /**
     * Reached from m() for id 4, which b() registers for emptyVisible; bit 16 is in 0x2090,
     * rerunning actions and content visibility.
     */
    fun onChangeHasMentions(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        return true
    }

    fun onChangeLoadingState(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        return true
    }
}
