/*
 * Declares a generic mapping contract that turns a nullable input into a nullable output, guided
 * by a type string.
 */
package com.oblalin.aurora.sfcore.home.mapper

interface BaseMapper<I, O> {
    fun mapToAnotherClass(data: I?, type: String): O?
}
