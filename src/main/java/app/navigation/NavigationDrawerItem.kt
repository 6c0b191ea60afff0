/*
 * Pairs a drawer entry's display name with an integer resId.
 */
package app.navigation

data class NavigationDrawerItem(
    val name: String,
    val resId: Int,
)
