/*
 * Mutable notification header holding a title and a badge count.
 */
package app.notification

data class NotificationHeaderModel(
    var title: String,
    var badgeNumber: Int
)
