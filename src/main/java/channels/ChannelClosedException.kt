package channels

/** Thrown by a receive on a channel that was closed without a cause. */
class ChannelClosedException : NoSuchElementException("Channel was closed")
