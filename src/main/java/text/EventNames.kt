package text

import strings.StringUtils

/** Analytics event names of the screen-view events. */
object EventNames {

    @JvmStatic
    fun resolve(name: String?): String = StringUtils.toEventName(name)

    @JvmStatic
    fun nameFor(name: String?): String = StringUtils.toEventName(name)
}
