@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.EnumSet

import kotlin.sequences.Sequence

import sdk.pendo.io.m3.e_2

public fun <T> a(collection: MutableCollection<in T>, elements: Iterable<T>) {
    // Adds every element in the order the iterable yields them.
    CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
}

public fun <T> b(collection: MutableCollection<in T>, elements: Sequence<T>) {
    CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
}

public fun <T> c(list: MutableList<in T>, elements: Array<T>) {
    CollectionsKt__MutableCollectionsKt.addAll(list, elements)
}

public fun d(list: List<Any?>, element: e_2): Int {
    // The list must be sorted by natural order for this to work. A negative result means the
    // element was not found.
    return CollectionsKt__CollectionsKt.`binarySearch$default`(list, element, 0, 0, 6, null)
}

public fun <T> e(iterable: Iterable<T>): Int {
    // Returns the collection's size when the argument is a Collection. Otherwise it returns 10,
    // which is only a capacity hint.
    return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)
}

public fun f(list: ArrayList<String>, element: String): Boolean {
    return CollectionsKt___CollectionsKt.contains(list, element)
}

public fun <T> g(list: List<T>, count: Int): List<T> {
    // A count larger than the list size gives an empty list. A negative count throws
    // IllegalArgumentException.
    return CollectionsKt___CollectionsKt.drop(list, count)
}

public fun <T> h(list: List<T>): List<T> {
    return CollectionsKt___CollectionsKt.dropLast(list, 1)
}

public fun <T : Any> i(list: List<T?>): List<T> {
    return CollectionsKt___CollectionsKt.filterNotNull(list)
}

public fun <T> j(set: Set<T>): T {
    // Throws NoSuchElementException if the set is empty. For unordered sets, which element comes
    // first depends on iteration order.
    return CollectionsKt___CollectionsKt.first(set)
}

public fun <T> k(list: List<T>, builder: StringBuilder, separator: String): Appendable {
    // Only the separator is supplied. The mask makes prefix, postfix, limit and transform use
    // their default values.
    return CollectionsKt___CollectionsKt.`joinTo$default`(list, builder, separator, null, null, 0, null, null, 124, null)
}

// defaultsMask marks the arguments that take their default values.
public fun <T> l(iterable: Iterable<T>, separator: String?, prefix: String?, postfix: String?, transform: ((T) -> CharSequence)?, defaultsMask: Int): String {
    // Arguments flagged in defaultsMask are replaced by their defaults even if a value is passed
    // in for them.
    return CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, 0, null, transform, defaultsMask, null)
}

public fun <T> m(list: ArrayList<T>): T? {
    // Returns null for an empty list, but also when the last element is itself null.
    return CollectionsKt___CollectionsKt.lastOrNull(list)
}

public fun <T : Comparable<T>> n(list: ArrayList<T>): T? {
    return CollectionsKt___CollectionsKt.minOrNull(list)
}

public fun <T> o(list: List<T>, element: T): List<T> {
    return CollectionsKt___CollectionsKt.plus(list, element)
}

public fun <T> p(list: List<T>, other: List<T>): List<T> {
    return CollectionsKt___CollectionsKt.plus(list, other)
}

public fun <T> q(list: ArrayList<T>, predicate: (T) -> Boolean): Boolean {
    // Removes the matching elements from the list in place. Returns true only if at least one
    // element was removed.
    return CollectionsKt__MutableCollectionsKt.removeAll(list, predicate)
}

public fun <E : Enum<E>> r(set: EnumSet<E>, predicate: (E) -> Boolean) {
    // Keeps only the elements that match the predicate, modifying the set in place.
    CollectionsKt__MutableCollectionsKt.retainAll(set, predicate)
}

public fun <T> s(list: List<T>): List<T> {
    return CollectionsKt___CollectionsKt.reversed(list)
}

public fun <T : Comparable<T>> t(list: List<T>): List<T> {
    return CollectionsKt___CollectionsKt.sorted(list)
}

public fun <T> u(list: List<T>, count: Int): List<T> {
    // A count above the list size returns the whole list. A negative count throws
    // IllegalArgumentException.
    return CollectionsKt___CollectionsKt.take(list, count)
}

public fun v(list: List<Boolean>): BooleanArray {
    // Throws NullPointerException if the list contains a null.
    return CollectionsKt___CollectionsKt.toBooleanArray(list)
}

public fun <T> w(list: List<T>): HashSet<T> {
    return CollectionsKt___CollectionsKt.toHashSet(list)
}

public fun x(list: ArrayList<Int>): IntArray {
    return CollectionsKt___CollectionsKt.toIntArray(list)
}

public fun <T> y(collection: Collection<T>): Set<T> {
    return CollectionsKt___CollectionsKt.toSet(collection)
}

public fun <T, R> z(list: List<T>, other: ArrayList<R>): List<Pair<T, R>> {
    // The result is as long as the shorter of the two lists. For example, sizes 3 and 5 give 3
    // pairs.
    return CollectionsKt___CollectionsKt.zip(list, other)
}
