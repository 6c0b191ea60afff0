package app.site.dashboard

import app.response4.ApiResponse
import app.share.BaseShareHandler
import io.reactivex.Observable

class SiteMembershipRepository : BaseShareHandler() {

    companion object {
        @JvmField
        var instance : SiteMembershipRepository? = null
    }

    /**
     * The returned Observable is not subscribed here, so no request is sent until the caller
     * subscribes.
     */
    fun requestMembership(siteId : String) : Observable<ApiResponse> {
        return restApi.requestSiteMembership(siteId)
    }

}
