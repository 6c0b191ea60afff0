package app.login2

import android.widget.Toast
import androidx.annotation.StringRes
import base.AppContext

/** Small helpers of the login screens. */
object AuroraUtil {
    /** Shows the text [messageRes] as a short toast. */
    fun showToastMessage(@StringRes messageRes: Int) {
        Toast.makeText(AppContext.applicationContext, messageRes, Toast.LENGTH_SHORT).show()
    }
}
