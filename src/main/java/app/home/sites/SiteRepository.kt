package app.home.sites

import app.api.QueryParams
import app.share.BaseShareHandler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.zeus.Category
import searchlisting.FollowStatus
import teltavan.CategoriesWrapper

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

    /** Ends [emitter] with the error a transport failure [throwable] stands for (timeout, offline, other). */
    fun emitThrowable(emitter: ObservableEmitter<Any>?, throwable: Throwable?) =
        NetworkErrorMapper.emitThrowable(emitter, throwable)

    companion object {
        @JvmField
        var instance: SiteRepository? = null

        @JvmField
        var sharedInstance: SiteRepository? = null
    }

    /**
     * Asks for at most 8 recently used sites and emits the sites of the page (empty when the
     * reply holds none).
     */
    fun fetchRecentSites(): Observable<List<Latest>> {
        val params = QueryParams().apply {
            filter = "recentUsedSites"
            size = 8
        }
        return Observable.create(SitesObservable(this, params, 2))
            .map<List<Latest>> { (it as FollowStatus).result?.listOfItems ?: ArrayList<Latest>() }
    }

    // The sites home grid's sections: each emits its reply (FollowStatus, or CategoriesWrapper
    // for the categories) for the grid to zip.

    /** The recently used sites (at most 8); emits the FollowStatus reply. */
    fun getRecentSites(): Observable<Any> {
        val params = QueryParams().apply {
            filter = "recentUsedSites"
            size = 8
        }
        return Observable.create(SitesObservable(this, params, 2))
    }

    /** The site categories with their site counts as [params] ask; emits the CategoriesWrapper reply. */
    fun getSitesCategories(params: QueryParams): Observable<Any> =
        Observable.create(SitesObservable(this, params, 4))

    /** The featured sites as [params] filter and sort them; emits the FollowStatus reply. */
    fun getFeaturedSites(params: QueryParams): Observable<Any> =
        Observable.create(SitesObservable(this, params, 0))

    /** The sites the user can manage, as [params] ask; emits the FollowStatus reply. */
    fun getMySites(params: QueryParams): Observable<Any> =
        Observable.create(SitesObservable(this, params, 5))

    /** The popular sites as [params] filter and sort them; emits the FollowStatus reply. */
    fun getPopularSites(params: QueryParams): Observable<Any> =
        Observable.create(SitesObservable(this, params, 6))

    /** One page of sites as [params] filter and sort them; emits the FollowStatus reply. */
    fun fetchSites(params: QueryParams): Observable<Any> {
        return Observable.create(SitesObservable(this, params, 1)).cast(Any::class.java)
    }

    /** One page of the user's favourite sites; emits the FollowStatus reply. */
    fun fetchFavouriteSites(params: QueryParams): Observable<Any> {
        return Observable.create(SitesObservable(this, params, 3)).cast(Any::class.java)
    }

    /** Site categories with their site counts; emits the categories of the page. */
    fun getAllSitesCount(params: QueryParams): Observable<Any> {
        return Observable.create(SitesObservable(this, params, 4))
            .map<Any> { (it as CategoriesWrapper).result?.category ?: ArrayList<Category>() }
    }

    /** Sites matching the search term in [params]; emits the SiteSearchModel reply. */
    fun searchSites(params: QueryParams): Observable<Any> {
        return Observable.create(SitesObservable(this, params, 7)).cast(Any::class.java)
    }

    /**
     * Favourites or unfavourites one content item as [params] say; emits the reply body once and
     * completes, or ends with the failure (an unsuccessful status by its code).
     */
    fun addToFavorite(params: QueryParams): Observable<Any> = Observable.create { emitter ->
        val call = restApi?.favoriteContent(params)
        if (call == null) {
            emitter.onError(IllegalStateException("rest service not injected"))
            return@create
        }
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    emitter.onNext(body)
                    emitter.onComplete()
                } else {
                    emitStatusCode(emitter, response.code().toString())
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                emitter.onError(t)
            }
        })
    }
}
