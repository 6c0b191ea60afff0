package shared

/** The latest value published for the screens that subscribe to it. */
object SharedState {

    @JvmStatic
    @Volatile
    var current: Any? = null
}
