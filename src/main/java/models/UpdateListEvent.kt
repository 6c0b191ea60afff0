package models

/** Asks a list screen to update; [action] names what to update (such as the notification list). */
class UpdateListEvent {
    var action: String? = null
}
