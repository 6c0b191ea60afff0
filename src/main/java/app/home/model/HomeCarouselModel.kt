/*
 * Describes a home carousel section built from carousel entities: it reports data when ListUtils
 * finds items, and always gives data type 0 and the variant HomeCarousal.
 */
package app.home.model

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class HomeCarouselModel(
    var type: String? = null,
    var items: List<HomeCarousalEntity>? = null,
    var state: Int = 1
) : HomeBaseModel {

    override fun isDataAvailable(): Boolean {
        return ListUtils.hasItems(items)
    }

    override val typeOfData: Int get() {
        //carousal Item
        return 0
    }

    override val variantData: String get() {
        return "HomeCarousal"
    }
}
