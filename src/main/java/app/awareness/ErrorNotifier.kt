/*
 * Reports a Throwable named ERROR_SERVICE_NOT_AVAILABLE to the view model with code 1.
 */
package app.awareness

class ErrorNotifier(
    private val source: ContentDetailViewModel
) {
    operator fun invoke() =
        source.reportError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"), 1)
}
