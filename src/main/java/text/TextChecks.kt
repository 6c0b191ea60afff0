package text

import strings.StringUtils

/** Emptiness checks of the text the list and search code reads from replies. */
object TextChecks {

    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = StringUtils.hasText(value)

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = StringUtils.isNotEmpty(value)

    @JvmStatic
    fun isNotEmptyNorNull(value: CharSequence?): Boolean = StringUtils.isNotEmpty(value)

    @JvmStatic
    fun isNotNullOrEmpty(value: CharSequence?): Boolean = StringUtils.isNotEmpty(value)

    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = StringUtils.isBlank(value)

    /** A next page exists while the reply carries a page token. */
    @JvmStatic
    fun hasNextPage(nextPageToken: String?): Boolean = StringUtils.hasValue(nextPageToken)

    /** The search reply offered a corrected term. */
    @JvmStatic
    fun hasSuggestion(suggestedTerm: String?): Boolean = StringUtils.hasText(suggestedTerm)
}
