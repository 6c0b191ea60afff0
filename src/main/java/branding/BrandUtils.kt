package branding

import app.settings.EndpointConfig

/** The organisation's brand colour for tinting text and icons. */
object BrandUtils {

    /** The brand colour of the running app variant, as a colour int. */
    @JvmStatic
    fun getBrandColor(): Int = EndpointConfig.getEnvironmentType()
}
