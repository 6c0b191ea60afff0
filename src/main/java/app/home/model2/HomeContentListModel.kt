/*
 * Home section wrapping a list of content entities; its type code is whatever the caller passes,
 * its variant is always empty, and nextPage is only carried along.
 */
package app.home.model2

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class HomeContentListModel(
    var items: List<ContentEntity>? = null,
    val state: Int = 1,
    val type: Int,
    val nextPage: String? = null
) : HomeBaseModel {
    override val variantData: String
        get() = ""
    override val typeOfData: Int
        get() = type

    override fun isDataAvailable(): Boolean {
        // Only items decides availability, not state or type.
        return ListUtils.isNotEmpty(items)
    }
}
