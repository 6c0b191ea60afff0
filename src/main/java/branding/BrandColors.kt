package branding

import app.settings.EndpointConfig

/** Brand colours of the running app variant. */
object BrandColors {

    @JvmStatic
    val brandColor: Int
        get() = EndpointConfig.getEnvironmentType()

    /** The brand's primary colour, the one icons and highlights are tinted with. */
    @JvmStatic
    fun primaryColor(): Int = theme.ThemeUtils.getBrandColor()
}
