package predicates

import org.apache.commons.lang3.function.FailableBiPredicate

/** Evaluates a wrapped FailableBiPredicate; its checked exceptions pass through unchanged. */
object BiPredicateSupport {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun test(predicate: FailableBiPredicate<*, *, *>?, t: Any?, u: Any?): Boolean =
        (requireNotNull(predicate) { "predicate" } as FailableBiPredicate<Any?, Any?, Throwable>).test(t, u)
}
