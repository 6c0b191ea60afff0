/*
 * Holds one sentiment result row, whose colour defaults to the brand colour read from
 * AppPreferences when each instance is built.
 */
package app.sentiment

import app.core.state.AppPreferences

data class SentimentModel2(val title: String? = null, val vote: Int = 0, val percent: Int = 0,
                          val color: Int = AppPreferences.getBrandColorInt(),
                          val optionSelected: String,
                          var isYourResponse: Boolean = false, var isLastElement: Boolean = false,
                          var isAverageResponse: Boolean = false
) {

    /**
     * Derives the flag at construction, so any value passed for isYourResponse is overwritten.
     */
    init {
        setIsYourResponse(optionSelected)
    }

    /**
     * Matches when the option equals the title, e.g. title "Happy" with option "Happy" gives true;
     * a null title never matches a non-null option.
     */
    fun setIsYourResponse(optionSelected: String) {
        isYourResponse = optionSelected == title
    }

    override fun toString(): String {
        return "SentimentModel(title=$title, vote=$vote, percent=$percent, color=$color, optionSelected=$optionSelected, isYourResponse=$isYourResponse, isLastElement=$isLastElement, isAverageResponse=$isAverageResponse)"
    }
}
