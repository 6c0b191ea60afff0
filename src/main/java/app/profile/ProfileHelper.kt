package app.profile

import app.net.AppPreferences

/** What the people lists read about the signed-in user: the brand colour and their people id. */
object ProfileHelper {

    @JvmStatic
    fun getBrandColor(): Int = AppPreferences.getBrandColor()

    @JvmStatic
    fun getPeopleId(): String? = AppPreferences.getPeopleId()
}
