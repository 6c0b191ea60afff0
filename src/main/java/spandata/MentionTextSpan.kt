package spandata

/** Marks a mentioned name inside a reply being written, so it can be found and sent as a mention. */
class MentionTextSpan(val text: String)
