/*
 * Generic converter from nullable input to nullable output, varied by a type string.
 */
package com.oblalin.aurora.commons.mapper

interface BaseMapper<I, O> {
    fun mapToAnotherClass(data: I?, type: String): O?
}
