package flowutil

import kotlinx.coroutines.flow.MutableStateFlow

/** Holders for screen state that collectors observe. */
object BindingAdapters {
    /** A state holder that starts at [initial] and can take any later state. */
    @JvmStatic
    fun stateFlowOf(initial: Any?): MutableStateFlow<Any?> = MutableStateFlow(initial)
}
