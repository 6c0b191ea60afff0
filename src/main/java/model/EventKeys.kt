package model

import java.util.Locale

/** Analytics event names as the analytics backend takes them (lower case). */
object EventKeys {
    @JvmStatic
    fun of(name: String): String = name.lowercase(Locale.ROOT)
}
