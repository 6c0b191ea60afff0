// Stand-in for the Pendo SDK's joiner of name sets.
package sdk.pendo.io.utilities

object SetJoiner {
    fun join(delimiter: String, strSet: Set<String>): String = strSet.joinToString(delimiter)
}
