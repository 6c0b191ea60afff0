package com.oblalin.aurora.sfcore.model

/**
 * @property errorMessage Error Message.
 * @property code Code.
 */
open class ApiError {
    /**
     * Both default to zero and empty until set, so an unset error is indistinguishable from those
     * values.
     */
    var code: Int = 0
    var errorMessage: String = ""
}
