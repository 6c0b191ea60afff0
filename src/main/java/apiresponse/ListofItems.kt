/*
 * Data holder wrapping a single content item that may be null.
 */
package apiresponse

import app.content3.ContentItem

data class ListofItems(
    val item: ContentItem?

)
