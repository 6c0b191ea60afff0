package cheers

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import app.core.session.SessionUtils

/** The cheer icon of an award as it is first shown: brand-tinted when the user has cheered it. */
object DateConverter {

    @JvmStatic
    fun showCheerIcon(context: Context?, view: ImageView) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(SessionUtils.getBrandColor()))
    }

    @JvmStatic
    fun hideCheerIcon(context: Context?, view: ImageView) {
        ImageViewCompat.setImageTintList(view, null)
    }
}
