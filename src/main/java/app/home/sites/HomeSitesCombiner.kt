/*
 * Merges the five home grid section results into one SiteCollections. Each field is filled only
 * from a SuccessResult slot: slot 1 is recently visited, 2 featured, 3 my sites and 4 popular,
 * each cast to FollowStatus, and slot 5 is the categories as a CategoriesWrapper. A failed slot
 * leaves its field unset, so a partial grid is still returned.
 */
package app.home.sites

import app.model.SiteCollections
import searchlisting.FollowStatus
import teltavan.CategoriesWrapper

class HomeSitesCombiner :
    Function5<BaseSiteModel, BaseSiteModel, BaseSiteModel, BaseSiteModel, BaseSiteModel, Any> {

    override fun invoke(
        t1: BaseSiteModel,
        t2: BaseSiteModel,
        t3: BaseSiteModel,
        t4: BaseSiteModel,
        t5: BaseSiteModel,
    ): Any {
        val collections = SiteCollections()

        if (t1 is SuccessResult) {
            collections.recentlyVisitedSites = t1.data as FollowStatus
        }
        if (t2 is SuccessResult) {
            collections.featuredSites = t2.data as FollowStatus
        }
        if (t3 is SuccessResult) {
            collections.mySites = t3.data as FollowStatus
        }
        if (t4 is SuccessResult) {
            collections.popularSites = t4.data as FollowStatus
        }
        if (t5 is SuccessResult) {
            collections.siteCategories = t5.data as CategoriesWrapper
        }

        // When slots 2–5 are all ErrorResult, the error of slot 2 is returned in place of the
        // collections, even if slot 1 succeeded.
        return when {
            t2 is ErrorResult && t3 is ErrorResult && t4 is ErrorResult && t5 is ErrorResult -> t2.t
            else -> collections
        }
    }
}
