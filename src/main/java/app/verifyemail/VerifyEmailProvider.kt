/*
 * Supplies one object on each call, chosen by kind: 0 gives a VerifyEmailViewModel from a factory
 * built with "verifyEmailRepository" and 1, and any other value gives a new progress dialog.
 */
package app.verifyemail

import app.album.viewmodel.RepositoryViewModelFactory
import app.util.AppUtils
import app.ui.DrawableUtils
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity

class VerifyEmailProvider(private val activity: VerifyEmailActivity, private val kind: Int) :
    () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            DrawableUtils.getViewModel(activity, RepositoryViewModelFactory(
                "verifyEmailRepository", 1
            ), VerifyEmailViewModel::class)
        }
        else -> AppUtils.createProgressDialog(activity)
    }
}
