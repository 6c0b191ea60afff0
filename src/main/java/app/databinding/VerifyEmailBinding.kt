/*
 * Binds the verify-email layout's views and keeps its message text in step with pending changes
 * tracked in a bit mask. The secondary constructor maps the inflated views into a six-slot array,
 * and the primary one hands the edit text (slot 2), regular text (slot 1) and semibold text (slot
 * 3) to the base class. Change callbacks and invalidateAll only set bits and request a rebind.
 * executeBindings later takes and clears the bits under a lock, then drops the live-data
 * registration and clears the message text.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold

class VerifyEmailBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : VerifyEmailBindingBase(bindingComponent, root, bindings[2] as EditText, bindings[1] as CustomTextView_Regular, bindings[3] as CustomTextView_Semibold) {
    /**
     * Starts at -1 so every bit reads as pending. Bit 1 comes from a field change and bit 4 from
     * invalidateAll, and the mask 7 in executeBindings reacts to either.
     */
    var mDirtyFlags: Long = -1L

    /**
     * viewIdMap places ids in slots 2 to 5; slots 0 and 1 hold the root and the regular text.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap),
    )

    init {
      (bindings[0] as ConstraintLayout).tag = null
      this.regularText.tag = null
      root.setTag(R.id.dataBinding, this)
      this.invalidateAll()
    }

    override fun executeBindings() {
      var dirtyFlags: Long = 0L
      // Taking and zeroing the flags under one lock means a change arriving during binding sets
      // fresh bits for the next pass instead of being wiped.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags
         this.mDirtyFlags = 0L
      }

      // For example, after invalidateAll the flags are 4, and 4 and 7 is 4, so both steps run.
      if ((dirtyFlags and 7L) != 0L) {
         this.updateLiveDataRegistration(0, null)
      }

      if ((dirtyFlags and 7L) != 0L) {
         // verifyEmailResponse is always null here, so the message view is bound to no text.
         TextViewBindingAdapter.setText(this.regularText, null)
      }
    }

    override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         return if (this.mDirtyFlags != 0L) true else false
      }
    }

    override fun invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs, since bit 4 alone already passes the mask of 7.
         this.mDirtyFlags = 4L
      }

      this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      return when (localFieldId) {
         0 -> this.onChangeVerifyEmailResponse(fieldId)
         else -> false
      }
    }

    private fun onChangeVerifyEmailResponse(
      fieldId: Int,
    ): Boolean {
      if (fieldId == 0) {
         // Returning true tells the framework that a rebind is needed.
         synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
         return true
      } else {
         return false
      }
    }

    companion object {
      @JvmField
      val viewIdMap: SparseIntArray = SparseIntArray()

      init {
         // Slots 4 and 5 are mapped but not passed to the base class.
         viewIdMap.put(R.id.edtEmail, 2)
         viewIdMap.put(R.id.tvVerify, 3)
         viewIdMap.put(R.id.textViewResend, 4)
         viewIdMap.put(R.id.textBottom, 5)
      }
    }
}
