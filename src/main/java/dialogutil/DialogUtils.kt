/*
 * Shows a one-button alert with the generic something-went-wrong message; tapping OK only
 * dismisses it.
 */
package dialogutil

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.simpplr.cb.arcfield.R

/**
 * Tells the user a recognition could not be created.
 */
object DialogUtils {
    @JvmStatic
    fun showDialog(context: Context) {
        // The context needs an AppCompat theme for this dialog.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.error_something_went_wrong))
            .setPositiveButton(context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
