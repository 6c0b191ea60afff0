package app.datetime

import android.content.Context
import app.image2.ViewUtils

/** Date text for the question screens. */
object DateUtils {

    /** The date of an edited item followed by the localised "(Edited)" mark. */
    @JvmStatic
    fun formatEditedDate(context: Context?, editedAt: String): String = ViewUtils.formatEditedDate(context, editedAt)
}
