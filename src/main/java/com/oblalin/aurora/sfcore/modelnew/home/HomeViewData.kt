/*
 * Holds a home screen's carousel response and content listing response, both nullable until
 * filled, with a status string.
 */
package com.oblalin.aurora.sfcore.modelnew.home

import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselResponse
import model.content.ContentListResponse

class HomeViewData {
    var carousalData: CarouselResponse? = null
    var listingData: ContentListResponse? = null
    var status:String="success"

}
