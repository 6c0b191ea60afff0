/*
 * Wraps the content entities of one home section; unlike the carousel's fixed 0, its data type is
 * the type given at construction, and its variant is empty.
 */
package app.home.model

import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class HomeContentModel(var items: List<ContentEntity>? = null, val state: Int = 1, val type: Int, val nextPage: String? = null) : HomeBaseModel {

    override fun isDataAvailable(): Boolean {
        return ListUtils.hasItems(items)
    }

    override val typeOfData: Int get() {
        return type
    }

    override val variantData: String get() {
        return ""
    }
}
