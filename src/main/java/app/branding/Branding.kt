/*
 * Wraps an optional Values object that holds the branding settings.
 */
package app.branding

data class Branding(
    val values: Values?
)
