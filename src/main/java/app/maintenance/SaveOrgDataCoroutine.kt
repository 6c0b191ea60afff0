/*
 * Stores organisation details from a response and, when conditions allow, emits a CountHolder with
 * count 1 on the event bus.
 */
package app.maintenance

import app.api.model4.OrgInfoDetail
import app.core.state.AppPreferences
import app.models.CountHolder
import app.network2.EventBus
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import app.util3.CoroutineLauncher
import locale.LocaleUtils
import retrofit2.a_2

suspend fun saveOrgData(activity: MaintenanceModeActivity,response: BaseResponse<*>) {
    // A null result skips the save and locale steps but still reaches the emission checks.
    val orgInfo = response.result as OrgInfoDetail?
    if (orgInfo != null) {
        a_2.N(
            orgInfo,
            AppPreferences.getInstance()
        )
        if (CoroutineLauncher.isValid(orgInfo.languageLocaleKey)) {
            LocaleUtils.saveLocale(activity, orgInfo.languageLocaleKey)
        }
    }
    if (!AppPreferences.isMaintenanceModeEnabled() && !AppPreferences.isSegmentationInProgress()) {
        // With segmentation enabled, a null or empty segment ID returns from the whole function,
        // so nothing is emitted.
        if (AppPreferences.getInstance().isSegmentEnabledSetting) {
            AppPreferences.getInstance().segmentId?.let {
                if (it.isEmpty()) return
            } ?: run { return }
        }
        // Notify listeners only outside maintenance mode and while no segmentation is running
        val holder = CountHolder()
        // Count 1 is the value that the CountHolder branch of MaintenanceCallback acts on.
        holder.count = 1
        EventBus.getInstance()?.emit(holder)
    }
}
