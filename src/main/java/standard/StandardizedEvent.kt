package standard

/** A list event in one shape for every feed source: the position of the item it concerns. */
class StandardizedEvent(val position: Int)
