package visual

/** Colours of the quiz result icons. */
object VisualUtil {

    @JvmStatic
    fun getBrandColor(): Int = theme.ThemeUtils.getBrandColor()
}
