package rxbus

/** A request about the unread alert count: fetch it again, and/or reset it to zero. */
class NotificationCountEvent {
    var updateCount: Boolean = false
    var resetCount: Boolean = false
}
