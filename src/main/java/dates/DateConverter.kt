package dates

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.simpplr.cb.arcfield.R

/**
 * Dialogs of the recognition feed and page screens.
 */
object DateConverter {

    // The full list of company values and expertise behind a recognition's "more" label.
    @JvmStatic
    fun showPeopleList(context: Context, list: List<*>) {
        val names = list.mapNotNull { item ->
            when (item) {
                is CompanyValueItem -> item.name
                is ExpertiseItem -> item.name
                is CharSequence -> item.toString()
                else -> null
            }
        }.toTypedArray<CharSequence>()
        AlertDialog.Builder(context)
            .setItems(names, null)
            .setPositiveButton(context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // An award's details: its category as title, how often it is given and its goal; the
    // positive button goes to listener.
    @JvmStatic
    fun showRecognitionDialog(
        context: Context,
        listener: DialogInterface.OnClickListener,
        frequency: String?,
        categoryName: String?,
        goal: String?
    ) {
        val message = listOfNotNull(frequency?.takeIf { it.isNotBlank() }, goal?.takeIf { it.isNotBlank() })
            .joinToString("\n\n")
        AlertDialog.Builder(context)
            .setTitle(categoryName)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.common_ok), listener)
            .show()
    }

    // Shown when the page's attachment limit is reached.
    @JvmStatic
    fun showMessage(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.feed_composed_attachment_limit_reached_title))
            .setMessage(activity.getString(R.string.feed_composed_reply_attachment_limit_reached_subtitle))
            .setPositiveButton(activity.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
