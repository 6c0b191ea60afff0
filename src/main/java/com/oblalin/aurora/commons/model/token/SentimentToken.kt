package com.oblalin.aurora.commons.model.token

/*
* Add the data class for Sentiment Token
* */

data class SentimentToken(

        var expiry: Long,
        var token: String
)
