package stringutils

import strings.StringUtils

/** Not null, not blank and not the literal "null" some extras carry when no value was set. */
fun CharSequence?.isNotCustomNullOrBlank(): Boolean = StringUtils.hasText(this)
