package com.oblalin.aurora.survey.base

import com.oblalin.aurora.commons.base.BaseCommonFragment
import app.clicks2.ViewModelFactory
import app.di.provider.AlertComponentBuilder
import javax.inject.Inject
import utils.AppUtils
import retrofit2.a_2

open class BaseFragment : BaseCommonFragment() {

    @JvmField
    @Inject 
    internal var injectedAppComponent: ViewModelFactory?=null

    /**
     * Injection runs in the initializer, before any lifecycle callback, so injectedAppComponent is
     * already set when subclasses use it.
     */
    init {
        AlertComponentBuilder(AppUtils(), AppUtils(), a_2(), AppUtils()).inject(this)
    }

}
