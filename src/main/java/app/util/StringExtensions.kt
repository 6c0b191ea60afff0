package app.util

/** True when the text is present and holds more than whitespace. */
val String?.isNotNullOrEmptyOrBlank: Boolean
    get() = !this.isNullOrBlank()
