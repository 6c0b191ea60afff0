package category

import app.core.session.SessionUtils

/** The organisation's people category names. */
object CategoryUtils {

    @JvmStatic
    fun getPeopleCategoryNamePlural(): String? = SessionUtils.getPeopleCategoryNamePlural()
}
