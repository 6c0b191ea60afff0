/*
 * Collects the lists for the sites home screen. Each list starts null until set, while status
 * starts as "success".
 */
package site.model

import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselResponse
import app.home3.HomeFeedResponse
import app.latest.LatestItemsResponse

class SitesHomeData {
    var status: String = "success"
    var featuredSites: LatestItemsResponse? = null
    var popularSites: LatestItemsResponse? = null
    var mySites: LatestItemsResponse? = null
    var recentlyVisitedSites: List<Latest>? = null
    var allSites: CarouselResponse? = null
    var siteCategories: HomeFeedResponse? = null
}
