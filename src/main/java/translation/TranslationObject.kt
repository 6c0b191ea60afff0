/*
 * Pairs a status string with the Result it carries.
 */
package translation

data class TranslationObject(
    val status: String,
    val result : Result
)
