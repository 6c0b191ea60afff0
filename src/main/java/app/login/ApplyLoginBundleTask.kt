/*
 * Hands a prepared login bundle to the activity through getBundle, then calls setUpUI with false.
 */
package app.login

import android.os.Bundle
import com.oblalin.aurora.sfcore.loginflow.LoginActivity

internal class ApplyLoginBundleTask(private val activity: LoginActivity, private val bundle: Bundle) {
    suspend fun run() {
        activity.getBundle(bundle)
        activity.setUpUI(false)
    }
}
