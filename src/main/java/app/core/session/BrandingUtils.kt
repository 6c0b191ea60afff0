package app.core.session

/** The organisation's brand colour for the screens and bindings that tint with it. */
object BrandingUtils {

    /** The session's brand colour as a colour int (see [SessionUtils.getBrandColor]). */
    @JvmStatic
    fun getBrandColor(): Int = SessionUtils.getBrandColor()
}
