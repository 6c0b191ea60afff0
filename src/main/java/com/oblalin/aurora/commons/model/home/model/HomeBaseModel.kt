package com.oblalin.aurora.commons.model.home.model

/**
 * Each member must be supplied by the implementing model; none has a default.
 */
interface HomeBaseModel {
    fun isDataAvailable(): Boolean
    val typeOfData: Int
    val variantData: String
}
