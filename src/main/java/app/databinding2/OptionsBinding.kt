/*
 * Binds a sentiment panel's views to a ContentDetailViewModel set through setPresenter. Four
 * observed values on the model each own a dirty bit: sentimentCount owns 1, sentimentText owns 2,
 * ratingCountText owns 4 and sentimentVisibility owns 8. The model itself owns bit 16 and a full
 * refresh owns bit 32. onFieldChange routes each observer callback by slot number to code that ORs
 * the matching bit into mDirtyFlags under the lock. executeBindings then snapshots and clears
 * those flags, re-registers and reads only the sources whose mask is hit, and writes only the
 * views those masks cover.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.utils.ReversedFrameLayout
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import app.awareness.ContentDetailViewModel
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The base class receives the views at array indices 5, 0, 1, 2 and 3 in that order. Index 4 is
 * kept here as nameText, and indices 6 to 8 are only cast.
 */
class OptionsBinding private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>,
) : CircleAvatarBinding(
    component,
    view,
    os.get(5) as CustomTextView_Semibold,
    os.get(0) as LinearLayout,
    os.get(1) as CircleImageView,
    os.get(2) as CircleImageView,
    os.get(3) as RelativeLayout
) {

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val nameText: CustomTextView_Semibold = os.get(4) as CustomTextView_Semibold

    init {
        // Views that are bound only by id; they are type-checked but not kept.
        os.get(8) as RecyclerView?
        os.get(6) as ReversedFrameLayout?
        os.get(7) as CircleImageView?
        this.nameText.tag = null
        this.headerText.tag = null
        this.rootLayout.tag = null
        this.avatarOne.tag = null
        this.avatarTwo.tag = null
        this.contentLayout.tag = null
        // Storing the binding on the root view under R.id.dataBinding lets it be found from that
        // view later.
        view.setTag(R.id.dataBinding, this)
        // Runs after the tags are cleared. It sets bit 32 and requests the first rebind, so every
        // view is written on the next executeBindings.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 32 is part of every mask in executeBindings (0x31, 0x32, 0x34 and 0x38), so it
            // alone makes the next pass re-read all four sources.
            mDirtyFlags = 32
        }
        this.requestRebind()
    }

    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 9, null, sIdToIndex),
    )


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or field change sets a bit.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setPresenter(model: ContentDetailViewModel?) {
        // The model is stored before its bit is set, so a rebind that follows reads the new
        // presenter.
        this.mPresenter = model
        synchronized(this)
        {
            // Bit 16 is in every source mask, so a new presenter makes executeBindings re-register
            // all four sources against it.
            mDirtyFlags = mDirtyFlags.or(16L)
        }
        notifyPropertyChanged(155)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, o: Any?): Boolean {
        // localFieldId is the slot number passed to the registration calls in executeBindings.
        // Slots 0 to 3 set bits 1, 2, 4 and 8. Any other slot returns false and marks nothing.
        when (localFieldId) {
            0 -> {
                o as androidx.lifecycle.LiveData<*>?
                var changed = false
                // Only fieldId 0, a change of the observed value itself, marks the slot dirty; any
                // other id returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags.or(1L)
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                o as MutableStateFlow<*>?
                return onQuestionChanged(fieldId)
            }
            2 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onTitleChanged(fieldId)
            }
            3 -> {
                o as androidx.lifecycle.LiveData<*>?
                return onCountChanged(fieldId)
            }
        }

        return false
    }

    /**
     * Reached from slot 3 (sentimentVisibility); bit 8 selects the rootLayout visibility step.
     */
    fun onCountChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(8L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 1 (the sentimentText flow); bit 2 drives the header text.
     */
    fun onQuestionChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(2L)
            }
            return true
        }
        return false
    }

    /**
     * Reached from slot 2 (ratingCountText); bit 4 drives nameText.
     */
    fun onTitleChanged(localFieldId: Int): Boolean {

        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(4L)
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var `allFields and ValidField`: Long
        synchronized(this)
        {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets a fresh bit and schedules another pass instead of being
            // wiped.
            `allFields and ValidField` = mDirtyFlags
            mDirtyFlags = 0L
        }
        val presenter: ContentDetailViewModel? = this.mPresenter
        var avatarOneVisibility = 0
        var avatarTwoVisibility = 0
        var contentLayoutVisibility = 0
        var rootLayoutVisibility = 0
        var headerValue: String? = null
        var nameValue: String? = null
        var isHeaderEmpty = false

        // 0x3f covers all four source bits plus the presenter and refresh bits; when none is set,
        // nothing is read and no view is written.
        if ((`allFields and ValidField` and 0x3fL) != 0L) {
            // The extra flag bits only record which branch of each visibility choice was taken.
            val countFlags = `allFields and ValidField` and 0x31L
            if (countFlags != 0L) {
                val countLiveData = presenter?.sentimentCount
                updateLiveDataRegistration(0, countLiveData)
                // safeUnbox turns a null presenter or a null value into 0, so with no count all
                // three views end up GONE. For example, a count of 3 shows avatarOne and avatarTwo
                // and hides contentLayout, while a count of 4 shows all three.
                val count = ViewDataBinding.safeUnbox(countLiveData?.value as Int?)
                val isCountGreaterThanTwo = count > 2
                val isCountGreaterThanThree = count > 3
                val isCountGreaterThanOne = count > 1
                if (countFlags != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (isCountGreaterThanTwo) 128L else 64L)
                }
                if ((`allFields and ValidField` and 0x31L) != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (isCountGreaterThanThree) 512L else 256L)
                }
                if ((`allFields and ValidField` and 0x31L) != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (isCountGreaterThanOne) 8192L else 4096L)
                }
                avatarOneVisibility = if (isCountGreaterThanOne) View.VISIBLE else View.GONE
                avatarTwoVisibility = if (isCountGreaterThanTwo) View.VISIBLE else View.GONE
                contentLayoutVisibility = if (isCountGreaterThanThree) View.VISIBLE else View.GONE
            }

            val questionFlags = `allFields and ValidField` and 0x32L
            if (questionFlags != 0L) {
                val questionFlow = presenter?.sentimentText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, questionFlow)
                // A null question leaves isHeaderEmpty false, so headerText is set to null; only
                // an empty string triggers the fallback title below.
                headerValue = questionFlow?.value as String?
                isHeaderEmpty = if (headerValue != null) headerValue.isEmpty() else false
                if (questionFlags != 0L) {
                    `allFields and ValidField` = `allFields and ValidField` or (if (isHeaderEmpty) 2048L else 1024L)
                }
            }

            if ((`allFields and ValidField` and 0x34L) != 0L) {
                val nameLiveData = presenter?.ratingCountText
                updateLiveDataRegistration(2, nameLiveData)
                nameValue = nameLiveData?.value
            }

            if ((`allFields and ValidField` and 0x38L) != 0L) {
                val visibilityLiveData = presenter?.sentimentVisibility
                updateLiveDataRegistration(3, visibilityLiveData)
                // The value is used directly as a View visibility constant, so a missing value
                // unboxes to 0, which is View.VISIBLE.
                rootLayoutVisibility = ViewDataBinding.safeUnbox(visibilityLiveData?.value as Int?)
            }
        }

        // When bits 2, 16 and 32 are all clear, headerValue is forced to null, but it is not
        // applied, because headerText is only written under this same mask.
        val headerFlags = `allFields and ValidField` and 0x32L
        if (headerFlags != 0L) {
            // An empty question falls back to the default title.
            if (isHeaderEmpty) {
                // The fallback is looked up from headerText's resources only when the question is
                // an empty string.
                headerValue = this.headerText.resources.getString(R.string.sentiment_question_title)
            }
        } else {
            headerValue = null
        }

        if ((`allFields and ValidField` and 0x34L) != 0L) {
            // Written only when ratingCountText, the presenter or a full refresh is dirty;
            // otherwise nameText keeps its current text.
            b0_2.T(this.nameText, nameValue)
        }

        if (headerFlags != 0L) {
            b0_2.T(this.headerText, headerValue)
        }

        if ((`allFields and ValidField` and 0x38L) != 0L) {
            this.rootLayout.visibility = rootLayoutVisibility
        }

        // All three visibilities come from the same count, so they are written together under the
        // count mask.
        if ((`allFields and ValidField` and 0x31L) != 0L) {
            this.avatarOne.visibility = avatarOneVisibility
            this.avatarTwo.visibility = avatarTwoVisibility
            this.contentLayout.visibility = contentLayoutVisibility
        }
    }

    companion object {
        @JvmField
        val sIdToIndex = SparseIntArray()

        init {
            sIdToIndex.put(R.id.userimages, 6)
            sIdToIndex.put(R.id.userimg1, 7)
            sIdToIndex.put(R.id.optionsRecycerView, 8)
        }
    }
}
