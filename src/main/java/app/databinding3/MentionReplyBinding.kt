package app.databinding3

import android.graphics.Color
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.m_2
import androidx.databinding.p_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.attach.AttachmentViewModel
import app.net.AppPreferences
import util.AppUtils
import com.squareup.picasso.Picasso
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.generated.callback.AfterTextChanged
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.zeus.views.MentionEditText
import com.oblalin.aurora.zeus.views.SimpplrImageView
import mention.viewmodel.MentionViewModel

/**
 * Binds one layout to four inputs: a MentionViewModel (feedItem), an AttachmentViewModel (user), a
 * Picasso loader and the recognition view model. Each cast index into bindings is fixed by the
 * layout, and slot 15 holds the included TalteVanBinding2. Text typed into commentInput comes back
 * through AfterTextChanged.Listener.
 */
class MentionReplyBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : FeedFragmentBinding(
    component,
    view,
    bindings[7] as CustomTextView_Regular?,
    bindings[16] as ConstraintLayout?,
    bindings[5] as RecyclerView?,
    bindings[9] as CustomTextView_Semibold?,
    bindings[2] as MentionEditText?,
    bindings[11] as ConstraintLayout?,
    bindings[14] as View?,
    bindings[3] as ConstraintLayout?,
    bindings[19] as SimpplrImageView?,
    bindings[1] as CircleImageView?,
    bindings[10] as ProgressBar?,
    bindings[15] as TalteVanBinding2?,
    bindings[13] as RecyclerView?,
    bindings[24] as View?,
    bindings[20] as SimpplrImageView?,
    bindings[6] as View?,
    bindings[4] as View?
), AfterTextChanged.Listener {

    /**
     * The 25 matches the size given to sIncludes and covers indices 0 to 24, the highest one read
     * in the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, p_2.l(component, view, 25, sIncludes, sViewsWithIds))

    /**
     * Each bit marks one changed input. 0x1 is messageLiveData, 0x2 awardsLoading, 0x4
     * isPostEnabled, 0x8 isLoading, 0x10 the included binding, 0x20 imageAddedEvent, 0x40
     * setFeedItem, 0x80 setImageLoader, 0x100 setUser, and 0x400 is set by j(). The starting value
     * of all ones is replaced by j() at the end of init.
     */
    var mDirtyFlags: Long = -1L
    val mboundView12: Group
    val mboundView8: ImageView
    /**
     * Built in init with this binding and the id 1, and handed to the helper together with
     * commentInput whenever b() sees bit 0x400.
     */
    val mCallback101: com.google.android.gms.internal.measurement.i3_2

    init {
        bindings[17] as ConstraintLayout?
        bindings[18] as View?
        bindings[22] as ProgressBar?
        bindings[23] as CustomTextView_Regular?
        bindings[21] as View?
        titleView.setTag(null)
        recyclerView.setTag(null)
        headerView.setTag(null)
        commentInput.setTag(null)
        commentContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView12 = bindings[12] as Group
        mboundView12.setTag(null)
        mboundView8 = bindings[8] as ImageView
        mboundView8.setTag(null)
        emptyContainer.setTag(null)
        avatarView.setTag(null)
        progressBar.setTag(null)
        // The included award layout is contained in this binding
        val includedBinding: p_2? = emptyState
        if (includedBinding != null) {
            includedBinding.k = this
        }
        commentList.setTag(null)
        separatorBottom.setTag(null)
        actionDivider.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Assigned before j(), which is the last step of init.
        this.mCallback101 = com.google.android.gms.internal.measurement.i3_2(this, 1)
        // Sets the flags to 0x400, so the next b() pass recomputes every block.
        j()
    }

    /**
     * Reached from m() for slot 2, which b() pairs with isPostEnabled. Bit 0x4 belongs to the
     * 0x604 and 0x606 masks, so the header's alpha and enabled state are recomputed. Only fieldId
     * 0 marks the binding dirty.
     */
    fun onChangeModelPending(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Reached from m() for slot 1, which b() pairs with awardsLoading. Bit 0x2 falls under 0x602,
     * so the visibility of headerView and progressBar is recomputed. Any fieldId other than 0
     * returns false.
     */
    fun onChangeModelFiles(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The typed message becomes the recognition's body (what the post sends), only when a view
     * model is bound. A null Editable becomes the text "null".
     */
    override fun _internalCallbackAfterTextChanged(sourceId: Int, s: Editable?) {
        // sourceId is not checked. postValue hands the text to the main thread later, and if
        // several posts arrive before it runs, only the last one is delivered.
        val feedViewModel = this.recognitionViewModel
        if (feedViewModel != null) {
            s.toString()
            val term = s.toString()
            feedViewModel.recognitionBody.postValue(term)
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so flags raised while this runs survive for
     * the next pass. It then recomputes only the values whose mask has a set bit. Branches that
     * are skipped leave defaults such as 0 (VISIBLE), 0.0f or false, but every value is written
     * only under the same mask that computed it.
     */
    override fun b() {
        var dirtyFlags: Long = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0L
            pending
        }
        val feedItem = this.feedItem
        val imageLoader = this.imageLoader
        val user = this.user
        val feedViewModel = this.recognitionViewModel
        val contentGroupVisibility: Int
        val repliesListVisibility: Int
        val loadingLayoutVisibility: Int
        val contentVisibility: Int
        // 0x449 combines 0x400, 0x40 (setFeedItem), 0x8 (isLoading) and 0x1 (messageLiveData). For
        // example, after setFeedItem only, 0x40 passes both the 0x441 and 0x448 checks below.
        if ((dirtyFlags and 0x449L) != 0L) {
            val messageFlag = dirtyFlags and 0x441L
            if (messageFlag != 0L) {
                val messageData = if (feedItem != null) feedItem.messageLiveData else null
                // Slot 0 here pairs with case 0 in m(), which raises 0x1 when this LiveData
                // reports a change.
                s(0, messageData)
                // Example: a message value of true gives mboundView12 VISIBLE (0) and commentList
                // GONE (8), and false gives the reverse.
                val hasMessage = p_2.q(if (messageData != null) messageData.value as Boolean? else null)
                if (messageFlag != 0L) {
                    dirtyFlags = if (hasMessage) dirtyFlags or 67108864L else dirtyFlags or 33554432L
                }
                val noMessage = !hasMessage
                contentGroupVisibility = if (hasMessage) 0 else 8
                if ((dirtyFlags and 0x441L) != 0L) {
                    dirtyFlags = if (noMessage) dirtyFlags or 268435456L else dirtyFlags or 134217728L
                }
                repliesListVisibility = if (noMessage) 0 else 8
            } else {
                repliesListVisibility = 0
                contentGroupVisibility = 0
            }
            // Example: isLoading true shows commentContainer and sets titleView, recyclerView,
            // mboundView8, separatorBottom and actionDivider to GONE. False does the opposite.
            val loadingFlag = dirtyFlags and 0x448L
            if (loadingFlag != 0L) {
                val loadingData = if (feedItem != null) feedItem.isLoading else null
                // Slot 3 pairs with case 3 in m(), which raises 0x8.
                s(3, loadingData)
                val loading = p_2.q(if (loadingData != null) loadingData.value as Boolean? else null)
                if (loadingFlag != 0L) {
                    dirtyFlags = if (loading) dirtyFlags or 4194304L else dirtyFlags or 2097152L
                }
                loadingLayoutVisibility = if (loading) 0 else 8
                val notLoading = p_2.q(!loading)
                if ((dirtyFlags and 0x448L) != 0L) {
                    dirtyFlags = if (notLoading) dirtyFlags or 1048576L else dirtyFlags or 524288L
                }
                if (!notLoading) {
                    contentVisibility = 8
                } else {
                    contentVisibility = 0
                }
            } else {
                loadingLayoutVisibility = 0
                contentVisibility = 0
            }
        } else {
            loadingLayoutVisibility = 0
            repliesListVisibility = 0
            contentVisibility = 0
            contentGroupVisibility = 0
        }
        // 0x520 combines 0x400, 0x100 (setUser) and 0x20 (imageAddedEvent, slot 5). Example: an
        // imageAddedEvent value of true makes emptyContainer VISIBLE, otherwise it becomes GONE.
        val attachmentsFlag = dirtyFlags and 0x520L
        val attachmentsVisibility: Int
        if (attachmentsFlag != 0L) {
            val imageAddedData = if (user != null) user.imageAddedEvent else null
            s(5, imageAddedData)
            val imageAdded = p_2.q(if (imageAddedData != null) imageAddedData.value as Boolean? else null)
            if (attachmentsFlag != 0L) {
                dirtyFlags = if (imageAdded) dirtyFlags or 65536L else dirtyFlags or 32768L
            }
            if (!imageAdded) {
                attachmentsVisibility = 8
            } else {
                attachmentsVisibility = 0
            }
        } else {
            attachmentsVisibility = 0
        }
        val postButtonVisibility: Int
        val postButtonAlpha: Float
        val postButtonEnabled: Boolean
        val progressVisibility: Int
        // 0x606 covers the awardsLoading bit 0x2 and the isPostEnabled bit 0x4, plus 0x200 and
        // 0x400.
        if ((dirtyFlags and 0x606L) != 0L) {
            val busyFlag = dirtyFlags and 0x602L
            if (busyFlag != 0L) {
                // Example: awardsLoading true shows progressBar and makes headerView INVISIBLE
                // (4), which keeps its layout space so nothing shifts while the progress is
                // showing.
                val busyData = if (feedViewModel != null) feedViewModel.awardsLoading else null
                s(1, busyData)
                val busyValue: Boolean? = if (busyData != null) busyData.value as Boolean? else null
                val busy = p_2.q(busyValue)
                val showProgress = p_2.q(busyValue)
                if (busyFlag != 0L) {
                    dirtyFlags = if (showProgress) dirtyFlags or 16384L else dirtyFlags or 8192L
                }
                val notBusy = !busy
                if (showProgress) {
                    progressVisibility = 0
                } else {
                    progressVisibility = 8
                }
                val showPostButton = p_2.q(notBusy)
                if ((dirtyFlags and 0x602L) != 0L) {
                    dirtyFlags = if (showPostButton) dirtyFlags or 16777216L else dirtyFlags or 8388608L
                }
                postButtonVisibility = if (showPostButton) 0 else 4
            } else {
                postButtonVisibility = 0
                progressVisibility = 0
            }
            val recipientsFlag = dirtyFlags and 0x604L
            if (recipientsFlag != 0L) {
                // The post button follows the view model's isPostEnabled, which the compose screen
                // sets from the message and attachments (it read the recipients list as a Boolean).
                val recipientsData = if (feedViewModel != null) feedViewModel.isPostEnabled else null
                s(2, recipientsData)
                // The button is disabled unless the value is true; null counts as not enabled,
                // which gives alpha 0.33.
                val disabled = p_2.q(!p_2.q(if (recipientsData != null) recipientsData.value as Boolean? else null))
                if (recipientsFlag != 0L) {
                    dirtyFlags = if (disabled) dirtyFlags or 0x1000L or 262144L else dirtyFlags or 0x800L or 131072L
                }
                postButtonAlpha = if (disabled) 0.33f else 1.0f
                postButtonEnabled = !disabled
            } else {
                postButtonAlpha = 0.0f
                postButtonEnabled = false
            }
        } else {
            postButtonVisibility = 0
            progressVisibility = 0
            postButtonAlpha = 0.0f
            postButtonEnabled = false
        }
        // The view writes follow, each under the same mask that produced its value.
        if ((dirtyFlags and 0x448L) != 0L) {
            this.titleView.visibility = contentVisibility
            this.recyclerView.visibility = contentVisibility
            this.commentContainer.visibility = loadingLayoutVisibility
            this.mboundView8.visibility = contentVisibility
            this.separatorBottom.visibility = contentVisibility
            this.actionDivider.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            if (p_2.p >= 11) {
                this.headerView.alpha = postButtonAlpha
            }
            this.headerView.isEnabled = postButtonEnabled
        }
        // In this class 0x400 is raised only by j(), so the brand colours and the text callback
        // are applied once per j() call.
        if ((dirtyFlags and 0x400L) != 0L) {
            // Color.parseColor throws IllegalArgumentException when the hex string from
            // preferences cannot be parsed.
            this.headerView.setTextColor(Color.parseColor(AppPreferences.getBrandColorHex()))
            this.commentInput.setHighlightColor(AppUtils.getBrandColorWithAlpha())
            kotlinx.coroutines.b0_2.U(this.commentInput, mCallback101, null)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            this.headerView.visibility = postButtonVisibility
            this.progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x441L) != 0L) {
            this.mboundView12.visibility = contentGroupVisibility
            this.commentList.visibility = repliesListVisibility
        }
        if ((dirtyFlags and 0x520L) != 0L) {
            this.emptyContainer.visibility = attachmentsVisibility
        }
        // 0x480 is reached by setImageLoader (0x80), so a new loader reloads the avatar from
        // getSmallPhotoUrl.
        if ((dirtyFlags and 0x480L) != 0L) {
            okio.v.L(this.avatarView, AppPreferences.getSmallPhotoUrl(), imageLoader)
        }
        if ((dirtyFlags and 0x600L) != 0L) {
            // 0x600 excludes the LiveData bits, so the include receives the view model only on j()
            // or on bit 0x200.
            this.emptyState.setViewModel(feedViewModel)
        }
        // Runs on every pass, outside the flag checks.
        this.emptyState.c()
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the included binding reports
     * true.
     */
    override fun h(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.emptyState.h()) {
            return true
        }
        return false
    }

    /**
     * Assigns the flags rather than OR-ing them, which drops pending bits. This loses nothing,
     * because every mask in b() contains 0x400. The include is reset as well.
     */
    override fun j() {
        synchronized(this) {
            mDirtyFlags = 1024L
        }
        this.emptyState.j()
        o()
    }

    /**
     * Maps each LiveData slot that b() passed to s() onto its dirty bit. Only fieldId 0 marks the
     * binding dirty, and the return value says whether it did.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> {
                `object` as MutableLiveData<*>?
                onChangeModelFiles(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>?
                onChangeModelPending(fieldId)
            }
            3 -> {
                `object` as MutableLiveData<*>?
                onChangeModelLoading(fieldId)
            }
            4 -> {
                `object` as TalteVanBinding2?
                onChangeModelSelected(fieldId)
            }
            5 -> {
                `object` as MutableLiveData<*>?
                onChangeModelMentions(fieldId)
            }
            else -> false
        }
    }

    /**
     * Forwards the lifecycle owner to the included binding after the base class has it.
     */
    override fun r(lifecycleOwner: LifecycleOwner?) {
        super.r(lifecycleOwner)
        this.emptyState.r(lifecycleOwner)
    }

    /**
     * Bit 0x100 appears only in the 0x520 mask, so a new user recomputes just the visibility of
     * emptyContainer.
     */
    override fun setUser(user: AttachmentViewModel?) {
        this.user = user
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        a(11)
        o()
    }

    /**
     * Bit 0x40 lies in 0x449, 0x441 and 0x448, so both the message block and the loading block are
     * recomputed.
     */
    override fun setFeedItem(feedItem: MentionViewModel?) {
        this.feedItem = feedItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        a(123)
        o()
    }

    /**
     * Bit 0x80 appears only in 0x480, so only the avatar is reloaded.
     */
    override fun setImageLoader(imageLoader: Picasso?) {
        this.imageLoader = imageLoader
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        a(141)
        o()
    }

    /**
     * Reached from m() for slot 5 (imageAddedEvent). Bit 0x20 feeds the 0x520 mask.
     */
    fun onChangeModelMentions(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Reached from m() for slot 3 (isLoading). Bit 0x8 feeds the 0x448 and 0x449 masks.
     */
    fun onChangeModelLoading(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Reached from m() for slot 4, the TalteVanBinding2 case, and sets 0x10 only for fieldId 0.
     */
    fun onChangeModelSelected(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    companion object {

        @JvmField
        val sIncludes: m_2 = m_2(25)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The name award_layout, index 15 and layout id line up with the TalteVanBinding2 cast
            // of bindings[15] in the constructor.
            sIncludes.a(0, arrayOf("award_layout"), intArrayOf(15), intArrayOf(R.layout.award_layout))
            // Indices 14 and 16 to 24 are the views located by id, and each one matches a bindings
            // cast in the constructor or in init.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.paddingLayout, 14)
            sViewsWithIds.put(R.id.attachedFilesLayout, 16)
            sViewsWithIds.put(R.id.attachedIconsLayout, 17)
            sViewsWithIds.put(R.id.line_seperator_mention_top, 18)
            sViewsWithIds.put(R.id.plusIcon, 19)
            sViewsWithIds.put(R.id.tv_mention_icon, 20)
            sViewsWithIds.put(R.id.view, 21)
            sViewsWithIds.put(R.id.progress_showMoreReplies, 22)
            sViewsWithIds.put(R.id.txtLoading, 23)
            sViewsWithIds.put(R.id.transparent_view, 24)
        }
    }
}
