package com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation

import androidx.lifecycle.ViewModel
import app.core.state.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * State of the maintenance screen: true while the stored org data has maintenance mode switched on.
 */
class MaintenanceModeVM(val activity: MaintenanceModeActivity) : ViewModel() {

    private val maintenanceState = MutableStateFlow(AppPreferences.isMaintenanceModeEnabled)

    val viewState: StateFlow<Boolean> = maintenanceState

    private val orgInfoRepository = app.content.flow.BaseRepository()

    /** The org info reply (loading, then success with the reply or error); the screen stores it and decides whether maintenance is over. */
    val pageFlow = MutableStateFlow<uistate.UiState>(uistate.UiLoading())

    /** Asks the basic org info again; the reply lands on [pageFlow]. */
    fun reset() {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            pageFlow.value = uistate.UiLoading()
            pageFlow.value = try {
                val response = orgInfoRepository.restService.downloadFileWithDynamicUrlSync(
                    "apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")
                val text = if (response.isSuccessful) response.body()?.string() else null
                if (text.isNullOrEmpty()) {
                    uistate.UiError<Any>(null, orgInfoRepository.toNetworkError(retrofit2.HttpException(response)))
                } else {
                    val orgInfo: com.oblalin.aurora.sfcore.model.base.BaseResponse<app.api.model4.OrgInfoDetail>? = com.google.gson.Gson().fromJson(text,
                        object : com.google.gson.reflect.TypeToken<com.oblalin.aurora.sfcore.model.base.BaseResponse<app.api.model4.OrgInfoDetail>>() {}.type)
                    uistate.UiSuccess(orgInfo, null)
                }
            } catch (e: Exception) {
                uistate.UiError<Any>(null, orgInfoRepository.toNetworkError(e))
            }
        }
    }
}
