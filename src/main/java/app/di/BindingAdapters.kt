package app.di

/** Checks of what the network graph provides. */
object BindingAdapters {
    /** Returns [service], failing at once when the graph provided none. */
    @JvmStatic
    fun <T> validateService(service: T?): T =
        checkNotNull(service) { "Cannot return null from a non-@Nullable @Provides method" }
}
