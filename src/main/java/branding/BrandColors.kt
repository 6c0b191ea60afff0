package branding

import app.settings.EndpointConfig

/** Brand colours of the running app variant. */
object BrandColors {

    @JvmStatic
    val brandColor: Int
        get() = EndpointConfig.getEnvironmentType()
}
