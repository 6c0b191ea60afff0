/*
 * Home onboarding section holding two content lists, norneTo and onBoarding, with a
 * caller-supplied type code and an empty variant.
 */
package app.home.model2

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class HomeOnboardingModel(
    var norneTo: List<ContentEntity>? = null,
    var onBoarding: List<ContentEntity>? = null,
    val state: Int = 1,
    val type: Int,
    val nextPage: String? = null
) : HomeBaseModel {
    override val variantData: String
        get() = ""
    override val typeOfData: Int
        get() = type

    override fun isDataAvailable(): Boolean {
        // One non-empty list is enough to show the section.
        return (ListUtils.isNotEmpty(norneTo) || ListUtils.isNotEmpty(onBoarding))
    }

    /**
     * Tabs need both lists, so with only one list filled the section shows without tabs.
     */
    fun needToShowTab() = (ListUtils.isNotEmpty(norneTo) && ListUtils.isNotEmpty(onBoarding))

}
