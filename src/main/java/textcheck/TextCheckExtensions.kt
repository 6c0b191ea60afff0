package textcheck

import strings.StringUtils

/** Visible text: not null, not blank and not the literal "null". */
fun CharSequence?.hasText(): Boolean = StringUtils.hasText(this)
