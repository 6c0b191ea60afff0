package core

import app.core.ads.LogoutEventBus

/**
 * Logout signal of the variant-1 sync.
 */
object DrawableUtils {
    // Tells the app a logout happened (manual is true when the user chose it).
    @JvmStatic
    fun logout(manual: Boolean) {
        LogoutEventBus.instance?.subject?.onNext(manual)
    }
}
