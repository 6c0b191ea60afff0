package app.models

/**
 * Tells the home lists that the content with contentId was opened, so they mark it read or seen.
 */
data class ContentReadUpdatedEvent(
    val contentId: String?,
)
