package sftheme

/** The first app variant's accent colour. */
object SfColors {

    @JvmStatic
    fun accent(): Int = theme.ThemeColors.getAccentColor()
}
