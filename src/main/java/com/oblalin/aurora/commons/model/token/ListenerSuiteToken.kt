/*
 * Mutable pair of a token string and its expiry value.
 */
package com.oblalin.aurora.commons.model.token

data class ListenerSuiteToken(

        var expiry: Long,
        var token: String
)
