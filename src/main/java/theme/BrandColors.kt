package theme

/** The brand colour as an int and as "#rrggbb" text. */
object BrandColors {

    @JvmStatic
    fun getBrandColor(): String = ThemeUtils.getBrandColorHex()

    @JvmStatic
    fun getBrandColorInt(): Int = ThemeUtils.getBrandColor()
}
