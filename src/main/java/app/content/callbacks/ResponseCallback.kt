/*
 * Handles Retrofit responses and failures for several server requests through one callback whose
 * integer type picks the branch. onResponse turns each body into a response class with
 * JsonUtils.asReply. It then copies the values into preference stores (UserPrefs, AppPrefs,
 * FeatureSettings, SharedPreferences, SecureStore) and posts events on RefreshBus and RxJava
 * PublishSubjects for subscribers elsewhere. The app-configuration branch also calls back into the
 * owning SyncServerOperations to start the splash download and load mentions. Another branch
 * writes a downloaded splash image to the cache directory, and the last branch reconnects the
 * shared socket client to an endpoint URL sent by the server.
 */
package app.content.callbacks

import android.content.Context
import json.JsonUtils

import analytics.Analytics
import android.os.Bundle
import com.oblalin.aurora.application.App
import bus.ConfigBus
import events.RefreshBus
import com.oblalin.aurora.commons.database.zeus.tables.CustomFilterTableZeus
import common.AppHelper
import app.branding.AppConfigResponse
import logging.CrashReporter
import customfields.CustomFieldsResponse
import endpoint.EndpointResponse
import events.ConfigRefreshEvent
import events.FeedStateEvent
import events.ModuleSettingsEvent
import events.RefreshEvent
import events.SettingsUpdatedEvent
import features.FeatureBus
import features.FeatureSettings
import feed.FeedBus
import files.FileStreams
import app.sync2.CustomFilterSaver
import io.reactivex.subjects.PublishSubject
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.SocketRegistry
import okhttp3.ResponseBody
import org.json.JSONObject
import prefs.PreferenceWriter as BooleanPrefs
import app.core.prefs.AppPrefs
import userprofile.UserProfile as UserProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import config.SearchConfig
import session.SessionState
import setup.AppSetup
import app.response2.StatusResponse
import storage.IntPrefs
import store.SecureStore
import app.dispatch.PostRunnable
import text.StringChecks
import text.StringHelper
import analytics2.AnalyticsEvent as TrackingEvent
import user.UserPrefs
import text.TextUtil
import work.BackgroundExecutor

/**
 * Shared retrofit callback; [type] selects which request the response belongs to.
 */
@Suppress("UNCHECKED_CAST")
class ResponseCallback(@JvmField val sync: SyncServerOperations, @JvmField val type: Int) : Callback<Any?> {

	// Writes the downloaded splash image into the cache directory.
	private fun saveSplashImage(response: Response<Any?>?) {
		// Only a successful HTTP response without an error body is written; otherwise nothing
		// happens and any earlier file stays. The body is cast to a raw ResponseBody before the
		// try blocks, so any other body type throws ClassCastException out of this method.
		if (response != null && response.isSuccessful && response.errorBody() == null) {
			val body = response.body() as ResponseBody
			try {
				val file = File(App.instance.cacheDir, "splash.png")
				// The old image is deleted and a fresh empty file created before copying, so a
				// shorter new image never keeps trailing bytes of the previous one. If file
				// creation throws IOException, the outer catch ends the method without reporting.
				if (file.exists()) {
					file.delete()
				}
				file.createNewFile()
				var output: SentryFileOutputStream? = null
				var input: InputStream? = null
				try {
					val buffer = ByteArray(4096)
					body.contentLength()
					input = body.byteStream()
					output = FileStreams.wrap(FileOutputStream(file), file)
					// Copies the stream in 4096-byte chunks until read returns -1; a 10,000-byte
					// image takes reads of 4096, 4096 and 1808 bytes, each written before the next
					// read, with one flush at end of stream.
					while (true) {
						val read = input.read(buffer)
						if (read == -1) {
							output.flush()
							if (file.exists() && file.length() > 0L) {
								file.length()
								file.absolutePath
							}
							TextUtil.logTag
							break
						}
						output.write(buffer, 0, read)
					}
				} catch (e: IOException) {
					// A read or write failure mid-copy is reported and leaves a partly written
					// file in place, until the next download deletes it or a type-7 failure
					// removes it in onFailure.
					CrashReporter.report(e)
					e.printStackTrace()
				} finally {
					// Both streams are closed whatever happened; either may still be null if the
					// failure came before it was opened.
					input?.close()
					output?.close()
				}
			} catch (e: IOException) {
				// a failed download leaves no splash image
			}
		}
	}

