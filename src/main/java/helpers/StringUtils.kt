package helpers

import androidx.recyclerview.widget.DiffUtil
import java.util.Locale

/** Text checks and labels for list rows, and list diffing. */
object StringUtils {

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** A file type shown as its badge text, such as "pdf" as "PDF". */
    @JvmStatic
    fun toTypeLabel(type: String): String = type.trim().uppercase(Locale.ROOT)

    /** The moves between a list's old and new rows, for dispatching to an adapter. */
    @JvmStatic
    fun calculateDiff(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
}
