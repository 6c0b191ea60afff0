/*
 * Bundles a fragment's name, level and root view hash code into one value type.
 */
package sdk.pendo.io.screen

data class FragmentInfo(val fragmentName: String, val fragmentLevel: Int, val rootViewHashCode: Int)
