package injection

import app.state.DaggerAuroraComponent
import com.oblalin.aurora.zeus.di.components.NetworkComponent
import retrofit2.a_2

/** The second variant's screens' injector: set the api module (a default one if left unset), then build the network component. */
object AppInjector {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        var apiModule: a_2? = null

        fun build(): NetworkComponent = DaggerAuroraComponent.builder().networkModule(apiModule ?: a_2()).build()
    }
}
