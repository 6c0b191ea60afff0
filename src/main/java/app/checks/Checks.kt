package app.checks

/** Text checks for optional server strings. */
object TextChecks {
    @JvmStatic fun hasText(text: String?): Boolean = !text.isNullOrBlank() && text != "null"
}

/** Checks for optional lists. */
object CollectionChecks {
    @JvmStatic fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()
}
