/*
 * Mutable, subclassable holder for an error code and message, which default to zero and an empty
 * string.
 */
package com.oblalin.aurora.zeus.model

open class ErrorResponse {
    var code: Int = 0
    var errorMessage: String = ""
}
