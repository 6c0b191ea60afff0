package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Folds a parent context for a new coroutine: a copyable element is merged with the same-key
 * element of leftover (which is then dropped from it), or copied for a child when isNewCoroutine.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class t_2(
    private val leftover: Ref.ObjectRef<CoroutineContext>,
    private val isNewCoroutine: Boolean,
) : (Any?, CoroutineContext.Element) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any? {
        val folded = result as CoroutineContext
        if (element !is CopyableThreadContextElement<*>) return folded + element
        val newElement = leftover.element[element.key]
        if (newElement == null) {
            return folded + if (isNewCoroutine) element.copyForChild() else element
        }
        leftover.element = leftover.element.minusKey(element.key)
        return folded + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
    }
}
