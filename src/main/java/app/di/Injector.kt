package app.di

/** Hands out a fresh [ComponentBuilder] for each class that injects itself. */
object Injector {
    @JvmStatic
    fun builder(): ComponentBuilder = ComponentBuilder()
}
