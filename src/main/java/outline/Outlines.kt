package outline

import android.content.Context
import android.content.Intent

/** Small builders for log texts, lists and intents. */
object Outlines {
    /** A builder already holding [parts] in order. */
    @JvmStatic
    fun builderOf(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }

    /** The element [positionFromEnd] places from the end of [list]; 1 is the last. */
    @JvmStatic
    fun getFromEnd(list: List<*>, positionFromEnd: Int): Any? = list[list.size - positionFromEnd]

    /** [text] and [suffix] appended to [builder], as a string. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, text: CharSequence, suffix: String): String =
        builder.append(text).append(suffix).toString()

    /** An intent for [target] carrying one string extra. */
    @JvmStatic
    fun intentOf(context: Context, target: Class<*>, key: String, value: String?): Intent =
        Intent(context, target).putExtra(key, value)
}
