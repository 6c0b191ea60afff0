/*
 * Fills a row's date label from either of two content entity classes, with an event's start date
 * or else the last-modified date, and hides the label when no date text results.
 */
package app.content

import android.view.View
import android.widget.TextView
import app.image2.ViewUtils
import com.oblalin.aurora.commons.database.core.tables.ContentEntity as CoreContentEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity as ZeusContentEntity

/** Date line of a content row: an event's start date, otherwise the date it was last changed. */
object ContentViewHelper {

    @JvmStatic
    fun bindContentDate(entity: Any?, view: TextView?) {
        view ?: return
        // Any other entity type, or null, gives three nulls, which ends in a hidden label.
        val (type, startsAt, modifiedAt) = when (entity) {
            is CoreContentEntity -> Triple(entity.type, entity.startsAt, entity.modifiedAt)
            is ZeusContentEntity -> Triple(entity.type, entity.startsAt, entity.modifiedAt)
            else -> Triple(null, null, null)
        }
        // The type is matched ignoring case, so "Event" also picks startsAt.
        val raw = if ("event".equals(type, ignoreCase = true)) startsAt else modifiedAt
        val text = if (raw.isNullOrBlank()) null else ViewUtils.formatDateOnly(raw)
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
