/*
 * Declares a singleton-scoped Dagger component built from the listed module classes, whose inject
 * methods fill the @Inject fields of the base fragment, the survey activity and the alert view.
 */
package com.oblalin.aurora.survey.di

import survey.alert.SurveyAlertView
import com.oblalin.aurora.survey.base.BaseFragment
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import dagger.Component
import javax.inject.Singleton
import utils.AppUtils
import retrofit2.a_2
import util.DrawableUtils

@Singleton
@Component(modules = [DrawableUtils::class, AppUtils::class, AppUtils::class, a_2::class, AppUtils::class])
interface SurveyComponent {
    fun inject(baseFragment: BaseFragment)
    fun inject(pulseSurveyActivity: PulseSurveyActivity)

    fun inject(surveyAlertUtils: SurveyAlertView)
}
