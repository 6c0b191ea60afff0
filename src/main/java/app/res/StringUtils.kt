package app.res

import android.content.Context

/** Text assembled from string resources. */
object StringUtils {

    /** [builder] with the text of [resId] appended, as a string. */
    @JvmStatic
    fun appendString(context: Context, resId: Int, builder: StringBuilder): String =
        builder.append(context.getString(resId)).toString()
}
