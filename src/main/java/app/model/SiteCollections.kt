/*
 * Groups the site lists and categories into one result, with each list nullable until it is
 * filled.
 */
package app.model

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselResponse
import searchlisting.FollowStatus
import teltavan.CategoriesWrapper

class SiteCollections {
    /**
     * The status defaults to "success" rather than null.
     */
    var status: String="success"

    var allSites: CarouselResponse? = null

    var featuredSites: FollowStatus? = null

    var popularSites: FollowStatus? = null

    var mySites: FollowStatus? = null

    var recentlyVisitedSites: FollowStatus? = null

    var siteCategories: CategoriesWrapper? = null
}
