package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** The fragment's own view model of [type], made by [factory] (the default factory when null). */
fun <T : ViewModel> Fragment.getFragmentViewModel(factory: ViewModelProvider.Factory?, type: KClass<T>): T =
    app.core.session.getFragmentViewModel(this, factory, type)

/** The view model of [type] shared through the fragment's activity. */
fun <T : ViewModel> Fragment.getActivityViewModel(factory: ViewModelProvider.Factory?, type: KClass<T>): T =
    app.core.session.getActivityViewModel(this, factory, type)
