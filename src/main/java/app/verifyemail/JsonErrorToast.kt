package app.verifyemail

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import app.ui.DrawableUtils

class JsonErrorToast(private val activity: VerifyEmailActivity)  {

    /**
     * Hides the progress dialog before showing the generic retry-later toast for malformed JSON.
     */
    suspend fun show() {
        activity.hideProgressDialog()
        DrawableUtils.showToast(activity, activity.getString(R.string.error_something_went_wrong_try_later))
        // binding is not initialised on this path, so this access may throw and is contained here
        runCatching { activity.binding }
    }
}
