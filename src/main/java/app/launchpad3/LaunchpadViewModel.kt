/*
 * Holds the launchpad app list for the UI. The fetch runs on the IO dispatcher, and each emission
 * switches to Main before touching LiveData. Stream failures are turned into ErrorState, so they
 * reach errorEvent by the same path as reported errors.
 */
package app.launchpad3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.factory.fetchApps

import app.factory.ViewState

import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.apps.model.Apps

import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LaunchpadViewModel(val launchpadRepository: ViewState) : ErrorViewModel(launchpadRepository) {

    /**
     * Each successful emission replaces the whole list rather than merging into it.
     */
    val appsLiveData = MutableLiveData<ArrayList<ListOfApp>>()

    /**
     * Fetches the launchpad apps and publishes those whose name contains [searchTerm]
     * (case-insensitive; an empty term keeps every app) to [appsLiveData]; a failure goes to
     * errorEvent. Loading is shown while the request runs.
     */
    fun loadAppsBasedOnModule(searchTerm: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            launchpadRepository.fetchApps()
                .catch { emit(ErrorState(throwable = it)) }
                .collect { record ->
                    withContext(Dispatchers.Main) {
                        loading.value = false
                        /**
                         * Both flags are cleared for every emission, whether it succeeds or fails.
                         */
                        pendingAction.value = false
                        when (record) {
                            is SuccessState -> {
                                @Suppress("UNCHECKED_CAST")
                                val apps = (record.data as BaseResponse<Apps>?)?.result?.listOfApps ?: arrayListOf()
                                val term = searchTerm.lowercase()
                                // With term "ma", both "Mail" and "Email" match. An app with a
                                // null name is kept only when the term is empty.
                                appsLiveData.value = ArrayList(apps.filter { it.name?.lowercase()?.contains(term) ?: term.isEmpty() })
                            }
                            is ErrorState -> {
                                // Prefers the state's throwable, then data that is itself a
                                // Throwable, and finally wraps the message, so errorEvent always
                                // gets a non-null value.
                                errorEvent.value = record.throwable ?: (record.data as? Throwable)
                                    ?: Throwable(record.message)
                            }
                            else -> {
                            }
                        }
                    }
                }
        }
    }
}
