/*
 * Binds award icons to recognition card images; a null or empty icon leaves the view unchanged.
 */
package utils

import android.widget.ImageView

/** Award icons of the recognition cards. */
object ImageLoading {

    @JvmStatic
    fun loadImage(view: ImageView, awardIcon: String?, isDefaultIcon: Boolean?) {
        if (awardIcon.isNullOrEmpty()) return
        app.image2.AwardIconBinder.bindAwardIcon(view, awardIcon, isDefaultIcon)
    }
}
