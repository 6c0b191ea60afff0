package app.models

/**
 * Feedback the user typed in the rating prompt; message is sent as the feedback text.
 */
data class FeedbackEvent(
    val message: String?,
)
