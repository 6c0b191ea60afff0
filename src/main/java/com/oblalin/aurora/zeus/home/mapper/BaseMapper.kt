/*
 * Declares a generic contract mapping a nullable input to an output, selected by type.
 */
package com.oblalin.aurora.zeus.home.mapper

interface BaseMapper<I, O> {
    fun mapToAnotherClass(data: I?, type: String): O?
}
