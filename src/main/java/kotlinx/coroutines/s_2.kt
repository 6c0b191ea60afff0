package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/** Folds over context elements that are copied into child coroutines. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
object s_2 {

    /** Folds to true when the context holds a copyable thread-context element. */
    @JvmField
    val Z: (Any?, CoroutineContext.Element) -> Any? = { result, element ->
        result as Boolean || element is CopyableThreadContextElement<*>
    }

    /** Folds a context into one whose copyable elements are copies for a child. */
    @JvmField
    val Y: (Any?, CoroutineContext.Element) -> Any? = { result, element ->
        val folded = result as CoroutineContext
        if (element is CopyableThreadContextElement<*>) folded + element.copyForChild() else folded + element
    }
}
