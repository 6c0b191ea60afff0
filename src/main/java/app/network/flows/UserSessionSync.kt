package app.network.flows

import app.api.QueryParams
import app.branding.AppSettings
import app.net.AppPreferences
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lists.ListUtils
import userprofile.UserProfile

/**
 * Keeps the signed-in session in step with the server: downloads the mobile content files, sends
 * the device token, and stores the organisation settings and user details the flows of this
 * package fetch. Its REST clients are injected by the network component.
 */
class UserSessionSync : NetworkErrorMapper() {

    /** Downloads the file at [fileUrl]; emits one success or error result. */
    fun downloadFile(fileUrl: String): Flow<Any> = flow {
        with(FileDownloadFlow(this@UserSessionSync, fileUrl)) { invoke() }
    }

    /** Sends the device's push token described by [request]; emits one success or error result. */
    fun syncFcmToken(request: QueryParams): Flow<Any> = flow {
        with(FcmTokenSyncFlow(this@UserSessionSync, request)) { invoke() }
    }

    /** Fetches the organisation settings; with both flags set they are stored before the result is emitted. */
    fun getOrganisationInfo(checkOrganisation: Boolean, checkProfile: Boolean): Flow<Any> = flow {
        with(OrganisationInfoFlow(checkOrganisation, checkProfile, this@UserSessionSync)) { invoke() }
    }

    /** Fetches the signed-in user's details; with both flags set they are stored before the result is emitted. */
    fun getUserDetails(checkUserDetails: Boolean, checkProfile: Boolean): Flow<Any> = flow {
        with(UserDetailsFlow(checkUserDetails, checkProfile, this@UserSessionSync)) { invoke() }
    }

    /** Downloads the image file at [fileUrl]; emits one success or error result. */
    fun fetchFileImage(fileUrl: String): Flow<Any> = flow {
        with(FileDownloadRetryFlow(this@UserSessionSync, fileUrl)) { invoke() }
    }

    companion object {

        /** Stores the organisation settings the session depends on; a null [settings] changes nothing. */
        @JvmStatic
        fun applyConfig(repository: UserSessionSync, settings: AppSettings?) {
            if (settings == null) return
            AppPreferences.setFeedMode(settings.feedMode)
            AppPreferences.setMaintenanceModeEnabled(settings.isMaintenanceModeEnabled)
            AppPreferences.setHasConnectedLinkedinAccount(settings.isHasConnectedLinkedInAccount)
            AppPreferences.setHasConnectedTwitterAccount(settings.isHasConnectedTwitterAccount)
            AppPreferences.setPackageVersion(settings.packageVersion)
            AppPreferences.setSegmentColumnName(settings.segmentColumnName)
            ListUtils.saveEnterpriseSearchList(settings.enterpriseSearchList)
        }

        /** Stores the signed-in user's name and time zone; a null [profile] changes nothing. */
        @JvmStatic
        fun applyUserDetails(repository: UserSessionSync, profile: UserProfile?) {
            if (profile == null) return
            val name = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ").trim()
            if (name.isNotEmpty()) AppPreferences.setUserName(name)
            profile.timezoneIso?.let { AppPreferences.setUserTimezoneIso(it) }
            profile.timezoneName?.let { AppPreferences.setUserTimezoneName(it) }
            profile.isAppManager?.let { AppPreferences.setAppManager(it) }
        }
    }
}
