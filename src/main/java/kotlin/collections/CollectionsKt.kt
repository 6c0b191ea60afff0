/*
 * Top-level wrappers over standard collection calls: bulk adds, searching, slicing, joining,
 * sorting and conversions. Most pass their arguments straight through; d casts for a binary
 * search, e estimates a size, and l resolves defaults from a bit mask.
 */
@file:JvmName("AppCollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.EnumSet

import kotlin.sequences.Sequence

import sdk.pendo.io.m3.e_2

public fun <T> a(collection: MutableCollection<in T>, elements: Iterable<T>) {
    collection.addAll(elements)
}

public fun <T> b(collection: MutableCollection<in T>, elements: Sequence<T>) {
    collection.addAll(elements)
}

public fun <T> c(list: MutableList<in T>, elements: Array<T>) {
    list.addAll(elements)
}

public fun d(list: List<Any?>, element: e_2): Int {
    // The list must be sorted ascending by natural order; a miss returns -(insertion point) - 1,
    // so searching 5 in [1, 4, 9] gives -3.
    return java.util.Collections.binarySearch(list as List<Comparable<Any?>>, element as Comparable<Any?>)
}

public fun <T> e(iterable: Iterable<T>): Int {
    // Any non-collection reports 10, whatever its length.
    return if (iterable is Collection<*>) iterable.size else 10
}

public fun f(list: ArrayList<String>, element: String): Boolean {
    return list.contains(element)
}

public fun <T> g(list: List<T>, count: Int): List<T> {
    // A negative count throws IllegalArgumentException.
    return list.drop(count)
}

public fun <T> h(list: List<T>): List<T> {
    return list.dropLast(1)
}

public fun <T : Any> i(list: List<T?>): List<T> {
    return list.filterNotNull()
}

public fun <T> j(set: Set<T>): T {
    // Throws NoSuchElementException on an empty set.
    return set.first()
}

public fun <T> k(list: List<T>, builder: StringBuilder, separator: String): Appendable {
    return list.joinTo(builder, separator)
}

// defaultsMask marks the arguments that take their default values.
public fun <T> l(iterable: Iterable<T>, separator: String?, prefix: String?, postfix: String?, transform: ((T) -> CharSequence)?, defaultsMask: Int): String {
    // Bits 1, 2, 4 and 32 restore the separator, prefix, postfix and transform defaults; nulls
    // fall back the same way. A limit of -1 never truncates. For example, mask 0 with separator
    // "|" joins [a, b] into "a|b".
    return iterable.joinToString(
        if (defaultsMask and 1 != 0) ", " else separator ?: ", ",
        if (defaultsMask and 2 != 0) "" else prefix ?: "",
        if (defaultsMask and 4 != 0) "" else postfix ?: "",
        -1,
        "...",
        if (defaultsMask and 32 != 0) null else transform,
    )
}

public fun <T> m(list: ArrayList<T>): T? {
    // Null when the list is empty.
    return list.lastOrNull()
}

public fun <T : Comparable<T>> n(list: ArrayList<T>): T? {
    return list.minOrNull()
}

public fun <T> o(list: List<T>, element: T): List<T> {
    return list.plus(element)
}

public fun <T> p(list: List<T>, other: List<T>): List<T> {
    return list.plus(other)
}

public fun <T> q(list: ArrayList<T>, predicate: (T) -> Boolean): Boolean {
    // True only if some element was removed.
    return list.removeAll(predicate)
}

public fun <E : Enum<E>> r(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

public fun <T> s(list: List<T>): List<T> {
    return list.reversed()
}

public fun <T : Comparable<T>> t(list: List<T>): List<T> {
    return list.sorted()
}

public fun <T> u(list: List<T>, count: Int): List<T> {
    return list.take(count)
}

public fun v(list: List<Boolean>): BooleanArray {
    return list.toBooleanArray()
}

public fun <T> w(list: List<T>): HashSet<T> {
    return list.toHashSet()
}

public fun x(list: ArrayList<Int>): IntArray {
    return list.toIntArray()
}

public fun <T> y(collection: Collection<T>): Set<T> {
    return collection.toSet()
}

public fun <T, R> z(list: List<T>, other: ArrayList<R>): List<Pair<T, R>> {
    // Pairing stops at the shorter list: 3 and 2 elements give 2 pairs.
    return list.zip(other)
}
