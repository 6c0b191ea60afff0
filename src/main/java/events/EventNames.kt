package events

import java.util.Locale

/**
 * Turns an event key such as "EVENT_INSTALL" into an analytics event name: lower case, letters,
 * digits and underscores only, at most 40 characters.
 */
object EventNames {
    @JvmStatic
    fun format(key: String): String {
        val name = key.trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9_]"), "_")
        return if (name.length > 40) name.substring(0, 40) else name
    }

    @JvmStatic
    fun forKey(key: String): String = format(key)
}
