/*
 * Wraps a single integer total; hashCode and equals stay generated.
 */
package app.autocomplete

data class AutoCompleteTotal(val value: Int) {
    override fun toString(): String {
        return "AutoCompleteTotal(value=" + value + ")"
    }
}
