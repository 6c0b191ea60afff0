package core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.net.AppPreferences
import crash.CrashReporter
import kotlin.reflect.KClass

/**
 * Shared helpers of the variant-2 screens: activity-scoped view models, the stored network flag
 * and exception reporting.
 */
object CoreUtils {

    // The view model lives in the fragment's activity, so sibling fragments share it.
    @JvmStatic
    fun <T : ViewModel> getViewModel(fragment: Fragment, factory: ViewModelProvider.Factory, modelClass: KClass<T>): T =
        ViewModelProvider(fragment.requireActivity(), factory)[modelClass.java]

    // Records whether the network is reachable, for screens that read the stored flag.
    @JvmStatic
    fun setEnabled(networkAvailable: Boolean) {
        AppPreferences.setNetworkAvailable(networkAvailable)
    }

    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)
}
