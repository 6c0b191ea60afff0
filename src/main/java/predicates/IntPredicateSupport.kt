package predicates

import org.apache.commons.lang3.function.FailableIntPredicate

/** Evaluates a wrapped FailableIntPredicate; its checked exceptions pass through unchanged. */
object IntPredicateSupport {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun test(predicate: FailableIntPredicate<*>?, value: Int): Boolean =
        (requireNotNull(predicate) { "predicate" } as FailableIntPredicate<Throwable>).test(value)
}
