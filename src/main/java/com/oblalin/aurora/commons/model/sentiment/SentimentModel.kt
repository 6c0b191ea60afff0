/*
 * Holds one sentiment option's vote, percent and color, and flags whether it equals the option the
 * user selected.
 */
package com.oblalin.aurora.commons.model.sentiment

data class SentimentModel(
        val title: String? = null,
        val vote: Int = 0,
        val percent: Int = 0,
        val color: Int = 0,
        val optionSelected: String,
        var isYourResponse: Boolean = false,
        var isLastElement:Boolean = false,
        var isAverageResponse:Boolean = false) {
    /**
     * Overwrites any isYourResponse passed to the constructor; a null title never matches.
     */
    init {
        setIsYourResponse(optionSelected)
    }

    private fun setIsYourResponse(optionSelected: String) {
        isYourResponse = optionSelected == title
    }
}
