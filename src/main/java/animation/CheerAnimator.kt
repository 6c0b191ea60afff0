package animation

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import app.core.session.SessionUtils

/** The cheer icon's state change on an award: brand-tinted with a short pop when cheered. */
object CheerAnimator {

    private const val POP_SCALE = 1.3f
    private const val POP_DURATION_MS = 150L

    /** Tints [view] in the brand colour and pops it once (skipped when animations are off). */
    @JvmStatic
    fun animateCheer(context: Context?, view: ImageView) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(SessionUtils.getBrandColor()))
        pop(view)
    }

    /** Clears the tint of [view] and pops it once (skipped when animations are off). */
    @JvmStatic
    fun animateUncheer(context: Context?, view: ImageView) {
        ImageViewCompat.setImageTintList(view, null)
        pop(view)
    }

    private fun pop(view: ImageView) {
        view.animate().cancel()
        if (!AnimationSettings.isAnimationEnabled) {
            view.scaleX = 1f
            view.scaleY = 1f
            return
        }
        view.animate().scaleX(POP_SCALE).scaleY(POP_SCALE).setDuration(POP_DURATION_MS)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION_MS).start() }
            .start()
    }
}
