/*
 * Wraps a single DefaultMentionMarker, kept in the read-only holder property.
 */
package app.holder2

import mentions.DefaultMentionMarker

class DefaultMentionSpan(val holder: DefaultMentionMarker)
