/*
 * Adapts a Kotlin (T) -> Boolean function to java.util.function.Predicate by forwarding test to
 * it.
 */
package app.awareness

import java.util.function.Predicate

class PredicateAdapter<T>(val kind: Int, val function: Function1<T, Boolean>) : Predicate<T> {

    override fun test(t: T): Boolean{
        return function.invoke(t)
    }
}
