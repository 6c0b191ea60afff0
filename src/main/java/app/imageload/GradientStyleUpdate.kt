/*
 * Restyles the given GradientDrawable in place as a linear-gradient oval with a grey stroke of the
 * given width and the given corner radius. Nothing changes until update is called.
 */
package app.imageload

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R

class GradientStyleUpdate(private val drawable: GradientDrawable, private val strokeWidth: Int, private val context: Context, private val cornerRadius: Int) {

    fun update() {

        drawable.apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
            // When g_2.t is true, the white fill set just above is replaced by a transparent one.
            if (g_2.t)
                setColor(Color.TRANSPARENT)
            setStroke(strokeWidth, context.getColor(R.color.systemgrey4))
            setCornerRadius(this@GradientStyleUpdate.cornerRadius.toFloat())
        }
    }

}
