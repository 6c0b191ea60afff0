package category

import app.core.session.SessionUtils

/** The organisation's people category as the people filters name it. */
object CategoryPrefs {

    /** The singular name, the filter chip's label (e.g. "Team"). */
    @JvmStatic
    fun getCategoryName(): String? = SessionUtils.getPeopleCategoryNameSingular()

    /** The plural name, used in the "All …" label (e.g. "Teams"). */
    @JvmStatic
    fun getCategoryTitle(): String? = SessionUtils.getPeopleCategoryNamePlural()
}
