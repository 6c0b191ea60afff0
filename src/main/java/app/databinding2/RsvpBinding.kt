/*
 * Binds an RSVP block's labels, layouts and three action views to a ContentDetailViewModel set
 * through setContent. Eleven observed values on the model own dirty bits 1 through 1024, in the
 * order of their slots 0 to 10. The model itself owns bit 2048 and a full refresh owns bit 4096.
 * onFieldChange routes each observer callback by slot to a helper that ORs that bit into
 * mDirtyFlags under the lock. executeBindings snapshots and clears the flags, then reads only the
 * dirty sources and turns each nullable text into a VISIBLE or GONE value. Finally it writes only
 * the views whose mask was hit, so views whose sources did not change keep their state.
 */
package app.databinding2

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import content.BindingAdapters
import app.awareness.ContentDetailViewModel
import kotlinx.coroutines.b0_2

/**
 * Indices 1, 11, 9, 10, 2, 6, 5, 4 and 8 go to the base class in that order. Indices 0, 3 and 7
 * are kept here as fields, and indices 12 to 15 are only cast.
 */
class RsvpBinding private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>,
) : DetailTextBinding(
    component,
    view,
    os.get(1) as CustomTextView_Regular,
    os.get(11) as CustomTextView_Semibold,
    os.get(9) as CustomTextView_Regular,
    os.get(10) as CustomTextView_Regular,
    os.get(2) as CustomTextView_Regular,
    os.get(6) as CustomTextView_Semibold,
    os.get(5) as CustomTextView_Semibold,
    os.get(4) as CustomTextView_Semibold,
    os.get(8) as CustomTextView_Semibold
) {

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val rsvpLayout: LinearLayout = os.get(0) as LinearLayout

    @JvmField
    val optionsLayout: LinearLayout = os.get(3) as LinearLayout

    @JvmField
    val titleLayout: RelativeLayout = os.get(7) as RelativeLayout

    init {
        // Views that are bound only by id; they are type-checked but not kept.
        os.get(15) as ImageView?
        os.get(14) as CustomTextView_Semibold?
        os.get(13) as RelativeLayout?
        os.get(12) as View?
        this.primaryLabel.tag = null
        this.statusLabel.tag = null
        this.rsvpLayout.tag = null
        this.optionsLayout.tag = null
        this.titleLayout.tag = null
        this.countLabel.tag = null
        this.detailLabel.tag = null
        this.dateLabel.tag = null
        this.actionThree.tag = null
        this.actionTwo.tag = null
        this.actionOne.tag = null
        this.titleLabel.tag = null
        // Attaching the binding to the root view under R.id.dataBinding lets it be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this)
        // Runs last, so the first rebind it requests sees the cleared tags and the binding already
        // attached to the root.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4096 is in every source mask (each has the form 0x18xx or 0x1axx/0x1cxx), so it
            // alone forces all eleven sources to be re-read and every view written.
            mDirtyFlags = 4096
        }
        this.requestRebind()
    }

    /**
     * Maps 16 slots from the view tree; the ids listed in sIdToIndex land at indices 12 to 15.
     */
    constructor(component: DataBindingComponent, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sIdToIndex))


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setContent(model: ContentDetailViewModel?) {
        // The model is stored before its bit is set, so the rebind that follows reads the new
        // model.
        this.mContent = model
        synchronized(this)
        {
            // Bit 2048 is in every source mask, so a new model re-registers all eleven sources
            // against it on the next pass.
            mDirtyFlags = mDirtyFlags.or(2048L)
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, o: Any?): Boolean {
        // Slot numbers match the registration calls in executeBindings, and slot n always sets bit
        // 2 to the power n: for example, slot 0 sets 1, slot 5 sets 32 and slot 10 sets 1024. Only
        // fieldId 0, a change of the value itself, marks a bit; an unknown slot returns false.
        when (localFieldId) {
            0 -> {
                o as androidx.lifecycle.LiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags.or(1L)
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onHeaderChanged(fieldId)
            }
            2 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onRsvpChanged(fieldId)
            }
            3 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onStatusChanged(fieldId)
            }
            4 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onOptionChanged(fieldId)
            }
            5 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onVisibilityChanged(fieldId)
            }
            6 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onSubtitleChanged(fieldId)
            }
            7 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onNoteChanged(fieldId)
            }
            8 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onTitleChanged(fieldId)
            }
            9 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onLabelChanged(fieldId)
            }
            10 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onAnswerTextChanged(fieldId)

            }
        }

        return false
    }

    /**
     * Reached from slot 5 (rsvpSummary); bit 32 selects primaryLabel's text and visibility.
     */
    fun onVisibilityChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(32L)

            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 7 (rsvpNote); bit 128 drives dateLabel's text and visibility.
     */
    fun onNoteChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(128L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 8 (rsvpButtonsVisibility); bit 256 drives optionsLayout visibility.
     */
    fun onTitleChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(256L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 6 (noButtonBackground); bit 64 drives actionTwo's background.
     */
    fun onSubtitleChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(64L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 2 (rsvpVisibility); bit 4 drives rsvpLayout visibility.
     */
    fun onRsvpChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(4L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 4 (myRsvp); bit 16 drives statusLabel's text and visibility.
     */
    fun onOptionChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(16L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 9 (maybeButtonBackground); bit 512 drives actionThree's background.
     */
    fun onLabelChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(512L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 3 (rsvpNoteLabel); bit 8 drives titleLayout visibility and titleLabel's
     * text.
     */
    fun onStatusChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(8L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 1 (maybeVisibility); bit 2 drives actionThree visibility.
     */
    fun onHeaderChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(2L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 10 (rsvpDescription); bit 1024 drives countLabel visibility and
     * detailLabel's text.
     */
    fun onAnswerTextChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(1024L)
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var `allFields and ValidField`: Long
        synchronized(this)
        {
            // The flags are snapshotted and then cleared under the lock, so a change that arrives
            // mid-pass queues another rebind instead of being wiped.
            `allFields and ValidField` = mDirtyFlags

            mDirtyFlags = 0L

        }
        val data: ContentDetailViewModel? = this.mContent
        var actionOneBackground: GradientDrawable? = null
        var actionTwoBackground: GradientDrawable? = null
        var actionThreeBackground: GradientDrawable? = null
        var actionThreeVisibility = 0
        // These defaults (0 is View.VISIBLE) are only applied to views whose mask is hit, so they
        // never overwrite a view that was not dirty.
        var rsvpLayoutVisibility = 0
        var optionsLayoutVisibility = 0
        var titleText: String? = null
        var titleLayoutVisibility = 0
        var statusText: String? = null
        var statusVisibility = 0
        var primaryText: Spanned? = null
        var primaryVisibility = 0
        var noteText: Spanned? = null
        var noteVisibility = 0
        var detailText: String? = null
        var detailVisibility = 0

        // 0x1fff covers the eleven source bits plus 2048 and 4096; each block below tests its own
        // bit together with 0x1800.
        if ((`allFields and ValidField` and 0x1fffL) != 0L) {
            if ((`allFields and ValidField` and 0x1801L) != 0L) {
                val liveData = data?.yesButtonBackground
                updateLiveDataRegistration(0, liveData)
                // With no model or no value, the background stays null and actionOne is given a
                // null background.
                actionOneBackground = liveData?.value as GradientDrawable?
            }

            if ((`allFields and ValidField` and 0x1802L) != 0L) {
                val liveData = data?.maybeVisibility
                updateLiveDataRegistration(1, liveData)
                // safeUnbox maps a null model or a null value to 0, which is View.VISIBLE.
                actionThreeVisibility = ViewDataBinding.safeUnbox(liveData?.value as Int?)
            }

            if ((`allFields and ValidField` and 0x1804L) != 0L) {
                val liveData = data?.rsvpVisibility
                updateLiveDataRegistration(2, liveData)
                rsvpLayoutVisibility = ViewDataBinding.safeUnbox(liveData?.value as Int?)
            }

            // The extra flag bits only record which branch of each visibility choice was taken.
            val titleFlags = `allFields and ValidField` and 0x1808L
            if (titleFlags != 0L) {
                val liveData = data?.rsvpNoteLabel
                updateLiveDataRegistration(3, liveData)
                titleText = liveData?.value as String?
                val hasTitle = titleText != null
                if (titleFlags != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (hasTitle) 4194304L else 2097152L)
                }
                // Visibility follows only whether the value is null: an empty string still shows
                // titleLayout, and null hides it.
                titleLayoutVisibility = if (hasTitle) View.VISIBLE else View.GONE
            }

            val statusFlags = `allFields and ValidField` and 0x1810L
            if (statusFlags != 0L) {
                val liveData = data?.myRsvp
                updateLiveDataRegistration(4, liveData)
                statusText = liveData?.value as String?
                val hasStatus = statusText != null
                if (statusFlags != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (hasStatus) 262144L else 131072L)
                }
                // A null myRsvp hides statusLabel; any non-null string, even an empty one, shows
                // it.
                statusVisibility = if (hasStatus) View.VISIBLE else View.GONE
            }

            val primaryFlags = `allFields and ValidField` and 0x1820L
            if (primaryFlags != 0L) {
                val liveData = data?.rsvpSummary
                updateLiveDataRegistration(5, liveData)
                primaryText = liveData?.value as Spanned?
                val hasPrimary = primaryText != null
                if (primaryFlags != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (hasPrimary) 16384L else 8192L)
                }
                // A null rsvpSummary hides primaryLabel.
                primaryVisibility = if (hasPrimary) View.VISIBLE else View.GONE
            }

            if ((`allFields and ValidField` and 0x1840L) != 0L) {
                val liveData = data?.noButtonBackground
                updateLiveDataRegistration(6, liveData)
                actionTwoBackground = liveData?.value as GradientDrawable?
            }

            val noteFlags = `allFields and ValidField` and 0x1880L
            if (noteFlags != 0L) {
                val liveData = data?.rsvpNote
                updateLiveDataRegistration(7, liveData)
                noteText = liveData?.value as Spanned?
                val hasNote = noteText != null
                if (noteFlags != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (hasNote) 1048576L else 524288L)
                }
                // A null rsvpNote hides dateLabel.
                noteVisibility = if (hasNote) View.VISIBLE else View.GONE
            }

            if ((`allFields and ValidField` and 0x1900L) != 0L) {
                val liveData = data?.rsvpButtonsVisibility
                updateLiveDataRegistration(8, liveData)
                optionsLayoutVisibility = ViewDataBinding.safeUnbox(liveData?.value as Int?)
            }

            if ((`allFields and ValidField` and 0x1a00L) != 0L) {
                val liveData = data?.maybeButtonBackground
                updateLiveDataRegistration(9, liveData)
                actionThreeBackground = liveData?.value as GradientDrawable?
            }

            // 0x1c00 is bit 1024 plus the model and refresh bits.
            val detailFlags = `allFields and ValidField` and 0x1c00L
            if (detailFlags != 0L) {
                val liveData = data?.rsvpDescription
                updateLiveDataRegistration(10, liveData)
                detailText = liveData?.value as String?
                val hasDetail = detailText != null
                if (detailFlags != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (hasDetail) 65536L else 32768L)
                }
                // This visibility is applied to countLabel, while the text itself goes to
                // detailLabel.
                detailVisibility = if (hasDetail) View.VISIBLE else View.GONE
            }
        }

        // Views are written in a fixed order that is independent of the read order. Each group
        // uses the same mask as its source.
        if ((`allFields and ValidField` and 0x1820L) != 0L) {
            b0_2.T(this.primaryLabel, primaryText)
            this.primaryLabel.visibility = primaryVisibility
        }

        // For example, if only myRsvp changed, the flags equal 16. Since 16 and 0x1810 share bit
        // 16, statusLabel gets its text and its VISIBLE or GONE value. Every other mask misses bit
        // 16, so those views stay as they were.
        if ((`allFields and ValidField` and 0x1810L) != 0L) {
            b0_2.T(this.statusLabel, statusText)
            this.statusLabel.visibility = statusVisibility
        }

        if ((`allFields and ValidField` and 0x1804L) != 0L) {
            this.rsvpLayout.visibility = rsvpLayoutVisibility
        }

        if ((`allFields and ValidField` and 0x1900L) != 0L) {
            this.optionsLayout.visibility = optionsLayoutVisibility
        }

        if ((`allFields and ValidField` and 0x1808L) != 0L) {
            this.titleLayout.visibility = titleLayoutVisibility
            b0_2.T(this.titleLabel, titleText)
        }

        // countLabel's visibility follows whether rsvpDescription is non-null, while detailLabel
        // receives the description text.
        if ((`allFields and ValidField` and 0x1c00L) != 0L) {
            this.countLabel.visibility = detailVisibility
            b0_2.T(this.detailLabel, detailText)
        }

        if ((`allFields and ValidField` and 0x1880L) != 0L) {
            b0_2.T(this.dateLabel, noteText)
            this.dateLabel.visibility = noteVisibility
        }

        // actionThree's visibility comes from bit 2 and its background from bit 512, so each is
        // written under its own mask.
        if ((`allFields and ValidField` and 0x1802L) != 0L) {
            this.actionThree.visibility = actionThreeVisibility
        }

        if ((`allFields and ValidField` and 0x1a00L) != 0L) {
            // Touches the binding adapters class before the background is set.
            BindingAdapters.picasso
            this.actionThree.background = actionThreeBackground
        }

        if ((`allFields and ValidField` and 0x1840L) != 0L) {
            BindingAdapters.picasso
            this.actionTwo.background = actionTwoBackground
        }

        if ((`allFields and ValidField` and 0x1801L) != 0L) {
            BindingAdapters.picasso
            this.actionOne.background = actionOneBackground
        }
    }

    companion object {
        @JvmField
        val sIdToIndex = SparseIntArray()

        init {
            sIdToIndex.put(R.id.viewrsvp, 12)
            sIdToIndex.put(R.id.rsvp_question_toplayout, 13)
            sIdToIndex.put(R.id.rsvpNoteHeader, 14)
            sIdToIndex.put(R.id.imageViewArrow, 15)
        }
    }
}
