package bindingutils

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow starting from this value. */
fun <T> T.toStateFlow(): MutableStateFlow<T> = MutableStateFlow(this)
