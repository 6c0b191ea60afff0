/*
 * Request body carrying the deep-link URL, which defaults to null.
 */
package app.deeplink

data class DeepLinkUrlBody(
    val url: String?=null
)
