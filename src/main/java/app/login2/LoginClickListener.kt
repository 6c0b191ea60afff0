/*
 * Click handler whose kind picks the action: 0 restarts login on the activity with its saved
 * bundle, and any other value behaves as a back press.
 */
package app.login2

import android.view.View
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

class LoginClickListener(private val activity: ZeusLoginActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            activity.startLogin(activity.savedBundle, true)
        } else {
            activity.onBackPressed()
        }
    }
}
