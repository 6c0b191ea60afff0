package stringresources

import android.content.Context

/** Texts named by the server that may be string resource names. */
object AvatarStackHelper {

    /** The app's string named [name]; [name] itself when there is no such string. */
    @JvmStatic
    fun getStringByName(context: Context, name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else name
    }
}
