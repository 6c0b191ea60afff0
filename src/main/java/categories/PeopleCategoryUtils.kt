package categories

import app.core.session.SessionUtils

/** The organisation's people category names, as the people filters show them. */
object PeopleCategoryUtils {

    /** The plural name, used in the "All …" label (e.g. "Teams"). */
    @JvmStatic
    fun getPeopleCategoryNamePlural(): String? = SessionUtils.getPeopleCategoryNamePlural()
}
