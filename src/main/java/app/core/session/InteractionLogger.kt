package app.core.session

/** Takes one line of the user-interaction log, such as a spinner selection. */
fun interface InteractionLogger {
    fun log(message: String)
}
