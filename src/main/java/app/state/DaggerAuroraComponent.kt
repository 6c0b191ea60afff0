package app.state

import app.di.network.NetworkComponentImpl
import utils.AppUtils as ClientModule
import com.oblalin.aurora.zeus.di.components.NetworkComponent
import network.services.AppModule
import retrofit2.a_2

/**
 * Builds the network component that injects the zeus fragments: set the network module, then build.
 * A module left unset is made with its defaults.
 */
class DaggerAuroraComponent private constructor() {

    class Builder {
        private var networkModule: a_2? = null

        fun networkModule(module: a_2): Builder {
            networkModule = module
            return this
        }

        fun build(): NetworkComponent =
            NetworkComponentImpl(networkModule ?: a_2(), ClientModule(), ClientModule(), AppModule(0))
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
