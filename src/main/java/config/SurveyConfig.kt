package config

import android.content.Context
import base.AppContext

/**
 * The survey access level granted to the signed-in user, as the settings sync stored it.
 */
object SurveyConfig {
    @JvmStatic
    fun getSurveyAccess(): String? =
        AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("surveyAccess", null)
}
