/*
 * Holds a single translated text string from a translation response.
 */
package app.language

data class Translations(
    val translatedText: String
)
