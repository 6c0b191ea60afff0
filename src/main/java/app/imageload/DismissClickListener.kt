/*
 * Closes the dialog whose button was clicked, choosing the call by kind: kinds 12 and 18 call
 * cancel, while kinds 0 to 4, 6 to 11 and 14 to 17 call dismiss. The dialog argument is
 * force-unwrapped, so these kinds throw NullPointerException if it is null.
 */
package app.imageload

import android.content.DialogInterface
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity

internal class DismissClickListener(private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> dialog!!.dismiss()
            1 -> dialog!!.dismiss()
            2 -> dialog!!.dismiss()
            3 -> dialog!!.dismiss()
            4 -> dialog!!.dismiss()
            5 -> {
                val cached = ReplyFragment.DEFAULT_ZERO
            }
            6 -> {
                val code = WritePostActivity.defaultCode
                dialog!!.dismiss()
            }
            7 -> {
                val code = WritePostActivity.defaultCode
                dialog!!.dismiss()
            }
            8 -> dialog!!.dismiss()
            9 -> dialog!!.dismiss()
            10 -> dialog!!.dismiss()
            11 -> dialog!!.dismiss()
            // Unlike dismiss, cancel first notifies any OnCancelListener set on the dialog.
            12 -> dialog!!.cancel()
            14 -> dialog!!.dismiss()
            15 -> dialog!!.dismiss()
            16 -> dialog!!.dismiss()
            17 -> dialog!!.dismiss()
            18 -> dialog!!.cancel()
        }
    }
}
