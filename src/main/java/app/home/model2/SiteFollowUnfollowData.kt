/*
 * Wraps one optional Latest record as a HomeBaseModel with a fixed type of 1 and an empty variant.
 */
package app.home.model2

import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel

data class SiteFollowUnfollowData(
    var siteResultData: Latest? = null
) : HomeBaseModel {
    override val typeOfData: Int
        get() = 1
    override val variantData: String
        get() = ""
    /**
     * True only while siteResultData is non-null.
     */
    override fun isDataAvailable(): Boolean =
        siteResultData != null
}
