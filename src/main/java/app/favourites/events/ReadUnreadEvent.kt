package app.favourites.events

/** A content item was read or marked unread: [active] is true when it is now read. */
data class ReadUnreadEvent(val id: String, val active: Boolean)
