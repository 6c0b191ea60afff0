/*
 * Pairs a mutable title string with a mutable integer badge count.
 */
package app.endpoint.model

data class NotificationHeaderModel (
        var title: String,
        var badgeNumber: Int
)
