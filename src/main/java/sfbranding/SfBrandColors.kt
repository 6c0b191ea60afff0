package sfbranding

/** The first app variant's primary colour. */
object SfBrandColors {

    @JvmStatic
    fun primaryColor(): Int = theme.ThemeUtils.getPrimaryColor()
}
