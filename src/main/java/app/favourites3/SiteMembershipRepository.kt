package app.favourites3

import app.api.response4.BaseResponse2
import app.base.ApiTask
import com.oblalin.aurora.zeus.network.RestAPIInterface
import io.reactivex.Observable
import java.util.WeakHashMap
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The two companion fields are separate mutable slots; setting one never fills the other.
 */
class SiteMembershipRepository : ApiTask() {

    companion object {
        @JvmField
        var instance: SiteMembershipRepository? = null

        @JvmField
        var sharedInstance: SiteMembershipRepository? = null
    }

    /** The REST interface injected into this task. */
    val restInterface: RestAPIInterface
        get() = apiService

    fun fetchSiteMembership(
        siteIdMap: WeakHashMap<String, Any>
    ): Observable<BaseResponse2> {
        // The values go out as their text; weak keys may drop entries before the request reads
        // them.
        return restInterface.requestSiteMembership(siteIdMap.entries.associate { it.key as String? to it.value?.toString() })
    }

    /** Joins the site or upgrades a follower to member: [params] carry the action, [data] the JSON body. */
    fun becomeMember(params: WeakHashMap<String, Any>, data: String): Observable<Any> =
        restInterface.becomeMember(HashMap<String?, Any?>(params), data)

    /** The favourite videos for the JSON request [query], one result per call. */
    fun getFavoriteFiles(query: String): Flow<AbstractRecord> = flow {
        FavouriteVideoFlow(this@SiteMembershipRepository, query).invoke(this)
    }

    /** Bookmarks or unbookmarks a file; [filters] carry recordId, context and action. */
    fun updateFavorite(filters: Map<String, String>): Flow<AbstractRecord> = flow {
        UpdateFavouriteFlow(this@SiteMembershipRepository, filters).invoke(this)
    }

    /** Leaves the site: [params] as the query and again as the JSON [data] field. */
    fun leaveSite(params: WeakHashMap<String, Any>, data: String): Observable<BaseResponse2> =
        restInterface.leaveSite(HashMap<String?, Any?>(params), data)
}
