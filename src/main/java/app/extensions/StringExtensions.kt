package app.extensions

/** True for text that is not null, not blank and not the literal "null". */
fun String?.hasValue(): Boolean = !isNullOrBlank() && this != "null"

/** True for text that is neither empty nor the literal "null". */
fun String?.isValidString(): Boolean = !isNullOrEmpty() && this != "null"

fun android.view.View.showView() {
    visibility = android.view.View.VISIBLE
}

fun android.view.View.hideView() {
    visibility = android.view.View.GONE
}

/** A short toast with [message]. */
fun android.app.Activity.showMessage(message: String?) {
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
}

/** The activity-scoped view model of [type], made by [factory]. */
fun <T : androidx.lifecycle.ViewModel> androidx.fragment.app.FragmentActivity.obtainViewModel(
    factory: androidx.lifecycle.ViewModelProvider.Factory,
    type: kotlin.reflect.KClass<T>
): T = androidx.lifecycle.ViewModelProvider(this, factory)[type.java]
