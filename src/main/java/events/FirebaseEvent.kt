package events

/**
 * A typed event as the Firebase event publisher hands it to subscribers: its type and payload.
 */
class FirebaseEvent<T>(val type: Class<T>, val payload: T)
