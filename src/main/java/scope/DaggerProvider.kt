package scope

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Scoped providers for the hand-written components: each factory's value is made once and reused. */
object DaggerProvider {

    @JvmStatic
    fun <T> provide(factory: Provider<T>): Provider<T> = DoubleCheck.provider(factory)
}
