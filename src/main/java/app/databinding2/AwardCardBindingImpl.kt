/*
 * Binds a RecognitionComposeViewModel presenter, a count and a visible flag onto a fixed set of
 * views in a list screen layout. Setters and the six LiveData change handlers only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock and updates only the view groups whose mask matches. Bit 0x100 (presenter) and bit 0x200
 * (invalidate all) sit in every LiveData mask, so either one re-reads every LiveData and
 * re-registers observer slots 0 to 5. Bits above 0x200 are set inside executeBindings itself to
 * record which branch of each condition was taken.
 */
package app.databinding2

import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.recognition.hub2.RecognitionComposeViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView
import kotlinx.coroutines.b0_2
import sdk.pendo.io.v4.a2_2
import bindingutils.BindingAdapters

class AwardCardBindingImpl: ListScreenBinding2 {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Views at indexes 15 to 18 have no binding expressions, so mapBindings finds them by
            // id through this table rather than by layout tag.
            sViewsWithIds.put(R.id.shimmerView, 15)
            sViewsWithIds.put(R.id.pullToRefreshLayout, 16)
            sViewsWithIds.put(R.id.rootView, 17)
            sViewsWithIds.put(R.id.selectUserLabelDesWhenNoNomination, 18)
        }
    }

    /**
     * Starts at -1, so all bits are set and hasPendingBindings reports true before the first
     * executeBindings; invalidateAll then overwrites it with 0x200.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * mapBindings walks root and fills a 19-slot array whose index 0 is the root RelativeLayout.
     * The private constructor casts each other index to its view type, so the argument order must
     * match the superclass constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds))
    // Receives the mapped views so they can be handed to the superclass constructor.
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>): super(bindingComponent, root, bindings[4] as View?, bindings[8] as ConstraintLayout?, bindings[10] as CustomTextView_Semibold?, bindings[11] as CustomTextView_Semibold?, bindings[13] as CustomTextView_Semibold?, bindings[14] as CustomTextView_Regular?, bindings[16] as SwipeRefreshLayout?, bindings[12] as RelativeLayout?, bindings[7] as RecyclerView?, bindings[1] as CustomNestedScrollView?, bindings[5] as CustomTextView_Semibold?, bindings[6] as CustomTextView_Regular?, bindings[18] as CustomTextView_Regular?, bindings[9] as View?, bindings[15] as View?, bindings[3] as CustomTextView_Regular?, bindings[2] as CustomTextView_Regular?){
        (bindings[0] as RelativeLayout).tag = null
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.backgroundView.tag = null
        this.innerContent.tag = null
        this.headerText.tag = null
        this.footerText.tag = null
        this.countText.tag = null
        this.titleText.tag = null
        this.contentLayout.tag = null
        this.recyclerView.tag = null
        this.scrollView.tag = null
        this.nameText.tag = null
        this.timeText.tag = null
        this.dividerTop.tag = null
        this.statusText.tag = null
        this.bodyText.tag = null
        // Lets code that holds only the root view look this binding up.
        root.setTag(R.id.dataBinding, this)
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll()
    }

    /**
     * Assigns 0x200 rather than ORing it in. That bit is inside every mask tested in
     * executeBindings (0x33f, 0x240, 0x280 and each 0x3xx), so the next pass rebinds all views and
     * re-registers all LiveData slots.
     */
    public override fun invalidateAll(){
        synchronized(this){
            mDirtyFlags = 512
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Runs when the LiveData in slot localFieldId changes; slot numbers match the
     * updateLiveDataRegistration calls in executeBindings. Only fieldId 0 counts, and slot n sets
     * bit 1 shl n. For example, slot 3 (peopleList) sets 0x8, which the 0x308 mask then picks up.
     * Unknown slots return false, so no rebind is requested.
     */
    public override fun m(localFieldId: Int, fieldId: Int, variable_ : Any?): Boolean {
        when (localFieldId) {
        0 ->{
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            return false
        }
        1 ->{
            return onChangeViewModelFlag1(fieldId)
        }
        2 ->{
            return onChangeViewModelFlag2(fieldId)
        }
        3 ->{
            return onChangeViewModelFlag3(fieldId)
        }
        4 ->{
            return onChangeViewModelFlag4(fieldId)
        }
        5 ->{
            return onChangeViewModelFlag5(fieldId)
        }
        }
        return false
    }

    /**
     * Handles slot 1 (hasNominee); slots 2 to 5 below follow the same pattern with bits 0x4 to
     * 0x20.
     */
    fun onChangeViewModelFlag1(fieldId: Int): Boolean{
        when (fieldId) {
        0 ->{
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        }
        return false
    }

    fun onChangeViewModelFlag2(fieldId: Int): Boolean{
        when (fieldId) {
        0 ->{
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        }
        return false
    }

    fun onChangeViewModelFlag3(fieldId: Int): Boolean{
        when (fieldId) {
        0 ->{
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        }
        return false
    }

    fun onChangeViewModelFlag4(fieldId: Int): Boolean{
        when (fieldId) {
        0 ->{
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        }
        return false
    }

    fun onChangeViewModelFlag5(fieldId: Int): Boolean{
        when (fieldId) {
        0 ->{
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        }
        return false
    }

    /**
     * Bit 0x40 is tested only by the 0x240 mask. A new count therefore re-tints headerText,
     * footerText and statusText and recolours footerText's text without re-reading any LiveData.
     */
    public override fun setCount(count: Int?) {
        this.count = count
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * Sets bit 0x100, the presenter bit every LiveData group (0x3xx) tests, so a new presenter
     * re-registers and re-reads all of them.
     */
    public override fun setPresenter(presenter: RecognitionComposeViewModel?) {
        this.viewModel = presenter
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(197)
        requestRebind()
    }

    /**
     * The value is stored as visible. Bit 0x80 drives only the 0x280 block, which sets
     * headerText's alpha and enabled state.
     */
    public override fun setVisible(loading: Boolean?) {
        this.visible = loading
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(72)
        requestRebind()
    }

    /**
     * The lock copies and clears mDirtyFlags before any work, so changes that arrive during the
     * pass set fresh bits for the next pass. Values are computed first, with branch bits ORed into
     * the local copy, and then views are written group by group.
     */
    public override fun executeBindings(){
        var longValue: Long
		synchronized(this) {
                longValue = mDirtyFlags
                mDirtyFlags = 0
        }
        val count = this.count
        val loading = this.visible
        val presenter = this.viewModel
        // safeUnbox turns a null count into 0, which is then used as the colour int.
        val countColor = if ((longValue and 0x240L) != 0L) ViewDataBinding.safeUnbox(count) else 0
        val enabled: Boolean
        val titleAlpha: Float
        // visible true gives alpha 1.0 and enabled; false or null gives alpha 0.5 and disabled.
        if ((longValue and 0x280L) != 0L) {
            enabled = ViewDataBinding.safeUnbox(loading)
            longValue = longValue or (if (enabled) 0x8000L else 0x4000L)
            titleAlpha = if (enabled) 1.0f else 0.5f
        } else {
            titleAlpha = 0.0f
            enabled = false
        }
        var authorName: String? = null
        var authorVisibility = 0
        var contentVisibility = 0
        var dividerVisibility = 0
        var overdueText: Spanned? = null
        var overdueVisibility = 0
        // True while the selected delegate's award is overdue, closed or open with a time constraint.
        var closedOrDue = false
        var actionVisibility = 0
        var emptyStateVisibility = 0
        var peopleList: ArrayList<*>? = null
        var bodyTextValue: String? = null
        var bodyVisibility = 0
        // 0x33f is the union of the six LiveData bits and 0x300. Any LiveData change, a new
        // presenter or invalidateAll enters this block, while a pass caused only by count or
        // visible skips it.
        if ((longValue and 0x33fL) != 0L) {
            if ((longValue and 0x301L) != 0L) {
                val authorNameData = presenter?.errorTitle
                // Points slot 0 at the current presenter's LiveData. A null presenter passes null,
                // which clears the slot and leaves authorName null.
                updateLiveDataRegistration(0, authorNameData)
                authorName = authorNameData?.value
                longValue = longValue or (if (authorName != null) 0x2000L else 0x1000L)
                authorVisibility = if (authorName != null) View.VISIBLE else View.GONE
            }

            if ((longValue and 0x302L) != 0L) {
                val hasNomineeData = presenter?.hasNominee
                updateLiveDataRegistration(1, hasNomineeData)
                val hasNominee = ViewDataBinding.safeUnbox(hasNomineeData?.value as Boolean?)
                longValue = if (hasNominee) {
                    longValue or 0x80000L or 0x800000L
                } else {
                    longValue or 0x40000L or 0x400000L
                }
                // A missing or null hasNominee unboxes to false. innerContent and scrollView then
                // go INVISIBLE, keeping their layout space, and dividerBottom shows.
                contentVisibility = if (hasNominee) View.VISIBLE else View.INVISIBLE
                dividerVisibility = if (hasNominee) View.GONE else View.VISIBLE
            }

            // selectedDelegate is a plain property, not LiveData, so it is re-read only when slot
            // 5 (0x20), the presenter bit or the invalidate bit is dirty.
            if ((longValue and 0x320L) != 0L) {
                val selectedDelegate = presenter?.selectedDelegate
                // The overdue text and its visibility are rebuilt only for bits 0x100 and 0x200,
                // not when showEmptyHint alone changes.
                if ((longValue and 0x300L) != 0L) {
                    val context = root.context
                    if (selectedDelegate != null) {
                        val builder = StringBuilder("<b>")
                            .append(context.resources.getString(R.string.recognition_hub_award_overdue))
                            .append(" (")
                        val opensAt = selectedDelegate.opensAt
                        val frequency = selectedDelegate.frequency
                        // A period is appended only when both opensAt and frequency are non-null;
                        // otherwise the brackets stay empty.
                        val period = if (opensAt != null && frequency != null) {
                            b0_2.C(opensAt, frequency)
                        } else {
                            ""
                        }
                        val html = builder.append(period).append(")</b> <br/>")
                            .append(context.resources.getString(R.string.recognition_hub_no_overdue_msg))
                            .toString()
                        // Parses the HTML with a2_2.c on API 24 and above, and with Html.fromHtml
                        // below that.
                        overdueText = if (Build.VERSION.SDK_INT >= 24) {
                            a2_2.c(html)
                        } else {
                            Html.fromHtml(html)
                        }
                    } else {
                        overdueText = SpannedString("")
                    }
                    // A null delegate compares unequal to OVERDUE, so footerText and bodyText are
                    // hidden.
                    val overdue = ViewDataBinding.safeUnbox(selectedDelegate?.status == "OVERDUE")
                    longValue = longValue or (if (overdue) 0x800L else 0x400L)
                    overdueVisibility = if (overdue) View.VISIBLE else View.GONE
                }

                val status = selectedDelegate?.status
                closedOrDue = status == "OVERDUE" || status == "CLOSED" || status == "OPEN_TIME_CONSTRAINT"
                // Bit 0x8000000, set here, is the only gate for registering slot 5 further down.
                longValue = longValue or (if (closedOrDue) 0x8000000L else 0x4000000L)
                if ((longValue and 0x300L) != 0L) {
                    val showActions = ViewDataBinding.safeUnbox(closedOrDue)
                    longValue = longValue or (if (showActions) 0x200000L else 0x100000L)
                    actionVisibility = if (showActions) View.VISIBLE else View.GONE
                }
            }

            if ((longValue and 0x304L) != 0L) {
                val emptyStateData = presenter?.refreshing
                updateLiveDataRegistration(2, emptyStateData)
                // The LiveData value is used directly as the contentLayout visibility; a null
                // value unboxes to 0, which equals View.VISIBLE.
                emptyStateVisibility = ViewDataBinding.safeUnbox(emptyStateData?.value)
            }

            if ((longValue and 0x308L) != 0L) {
                val peopleListData = presenter?.peopleList
                updateLiveDataRegistration(3, peopleListData)
                // The list is cast to ArrayList and passed unchanged to BindingAdapters.setItems;
                // null stays null.
                peopleList = peopleListData?.value as ArrayList<*>?
            }

            if ((longValue and 0x310L) != 0L) {
                val bodyTextData = presenter?.errorMessage
                updateLiveDataRegistration(4, bodyTextData)
                bodyTextValue = bodyTextData?.value
                longValue = longValue or (if (bodyTextValue != null) 0x20000L else 0x10000L)
                bodyVisibility = if (bodyTextValue != null) View.VISIBLE else View.GONE
            }
        }
        var hintHidden = false
        // When closedOrDue is false, slot 5 is not registered and hintHidden stays false, which
        // keeps the backgroundView hidden.
        if ((longValue and 0x8000000L) != 0L) {
            val showEmptyHintData = presenter?.showEmptyHint
            updateLiveDataRegistration(5, showEmptyHintData)
            // A null showEmptyHint unboxes to false, so hintHidden becomes true.
            hintHidden = !ViewDataBinding.safeUnbox(showEmptyHintData?.value as Boolean?)
        }
        var separatorVisibility = 0
        if ((longValue and 0x320L) != 0L) {
            // The backgroundView and date show only when the award is overdue, closed or
            // time-constrained and the empty hint is off.
            val showSeparator = ViewDataBinding.safeUnbox(closedOrDue && hintHidden)
            longValue = longValue or (if (showSeparator) 0x2000000L else 0x1000000L)
            separatorVisibility = if (showSeparator) View.VISIBLE else View.GONE
        }

        if ((longValue and 0x320L) != 0L) {

            this.backgroundView.visibility = separatorVisibility
            this.timeText.visibility = separatorVisibility
        }

        // Example: hasNominee turns true and sets 0x2. Only masks that include 0x2 match, so
        // innerContent and scrollView become VISIBLE and dividerBottom GONE, while other groups
        // keep their values.
        if ((longValue and 0x302L) != 0L) {

            this.innerContent.visibility = contentVisibility
            this.scrollView.visibility = contentVisibility
            this.dividerBottom.visibility = dividerVisibility
        }

        if ((longValue and 0x280L) != 0L) {

            // View.setAlpha needs API 11.
            if (Build.VERSION.SDK_INT >= 11) {

                this.headerText.alpha = titleAlpha
            }

            this.headerText.setEnabled(enabled)
        }
        // count is unboxed to 0 for the text colour and the tint calls, so a null count falls
        // back to the default.
        if ((longValue and 0x240L) != 0L) {

            // backgroundTintList needs API 21; below that, only footerText's text colour changes.
            if (Build.VERSION.SDK_INT >= 21) {

                this.headerText.backgroundTintList =
                    ColorStateList.valueOf(countColor)

                this.footerText.backgroundTintList =
                    ColorStateList.valueOf(countColor)

                this.statusText.backgroundTintList =
                    ColorStateList.valueOf(countColor)
            }

            this.footerText.setTextColor(countColor)
        }
        // headerText's visibility is set here, and its alpha and enabled state in the 0x280 block,
        // so either group can update it without the other.
        if ((longValue and 0x300L) != 0L) {

            this.headerText.visibility = actionVisibility
            this.footerText.visibility = overdueVisibility
            this.nameText.visibility = actionVisibility
            this.dividerTop.visibility = actionVisibility
            b0_2.T(this.bodyText, overdueText)
            this.bodyText.visibility = overdueVisibility
        }
        if ((longValue and 0x301L) != 0L) {

            b0_2.T(this.countText, authorName)
            this.countText.visibility = authorVisibility
        }
        if ((longValue and 0x310L) != 0L) {

            b0_2.T(this.titleText, bodyTextValue)
            this.titleText.visibility = bodyVisibility
        }
        if ((longValue and 0x304L) != 0L) {

            this.contentLayout.visibility = emptyStateVisibility
        }
        if ((longValue and 0x308L) != 0L) {

            // Runs on every presenter change or peopleList update and passes the whole list again.
            BindingAdapters.setItems(this.recyclerView, peopleList)
        }
    }
}
