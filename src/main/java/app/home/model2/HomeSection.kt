/*
 * Carries one section's type, variant, items and layout fields, and exposes type and variantId as
 * HomeBaseModel's typeOfData and variantData.
 */
package app.home.model2

import com.oblalin.aurora.commons.model.home.model.HomeBaseModel

class HomeSection(
    val type: Int,
    val variantId: String = "",
    val items: List<Any>? = null,
    val title: String? = null,
    val tileId: String? = null,
    var layoutType: String? = null,
    val tileSubType: String? = null,
    val position: Int = 0,
    val celebrationDays: Int = 0) : HomeBaseModel {

    override val typeOfData: Int
        get() = type

    override val variantData: String
        get() = variantId

    /**
     * Returns false even when items is non-empty.
     */
    override fun isDataAvailable(): Boolean =
        false
}
