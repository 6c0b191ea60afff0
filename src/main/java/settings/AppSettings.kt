package settings

import android.content.Context
import android.graphics.Color
import app.core.session.SessionUtils
import base.AppContext
import theme.ThemeUtils

/** The signed-in user's id, the server address and the theme colours the screens read. */
object AppSettings {

    @JvmStatic fun getInstance(): AppSettings = this

    @JvmStatic fun currentUserId(): String = SessionUtils.getPeopleId()

    @JvmStatic fun baseUrl(): String = SessionUtils.getBaseUrl()

    @JvmStatic fun getThemeColor(): Int = ThemeUtils.getBrandColor()

    @JvmStatic fun getStatusBarColor(): Int = ThemeUtils.getBrandColor()

    /** Text selection highlight: the brand colour at a quarter opacity. */
    @JvmStatic fun highlightColor(): Int {
        val brand = ThemeUtils.getBrandColor()
        return Color.argb(0x40, Color.red(brand), Color.green(brand), Color.blue(brand))
    }

    /** Surveys waiting for this user, as last counted from the survey alerts. */
    @JvmStatic fun getPendingCount(): Int =
        AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("pendingSurveyCount", 0)
}
