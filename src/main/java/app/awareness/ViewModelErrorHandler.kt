package app.awareness

/**
 * Error callback of a [ContentDetailViewModel] request: hands the failure to the view model's
 * reportError with [kind] as the index (0 shows the inline pull-to-refresh error, any other value
 * reports through the error event instead).
 */
class ViewModelErrorHandler(
    private val viewModel: ContentDetailViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        viewModel.reportError(error as? Throwable ?: Throwable("Genric"), kind)
    }
}
