package theme

/** Colours of the themed bars, accents and links. */
object ThemeColors {

    @JvmStatic
    fun getBrandColor(): Int = ThemeUtils.getBrandColor()

    /** The brand colour as a colour int, for the link and tag spans. */
    @JvmStatic
    val brandColorInt: Int
        get() = ThemeUtils.getBrandColor()

    /** Accents (links, selected marks) use the org's primary colour. */
    @JvmStatic
    fun getAccentColor(): Int = ThemeUtils.getPrimaryColor()

    /** Tool bars are drawn in the brand colour. */
    @JvmStatic
    fun getBarColor(): Int = ThemeUtils.getBrandColor()

    /** The org's primary colour as a colour int. */
    @JvmStatic
    fun primaryColor(): Int = ThemeUtils.getPrimaryColor()
}
