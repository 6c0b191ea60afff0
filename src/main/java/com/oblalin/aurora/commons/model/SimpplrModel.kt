package com.oblalin.aurora.commons.model

/**
 * Both fields default to 0 and an empty message until they are set.
 */
open class SimpplrModel {
    var code = 0 //The status code.
    var errorMessage = "" //The message associated with the status code.
}
