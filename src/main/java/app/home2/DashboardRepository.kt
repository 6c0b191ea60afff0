package app.home2

import app.share.BaseShareHandler
import app.share.NetworkErrorMapper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Requests of the home and site dashboards: the latest content of a listing and the dashboard
 * carousel, each answered through [ListingCallback] on an Rx observable.
 */
class DashboardRepository : BaseShareHandler() {

    /** The content listing [params] describe (filter, site, size, page token); [headers] name the site. */
    fun getTeltaVan(headers: Map<String, String>, params: Map<String, String>): Observable<Any> =
        Observable.create { emitter -> restApi.getContentList(params).enqueue(ListingCallback(emitter, this, 1)) }

    /** The carousel of the dashboard [headers] name (its siteId; none for the home dashboard). */
    fun getSiteCarousel(headers: Map<String, String>): Observable<Any> =
        Observable.create { emitter -> restApi.getDashboardCarousal(headers).enqueue(ListingCallback(emitter, this, 0)) }

    /** Ends [emitter] with the app's form of a failed call. */
    fun emitNetworkError(emitter: ObservableEmitter<Any>?, throwable: Throwable?) =
        NetworkErrorMapper.emitThrowable(emitter, throwable)

    /** Ends [emitter] with the error for a server error [code] ("404", "403", anything else). */
    fun emitErrorCode(emitter: ObservableEmitter<Any>?, code: String?) =
        NetworkErrorMapper.emitErrorCode(emitter, code)

    companion object {
        /** The one repository the view models share once the factory has made it. */
        @JvmField
        var instance: DashboardRepository? = null
    }
}
