/*
 * Wraps an optional site detail as a home model with a fixed type of 1; it reports data available
 * only once siteResultData is set.
 */
package app.home.model

import site.SiteDetail
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel

data class SiteFollowUnFollowData(var siteResultData: SiteDetail? = null) : HomeBaseModel {

    override val typeOfData: Int get() {
        return 1
    }

    override val variantData: String get() {
        return ""
    }

    override fun isDataAvailable(): Boolean {
        return siteResultData != null
    }
}
