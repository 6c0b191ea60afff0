/*
 * Binds a sentiment question row to a content detail view model. Three LiveData values and one
 * StateFlow set three avatar visibilities, the question text, a title text and the root
 * container's visibility. Setters and observed changes only set dirty bits and request a rebind.
 * executeBindings claims the bits under the lock, rereads and re-registers just the selected
 * sources, then writes the views. Observed changes come back through m, which turns a registration
 * slot into that source's bit, so the slot numbers used in executeBindings and in m must stay
 * paired.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LiveData
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.views.CircleImageView
import app.album2.ContentDetailViewModel
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Only slots 1, 2, 3 and 5 go to AvatarRowBinding; slots 0 and 4 are kept in the fields below.
 */
class SentimentQuestionBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : AvatarRowBinding(bindingComponent, root
        , bindings[5] as CustomTextView_Semibold
        , bindings[1] as CircleImageView
        , bindings[2] as CircleImageView
        , bindings[3] as RelativeLayout
        ) {
    /**
     * Bits: 0x1 sentimentLive, 0x2 sentimentTextFlow, 0x4 sentimentTextLive, 0x8
     * sentimentVisibleLive changed; 0x10 view model set; 0x20 full pass.
     */
    var mDirtyFlags: Long = -1
    val mboundView0: ConstraintLayout
    val mboundView4: CustomTextView_Semibold

    /**
     * mapBindings fills 13 slots, and sViewsWithIds supplies slots 6 to 12.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

    override fun executeBindings() {
        var dataVisibilityCount: Int = 0
        var dataTitleText: String? = null
        var isCountVisible: Boolean = false
        var isSecondImgVisible: Boolean = false
        var dataCountVisibilityZero: Boolean = false
        var isFirstImgVisible: Boolean = false
        var isCountVisibleViewVISIBLEViewGONE: Int = 0
        var isSecondImgVisibleViewVISIBLEViewGONE: Int = 0
        var isFirstImgVisibleViewVISIBLEViewGONE: Int = 0
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelData2: ContentDetailViewModel? = viewModel
        var dataQuestionText: String? = null
        if ((dirtyFlags and 0x3fL) != 0L) {


            // 0x31 selects a slot 0 change, a new view model or a full pass.
            if ((dirtyFlags and 0x31L) != 0L) {

                // read viewModel.visibilityFlag
                val viewModelVisibilityFlag: LiveData<*>? = if (viewModelData2 != null) viewModelData2.sentimentLive else null
                updateLiveDataRegistration(0, viewModelVisibilityFlag)


                // read safeUnbox(viewModel.visibilityFlag.getValue())
                val viewModelVisibilityFlagGetValue: Int = ViewDataBinding.safeUnbox(if (viewModelVisibilityFlag != null) viewModelVisibilityFlag.value as Int? else null)

                // read safeUnbox(viewModel.visibilityFlag.getValue()) > 2
                isCountVisible = viewModelVisibilityFlagGetValue > 2

                // read safeUnbox(viewModel.visibilityFlag.getValue()) > 3
                isSecondImgVisible = viewModelVisibilityFlagGetValue > 3

                // read safeUnbox(viewModel.visibilityFlag.getValue()) > 1
                isFirstImgVisible = viewModelVisibilityFlagGetValue > 1
                if ((dirtyFlags and 0x31L) != 0L) {
                    if (isCountVisible) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                if ((dirtyFlags and 0x31L) != 0L) {
                    if (isSecondImgVisible) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                if ((dirtyFlags and 0x31L) != 0L) {
                    if (isFirstImgVisible) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }


                // read isCountVisible ? View.VISIBLE : View.GONE
                isCountVisibleViewVISIBLEViewGONE = if (isCountVisible) 0 else 8

                // read isSecondImgVisible ? View.VISIBLE : View.GONE
                isSecondImgVisibleViewVISIBLEViewGONE = if (isSecondImgVisible) 0 else 8

                // read isFirstImgVisible ? View.VISIBLE : View.GONE
                isFirstImgVisibleViewVISIBLEViewGONE = if (isFirstImgVisible) 0 else 8
            }

            if ((dirtyFlags and 0x32L) != 0L) {

                // read viewModel.tokenType
                val viewModelTokenType: StateFlow<*>? = if (viewModelData2 != null) viewModelData2.sentimentTextFlow else null
                // Registered in slot 1, the slot that m hands to onChangeViewModelTokenType, just
                // as the LiveData sources use slots 0, 2 and 3.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTokenType as Flow<Any>?)


                // read viewModel.tokenType.getValue()
                dataQuestionText = if (viewModelTokenType != null) viewModelTokenType.value as String? else null

                // read viewModel.tokenType.getValue().isEmpty()
                dataCountVisibilityZero = dataQuestionText != null && dataQuestionText.isEmpty()
                if ((dirtyFlags and 0x32L) != 0L) {
                    if (dataCountVisibilityZero) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
            }

            if ((dirtyFlags and 0x34L) != 0L) {

                // read viewModel.visibilityTitle
                val viewModelVisibilityTitle: LiveData<*>? = if (viewModelData2 != null) viewModelData2.sentimentTextLive else null
                updateLiveDataRegistration(2, viewModelVisibilityTitle)


                // read viewModel.visibilityTitle.getValue()
                dataTitleText = if (viewModelVisibilityTitle != null) viewModelVisibilityTitle.value as String? else null
            }

            if ((dirtyFlags and 0x38L) != 0L) {

                // read viewModel.visibilityZeroCount
                val viewModelVisibilityZeroCount: LiveData<*>? = if (viewModelData2 != null) viewModelData2.sentimentVisibleLive else null
                updateLiveDataRegistration(3, viewModelVisibilityZeroCount)


                // read safeUnbox(viewModel.visibilityZeroCount.getValue())
                dataVisibilityCount = ViewDataBinding.safeUnbox(if (viewModelVisibilityZeroCount != null) viewModelVisibilityZeroCount.value as Int? else null)
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // an empty token type falls back to the default question title
            if (dataCountVisibilityZero) {
                // Runs under the same 0x32 mask as the nameText write below, so the fallback only
                // replaces text read in this pass.
                dataQuestionText = nameText.getResources().getString(R.string.sentiment_question_title)
            }
        }
        if ((dirtyFlags and 0x38L) != 0L) {

            mboundView0.setVisibility(dataVisibilityCount)
        }
        if ((dirtyFlags and 0x34L) != 0L) {

            b0_2.T(mboundView4, dataTitleText)
        }
        if ((dirtyFlags and 0x32L) != 0L) {

            b0_2.T(nameText, dataQuestionText)
        }
        // By the code, isCountVisible (>2) drives secondaryAvatar and isSecondImgVisible (>3)
        // drives avatarContainer.
        if ((dirtyFlags and 0x31L) != 0L) {

            primaryAvatar.setVisibility(isFirstImgVisibleViewVISIBLEViewGONE)
            secondaryAvatar.setVisibility(isCountVisibleViewVISIBLEViewGONE)
            avatarContainer.setVisibility(isSecondImgVisibleViewVISIBLEViewGONE)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return when {
                mDirtyFlags != 0L -> true
                else -> false
            }
        }
    }

    /**
     * Assigns 0x20; any pending bits it overwrites are redone because every group mask contains
     * 0x20.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Slot 0 sets 0x1 here, and slots 1 to 3 go to the helpers, each of which sets its own bit for
     * fieldId 0. Anything else returns false and marks nothing.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                }
                return false
            }
            1 -> {
                return onChangeViewModelTokenType(fieldId)
            }
            2 -> {
                return onChangeViewModelVisibilityTitle(fieldId)
            }
            3 -> {
                return onChangeViewModelVisibilityZeroCount(fieldId)
            }
            else -> false
        }
    }

    /**
     * 0x2 reruns the 0x32 group: the StateFlow text, its empty-value fallback and the nameText
     * write.
     */
    fun onChangeViewModelTokenType(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x4 reruns the 0x34 group, which writes sentimentTextLive into mboundView4.
     */
    fun onChangeViewModelVisibilityTitle(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x8 reruns the 0x38 group, which applies sentimentVisibleLive as the root's visibility.
     */
    fun onChangeViewModelVisibilityZeroCount(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Unlike the single-source bits, 0x10 falls inside all four group masks, so every source is
     * reread and registered against the new view model.
     */
    override fun setViewModel(Data: ContentDetailViewModel?) {
        viewModel = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(155)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slots 6 to 12 come from these layout ids; none is passed to AvatarRowBinding or kept in
         * a field.
         */
        init {
            sViewsWithIds.put(R.id.view1Sf, 6)
            sViewsWithIds.put(R.id.view2Sf, 7)
            sViewsWithIds.put(R.id.view3Sf, 8)
            sViewsWithIds.put(R.id.userimages, 9)
            sViewsWithIds.put(R.id.userimg1, 10)
            sViewsWithIds.put(R.id.tvHelpUs, 11)
            sViewsWithIds.put(R.id.optionsRecycerView, 12)
        }
    }

    /**
     * Slots 0 and 4 are cast here because the superclass does not receive them. All bound views
     * are untagged and root is tagged before the first invalidateAll.
     */
    init {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView4 = bindings[4] as CustomTextView_Semibold
        mboundView4.setTag(null)
        nameText.setTag(null)
        primaryAvatar.setTag(null)
        secondaryAvatar.setTag(null)
        avatarContainer.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
