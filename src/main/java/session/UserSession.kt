package session

import android.content.Context
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import base.AppContext

/** The signed-in user's photo, roles and the org's enabled content types. */
object UserSession {

    @JvmStatic fun getInstance(): UserSession = this

    @JvmStatic fun getProfileImageUrl(): String? = AppPreferences.smallPhotoUrl

    /** Id of the signed-in user (as the analytics events send it as user_id). */
    val loginUserId: String
        get() = SessionUtils.getUserId()

    /** A post of this user is still being sent (the composer shows its progress). */
    @JvmStatic fun isProgressVisible(): Boolean =
        AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isPostInProgress", false)

    @JvmStatic fun isAppManager(): Boolean = AppPreferences.isAppManager
    @JvmStatic fun isAdmin(): Boolean = AppPreferences.isSysAdmin
    /** System administrators have full access to every site. */
    @JvmStatic fun hasFullAccess(): Boolean = AppPreferences.isSystemAdmin
    @JvmStatic fun getBrandColor(): Int = SessionUtils.getBrandColor()
    @JvmStatic fun isPagesEnabled(): Boolean = AppPreferences.isPageOn
    @JvmStatic fun isEventsEnabled(): Boolean = AppPreferences.isEventOn
    @JvmStatic fun isAlbumsEnabled(): Boolean = AppPreferences.isAlbumOn
}
