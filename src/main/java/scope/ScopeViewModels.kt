package scope

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** View models held by an activity, made by the given factory on first use. */
object ScopeViewModels {

    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, factory: ViewModelProvider.Factory, type: KClass<T>): T =
        ViewModelProvider(activity, factory)[type.java]
}
