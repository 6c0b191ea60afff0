package models

import app.feed.model2.TokenHolder

/**
 * Asks a list screen to update: the token event the second variant's notification list reads
 * (NotificationEventListener), under the name its sender uses; [action] is its token.
 */
typealias UpdateListEvent = TokenHolder

var UpdateListEvent.action: String?
    get() = token
    set(value) {
        token = value
    }
