/*
 * Binds one filter chip: a single CustomTextView_Semibold whose text is the filter item's title
 * and whose background is a rounded GradientDrawable chosen by the item's isSelected flag.
 * setContext and invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits, rebuilds the background under mask 0xD and sets the text under
 * mask 0x9. Nothing is observed, so changes reach the view only through setters or invalidateAll.
 */
package app.databinding2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.state.AppPreferences
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2

class QuestionFilterItemBindingImpl: QuestionFilterBinding {

    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * mapBindings with one slot returns the label at index 0. Rather than being cleared, the
     * label's tag is set to the accessibility string.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as CustomTextView_Semibold?){
        this.labelText.tag = labelText.resources.getString(R.string.accessibility)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun invalidateAll(){
        synchronized(this){
            // 0x8 lies in both 0xD and 0x9, so the next pass redraws both the background and the
            // title.
            mDirtyFlags = 0x8L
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
     * No observable fields are registered, so no change notification can trigger a rebind.
     */
    public override fun m(localFieldId: Int, fieldId: Int, variable_ : Any?): Boolean {
        return false
    }

    /**
     * Example: a change to context alone sets 0x4, which matches 0xD but not 0x9. The background
     * is rebuilt and the title is left as it was.
     */
    public override fun setContext(context: Context?) {
        this.context = context
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    public override fun executeBindings(){
        var longValue: Long
		synchronized(this) {
                longValue = mDirtyFlags
                mDirtyFlags = 0
        }
        val filterItem = this.filterItem
        val context = this.context
        val isSelected: Boolean
        val title: String?
        if ((longValue and 0xDL) != 0L) {

            // A null filterItem or a null isSelected counts as unselected.
            isSelected = ViewDataBinding.safeUnbox(filterItem?.isSelected ?: false)
            longValue = if (isSelected) {
                longValue or 0x20L
            } else {
                longValue or 0x10L
            }
            title = if ((longValue and 0x9L) != 0L && filterItem != null) filterItem.title else null
        } else {
            title = null
            isSelected = false
        }

        // Bit 0x10 marks the unselected background, bit 0x20 the selected one.
        var gradientDrawable: GradientDrawable?
        if ((longValue and 0x10L) != 0L) {

            val color = context!!.getColor(R.color.white)
            val color1 = context.getColor(R.color.systemgrey5)
            val radius = AppUtils.densityScaleDp(4.0f)
            val strokeWeight = AppUtils.densityScaleDp(1.0f)
            gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(color)
            gradientDrawable.setCornerRadius(radius.toFloat())
            gradientDrawable.setStroke(strokeWeight, color1)
        } else {
            gradientDrawable = null
        }

        if ((longValue and 0xDL) != 0L) {

            // When selected, the fill and stroke use the brand colour from AppPreferences and
            // replace the drawable; when unselected, the drawable built above is kept.
            if (isSelected) {

                val selectedItemStrokeColor = AppPreferences.getBrandColorInt()
                val radius = AppUtils.densityScaleDp(4.0f)
                val strokeWeight = AppUtils.densityScaleDp(1.0f)
                gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(selectedItemStrokeColor)
                gradientDrawable.setCornerRadius(radius.toFloat())
                gradientDrawable.setStroke(strokeWeight, selectedItemStrokeColor)
            }
        } else {
            gradientDrawable = null
        }
        if ((longValue and 0xDL) != 0L) {

            this.labelText.background = gradientDrawable
        }
        if ((longValue and 0x9L) != 0L) {

            b0_2.T(this.labelText, title)
        }
    }

}
