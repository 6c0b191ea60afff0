/*
 * Holds one detected language value inside a detection list.
 */
package app.language

data class LanguageModel(
    val language: String
)
