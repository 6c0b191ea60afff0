/*
 * Mutable profile name plus an optional image URL, both reassignable.
 */
package app.navigation

data class ProfileModel(
    var name: String,
    var imageUrl: String?,
)
