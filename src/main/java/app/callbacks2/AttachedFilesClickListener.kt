/*
 * Handles clicks on an attached-files screen, choosing the behaviour by a mode fixed at
 * construction.
 */
package app.callbacks2

import android.view.View
import com.oblalin.aurora.sfcore.contentdetail.page.AttachedFilesFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity

class AttachedFilesClickListener(
    private val fragment: AttachedFilesFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 runs the activity's back handling. Any other mode calls showAlerts(false), skips
        // a null activity, and throws if the activity is not a BaseActivity.
        when (mode) {
            0 -> {
                fragment.requireActivity().onBackPressed()
                return
            }
            else -> {
                (fragment.activity as BaseActivity?)?.showAlerts(false)
            }
        }
    }
}
