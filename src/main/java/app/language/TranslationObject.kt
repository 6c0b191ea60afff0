/*
 * Top-level translation response whose data field carries the translations list.
 */
package app.language

data class TranslationObject(
    val data: TranslationData
)
