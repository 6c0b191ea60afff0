package app.viewmodel

import androidx.lifecycle.LiveData
import app.feed.viewmodel.BaseViewModel

/**
 * A feature screen's view model; each LoadParams it is handed becomes a load of its repository
 * (through the loader factory's mapping), whose live data the screen observes.
 */
open class FeatureViewModel(@JvmField val repository: Repository) : BaseViewModel(repository) {

    /** The source of a feature's data: a load by kind, key and extra parameters. */
    interface Repository {
        fun load(type: String?, key: String?, extra: Map<String, Any?>?): LiveData<*>
    }
}
