/*
 * Describes one home screen section: type and variantId back the typeOfData and variantData of
 * HomeBaseModel. The other fields hold optional items, title, tile ids and position, and
 * isDataAvailable always returns false.
 */
package app.home.model

import com.oblalin.aurora.commons.model.home.model.HomeBaseModel

class HomeSectionModel(
    val type: Int,
    val variantId: String = "",
    val items: List<Any>? = null,
    val title: String? = null,
    val tileId: String? = null,
    var layoutType: String? = null,
    val tileSubType: String? = null,
    val position: Int = 0
) : HomeBaseModel {



    override val typeOfData: Int get() {
        return type
    }

    override val variantData: String get() {
        return variantId
    }

    override fun isDataAvailable(): Boolean {
        return false
    }
}
