package app.home.sites

import app.model.SiteCollections
import kotlin.jvm.functions.Function5
import searchlisting.FollowStatus
import teltavan.CategoriesWrapper

/**
 * Zips five site loads into one SiteCollections. Slots 1–4 must carry FollowStatus and slot 5
 * CategoriesWrapper, or the casts throw.
 */
class HomeSitesCombiner :
    Function5<SiteLoadResult, SiteLoadResult, SiteLoadResult, SiteLoadResult, SiteLoadResult, Any> {

    override fun invoke(
        t1: SiteLoadResult,
        t2: SiteLoadResult,
        t3: SiteLoadResult,
        t4: SiteLoadResult,
        t5: SiteLoadResult,
    ): Any {
        val collections = SiteCollections()

        if (t1 is ApiResponseHandler) {
            collections.recentlyVisitedSites = t1.a as FollowStatus
        }
        if (t2 is ApiResponseHandler) {
            collections.featuredSites = t2.a as FollowStatus
        }
        if (t3 is ApiResponseHandler) {
            collections.mySites = t3.a as FollowStatus
        }
        if (t4 is ApiResponseHandler) {
            collections.popularSites = t4.a as FollowStatus
        }
        if (t5 is ApiResponseHandler) {
            collections.siteCategories = t5.a as CategoriesWrapper
        }

        // When slots 2–5 are all Actor, the Actor payload of slot 2 is returned in place of the
        // collections, even if slot 1 succeeded.
        return when {
            t2 is Actor && t3 is Actor && t4 is Actor && t5 is Actor -> t2.a
            else -> collections
        }
    }
}
