/*
 * Binds a no-results view: one color value tints the icon and fills the action button's rounded
 * background, a nullable flag shows or hides the container, and clicks on the button are passed to
 * the bound callback. Each setter stores its value, ORs its own bit into mDirtyFlags and requests
 * a rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views whose inputs changed. Bit 0x10, set by invalidateAll, forces every branch, including the
 * one-time listener hookup.
 */
package app.databinding4

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.image2.ViewUtils
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.generated.callback.OnClickListener
import com.oblalin.aurora.commons.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback

class NoResultsBindingImpl private constructor(
        component: DataBindingComponent?, view: View, bindings: Array<Any?>,
) : ButtonStateBinding(component, view, bindings[1] as ImageView, bindings[0] as ConstraintLayout,
        bindings[2] as Button), OnClickListenerListener {
    constructor(component: DataBindingComponent?, view: View) : this(
            component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    /**
     * Starts at -1 so every bit is set before init runs invalidateAll. The bits are 0x1
     * buttonCount, 0x4 enabled, 0x8 callback and 0x10 full rebind, and they are guarded by this
     * object's lock.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits, which trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val buttonCount: Int? = this.buttonCount
        val enabled: Boolean? = this.enabled
        // A null buttonCount unboxes to 0, and the value is only read when its bit or the
        // full-rebind bit is set.
        val buttonCountInt = if (dirtyFlags and 0x11L != 0L) safeUnbox(buttonCount) else 0
        var enabledVisibility = 0
        if (dirtyFlags and 0x14L != 0L) {
            val enabledBoolean = safeUnbox(enabled)
            if (dirtyFlags and 0x14L != 0L) {
                dirtyFlags = dirtyFlags or if (enabledBoolean) 64L else 32L
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, setEnabled(false) sets 0x4, which
            // matches 0x14 here and hides the container, while the color branch (0x11) is skipped.
            enabledVisibility = if (enabledBoolean) 0 else 8
        }
        if (dirtyFlags and 0x11L != 0L) {
            if (getBuildSdkInt() >= 21) {
                // Image tint lists need API 21; a null count tints with 0, matching the fill
                // color.
                iconView.setImageTintList(ColorStateList.valueOf(buttonCountInt))
            }
            val button: View = actionButton
            // The 4dp radius is converted to this device's pixels on every color change.
            val cornerRadius = ViewUtils.dpToPx(4.0f)
            // Rounded rectangle filled with the bound color
            val drawable = GradientDrawable()
            // Gradient type 0 and shape 0 are the linear and rectangle constants, so the result is
            // a plain rounded rectangle.
            drawable.setGradientType(0)
            drawable.setShape(0)
            drawable.setCornerRadius(cornerRadius.toFloat())
            drawable.setColor(buttonCountInt)
            button.setBackground(drawable)
        }
        if (dirtyFlags and 0x14L != 0L) {
            containerLayout.setVisibility(enabledVisibility)
        }
        // The listener is attached only on a full rebind; it never needs rebinding because the
        // click handler reads the callback at click time.
        if (dirtyFlags and 0x10L != 0L) {
            actionButton.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // Returns true while any setter's change is still unapplied, including the initial -1.
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Replaces all pending bits with the full-rebind bit, which every branch of
        // executeBindings tests.
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are bound here, so field changes never trigger a rebind.
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val callback: IActivityListCallback? = this.callback
        // Does nothing when no callback is set; sourceId and the clicked view are not used.
        if (callback != null) {
            callback.giveRecognition()
        }
    }

    /**
     * Sets bit 0x1, so the next pass rebuilds only the icon tint and the button background.
     */
    override fun setButtonCount(ButtonCount: Int?) {
        this.buttonCount = ButtonCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * No branch of executeBindings checks bit 0x8, so the new callback takes effect on the next
     * click without touching any view.
     */
    override fun setCallback(Callback: IActivityListCallback?) {
        this.callback = Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setEnabled(Enabled: Boolean?) {
        this.enabled = Enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Slots 3 to 5 are located by id during mapBindings but have no binding expressions.
         */
        init {
            sViewsWithIds.put(R.id.illustration, 3)
            sViewsWithIds.put(R.id.noresultstextview, 4)
            sViewsWithIds.put(R.id.noresultstextviewText, 5)
        }
    }

    @JvmField
    val mCallback1: a0_2

    init {
        iconView.setTag(null)
        containerLayout.setTag(null)
        actionButton.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Created before invalidateAll so the first pass can attach it to the action button.
        mCallback1 = a0_2(this, 1, 1)
        invalidateAll()
    }
}
