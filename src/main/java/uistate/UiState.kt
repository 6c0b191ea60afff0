package uistate

/** What a screen backed by one request shows: loading, nothing, an error, or the result. */
sealed class UiState

/** The request is running. */
class UiLoading : UiState()

/** The request succeeded with nothing to show. */
class UiEmpty : UiState()

/** The request failed; [data] is whatever reply body came with the failure. */
class UiError<T>(val data: T? = null, val throwable: Throwable? = null) : UiState()

/** The request succeeded with [data]. */
class UiSuccess<T>(val data: T?, val message: String?) : UiState()
