/*
 * Data holder whose only content is a footer name string.
 */
package app.navigation

data class NavigationFooterView(
    val name: String,
)
