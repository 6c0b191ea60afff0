package com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation

import androidx.lifecycle.ViewModel
import app.core.state.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the maintenance screen: true while the stored org data has maintenance mode switched on.
 */
class MaintenanceModeVM(val activity: MaintenanceModeActivity) : ViewModel() {

    private val maintenanceState = MutableStateFlow(AppPreferences.isMaintenanceModeEnabled)

    val viewState: StateFlow<Boolean> = maintenanceState
}
