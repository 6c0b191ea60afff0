package predicates

import org.apache.commons.lang3.function.FailablePredicate

/** Evaluates a wrapped FailablePredicate; its checked exceptions pass through unchanged. */
object PredicateSupport {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun test(predicate: FailablePredicate<*, *>?, t: Any?): Boolean =
        (requireNotNull(predicate) { "predicate" } as FailablePredicate<Any?, Throwable>).test(t)
}
