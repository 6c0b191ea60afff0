/*
 * Home section for new hire and celebration people entries, with the fixed variant
 * "HomeNewHireCelebration" and type code 6; the flags, title and day count are plain holders set
 * by callers.
 */
package app.home.model2

import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class HomeNewHireCelebrationModel(
    var celebrationData: List<PeopleListItemEntity>? = null,
    val state: Int = 1,
    var isCelebrationDataAvailable: Boolean = false,
    var isNewHireDataAvailable: Boolean = false,
    var title: String? = null,
    var celebrationDays: Int? = 0
) : HomeBaseModel {
    override val variantData: String
        get() = "HomeNewHireCelebration"
    override val typeOfData: Int
        get() = 6

    override fun isDataAvailable(): Boolean {
        // Only celebrationData counts here; the two availability flags are not consulted.
        return ListUtils.isNotEmpty(celebrationData)
    }

}
