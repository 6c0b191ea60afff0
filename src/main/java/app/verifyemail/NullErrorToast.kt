package app.verifyemail

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import app.ui.DrawableUtils

class NullErrorToast(private val activity: VerifyEmailActivity)  {

    /**
     * Same handling as the JSON case, used when a required value turned out null.
     */
    suspend fun show() {
        activity.hideProgressDialog()
        DrawableUtils.showToast(activity, activity.getString(R.string.error_something_went_wrong_try_later))
        // binding may not be initialised on this path, so this access is caught if it throws
        try {
            activity.binding
        } catch (e: UninitializedPropertyAccessException) {
        }
    }
}
