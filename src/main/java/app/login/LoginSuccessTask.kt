/*
 * Applies a successful organisation-info response: it stores settings from the response, saves
 * people custom fields as filter rows, starts several SyncManager fetches, then marks login
 * complete and navigates on. The loader is hidden on both exits, the early return for a missing
 * result and the end of the run.
 */
package app.login

import app.api.model4.OrgInfoDetail
import app.core.state.AppPreferences
import preferences.LoginPreferences
import app.database.queries.DatabaseCache
import app.sync2.SyncManager
import app.config.AppConfigStore
import utils.AppUtils
import base.AppContext
import app.util.AppUtils as StringUtils
import app.common.isNotNullOrEmpty
import com.oblalin.aurora.commons.database.core.tables.CustomFilterTable
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class LoginSuccessTask(private val response: BaseResponse<*>, private val activity: LoginActivity) {
    suspend fun run() {
        // The result is cast to OrgInfoDetail, and a result of another type throws
        // ClassCastException here.
        val org = response.result as OrgInfoDetail?
        val session = AppPreferences.getInstance()
        // The sync flag is cleared before the null check, so it is reset even when no organisation
        // arrives.
        session.setNeeSyncApi(false)
        if (org == null) {
            activity.showHideLoading(false, true)
            return
        }

        if (org.listenerSuiteAPIURL.isNotNullOrEmpty()) {
            val listenerSuiteAPIURL = org.listenerSuiteAPIURL.orEmpty()
            AppConfigStore.extraValueA = listenerSuiteAPIURL
            // The database copy of the URL is updated only for a logged-in user, while
            // AppConfigStore is set either way.
            if (AppPreferences.isUserLoggedIn()) {
                DatabaseCache.getInstance().updateValues("listenerSuiteAPIURL", listenerSuiteAPIURL)
            }
        }

        SyncManager.getInstance().fetchAppConfig(AppContext.instance)
        retrofit2.a_2.N(org, session)
        if(org.languageLocaleKey.isNotNullOrEmpty())
            AppUtils.saveLocale(activity, org.languageLocaleKey)

        val peopleCustomFieldList = org.peopleCustomFieldList
        if (peopleCustomFieldList != null) {
            val customFilterTables = ArrayList<CustomFilterTable>()
            for (i in peopleCustomFieldList.indices) {
                // Each custom field becomes one row, with its three booleans stored as 1 or 0; for
                // example, onOff true gives 1.
                customFilterTables.add(CustomFilterTable(
                        peopleCustomFieldList[i].syncSource,
                        peopleCustomFieldList[i].singular,
                        peopleCustomFieldList[i].plural,
                        if (peopleCustomFieldList[i].onOff) 1 else 0,
                        peopleCustomFieldList[i].itemOrder,
                        if (peopleCustomFieldList[i].isEditable) 1 else 0,
                        peopleCustomFieldList[i].fieldName,
                        if (peopleCustomFieldList[i].displayPeopleFilter) 1 else 0,
                        peopleCustomFieldList[i].columnName)
                )
            }
            // An empty field list skips the database write, and otherwise the save runs on the IO
            // dispatcher.
            if (customFilterTables.size > 0) {
                withContext(Dispatchers.IO) {
                    SaveCustomFiltersTask(customFilterTables).run()
                }
            }
        }

        activity.handleAnalyticsForLoginAfterSuccess()

        AppPreferences.getInstance().setUserEmail(activity.email)
        SyncManager.getInstance().fetchPopularSearch()
        SyncManager.getInstance().fetchPeopleList()
        activity.downloadCSSAndJSFile()

        if (StringUtils.isValidText(AppPreferences.getFcmToken())) {
            activity.mViewModel.uploadFcmToken()
        }

        with(activity.mViewModel) {
            setNativeLoginLog(AppPreferences.getOrgIdFromEmail(),
                AppPreferences.getPeopleId())
        }

        SyncManager.getInstance().fetchSites()

        activity.mViewModel.onLoginCompleted()

        // Navigation runs on the main dispatcher after onLoginCompleted, and the loader is hidden
        // only once it returns.
        withContext(Dispatchers.Main) {
            NavigateToNextScreenTask(activity, LoginPreferences.getInstance()).run()
        }
        activity.showHideLoading(false, true)
    }
}
