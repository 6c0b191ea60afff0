package predicates

import org.apache.commons.lang3.function.FailableLongPredicate

/** Evaluates a wrapped FailableLongPredicate; its checked exceptions pass through unchanged. */
object LongPredicateSupport {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun test(predicate: FailableLongPredicate<*>?, value: Long): Boolean =
        (requireNotNull(predicate) { "predicate" } as FailableLongPredicate<Throwable>).test(value)
}
