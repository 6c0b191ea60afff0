package app.reporting

import app.listing4.SortComparator
import java.lang.reflect.Method

/** Shared comparators of the reflection code that reports on classes and their methods. */
object CrashReporter {

    /** Orders methods by name, then by their full signature, so overloads sort stably. */
    @JvmField
    val methodComparator: Comparator<Method> = Comparator { m1, m2 -> SortComparator(16).compareMethods(m1, m2) }
}
