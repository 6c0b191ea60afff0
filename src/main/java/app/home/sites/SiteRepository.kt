package app.home.sites

import app.api.QueryParams
import app.share.BaseShareHandler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.share.NetworkErrorMapper

/**
 * Both companion fields are mutable and start null; nothing here assigns them, so readers must
 * handle null.
 */
class SiteRepository : BaseShareHandler() {

    /** Ends [emitter] with the error the server's [message] stands for ("404", "403", anything else). */
    fun emitErrorMessage(emitter: ObservableEmitter<Any>?, message: String?) =
        NetworkErrorMapper.emitErrorCode(emitter, message)

    /** Ends [emitter] with the error for an unsuccessful HTTP status [code]. */
    fun emitStatusCode(emitter: ObservableEmitter<Any>?, code: String?) =
        NetworkErrorMapper.emitStatusCode(emitter, code)

    companion object {
        @JvmField
        var instance: SiteRepository? = null

        @JvmField
        var sharedInstance: SiteRepository? = null
    }

    /**
     * Asks for at most 8 recently used sites; kind 2 makes the callback decode a SiteSearchModel.
     */
    fun fetchRecentSites(): Observable<Any> {
        val params = QueryParams().apply {
            filter = "recentUsedSites"
            size = 8
        }
        return Observable.create(SitesObservable(this, params, 2)).cast(Any::class.java)
    }
}
