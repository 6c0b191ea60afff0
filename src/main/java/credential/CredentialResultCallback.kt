package credential

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblalin.aurora.base.NetworkActivity
import util.AppUtils

/**
 * Result of the device-credential (screen lock) challenge shown on resume: a confirmed user gets
 * the screen back and is not challenged again until the next lock; a cancelled challenge closes
 * the app's task.
 */
class CredentialResultCallback(private val activity: NetworkActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            AppUtils.isAnimationEnabled = false
            if (activity.passCodeFragment.isAdded) {
                activity.passCodeFragment.dismissAllowingStateLoss()
            }
        } else {
            activity.finishAffinity()
        }
    }
}
