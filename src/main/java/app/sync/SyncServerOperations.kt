/*
 * Makes blocking Retrofit token requests through a shared TokenService and caches the results in
 * AppConfigStore or SessionUtils. The sentiment and JWT getters store a fetched token only when it
 * differs from the stored one, and fall back to the stored value, then an empty string. The two
 * renew methods refresh the session access token and, on failure paths, reset analytics and
 * publish false on FeedEventBus.
 */
package app.sync

import app.analytics.AnalyticsTracker
import app.api2.ApiServiceJ
import app.common.isNotEmptyNorNull
import app.config.AppConfigStore
import app.core.ads.ChatEventBus
import app.core.ads.FeedEventBus
import app.core.session.SessionUtils
import app.network12.LoggingInterceptor
import app.network.RetrofitClient
import com.oblalin.aurora.commons.model.auth.AuthorizationResponse
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.SimpplrJwtResponse
import com.oblalin.aurora.commons.model.token.SentimentToken
import com.oblalin.aurora.commons.model.token.TokenRequest
import com.oblalin.aurora.networking.api_services.TokenService
import java.io.IOException
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Response

class SyncServerOperations {

    /**
     * Built once per instance and nullable, so each method reaches it through safe calls, and a
     * null service leads straight to the stored-value fallback.
     */
    val tokenService: ApiServiceJ? = RetrofitClient(LoggingInterceptor()).tokenService()

    companion object {
        @JvmField
        @Volatile
        var instance: SyncServerOperations? = null

        // Double-checked locking: the volatile read skips the lock once created, and the second
        // check inside synchronized stops two racing threads from both constructing an instance.
        fun getInstance(): SyncServerOperations =
            instance ?: synchronized(this) {
                instance ?: SyncServerOperations().also { instance = it }
            }
    }

