package bus

/**
 * An event posted on the app bus: [enabled] tells subscribers to turn the feature on or off, and
 * [handled] is set once a subscriber has acted on it.
 */
class BusEvent {
    var enabled: Boolean = false
    var handled: Boolean = false
}
