/*
 * Holds what the home screen shows: a listing response, a carousel response, a site record and a
 * status string that starts as "success".
 */
package com.oblalin.aurora.zeus.modelnew.home

import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselResponse
import app.content3.ApiResponse

class HomeScreenState {
    var listingData: ApiResponse? = null
    var carousalData: CarouselResponse? = null
    var status = "success"
    var siteModel: Latest? = null
}