    /**
     * Fetches the sentiment token and stores it if it changed.
     *
     * @return the fetched token, or the stored one if the request fails
     */
    @Synchronized
    fun getSentimentToken(): String? {
        // Null when the service or its retrofit is null, which leaves response null and drops to
        // the fallback below.
        val call = tokenService?.retrofit?.create(TokenService::class.java)?.getSentimentTokenSynchronized()
        var response: Response<BaseResponse<SentimentToken>>?
        try {
            response = call?.execute()
            if (response != null && response.code() == 200) {
                if (response.body()?.result?.token != null) {
                    val sentimentalToken = response.body()?.result?.token.orEmpty()
                    // Writes only when no token is stored, the stored one is empty, or it differs;
                    // stored "a" and fetched "a" causes no write.
                    if (!AppConfigStore.hasListenerSuiteToken() || !AppConfigStore.listenerSuiteToken.isNotEmptyNorNull() || AppConfigStore.listenerSuiteToken != sentimentalToken) {
                        AppConfigStore.listenerSuite = sentimentalToken
                    }
                    return response.body()?.result?.token
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions from execute or parsing reach the
            // caller.
            e.printStackTrace()
        }
        // Fallback when the request failed, returned a non-200 code, or had no token.
        if (AppConfigStore.hasListenerSuiteToken() && AppConfigStore.listenerSuiteToken.isNotEmptyNorNull()) {
            return AppConfigStore.listenerSuiteToken
        }
        // Returns an empty string rather than null when nothing is stored, despite the nullable
        // return type.
        return ""
    }

    @Synchronized
    fun getJwtToken(): String? {
        // Passes the current time in milliseconds, as a string, on every call.
        val getRemoteQuesJwtCall = tokenService?.retrofit?.create(TokenService::class.java)?.getQuesAnsTokenSynchronized(System.currentTimeMillis().toString())
        var response: Response<BaseResponse<SimpplrJwtResponse>>?
        try {
            response = getRemoteQuesJwtCall?.execute()
            if (response != null && response.code() == 200) {
                // A 200 with no token falls through to the stored value below.
                val jwtToken = response.body()?.result?.jwtToken
                if (jwtToken != null) {
                    // Same rule as the sentiment token: stored only when missing, empty or
                    // different.
                    if (AppConfigStore.getJwt() == null || !AppConfigStore.jwtToken.isNotEmptyNorNull() || AppConfigStore.jwtToken != jwtToken) {
                        AppConfigStore.setJwt(jwtToken)
                    }
                    return jwtToken
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return if (AppConfigStore.getJwt() != null && AppConfigStore.jwtToken.isNotEmptyNorNull()) {
            AppConfigStore.jwtToken
        } else {
            ""
        }
    }

    fun renewAccessToken(refreshToken: String): String? {
        val parameterMap = WeakHashMap<String, String>()
        parameterMap["grant_type"] = "refresh_token"
        parameterMap["client_id"] = SessionUtils.getClientId()
        parameterMap["client_secret"] = SessionUtils.getClientSecret()
        // Decodes the percent-encoded equals sign, so "abc%3D%3D" is sent as "abc==".
        parameterMap["refresh_token"] = refreshToken
            .replace("%3D", "=")
        // Plain concatenation with no separator added, so the stored org URL must end with a
        // slash.
        val url = SessionUtils.getOrgSfInstanceUrl() + "services/oauth2/token"
        try {
            val p = tokenService?.retrofit?.create(TokenService::class.java)?.getRefreshToken(url, parameterMap)

            // Synchronous call
            val call = p?.execute()
            // If the service or call is null, the stored access token is returned.
            val response = call ?: return SessionUtils.getAccessToken()
            // A 400 resets analytics and publishes false, then continues; since 400 is not
            // successful, the block below is skipped and the stored token is returned.
            if (response.code() == 400) {
                SessionUtils.logInfo("Logout", "in syncserveroperations token response code=400")
                AnalyticsTracker.getInstance().resetAnalytics()
                FeedEventBus.instance!!.subject.onNext(false)
            }
            if (response.isSuccessful && response.errorBody() == null) {
                val authrizationResponse = response.body()
                SessionUtils.logInfo("Logout", "in syncserveroperations token renewed")
                // A null or different instance URL (case ignored) discards the new token,
                // publishes false, and returns the old stored token.
                if (!authrizationResponse?.instanceUrl.equals(SessionUtils.getInstanceUrl(), ignoreCase = true)) {
                    FeedEventBus.instance!!.subject.onNext(false)
                    return SessionUtils.getAccessToken()
                }
                SessionUtils.setAccessToken(authrizationResponse?.accessToken)
                // A null instance URL is stored as an empty string.
                SessionUtils.setInstanceUrl(authrizationResponse?.instanceUrl ?: "")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Returns whatever is stored now: the renewed token on success, otherwise the previous
        // one.
        return SessionUtils.getAccessToken()
    }

    fun renewToken(): String? {
        val p: Call<AuthorizationResponse>?

        val parameterMap = TokenRequest(SessionUtils.getClientSecret(), SessionUtils.getClientId(), "refresh_token")
        p = tokenService?.retrofit?.create(TokenService::class.java)?.getRefreshToken(parameterMap)

        // Synchronous call
        try {
            val call = p?.execute()
            val response = call
            // Requires exactly 200, so other 2xx codes take the failure branch.
            if (response != null && response.isSuccessful && response.errorBody() == null && response.code() == 200) {
                val authorizationResponse = response.body()

                SessionUtils.logInfo("Logout", "in syncserveroperations token renewed")
                SessionUtils.setAccessToken(authorizationResponse?.accessToken)
                // Success is announced on ChatEventBus with true.
                ChatEventBus.instance!!.subject.onNext(true)
            } else {
                // Every non-200 or null response lands here; an IOException skips both branches
                // and just returns the stored token.
                SessionUtils.logInfo("Logout", "in syncserveroperations token response code=400")
                AnalyticsTracker.getInstance().resetAnalytics()
                FeedEventBus.instance!!.subject.onNext(false)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return SessionUtils.getAccessToken()
    }

}
