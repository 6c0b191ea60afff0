package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** View models of a fragment, or of its activity (shared between its fragments). */
object ViewModelLookup {

    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory, type: KClass<T>): T =
        viewmodel.ViewModelHelper.getFragmentViewModel(fragment, factory, type)

    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(fragment: Fragment, factory: ViewModelProvider.Factory, type: KClass<T>): T =
        viewmodel.ViewModelHelper.getActivityViewModel(fragment, factory, type)
}
