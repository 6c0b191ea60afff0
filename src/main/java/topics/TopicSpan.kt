package topics

/** Marks a topic (hashtag) inside a reply being written, so it can be found and sent as a topic. */
class TopicSpan(val text: String)
