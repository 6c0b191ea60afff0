package app.dialog

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Closes whatever dialog an activity is showing. */
object DialogHelper {
    /** Dismisses the dialog fragments the activity shows; other activities are left alone. */
    @JvmStatic
    fun dismissDialog(activity: Activity?) {
        val fragmentActivity = activity as? FragmentActivity ?: return
        for (fragment in fragmentActivity.supportFragmentManager.fragments) {
            if (fragment is DialogFragment && fragment.isAdded) fragment.dismissAllowingStateLoss()
        }
    }
}
