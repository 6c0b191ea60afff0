package app.di

import app.state.DaggerAuroraComponent
import com.oblalin.aurora.zeus.di.components.NetworkComponent
import retrofit2.NetworkModule

/** Builder entry of the zeus network component for callers that pass a [NetworkModule]. */
class DaggerNetworkComponent private constructor() {

    class Builder {
        private var networkModule: NetworkModule? = null

        fun networkModule(module: NetworkModule): Builder {
            networkModule = module
            return this
        }

        /** A module left unset is made with its defaults. */
        fun build(): NetworkComponent =
            DaggerAuroraComponent.builder()
                .networkModule((networkModule ?: NetworkModule()).provideSchedulerProvider())
                .build()
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
