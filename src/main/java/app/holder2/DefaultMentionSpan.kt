package app.holder2

import mention.DefaultMentionMarker

/**
 * Only wraps the marker, and holder cannot be replaced after construction.
 */
class DefaultMentionSpan(val holder: DefaultMentionMarker)
