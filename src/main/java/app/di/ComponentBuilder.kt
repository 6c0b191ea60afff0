package app.di

import app.state.DaggerAuroraComponent
import com.oblalin.aurora.zeus.di.components.NetworkComponent
import retrofit2.a_2

/**
 * Builder of the zeus network component: callers set the network module in one of its three
 * fields (they name it differently), then call [build]. With none set, a default module is used.
 */
class ComponentBuilder {
    @JvmField var module: a_2? = null
    @JvmField var networkModule: a_2? = null
    @JvmField var apiModule: a_2? = null

    fun build(): NetworkComponent =
        DaggerAuroraComponent.builder().networkModule(module ?: networkModule ?: apiModule ?: a_2()).build()
}
