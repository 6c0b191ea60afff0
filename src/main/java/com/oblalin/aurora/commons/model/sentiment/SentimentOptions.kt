/*
 * Mutable feedback option entry; its color, rating and last-child flag default to null.
 */
package com.oblalin.aurora.commons.model.sentiment

data class SentimentOptions(
        var feedback: String="",
        var isLastChild: Boolean? = null,
        var color: Int? = null,
        var rating: Int? = null
)
