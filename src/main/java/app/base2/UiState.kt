package app.base2

/**
 * Screen state carried by state flows: whether the loader shows and an optional message. The
 * result types below are states too, so one flow can carry loading, success and error.
 */
open class UiState(val isLoading: Boolean = false, val message: String? = null) : BaseModel() {
    /** Whether the loader is shown for this state. */
    val isShow: Boolean get() = isLoading
}

/** Nothing requested yet. */
class InitialUiState : UiState(false, null)

/** A request is under way. */
class LoadingResult(message: String? = null) : UiState(true, message)

/** A request is under way and carries nothing else. */
object InProgress : UiState(true, null)

/** A finished request and its payload. */
class SuccessResult<T>(val data: T?, message: String? = null) : UiState(false, message) {
    val value: T? get() = data
}

/** A failed request: whatever payload came back, its message and the mapped error. */
class ErrorResult(val data: Any? = null, message: String? = null, val throwable: Throwable? = null) :
    UiState(false, message)
