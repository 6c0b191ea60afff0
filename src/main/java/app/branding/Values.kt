/*
 * Groups the general, logo, font, footer and header sections, each nullable.
 */
package app.branding

data class Values(
    val general: BrandingGeneral?,
    val logo: LogoBranding?,
    val font: Author?,
    val footer: ApiResult?,
    val header: Header?
)
