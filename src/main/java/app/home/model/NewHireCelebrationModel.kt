/*
 * Models the home new-hire and celebration section with a fixed data type 6 and variant
 * HomeNewHireCelebration.
 */
package app.home.model

import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class NewHireCelebrationModel(
    var celebrationData: List<PeopleListItemEntity>? = null,
    val state: Int = 1,
    var isCelebrationDataAvailable: Boolean = false,
    var isNewHireDataAvailable: Boolean = false,
    var title: String? = null
) : HomeBaseModel {

    override fun isDataAvailable(): Boolean {
        // Only celebrationData is checked; the two availability flags and title take no part in
        // this result.
        return ListUtils.hasItems(celebrationData)
    }

    override val typeOfData: Int get() {
        return 6
    }

    override val variantData: String get() {
        return "HomeNewHireCelebration"
    }
}
