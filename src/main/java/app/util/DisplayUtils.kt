package app.util

/** Which form a popup takes on this screen size. */
object DisplayUtils {

    /** Tablets show popups as balloons anchored to the tapped view; phones use bottom sheets. */
    @JvmStatic
    fun shouldShowBalloon(): Boolean = AppUtils.isTabletDevice()
}
