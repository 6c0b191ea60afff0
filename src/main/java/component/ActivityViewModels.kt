package component

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * View models scoped to an activity, shared by the activity and its fragments.
 */
object ActivityViewModels {
    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, factory: ViewModelProvider.Factory, modelClass: KClass<T>): T =
        ViewModelProvider(activity, factory)[modelClass.java]
}
