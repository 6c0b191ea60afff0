package span

/** Marks the text of a mention (a name and its trailing space) inside an edited message. */
class DefaultMentionMarker(val text: String)
