/*
 * Top-level wrappers over standard array calls: range copies with copyInto, filling, and joining
 * to text. Most pass their arguments straight through; e pins the destination offset to 0, f takes
 * defaults from a bit mask, and h fixes angle-bracket delimiters.
 */
@file:JvmName("AppArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import kotlinx.coroutines.internal.x

public fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // Copies source[startIndex, endIndex) to destination from destinationOffset; out-of-range
    // bounds throw IndexOutOfBoundsException, and a start greater than the end throws
    // IllegalArgumentException.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun c(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// Copies to the start of the destination.
public fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, 0, startIndex, endIndex)
}

// defaultsMask marks the arguments that take their default values.
public fun f(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, defaultsMask: Int) {
    // Bit 2 zeroes the offset, bit 4 zeroes the start, and bit 8 ends at source.size, so mask 12
    // copies the whole source to destinationOffset.
    source.copyInto(destination, if (defaultsMask and 2 != 0) 0 else destinationOffset, if (defaultsMask and 4 != 0) 0 else startIndex, if (defaultsMask and 8 != 0) source.size else endIndex)
}

public fun g(array: Array<Any?>, element: x) {
    array.fill(element)
}

public fun h(array: Array<Any?>, builder: StringBuilder, transform: (Any?) -> CharSequence) {
    // Elements [a, b] with an identity transform append "<a, b>".
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

public fun i(array: Array<Any?>): String {
    return array.joinToString()
}
