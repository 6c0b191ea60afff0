package app.state

import app.di.provider.AlertComponentBuilder
import com.oblalin.aurora.survey.di.SurveyComponent
import network.services.AppModule
import retrofit2.a_2

/**
 * Builds the survey component that injects the survey screens and the survey alert view: set the
 * network module, then build. A module left unset is made with its defaults.
 */
object DaggerSurveyAlertComponent {

    class Builder {
        private var networkModule: a_2? = null

        fun networkModule(module: a_2): Builder {
            networkModule = module
            return this
        }

        fun build(): SurveyComponent =
            AlertComponentBuilder(AppModule(0), AppModule(0), networkModule ?: a_2(), AppModule(0))
    }

    @JvmStatic
    fun builder(): Builder = Builder()
}
