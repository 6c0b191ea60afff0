package common

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.simpplr.cb.arcfield.R

/**
 * The nomination dialog of the recognition hub: the award as title, how often it is given and
 * its description; the positive button goes to listener.
 */
object DateConverter {
    @JvmStatic
    fun showNominationDialog(
        context: Context,
        listener: DialogInterface.OnClickListener,
        frequency: String?,
        awardName: String?,
        description: String?
    ) {
        val message = listOfNotNull(frequency?.takeIf { it.isNotBlank() }, description?.takeIf { it.isNotBlank() })
            .joinToString("\n\n")
        AlertDialog.Builder(context)
            .setTitle(awardName)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.common_ok), listener)
            .show()
    }
}