	/**
	 * Only type 7 cleans up: its cached splash.png is deleted, so after a failed download the
	 * cache holds no splash image. Types 0 to 6 just print the stack trace and any other type is
	 * ignored.
	 */
	override fun onFailure(call: Call<Any?>?, t: Throwable) {
		when (type) {
			in 0..6 -> {
				t.printStackTrace()
				return
			}
			7 -> {
				val file = File(App.instance.cacheDir, "splash.png")
				if (file.exists()) {
					file.delete()
				}
				t.printStackTrace()
				return
			}
			else -> return
		}
	}

	/**
	 * Each branch checks the response on its own, and branches 0 and 6 do nothing with it.
	 */
	override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
		when (type) {
			0 -> {
			}
			1 -> {
				if (response != null && response.isSuccessful && response.errorBody() == null) {
					JsonUtils.asReply(response.body(), StatusResponse::class.java)!!.getStatus()!!.equals("error", ignoreCase = true)
				}
			}
			2 -> {
				if (response != null && response.isSuccessful && response.errorBody() == null) {
					val body = response.body()
					if (body != null) {
						// Applies the user profile: identity, locale, timezone, connected-account
						// flags, app-manager flag, profile image and the session's feed sort and
						// filter. A null body or unsuccessful response changes nothing, while a
						// null result from asReply throws at the !!.
						val profile = JsonUtils.asReply(body, UserProfileResponse::class.java)!!
						UserPrefs.getInstance()
						UserPrefs.setUid(profile.getUid())
						UserPrefs.getInstance()
						UserPrefs.setUserName(profile.getUserName())
						// Locale tags are converted to underscore form before applying, so "en-US"
						// becomes "en_US"; a null or empty locale leaves the current one in place.
						if (profile.getLocale() != null && profile.getLocale() != "") {
							AppSetup.applyLocale(App.instance, profile.getLocale().replace("-", "_"))
						}
						// Each timezone value is written only when present, so a profile without
						// it keeps the previously stored value instead of clearing it.
						if (TextUtil.isNotEmpty(profile.getTimezoneIso())) {
							UserPrefs.getInstance()
							UserPrefs.setTimezoneIso(profile.getTimezoneIso())
						}
						if (TextUtil.isNotEmpty(profile.getTimezoneName())) {
							UserPrefs.getInstance()
							UserPrefs.setTimezoneName(profile.getTimezoneName())
						}
						if (profile.getTimezoneOffset() != null) {
							UserPrefs.getInstance()
							UserPrefs.setTimezoneOffset(profile.getTimezoneOffset().toLong())
						}
						// Connected-account flags are copied as given on every profile load, false
						// values included, so they always follow the latest profile.
						FeatureSettings.getInstance().setGoogleDriveAccountConnected(profile.isHasConnectedGoogleDriveAccount())
						FeatureSettings.getInstance().setBoxConnected(profile.isHasConnectedBoxAccount())
						FeatureSettings.getInstance().setOneDriveConnected(profile.isHasConnectedOneDriveAccount())
						AppPrefs.defaultPrefs
						AppPrefs.setSharepointEnabled(profile.isHasConnectedSharepointAccount())
						UserPrefs.getInstance()
						UserPrefs.setAppManager(profile.getIsAppManager())
						UserPrefs.getInstance()
						UserPrefs.setProfileImageUrl(profile.getProfileImageUrlOriginal())
						SessionState.feedSort = profile.getFeedSort()
						SessionState.feedFilter = profile.getFeedFilter()
						UserPrefs.setLinkedInConnected(profile.getHasConnectedLinkedInAccount())
						UserPrefs.getInstance()
						UserPrefs.setTwitterConnected(profile.getHasConnectedTwitterAccount())
					}
				}
				return
			}
			3 -> {
				val sync = this.sync
				// Full app-configuration load. It needs HTTP success, no error body, a parsed body
				// and a body status of 200. A body with status 200 but a null result returns
				// without storing or tracking anything; every other case falls through to the
				// failed-login tracking at the end of this branch.
				if (response != null && response.isSuccessful && response.errorBody() == null) {
					val body = JsonUtils.asReply(response.body(), AppConfigResponse::class.java)
					if (body != null && body.getStatus().toInt() == 200) {
						if (body != null) {
							val config = body
							if (config.getResult() != null) {
								UserPrefs.getInstance()
								UserPrefs.setConfigStale(false)
								// When branding values exist, general and header are read with !!,
								// so both sections must be present or this throws; the dark-mode
								// color and the logo download are guarded and optional.
								val brandValues = config.getResult().getBranding().values
								if (brandValues != null) {
									UserPrefs.getInstance()
									UserPrefs.setPrimaryColor(brandValues.general!!.getPrimaryColor())
									UserPrefs.getInstance().setThemeColor(brandValues.general!!.getPrimaryColor())
									UserPrefs.getInstance()
									UserPrefs.setHeaderBackgroundColor(brandValues.header!!.backgroundColor)
									UserPrefs.getInstance()
									UserPrefs.setHeaderPreset(brandValues.header!!.preset)
									if (brandValues.general != null
										&& brandValues.general!!.getPrimaryDarkModeColor() != null) {
										AppHelper.setDarkPrimaryColor(brandValues.general!!.getPrimaryDarkModeColor())
									}
									if (brandValues.logo != null
										&& brandValues.logo!!.getLogoImage() != null
										&& TextUtil.isNotEmpty(brandValues.logo!!.getLogoImage().getImageUrl())) {
										// Starts the splash download through the owning sync
										// object; this branch does not wait for it and goes on
										// storing settings.
										sync.downloadSplashScreen(brandValues.logo!!.getLogoImage().getImageUrl())
									}
								}
								if (brandValues?.general?.getPrimaryColor() != null) {
									val primaryColor = brandValues!!.general!!.getPrimaryColor()
									UserPrefs.getInstance()
									// The comparison source is the session brand color when it has
									// text, else the stored BrandColor_Internal when UserPrefs
									// says one was saved, else an empty string. A RefreshEvent of
									// type 0 is posted only when the server color differs ignoring
									// case: "#1A2B3C" against a saved "#1a2b3c" posts nothing,
									// while a different color or no saved color posts one.
									val savedColor = if (TextUtil.isNotEmpty(SessionState.brandColor)) SessionState.brandColor
										else if (UserPrefs.isBrandColorSaved()) SecureStore.getInstance().getString("BrandColor_Internal") else ""
									if (!primaryColor.equals(savedColor, ignoreCase = true)) {
										val event = RefreshEvent()
										event.type = 0
										RefreshBus.getInstance().post(event)
									}
								}
								FeatureSettings.getInstance().setLaunchpadEnabled(config.getResult().getLaunchpadEnabled())
								AppPrefs.defaultPrefs
								AppPrefs.setAutoTranslationEnabled(config.getResult().getIsAutomatedTranslationEnabled())
								UserPrefs.getInstance()
								UserPrefs.setFeedPlaceholder(config.getResult().getFeedPlaceholder())
								// The old feed flag must be read before setFeedEnabled overwrites
								// it; the check near the end of this branch compares it with the
								// new value to decide whether a FeedStateEvent is emitted.
								val wasFeedEnabled = UserPrefs.isFeedEnabled()
								UserPrefs.getInstance()
								UserPrefs.setFeedEnabled(config.getResult().getIsFeedEnabled())
								UserPrefs.getInstance()
								UserPrefs.setFeedMode(config.getResult().getFeedMode())
								// The home carousel flag is written either way, but a RefreshEvent
								// of type 101 is posted only when the stored value differs from
								// the server's. The site carousel below follows the same pattern
								// with type 102.
								if (UserPrefs.isHomeCarouselEnabled() != config.getResult().getIsHomeCarouselEnabled()) {
									UserPrefs.getInstance()
									UserPrefs.setHomeCarouselEnabled(config.getResult().getIsHomeCarouselEnabled())
									val event = RefreshEvent()
									event.type = 101
									RefreshBus.getInstance().post(event)
								} else {
									UserPrefs.getInstance()
									UserPrefs.setHomeCarouselEnabled(config.getResult().getIsHomeCarouselEnabled())
								}
								val settingsEvent = ModuleSettingsEvent()
								settingsEvent.feedEnabled = config.getResult().getIsFeedEnabled()
								val socialCampaignsSettings = config.getResult().getSocialCampaignsSettings()
								// A null settings map turns all three social campaign flags off. A
								// map missing any of the three keys writes nothing, so the
								// previous flags stay. Each value is cast to Boolean, so a value
								// of another type throws ClassCastException.
								if (socialCampaignsSettings != null) {
									if (socialCampaignsSettings.containsKey("facebookIntegrationEnabled")
										&& socialCampaignsSettings.containsKey("linkedinIntegrationEnabled")
										&& socialCampaignsSettings.containsKey("twitterIntegrationEnabled")) {
										UserPrefs.getInstance()
										val facebookEnabled = socialCampaignsSettings["facebookIntegrationEnabled"] as Boolean
										val linkedinEnabled = socialCampaignsSettings["linkedinIntegrationEnabled"] as Boolean
										val twitterEnabled = socialCampaignsSettings["twitterIntegrationEnabled"] as Boolean
										UserPrefs.setSocialCampaigns(facebookEnabled, linkedinEnabled, twitterEnabled)
									}
								} else {
									UserPrefs.getInstance()
									UserPrefs.setSocialCampaigns(false, false, false)
								}
								UserPrefs.getInstance()
								// Read back after the write above, so the event carries what is
								// now stored, which is the earlier value when keys were missing.
								settingsEvent.socialCampaignsEnabled = UserPrefs.isSocialCampaignsEnabled()
								settingsEvent.eventsEnabled = config.getResult().getIsEventOn()
								UserPrefs.getInstance()
								val isEventOn = config.getResult().getIsEventOn()
								// Module flags go into the NextPageTokenPopular SharedPreferences
								// file with apply(), which updates the in-memory values at once
								// and writes to disk in the background.
								val editor = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor.putBoolean("isEventOn", isEventOn)
								editor.apply()
								UserPrefs.getInstance()
								val isPageOn = config.getResult().getIsPageOn()
								val editor2 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor2.putBoolean("isPageOn", isPageOn)
								editor2.apply()
								UserPrefs.getInstance()
								val isAlbumOn = config.getResult().getIsAlbumOn()
								val editor4 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor4.putBoolean("isAlbumOn", isAlbumOn)
								editor4.apply()
								UserPrefs.getInstance()
								val editor6 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								// isBlogOn is not taken from the config; every load sets it to
								// false.
								editor6.putBoolean("isBlogOn", false)
								editor6.apply()
								UserPrefs.getInstance()
								val isStreetDisplayOn = config.getResult().getIsStreetDisplayOn()
								val editor8 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor8.putBoolean("isStreetDisplayOn", isStreetDisplayOn)
								editor8.apply()
								if (UserPrefs.isSiteCarouselEnabled() != config.getResult().getIsSiteCarouselEnabled()) {
									UserPrefs.getInstance()
									UserPrefs.setSiteCarouselEnabled(config.getResult().getIsSiteCarouselEnabled())
									val event = RefreshEvent()
									event.type = 102
									RefreshBus.getInstance().post(event)
								} else {
									UserPrefs.getInstance()
									UserPrefs.setSiteCarouselEnabled(config.getResult().getIsSiteCarouselEnabled())
								}
								// A listing load size of 0 is treated as unset and stored as 16;
								// any other value, such as 24, is stored as given.
								if (config.getResult().getListingLoadSize() == 0) {
									UserPrefs.getInstance()
									UserPrefs.setListingLoadSize(16)
								} else {
									UserPrefs.getInstance()
									UserPrefs.setListingLoadSize(config.getResult().getListingLoadSize())
								}
								UserPrefs.getInstance()
								UserPrefs.setMaintenanceModeEnabled(config.getResult().isMaintenanceModeEnabled())
								UserPrefs.getInstance()
								UserPrefs.setDepartment(config.getResult().getDepartment())
								UserPrefs.getInstance()
								UserPrefs.setAdditionalSecurityEnabled(config.getResult().isMobileAppAdditionalSecurityEnabled())
								UserPrefs.getInstance()
								UserPrefs.setSegmentationInProgress(config.getResult().isSegmentationInProgress())
								UserPrefs.getInstance()
								UserPrefs.setSegmentsEnabled(config.getResult().isSegmentsEnabled())
								UserPrefs.getInstance()
								val sharePointFullSearchEnabled = config.getResult().isSharePointFullSearchEnabled()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "sharePointFullSearchEnabled", sharePointFullSearchEnabled)
								AppPrefs.setTeamsEnabled(config.getResult().getMicrosoftTeamsEnabled())
								UserPrefs.getInstance()
								val releaseVersion = config.getResult().getReleaseVersion()
								val editor10 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor10.putString("releaseVersion", releaseVersion)
								editor10.apply()
								UserPrefs.getInstance()
								val sysAdmin = config.getResult().getSysAdmin()
								val editor12 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor12.putBoolean("systemadmin", sysAdmin)
								editor12.apply()
								UserPrefs.getInstance()
								val unlistedManager = config.getResult().getUnlistedManager()
								val editor14 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor14.putBoolean("unlistedmanager", unlistedManager)
								editor14.apply()
								UserPrefs.getInstance()
								UserPrefs.setExpertiseControlledByManager(config.getResult().getExpertiseControlledByManager())
								// Feedback stays enabled unless the server sends an empty
								// recipient list: null recipients give true, an empty list gives
								// false, and one or more recipients give true.
								val feedbackEnabled = if (config.getResult().getFeedbackRecipients() != null
									&& config.getResult().getFeedbackRecipients().isEmpty()) false else true
								FeatureSettings.getInstance().setFeedbackEnabled(feedbackEnabled)
								// Add-on flags are updated only when the list has entries; an
								// empty list leaves the video flag and isSAEnabled as they were.
								// With ["video"], video is enabled and isSAEnabled is false.
								if (config.getResult().getAddOns().size > 0) {
									FeatureSettings.getInstance().setVideoEnabled(config.getResult().getAddOns().contains("video"))
									val contains = config.getResult().getAddOns().contains("sentiment_ai")
									val addOnEditor = AppPrefs.userPrefs.edit()
									addOnEditor.putBoolean("isSAEnabled", contains)
									addOnEditor.apply()
								}
								val newTiptapEnabled = config.getResult().isNewTiptapEnabled()
								val editor16 = AppPrefs.userPrefs.edit()
								editor16.putBoolean("isNewTipTapEnabled", newTiptapEnabled)
								editor16.apply()
								FeatureSettings.getInstance().setEmailProductResearch(config.getResult().isEmailProductResearch())
								FeatureSettings.getInstance().setDropboxConnected(config.getResult().getHasConnectedDropboxAccount())
								FeatureSettings.getInstance().setGoogleDriveConnected(config.getResult().getHasConnectedGoogleDriveAccount())
								AppPrefs.setSharepointEnabled(config.getResult().isSharepointEnabled())
								FeatureSettings.getInstance().setCrmEnabled(config.getResult().isCRMEnabled())
								FeatureSettings.getInstance()
								FeatureSettings.setAllowFileUpload(config.getResult().getAllowFileUpload())
								UserPrefs.getInstance()
								val peopleCount = config.getResult().getPeopleCount()
								IntPrefs.put(App.instance, "NextPageTokenPopular", 0, "PeopleCount", peopleCount)
								UserPrefs.setNotificationCount(config.getResult().getNotificationCount())
								UserPrefs.getInstance()
								val isSysAdmin = config.getResult().isSysAdmin()
								val editor18 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor18.putBoolean("isSysAdmin", isSysAdmin)
								editor18.apply()
								UserPrefs.getInstance()
								val isUnlistedManager = config.getResult().isUnlistedManager()
								val editor20 = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor20.putBoolean("isUnlistedManager", isUnlistedManager)
								editor20.apply()
								UserPrefs.getInstance()
								UserPrefs.setPackageVersion(config.getResult().getPackageVersion())
								TextUtil.checkAppVersion()
								UserPrefs.getInstance()
								UserPrefs.setAlertBackgroundColor(config.getResult().getAlertBackgroundColor())
								UserPrefs.getInstance()
								UserPrefs.setAlertTextColor(config.getResult().getAlertTextColor())
								// A null or empty segment id is stored as an empty string, which
								// clears any previous segment id.
								if (config.getResult().getSegmentID() != null && !config.getResult().getSegmentID().isEmpty()) {
									UserPrefs.getInstance()
									UserPrefs.setSegmentId(config.getResult().getSegmentID())
								} else {
									UserPrefs.getInstance()
									UserPrefs.setSegmentId("")
								}
								UserPrefs.getInstance()
								UserPrefs.setSegmentAttributeValue(config.getResult().getSegmentAttributeValue())
								UserPrefs.getInstance()
								UserPrefs.setFacebookAppId(config.getResult().getSocialCampaignsFacebookAppId())
								UserPrefs.getInstance()
								UserPrefs.setSegmentColumnName(config.getResult().getSegmentColumnName())
								// A successful config load counts as a login. A login-status event
								// with status "yes" is tracked, Analytics.onLogin runs, and an
								// EVENT_LOGIN analytics event carrying the stored user id is
								// logged. The failure path at the end of this branch tracks the
								// same event with status "no".
								val loginStatus = TrackingEvent.loginStatus
								val payload = JSONObject()
								try {
									payload.put("status", "yes")
								} catch (e: Exception) {
									e.printStackTrace()
									CrashReporter.report(e)
								}
								AppHelper.trackEvent(loginStatus, payload)
								Analytics.getInstance()
								Analytics.onLogin()
								Analytics.getInstance()
								val bundle = Bundle()
								bundle.putString("user_id", UserPrefs.getUserId())
								App.instance.analytics.logEvent(StringHelper.eventName("EVENT_LOGIN"), bundle)
								// A FeedStateEvent is emitted only when the feed flag changed on
								// this load: stored true and server false gives feedDisabled true
								// and feedEnabled false. The ModuleSettingsEvent emitted after it
								// goes out on every successful load.
								if (wasFeedEnabled != config.getResult().getIsFeedEnabled()) {
									if (!config.getResult().getIsFeedEnabled()) {
										val feedEvent = FeedStateEvent()
										feedEvent.feedDisabled = true
										feedEvent.feedEnabled = config.getResult().getIsFeedEnabled()
										(FeedBus.getInstance().subject as PublishSubject<Any>).onNext(feedEvent)
									} else {
										val feedEvent = FeedStateEvent()
										feedEvent.feedDisabled = false
										feedEvent.feedEnabled = config.getResult().getIsFeedEnabled()
										(FeedBus.getInstance().subject as PublishSubject<Any>).onNext(feedEvent)
									}
								}
								(FeatureBus.getInstance().subject as PublishSubject<Any>).onNext(settingsEvent)
								// Mentions are loaded and the enterprise search list is saved only
								// after subscribers have received the settings event.
								sync.loadMentions()
								lists.ListUtils.saveEnterpriseSearchList(config.getResult().getEnterpriseSearchList())
								val deployEnv = config.getResult().getDeploy_env()
								// The session deploy environment is replaced when it is null, has
								// no text or differs from the server value. A null server value
								// becomes "" in the session. SecureStore gets the server value
								// unchanged, and only when AppPrefs reports ready.
								if (SessionState.deployEnv == null || !StringChecks.hasText(SessionState.getDeployEnv())
									|| SessionState.getDeployEnv() != deployEnv) {
									var envValue = ""
									if (deployEnv != null) {
										envValue = deployEnv
									}
									SessionState.deployEnv = envValue
									if (AppPrefs.isReady()) {
										SecureStore.getInstance().putString("deploy_env", deployEnv)
									}
								}
								// Feature flags start only when getHarnessKey returns a value; the
								// key is stored first, then AppSetup.startFeatureFlags runs.
								if (StringHelper.hasValue(config.getResult().getHarnessKey())) {
									AppHelper.setHarnessKey(config.getResult().getHarnessKey())
									BackgroundExecutor.executor
									AppSetup.startFeatureFlags()
								}
								return
							}
						}
						return
					}
				}
				// the request failed or the server did not answer with status 200
				val loginStatus = TrackingEvent.loginStatus
				// Reached for a null body, a body status other than 200, or an unsuccessful HTTP
				// response. The recorded code and message come from the raw HTTP response, not the
				// body: an HTTP 200 reply whose body status is 403 records error_code 200.
				val raw = response!!.raw()
				val message = raw.message
				val code = raw.code
				val payload = JSONObject()
				try {
					payload.put("status", "no")
					payload.put("error_message", message)
					payload.put("error_code", code)
				} catch (e: Exception) {
					e.printStackTrace()
					CrashReporter.report(e)
				}
				AppHelper.trackEvent(loginStatus, payload)
				return
			}
			4 -> {
				// Lighter config refresh. It updates the notification count, connected-account and
				// upload flags, additional security and feedback settings, with none of the
				// branding, analytics or socket work of the full load. All of it sits in one try,
				// so an exception skips the remaining writes and is only printed and reported.
				if (response != null && response.isSuccessful && response.errorBody() == null) {
					val body = JsonUtils.asReply(response.body(), AppConfigResponse::class.java)
					if (body != null && body.getStatus().toInt() == 200 && body.getResult() != null) {
						try {
							UserPrefs.getInstance()
							UserPrefs.setConfigStale(false)
							UserPrefs.getInstance()
							UserPrefs.setNotificationCount(body.getResult().getNotificationCount())
							FeatureSettings.getInstance().setDropboxConnected(body.getResult().getHasConnectedDropboxAccount())
							FeatureSettings.getInstance().setGoogleDriveConnected(body.getResult().getHasConnectedGoogleDriveAccount())
							AppPrefs.defaultPrefs
							AppPrefs.setSharepointEnabled(body.getResult().isSharepointEnabled())
							FeatureSettings.getInstance().setCrmEnabled(body.getResult().isCRMEnabled())
							FeatureSettings.getInstance()
							FeatureSettings.setAllowFileUpload(body.getResult().getAllowFileUpload())
							UserPrefs.getInstance()
							UserPrefs.setAdditionalSecurityEnabled(body.getResult().isMobileAppAdditionalSecurityEnabled())
							val refreshEvent = ConfigRefreshEvent()
							refreshEvent.refreshed = true
							val configBus = ConfigBus.getInstance()
							// The ConfigRefreshEvent is posted in its own try, so an exception
							// during the post does not stop the feedback settings and the
							// SettingsUpdatedEvent that follow.
							try {
								(configBus.subject as PublishSubject<Any>).onNext(refreshEvent)
							} catch (e: Exception) {
								e.printStackTrace()
								CrashReporter.report(e)
							}
							val feedbackEnabled: Boolean
							// Same rule as the full config load: only a non-null, empty recipient
							// list disables feedback.
							if (body.getResult().getFeedbackRecipients() != null
								&& body.getResult().getFeedbackRecipients().isEmpty()) {
								feedbackEnabled = false
							} else {
								feedbackEnabled = true
							}
							FeatureSettings.getInstance().setFeedbackEnabled(feedbackEnabled)
							FeatureSettings.getInstance().setEmailProductResearch(body.getResult().isEmailProductResearch())
							val settingsEvent = SettingsUpdatedEvent()
							(FeatureSettings.events().subject as PublishSubject<Any>).onNext(settingsEvent)
						} catch (e: Exception) {
							e.printStackTrace()
							CrashReporter.report(e)
						}
					}
				}
				return
			}
			5 -> {
				// Custom field definitions. Each known mapping key stores its display flag under a
				// fixed preference key, and unknown keys are skipped. The loop bound and each
				// field come from asReply on the same body on every pass. An unsuccessful response
				// returns without changes.
				if (response!!.isSuccessful && response.errorBody() == null) {
					var index = 0
					while (index < JsonUtils.asReply(response.body(), CustomFieldsResponse::class.java)!!.getCustomFields().size) {
						val field = JsonUtils.asReply(response.body(), CustomFieldsResponse::class.java)!!.getCustomFields()[index]
						val mappingKey: String = field.getMapping_key()
						when (mappingKey) {
							"timezone" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isTimeZoneDisplayOn", field.is_displayable())
							}
							"birthday_day" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isBirthDateDisplayOn", field.is_displayable())
							}
							"people_category_id" -> {
								// people_category_id is the only key stored in
								// AppPrefs.settingsPrefs instead of the NextPageTokenPopular file,
								// so its readers must look there.
								AppPrefs.defaultPrefs
								val displayable = field.is_displayable()
								val editor = AppPrefs.settingsPrefs.edit()
								editor.putBoolean("isCategoryDisplayOn", displayable)
								editor.apply()
							}
							"start_date" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isJoiningDateDisplayOn", field.is_displayable())
							}
							"mobile" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isMobileDisplayOn", field.is_displayable())
							}
							"first_name" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isFirstNameDisplayOn", field.is_displayable())
							}
							"city" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isCityDisplayOn", field.is_displayable())
							}
							"extn" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isExtensionDisplayOn", field.is_displayable())
							}
							"about" -> {
								// about stores two flags: whether the field is shown
								// (isAboutMeDisplayOn) and whether it can be edited
								// (isAboutEditible).
								UserPrefs.getInstance()
								val displayable = field.is_displayable()
								val editor = App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
								editor.putBoolean("isAboutMeDisplayOn", displayable)
								editor.apply()
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isAboutEditible", field.is_editable())
							}
							"phone" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isPhoneDisplayOn", field.is_displayable())
							}
							"title" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isTitleDisplayOn", field.is_displayable())
							}
							"department" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isDepartmentDisplayOn", field.is_displayable())
							}
							"country_code" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isCountryDisplayOn", field.is_displayable())
							}
							"last_name" -> {
								UserPrefs.getInstance()
								BooleanPrefs.put(App.instance, "NextPageTokenPopular", 0, "isLastNameDisplayOn", field.is_displayable())
							}
							else -> {
							}
						}
						index++
					}
					val filters = ArrayList<CustomFilterTableZeus>()
					val customFields = JsonUtils.asReply(response.body(), CustomFieldsResponse::class.java)!!.getCustomFields()
					var hasCustomFilters = false
					// Only fields that are both custom and displayable become
					// CustomFilterTableZeus rows. Their Boolean properties are stored as 1 or 0
					// and the id is converted to Int, so a custom, displayable, non-required field
					// gives required 0 and displayable 1.
					for (i in 0 until customFields.size) {
						if (customFields[i].is_custom() && customFields[i].is_displayable()) {
							filters.add(CustomFilterTableZeus(customFields[i].getId().toInt(),
								customFields[i].getIntegration_name(), customFields[i].getLabel(),
								customFields[i].getLabel_plural(), customFields[i].getTable_name(),
								customFields[i].getField_name(), customFields[i].getMapping_key(),
								if (customFields[i].is_required()) 1 else 0,
								if (customFields[i].is_sync_enabled()) 1 else 0,
								if (customFields[i].is_custom()) 1 else 0, if (customFields[i].is_editable()) 1 else 0,
								if (customFields[i].is_filterable()) 1 else 0,
								if (customFields[i].is_displayable()) 1 else 0, if (customFields[i].is_html()) 1 else 0,
								if (customFields[i].is_select_multi()) 1 else 0,
								customFields[i].getSequence()))
							hasCustomFilters = true
						}
					}
					// The list is saved on its own thread even when it is empty. Without custom
					// filters, PostRunnable(10) starts as well. The two threads run in no fixed
					// order.
					Thread(CustomFilterSaver(filters, 1)).start()
					if (!hasCustomFilters) {
						Thread(PostRunnable(10)).start()
					}
					return
				}
				return
			}
			7 -> {
				// Type 7 carries the splash image body, which saveSplashImage writes to splash.png
				// in the cache directory.
				saveSplashImage(response)
				return
			}
			6 -> return
			else -> {
				// Any type not matched above, negative ones included, is handled as an endpoint
				// lookup. A reconnect happens only when the body status is not "error" and a
				// result exists; a null status throws inside the try and is only printed, so no
				// reconnect happens.
				if (response!!.isSuccessful) {
					val body = JsonUtils.asReply(response.body(), EndpointResponse::class.java)
					if (body != null) {
						try {
							if (!(body as EndpointResponse).getStatus()!!.equals("error", ignoreCase = true) && body.getResult() != null) {
								val url = body.getResult().getUrl()
								val client = SocketRegistry.socketClient
								// drop the current socket before connecting to the new endpoint
								try {
									// 1000 is the WebSocket normal-closure code. If closing
									// throws, the socket and listener fields are left as they were
									// and the error is only printed. connect then still runs on
									// the shared SocketRegistry client with the new URL.
									val connection = client.webSocket
									if (connection != null) {
										connection.close(1000, null)
									}
									client.webSocket = null
									client.listener = null
								} catch (e: Exception) {
									e.printStackTrace()
								}
								SocketRegistry.socketClient.connect(url)
							}
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}
				return
			}
		}
	}
}
