package animation

import android.provider.Settings
import base.AppContext

/** Whether the device plays animations (the system animator duration scale is not off). */
object AnimationSettings {

    @JvmStatic
    val isAnimationEnabled: Boolean
        get() = Settings.Global.getFloat(
            AppContext.context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) != 0f
}
