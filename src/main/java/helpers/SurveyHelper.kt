package helpers

import android.app.Activity
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.core.state.AppPreferences
import com.simpplr.cb.arcfield.R

/** Survey screen helpers: the question progress dots and info dialogs. */
object SurveyHelper {

    /**
     * Marks question [index] as reached: its dot and every dot before it take the brand colour,
     * the dots after it stay grey.
     */
    @JvmStatic
    fun setProgressIndicator(index: Int, activity: Activity, indicators: List<ImageView>?) {
        if (indicators == null) return
        val reached = ColorStateList.valueOf(AppPreferences.brandColorInt)
        val pending = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.systemgrey2))
        indicators.forEachIndexed { i, dot -> ImageViewCompat.setImageTintList(dot, if (i <= index) reached else pending) }
    }

    /** An information dialog with [message] and an OK button. */
    @JvmStatic
    fun progressDialog(activity: Activity, message: String?, title: String?) =
        DateConverter.showMessageDialog(activity, message ?: "", title)
}
