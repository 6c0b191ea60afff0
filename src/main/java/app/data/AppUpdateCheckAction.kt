/*
 * Reads the update type from a successful response, stores it as the current update code, and when
 * that code is above DoNothing publishes an enabled IndexedFlag on the AppUpdateBus subject,
 * carrying the latest build number when present. When the code has changed, the stored
 * appUpdateDialogTimes counter is first reset to 5, so the comparison must run before
 * setAppUpdateCode overwrites the old code.
 */
package app.data

import android.content.SharedPreferences
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import app.core.session.AppUtils
import app.media.AppUpdateResult
import app.media.UpdateType
import app.models.IndexedFlag
import app.network2.AppUpdateBus
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import io.AnalyticsTracker

/**
 * App update check handler
 */
class AppUpdateCheckAction(
    private val viewModel: MobileContentModel,
    private val response: AbstractRecord
) {
    
    suspend fun run() {
        // The caller must pass a SuccessState, or this cast fails; a null data or null result
        // falls back to DoNothing's value below.
        val baseResponse = (response as SuccessState).data as BaseResponse<*>?
        val updateType = baseResponse?.result as AppUpdateResult?
        
        val value = updateType?.updateType ?: UpdateType.DoNothing.value
        
        if (AnalyticsTracker.getSharedInstance().getAppUpdateCode() != value) {
            (AnalyticsTracker.getSharedInstance().store as SharedPreferences).edit()
                .putInt("appUpdateDialogTimes", 5)
                .apply()
        }
        
        AnalyticsTracker.getSharedInstance().setAppUpdateCode(value)
        
        // Only codes strictly greater than DoNothing's value publish a flag; a code equal to it
        // only updates the stored code.
        if (value > UpdateType.DoNothing.value) {
            val indexedFlag = IndexedFlag().apply {
                enabled = true
            }
            
            // The latest app version is read but not used
            updateType?.latestAppVersion
            
            // The build version goes through toInt() and is stored both as the flag's index and
            // under latestBuildVersion; without one, the flag is still sent with its default
            // index.
            updateType?.latestBuildVersion?.let { latestBuildVersion ->
                indexedFlag.index = latestBuildVersion.toInt()
                (AnalyticsTracker.getSharedInstance().store as SharedPreferences).edit()
                    .putInt("latestBuildVersion", indexedFlag.index)
                    .apply()
            }
            
            val appUpdate = AppUpdateBus.getInstance()
            // Any exception raised while emitting is printed and logged instead of propagated, so
            // run still returns normally.
            try {
                appUpdate.getSubject().onNext(indexedFlag)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.logException(e)
            }
        }
    }
}
