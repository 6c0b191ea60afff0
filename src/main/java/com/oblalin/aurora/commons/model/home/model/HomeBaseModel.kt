package com.oblalin.aurora.commons.model.home.model

/**
 * Each method must be supplied by the implementing model; none has a default.
 */
interface HomeBaseModel {
    fun isDataAvailable(): Boolean
    fun getTypeOfData(): Int
    fun getVariantData(): String
}
