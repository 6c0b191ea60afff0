/*
 * Zero-argument factory, usable as a lazy initializer, that builds one object for the login
 * activity on each invoke. The two view models come from DrawableUtils.resolve, given a
 * RepositoryViewModelFactory that names a repository and the view model class. The progress dialog
 * is built new on every call, so a caller wanting one shared instance must cache the result.
 */
package app.login2

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ProgressBar
import app.album.viewmodel.RepositoryViewModelFactory
import app.feed.viewmodel2.LoginViewModel
import app.image3.DrawableUtils
import app.net.AppPreferences
import app.util.BackKeyListener
import app.verify.VerifyEmailViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import kotlin.jvm.internal.Lambda

// kind 0 builds the login view model, 1 the progress dialog, anything else the domain verification view model
class LoginLazyProvider(private val activity: ZeusLoginActivity, private val kind: Int) : Lambda<kotlin.Any?>(0), Function0<kotlin.Any?> {
    override fun invoke(): Any? {
        if (kind == 0) {
            return DrawableUtils.resolve(activity, RepositoryViewModelFactory("loginRepository", 2), LoginViewModel::class)
        } else if (kind == 1) {
            val dialog = Dialog(activity, R.style.MyTheme)
            val view = LayoutInflater.from(activity).inflate(R.layout.custom_progress, null)
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView;
            // ColorDrawable(0) is transparent, so only the inflated layout is visible.
            dialog.requestWindowFeature(1)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setOnKeyListener(BackKeyListener(dialog, activity, 1))
            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar1)
            // The instance returned here is discarded; only the call itself is made.
            AppPreferences.getInstance()
            // One state list built from the brand color tints the progress, background and
            // indeterminate drawables alike.
            val list2 = ColorStateList.valueOf(AppPreferences.getBrandColor())
            progressBar.setProgressTintList(list2)
            progressBar.setBackgroundTintList(list2)
            progressBar.setIndeterminateTintList(list2)
            dialog.setContentView(view)
            return dialog
        }
        return DrawableUtils.resolve(activity, RepositoryViewModelFactory("verifyDomainRepository", 2), VerifyEmailViewModel::class)
    }
}
