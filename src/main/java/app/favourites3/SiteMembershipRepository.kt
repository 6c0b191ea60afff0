package app.favourites3

import app.api.response4.BaseResponse2
import app.base.ApiTask
import io.reactivex.Observable
import java.util.WeakHashMap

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

    fun fetchSiteMembership(
        siteIdMap: WeakHashMap<String?, String?>
    ): Observable<BaseResponse2> {
        // The map is passed through as is; its weak keys may drop entries before the request reads
        // them.
        return restInterface.requestSiteMembership(siteIdMap)
    }
}
