package app.common

import app.album2.MediaFetchOnSubscribe
import app.base.ApiTask
import com.oblalin.aurora.zeus.network.RestAPIInterface
import io.reactivex.Observable

/**
 * The content detail repository: the REST interface the dependency graph injects, and the
 * requests the content detail screen makes on it. Each observable starts its request when it is
 * subscribed.
 */
abstract class HolderBase : ApiTask() {

    val restApi: RestAPIInterface
        get() = apiService

    /** The media of the album [contentId]. */
    fun getAlbumMedia(contentId: String): Observable<Any> =
        Observable.create(MediaFetchOnSubscribe(this, contentId, 1))

    /** The body of the image at [url], for an inline image of the content. */
    fun getImageBody(url: String): Observable<Any> =
        Observable.create(MediaFetchOnSubscribe(this, url, 0))

    /** The playable state of an inline video, asked with the entry id, format, partner and session. */
    fun kalturaVideoStatus(params: Any?) = restApi.kalturaVideoStatus(params)

    /** A page of the people attending the event [contentId]; [params] carries the page size. */
    fun getAttendingList(contentId: String, params: Map<String, Any?>): Observable<Any> =
        restApi.getAttendingList(contentId, params)
}
