/*
 * Handles a tap the same way as the dialog listener, but for a Balloon popup. It hides the
 * keyboard, dismisses the balloon, then reports one of only two option codes to the callback.
 */
package app.imageload

import android.view.View
import android.widget.EditText
import app.image2.ViewUtils
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback

internal class AttachmentOptionClickListener(private val balloon: Balloon, private val callback: IAttachmentDialogCallback, private val optionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // optionType selects which attachment option code is reported
        when (optionType) {
            0 -> {
                ViewUtils.hideKeyboard(inputField)
                balloon.dismiss()
                callback.onClickOfAttachmentOptionItem(11)
            }
            else -> {
                ViewUtils.hideKeyboard(inputField)
                balloon.dismiss()
                callback.onClickOfAttachmentOptionItem(12)
            }
        }
    }

    private val inputField: EditText? = null
}
