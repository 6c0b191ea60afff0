package predicates

import org.apache.commons.lang3.function.FailableDoublePredicate

/** Evaluates a wrapped FailableDoublePredicate; its checked exceptions pass through unchanged. */
object DoublePredicateSupport {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun test(predicate: FailableDoublePredicate<*>?, value: Double): Boolean =
        (requireNotNull(predicate) { "predicate" } as FailableDoublePredicate<Throwable>).test(value)
}
