package likeevent

/** A like or unlike of one record (such as a file), for screens showing it. */
class LikeEvent {
    var recordId: String? = null
    var isLiked: Boolean = false
}
