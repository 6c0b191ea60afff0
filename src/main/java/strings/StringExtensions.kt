package strings

/** Visible text: not null, not blank and not the literal "null" the server sends for no value. */
fun hasText(value: CharSequence?): Boolean = StringUtils.hasText(value)

fun CharSequence?.hasValue(): Boolean = StringUtils.hasValue(this)

fun CharSequence?.isNotNullAndNotEmpty(): Boolean = !this.isNullOrEmpty()

fun CharSequence?.isNotNullOrBlank(): Boolean = !this.isNullOrBlank()
