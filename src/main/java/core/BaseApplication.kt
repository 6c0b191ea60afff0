package core

import android.content.Context
import android.content.ContextWrapper
import base.AppContext

/**
 * The application context as the splash screen reads it, with the device location source.
 */
class BaseApplication private constructor(base: Context) : ContextWrapper(base) {
    val locationProvider: LocationProvider = LocationProvider(base)

    companion object {
        @JvmStatic
        val mInstance: BaseApplication by lazy { BaseApplication(AppContext.instance.applicationContext) }
    }
}
