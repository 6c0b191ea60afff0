/*
 * Binds a recognition award detail screen from a DelegateItem together with a position, an
 * expanded state, a badge count and a Picasso instance, and drives two included layouts. Each
 * setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings copies and clears
 * the bits under the lock, works out strings, drawables and visibilities only for the groups whose
 * input bits changed, applies them, and then runs the included bindings' pending work. Bit 0x800,
 * set by invalidateAll, is in every mask, so a full pass recomputes everything. Changes inside the
 * included bindings only mark this binding dirty.
 */
package app.databinding4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.core.prefs.AppPrefs
import app.dates.DateDiff
import app.image3.DrawableUtils
import app.image2.AwardIconBinder
import text.TextChecks
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2

class RecognitionDetailBindingImpl private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : DelegateDetailBinding(
    component, view, bindings[16] as CustomTextView_Semibold,
    bindings[18] as TextPairBinding,
    bindings[3] as ImageView,
    bindings[23] as ImageView,
    bindings[29] as ImageView,
    bindings[27] as ImageView,
    bindings[13] as LinearLayout,
    bindings[9] as LinearLayout,
    bindings[10] as LinearLayout,
    bindings[6] as LinearLayout,
    bindings[12] as LinearLayout,
    bindings[2] as ScrollView,
    bindings[30] as View,
    bindings[17] as ShimmerBinding,
    bindings[15] as CustomTextView_Regular,
    bindings[28] as CustomTextView_Regular,
    bindings[26] as CustomTextView_Regular,
    bindings[14] as CustomTextView_Regular,
    bindings[24] as CustomTextView_Regular,
    bindings[5] as CustomTextView_Regular,
    bindings[20] as CustomTextView_Regular,
    bindings[4] as CustomTextView_Semibold,
    bindings[8] as CustomTextView_Regular
) {
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 37, sIncludes, sViewsWithIds)
    )

    /**
     * The bits are 0x1 text-pair include changed, 0x2 shimmer include changed, 0x4 delegateItem,
     * 0x8 isExpanded, 0x20 position, 0x40 badgeCount, 0x100 avatarRequest and 0x800 full rebind.
     * Starts at -1 until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * These three views are held here rather than passed to the parent constructor; init assigns
     * them from slots 1, 11 and 7.
     */
    @JvmField
    val awardIconView: ImageView
    @JvmField
    val nominatedLabel: CustomTextView_Regular
    @JvmField
    val eyeIcon: ImageView
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock keeps bits set by a setter during this pass, so they
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val delegateItem: DelegateItem? = this.delegateItem
        val expanded = this.isExpanded
        val position = this.position
        val badgeCount = this.badgeCount
        val avatarRequest = this.avatarRequest
        var timeText: String? = null
        var awardItemTypeDIRECT = false
        var awardItemAwardName: String? = null
        var delegateItemBadgeStringValues: String? = null
        var nomineesVisibility = 0
        var awardItemAwardIcon: String? = null
        var optionsVisibility = 0
        var textPairOthersDividerVisibilityInt = 0
        var nominateItem = false
        var closesString: String? = null
        var awardItemIsDefaultIcon: Boolean? = null
        var textPairOthersAwardTextValue: String? = null
        var labelVisibility = 0
        var textPairOthersAwardIVInt = 0
        var eyeDrawable: Drawable? = null
        // 0x924 covers the item, position, avatarRequest and full-rebind bits, which are all
        // inputs of the award icon call further down.
        if (dirtyFlags and 0x924L != 0L) {
            val awardItem: AwardItem? = delegateItem?.award
            // A null position becomes 0 and is later passed to the icon binder along with the
            // award icon.
            textPairOthersDividerVisibilityInt = safeUnbox(position)
            // The texts below depend only on the item (0x4) or on a full rebind.
            if (dirtyFlags and 0x804L != 0L) {
                var type: String? = null
                var guidance: String? = null
                if (awardItem != null) {
                    awardItemAwardName = awardItem.awardName
                    type = awardItem.type
                    guidance = awardItem.guidance
                }
                // Only the exact type string DIRECT counts as direct; a null award leaves type
                // null, and the award is treated as a nomination.
                awardItemTypeDIRECT = type == "DIRECT"
                dirtyFlags = dirtyFlags or if (awardItemTypeDIRECT) 0x8000000L else 0x4000000L
                val hasGuidance = TextChecks.hasText(guidance)
                val isDirect = safeUnbox(awardItemTypeDIRECT)
                val guidanceShown = safeUnbox(hasGuidance)
                dirtyFlags = dirtyFlags or if (isDirect) 0x200000L else 0x100000L
                dirtyFlags = dirtyFlags or if (guidanceShown) 0x80000L else 0x40000L
                // For example, a DIRECT award shows the awarded-by-you text, and any other type
                // shows the nomination text.
                textPairOthersAwardTextValue = nominatedLabel.resources.getString(
                    if (isDirect) R.string.recognition_hub_awarded_by_you else R.string.recognition_hub_tab_nomination
                )
                // The guidance label is visible (0) only when guidance has text; otherwise it is
                // gone (8).
                textPairOthersAwardIVInt = if (guidanceShown) 0 else 8
            }
            awardItemIsDefaultIcon = awardItem?.isDefaultIcon
            awardItemAwardIcon = awardItem?.awardIcon
            if (dirtyFlags and 0x804L != 0L) {
                // Needs a non-null delegateItem whenever its bit or the full-rebind bit is set.
                val item = delegateItem!!
                val opensAt = item.opensAt
                val frequency = if (opensAt != null) item.frequency else null
                // Without both an opening time and a frequency, the time label gets an empty
                // string.
                timeText = if (opensAt != null && frequency != null) b0_2.C(opensAt, frequency) else ""
                val context: Context = root.context
                // Prefs are initialized before the days until closing are computed.
                AppPrefs.ensureInitialized()
                val daysLeft = DateDiff.daysUntil(item.closesAt)
                // Exactly one day left picks the singular text. Any other count, including 0 or a
                // negative one, uses the plural text filled with the number; for example, 3 days
                // formats the days string with "3".
                closesString = if (daysLeft == 1) {
                    context.getString(R.string.recognition_hub_closes_in_day)
                } else {
                    context.getString(R.string.survey_closes_in_days, daysLeft.toString())
                }
                val anonymous = safeUnbox(item.isAnonymous)
                nominateItem = item.isNominateItem
                val nominate = safeUnbox(nominateItem)
                if (anonymous) {
                    dirtyFlags = dirtyFlags or 32768L
                    dirtyFlags = dirtyFlags or 131072L
                } else {
                    dirtyFlags = dirtyFlags or 16384L
                    dirtyFlags = dirtyFlags or 65536L
                }
                if (dirtyFlags and 0x804L != 0L) {
                    if (nominate) {
                        dirtyFlags = dirtyFlags or 0x80000000L or 0x200000000L or 0x2000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000000L or 0x100000000L or 0x1000000000L
                    }
                }
                // Anonymous items show the anonymous text and the hidden-eye icon; other items
                // show the identity-visible text and the open-eye icon.
                delegateItemBadgeStringValues = footerLabel.resources.getString(
                    if (anonymous) R.string.survey_anonymous else R.string.recognition_hub_identity_visible
                )
                eyeDrawable = DrawableUtils.getDrawable(
                    eyeIcon.context,
                    if (anonymous) R.drawable.ic_eye_hide else R.drawable.ic_eye_show
                )
                // For a nominate item, the first and fourth sections are visible, the nominees
                // section is gone and the options section is invisible (4), so it keeps its space.
                // Otherwise the label sections are gone and the nominees and options sections are
                // visible.
                labelVisibility = if (nominate) 0 else 8
                nomineesVisibility = if (nominate) 8 else 0
                optionsVisibility = if (nominate) 4 else 0
            }
        }
        var expandedBoolean = false
        // 0x848 covers expanded, badgeCount and full rebind, because the header card depends on
        // both values.
        if (dirtyFlags and 0x848L != 0L) {
            expandedBoolean = safeUnbox(expanded)
            if (dirtyFlags and 0x848L != 0L) {
                // hasBadges below tests this local bit, so hasBadges can only be true when
                // expanded.
                dirtyFlags = dirtyFlags or if (expandedBoolean) 0x800000000L else 0x400000000L
            }
        }
        var voteVisibility = 0
        var expandedInt = 0
        if (dirtyFlags and 0x840L != 0L) {
            // A null badgeCount unboxes to 0 and counts as zero.
            val badgeCountIsZero = safeUnbox(safeUnbox(badgeCount) == 0)
            if (dirtyFlags and 0x840L != 0L) {
                dirtyFlags = dirtyFlags or if (badgeCountIsZero) 0x800000L else 0x400000L
                dirtyFlags = dirtyFlags or if (badgeCountIsZero) 0x20000000L else 0x10000000L
            }
            // With no badges the scroll view becomes invisible and the award icon view gone; any
            // nonzero count shows both.
            voteVisibility = if (badgeCountIsZero) 4 else 0
            expandedInt = if (badgeCountIsZero) 8 else 0
        }
        // For example, with expanded=true and badgeCount=3 the bit from above is set and 3 != 0,
        // so hasBadges is true and the header is shown. badgeCount=0 or expanded=false hides it.
        val hasBadges = dirtyFlags and 0x800000000L != 0L && safeUnbox(badgeCount) != 0
        var whoCanVoteVisibility = 0
        if (dirtyFlags and 0x804L != 0L) {
            // The fifth section is hidden for direct awards and for nominate items, and shown
            // otherwise.
            val directOrNominate = safeUnbox(awardItemTypeDIRECT || nominateItem)
            if (dirtyFlags and 0x804L != 0L) {
                dirtyFlags = dirtyFlags or if (directOrNominate) 0x2000000L else 0x1000000L
            }
            whoCanVoteVisibility = if (directOrNominate) 8 else 0
        }
        var cardVisibility = 0
        if (dirtyFlags and 0x848L != 0L) {
            val expandedWithBadges = safeUnbox(expandedBoolean && hasBadges)
            if (dirtyFlags and 0x848L != 0L) {
                dirtyFlags = dirtyFlags or if (expandedWithBadges) 0x2000L else 0x1000L
            }
            cardVisibility = if (expandedWithBadges) 0 else 8
        }
        // Background tint lists need API 21; the position value is used directly as the tint color
        // for both views.
        if (dirtyFlags and 0x820L != 0L && getBuildSdkInt() >= 21) {
            headerText.setBackgroundTintList(ColorStateList.valueOf(position!!))
            firstLabel.setBackgroundTintList(ColorStateList.valueOf(position))
        }
        if (dirtyFlags and 0x848L != 0L) {
            headerText.setVisibility(cardVisibility)
        }
        // No setter in this class sets 0x200, 0x80 or 0x400, so these resets run on the full
        // rebind from invalidateAll.
        if (dirtyFlags and 0xa00L != 0L) {
            textPair.setTitleText(null)
        }
        if (dirtyFlags and 0x880L != 0L) {
            textPair.setDescriptionText(null)
        }
        if (dirtyFlags and 0xc00L != 0L) {
            textPair.setChecked(null)
        }
        // The icon is loaded only when the award has an icon string; otherwise the image view
        // keeps its current content.
        if (dirtyFlags and 0x924L != 0L && awardItemAwardIcon != null) {
            AwardIconBinder.bindAwardIconWithPicasso(firstIcon, awardItemAwardIcon, awardItemIsDefaultIcon, textPairOthersDividerVisibilityInt, avatarRequest)
        }
        if (dirtyFlags and 0x804L != 0L) {
            firstSection.setVisibility(labelVisibility)
            secondSection.setVisibility(optionsVisibility)
            thirdSection.setVisibility(nomineesVisibility)
            fourthSection.setVisibility(labelVisibility)
            fifthSection.setVisibility(whoCanVoteVisibility)
            b0_2.T(nominatedLabel, textPairOthersAwardTextValue)
            eyeIcon.setImageDrawable(eyeDrawable)
            firstLabel.setVisibility(textPairOthersAwardIVInt)
            b0_2.T(fourthLabel, closesString)
            b0_2.T(sixthLabel, timeText)
            b0_2.T(titleText, awardItemAwardName)
            b0_2.T(footerLabel, delegateItemBadgeStringValues)
        }
        if (dirtyFlags and 0x840L != 0L) {
            awardIconView.setVisibility(expandedInt)
            scrollView.setVisibility(voteVisibility)
            shimmer.setCount(badgeCount)
            shimmer.setCount(badgeCount)
        }
        // The included bindings are flushed on every pass, even when none of this binding's bits
        // matched. Their changes only set 0x1 or 0x2 here, and this is where they get applied.
        shimmer.executePendingBindings()
        textPair.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        // Pending if this binding or either included binding has unapplied changes.
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (shimmer.hasPendingBindings()) {
            return true
        }
        return if (textPair.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        // The full-rebind bit replaces all others, and both includes are invalidated too, so the
        // whole tree rebinds.
        synchronized(this) { mDirtyFlags = 0x800L }
        shimmer.invalidateAll()
        textPair.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the text-pair include and slot 1 the shimmer include; any other id is ignored.
        when (localFieldId) {
            0 -> return onChangeTextPairBinding((`object` as TextPairBinding?), fieldId)
            1 -> return onChangeShimmerBinding((`object` as ShimmerBinding?), fieldId)
        }
        return false
    }

    fun onChangeFlag(fieldId: Int): Boolean {
        // Only field id 0 marks the shimmer bit 0x2; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeTextPairBinding(binding: TextPairBinding?, fieldId: Int): Boolean {
        // Only field id 0 marks the text-pair bit 0x1; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeShimmerBinding(binding: ShimmerBinding?, fieldId: Int): Boolean {
        return onChangeFlag(fieldId)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Both includes get the same owner, so any lifecycle-aware observation they do follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        shimmer.lifecycleOwner = lifecycleOwner
        textPair.lifecycleOwner = lifecycleOwner
    }

    /**
     * Sets 0x20, which rebinds the tint colors and, through the 0x924 mask, the award icon.
     */
    override fun setPosition(Position: Int?) {
        this.position = Position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * Sets 0x4, which recomputes all the item-based texts, icons and section visibilities.
     */
    override fun setDelegateItem(DelegateItem: DelegateItem?) {
        this.delegateItem = DelegateItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    /**
     * Sets 0x8, which only affects the header visibility through the 0x848 mask.
     */
    override fun setIsExpanded(IsExpanded: Boolean?) {
        this.isExpanded = IsExpanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(130)
        requestRebind()
    }

    /**
     * Sets 0x100, which only reruns the award icon load.
     */
    override fun setAvatarRequest(AvatarRequest: Picasso?) {
        this.avatarRequest = AvatarRequest
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Sets 0x40, which updates both badge visibilities and, through 0x848, the header.
     */
    override fun setBadgeCount(badgeCount: Int?) {
        this.badgeCount = badgeCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(177)
        requestRebind()
    }

    companion object {
        /**
         * There are 37 binding slots. Root slot 0 includes the skeleton at slot 17 and the error
         * layout at slot 18, which matches the ShimmerBinding and TextPairBinding casts in the
         * constructor.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(37)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0, arrayOf("recognition_detail_skeleton", "common_error_layout"),
                intArrayOf(17, 18),
                intArrayOf(
                    R.layout.recognition_detail_skeleton,
                    R.layout.common_error_layout
                )
            )
            // Slots 19 to 36 are views found by id only. init stores slots 31 to 36; the others
            // are not bound to any expression.
            sViewsWithIds.put(R.id.recognitionLayout, 19)
            sViewsWithIds.put(R.id.txtRecognitionDesc, 20)
            sViewsWithIds.put(R.id.view, 21)
            sViewsWithIds.put(R.id.awardLabelLayout, 22)
            sViewsWithIds.put(R.id.infoVisibility, 23)
            sViewsWithIds.put(R.id.txtFrequency, 24)
            sViewsWithIds.put(R.id.layWhoCanWin, 25)
            sViewsWithIds.put(R.id.textWhoCanWin, 26)
            sViewsWithIds.put(R.id.infoWhoCanWin, 27)
            sViewsWithIds.put(R.id.textWhoCanVote, 28)
            sViewsWithIds.put(R.id.infoWhoCanVote, 29)
            sViewsWithIds.put(R.id.shadowBottom, 30)
            sViewsWithIds.put(R.id.textAwardGuidance, 31)
            sViewsWithIds.put(R.id.inHowOftenContainer, 32)
            sViewsWithIds.put(R.id.who, 33)
            sViewsWithIds.put(R.id.infoContainer, 34)
            sViewsWithIds.put(R.id.winners, 35)
            sViewsWithIds.put(R.id.voters, 36)
        }
    }

    init {
        headerText.setTag(null)
        // Registering the include sends its rebind requests through this binding.
        setContainedBinding(textPair)
        firstIcon.setTag(null)
        firstSection.setTag(null)
        secondSection.setTag(null)
        thirdSection.setTag(null)
        fourthSection.setTag(null)
        fifthSection.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        awardIconView = bindings[1] as ImageView
        awardIconView.setTag(null)
        nominatedLabel = bindings[11] as CustomTextView_Regular
        nominatedLabel.setTag(null)
        eyeIcon = bindings[7] as ImageView
        eyeIcon.setTag(null)
        // These six views have no bindings, so their tags are left as they are.
        textAwardGuidance = bindings[31] as CustomTextView_Regular
        inHowOftenContainer = bindings[32] as LinearLayout
        who = bindings[33] as LinearLayout
        infoContainer = bindings[34] as LinearLayout
        winners = bindings[35] as LinearLayout
        voters = bindings[36] as LinearLayout
        scrollView.setTag(null)
        setContainedBinding(shimmer)
        firstLabel.setTag(null)
        fourthLabel.setTag(null)
        sixthLabel.setTag(null)
        titleText.setTag(null)
        footerLabel.setTag(null)
        // Tagging the root lets this binding be looked up from the view later.
        view.setTag(R.id.dataBinding, this)
        // Runs last, once all views and includes are assigned, so the first pass can bind
        // everything.
        invalidateAll()
    }
}
