/*
 * Holds norneTo and onBoarding content lists for one home section, which has data if either list
 * has items and needs tabs only when both do.
 */
package app.home.model

import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class NorneToOnboardingModel(
    var norneTo: List<ContentEntity>? = null,
    var onBoarding: List<ContentEntity>? = null,
    val state: Int = 1,
    val type: Int,
    val nextPage: String? = null
) : HomeBaseModel {

    override fun isDataAvailable(): Boolean {
        return ListUtils.hasItems(norneTo) || ListUtils.hasItems(onBoarding)
    }

    /*
    * Function call if both the tab are having data
    * */
    fun needToShowTab(): Boolean {
        // So one list with items and the other without gives false here but true from
        // isDataAvailable.
        return ListUtils.hasItems(norneTo) && ListUtils.hasItems(onBoarding)
    }

    override val typeOfData: Int get() {
        return type
    }

    override val variantData: String get() {
        return ""
    }
}
