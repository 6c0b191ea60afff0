package com.oblalin.aurora.commons.model.token

/*
    * Add the data class for token api request
    * */
data class TokenRequest(
        var client_secret: String?,
        var client_id: String?,
        var grant_type: String?
)
