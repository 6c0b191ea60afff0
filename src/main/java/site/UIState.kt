package site

/** States of the site request list: loading, loaded, failed with an error text, or a message to show. */
sealed class UIState {
    object Loading : UIState()
    class OnSuccess(val data: Any?) : UIState()
    class Error(val error: String?) : UIState()
    class ToastMessage(val message: String?) : UIState()
}
