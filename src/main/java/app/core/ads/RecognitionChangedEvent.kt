package app.core.ads

/** Posted on the notification bus when the recognition setting changes, so screens reload their menus. */
class RecognitionChangedEvent
