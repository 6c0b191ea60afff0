/*
 * Holds a content-feed API response as an ErrorResponse subtype: status, timestamp and message
 * fields plus a ContentFeed result. compare orders ContentItem pairs by their hasRead value.
 */
package contentmodel

import com.oblalin.aurora.zeus.model.ErrorResponse
import app.content3.ContentFeed
import app.content3.ContentItem

data class ContentListing(
    var status: String? = null,
    var responseTimeStamp: String? = null,
    var message: String? = null,
    var i18nmessage: String? = null,
    var result: ContentFeed? = null,
) : ErrorResponse() {
    /**
     * Delegates entirely to hasRead.compareTo, so two items with equal hasRead compare as 0 and
     * keep their relative order in a stable sort.
     */
    fun compare(t0: ContentItem, t1: ContentItem): Int {
        return t0.hasRead.compareTo(t1.hasRead)
    }
}
