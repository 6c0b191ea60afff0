/*
 * Data class pairing a site id with a MediaParams value.
 */
package app.media

data class AddVideoToCategoryWithSite(
    val siteId: String,
    val mediaParams: MediaParams
)
