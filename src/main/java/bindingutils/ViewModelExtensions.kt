package bindingutils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** View models of an activity or a fragment, made by the given factory on first use. */
object ViewModelExtensions {

    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, factory: ViewModelProvider.Factory, type: KClass<T>): T =
        ViewModelProvider(activity, factory)[type.java]

    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory, type: KClass<T>): T =
        ViewModelProvider(fragment, factory)[type.java]
}
