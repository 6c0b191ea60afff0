package app.content.model

import app.content3.ContentItem

/**
 * One page of a site's content or author list: the rows and the token of the next page (absent on
 * the last page).
 */
data class ContentListData(
    var nextPageToken: String? = null,
    var listOfItems: ArrayList<ContentItem>? = null
)
