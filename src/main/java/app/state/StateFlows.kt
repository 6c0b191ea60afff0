package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow that starts at [initial]; view models hold their screen state in it. */
fun <T> getStateFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
