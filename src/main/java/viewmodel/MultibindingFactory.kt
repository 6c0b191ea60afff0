package viewmodel

import analytics2.AnalyticsTracker
import base.AppContext
import app.core.prefs.AppPrefs
import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.commons.database.zeus.AppDatabase
import dagger.internal.Factory

/**
 * The shared objects the repository and view model bindings take as their second input; [kind]
 * picks which: 0 the analytics tracker, 1 the shared (common) database, 2 the variant's own
 * database. [module] is the component module the binding was declared in.
 */
class MultibindingFactory(private val module: Any?, private val kind: Int) : Factory<Any?> {

    override fun get(): Any? = when (kind) {
        0 -> AnalyticsTracker
        // the variant's database stores, on its first opening, the key the shared one is opened with
        1 -> AppDatabase.getInstance(AppContext.instance).let { AppCommonDatabase.getInstance(AppContext.instance, AppPrefs.getAccessToken()) }
        else -> AppDatabase.getInstance(AppContext.instance)
    }
}
