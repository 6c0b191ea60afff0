/*
 * Home carousel section wrapping carousal entities, with the fixed variant "HomeCarousal" and type
 * code 0; state defaults to 1.
 */
package app.home.model2

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class HomeCarouselModel(
    var type: String? = null,
    var items: List<HomeCarousalEntity>? = null,
    var state: Int = 1
) : HomeBaseModel {

    override val variantData: String
        get() = "HomeCarousal"
    override val typeOfData: Int
        get() = 0

    override fun isDataAvailable(): Boolean {
        // Availability rests on items alone; type and state are not checked.
        return ListUtils.isNotEmpty(items)
    }
}
