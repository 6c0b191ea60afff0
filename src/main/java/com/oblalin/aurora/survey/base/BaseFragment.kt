package com.oblalin.aurora.survey.base

import network.services.AppModule
import com.oblalin.aurora.commons.base.BaseCommonFragment
import app.clicks2.ViewModelFactory
import app.di.provider.AlertComponentBuilder
import javax.inject.Inject
import retrofit2.a_2

open class BaseFragment : BaseCommonFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Injection runs in the initializer, before any lifecycle callback, so viewModelFactory is
     * already set when subclasses use it.
     */
    init {
        AlertComponentBuilder(AppModule(0), AppModule(0), a_2(), AppModule(0)).inject(this)
    }

}
