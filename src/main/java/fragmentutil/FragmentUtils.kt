package fragmentutil

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** Fragment helpers: activity-scoped view models and short messages. */
object FragmentUtils {

    /** The view model of [modelClass] shared by the fragment's activity, made by [factory]. */
    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(fragment: Fragment, factory: ViewModelProvider.Factory, modelClass: KClass<T>): T =
        ViewModelProvider(fragment.requireActivity(), factory)[modelClass.java]

    /** A short toast, when the fragment is still attached. */
    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
