package app.data

/**
 * The exception handler that the site detail load (kind 1) and the device registration (kind 3) add
 * to their dispatcher (`Dispatchers.IO + handler`): this package's handler of background work.
 */
typealias ThreadPoolContext = FeedViewHolder
