/*
 * Wraps a list of items as a HomeBaseModel whose typeOfData reports the type passed to the
 * constructor.
 */
package com.oblalin.aurora.commons.model

import com.oblalin.aurora.commons.model.home.model.HomeBaseModel

import java.util.ArrayList

class ShowAllData<T>(val type : Int, val items: ArrayList<T>? = null, val tileSubType: String? = null, val position : Int = 0): HomeBaseModel {
    /**
     * Returns false on every call, whatever items holds.
     */
    override fun isDataAvailable(): Boolean {
        return false
    }

    override val typeOfData: Int get() {
        return type
    }

    override val variantData: String get() {
        return ""
    }
}
