/*
 * Models one search hit as Gson reads it from JSON, plus an isLoaderUI flag that has no
 * SerializedName annotation.
 */
package app.listing

import com.google.gson.annotations.SerializedName

data class ListOfItem(
    @field:SerializedName("relevancyScore") var relevancyScore: Double? = null,
    @field:SerializedName("itemType") var itemType: String? = null,
    @field:SerializedName("item") var item: QuestionItem2? = QuestionItem2(),
    var isLoaderUI: Boolean = false,
) {
    /**
     * Prints all four fields on one line for logging.
     */
    override fun toString(): String {
        return "ListOfItems(relevancyScore=$relevancyScore, itemType=$itemType, item=$item, isLoaderUI=$isLoaderUI)"
    }
}
