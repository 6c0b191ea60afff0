/*
 * Handles the LiveData results for the connect-accounts screen, and the integer action picks how
 * each result is read. Action 0 reads a redirect URL and opens it in the activity's web view.
 * Actions 1 and 2 turn a LinkedIn token or a Twitter query-string reply into a parameter map, then
 * post it as the save-token request on the activity's saveAppTokenViewModel. Any other action
 * treats the result as that save reply and closes the screen with RESULT_OK. In every branch, a
 * null wrapper or a response that is not a SuccessResponse is ignored.
 */
package app.campaign2

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import app.api.response.ApiResponse
import app.model.auth.TokenResponse
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import app.util.AppUtils
import app.helpers.JsonUtils
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ConnectAccountsActivity
import java.util.WeakHashMap
import retrofit2.Response

class ConnectAccountsObserver(val activity: ConnectAccountsActivity, val action: Int) : Observer<ResponseWrapper?> {
    override fun onChanged(wrapper: ResponseWrapper?) {
        when (action) {
            0 ->{
                if (wrapper != null) {
                    // The raw Retrofit body is converted to an ApiResponse and wrapped again in a
                    // successful Response before its result is checked.
                    if (wrapper.getResponse() is SuccessResponse) {
                        val reply = wrapper.getResponse().getResponseData() as Response<*>
                        val apiResponse = Response.success(json.JsonUtils.asReply(reply.body(), ApiResponse::class.java))
                        if (apiResponse.body() != null && apiResponse.body()!!.result != null) {
                            // Only a valid redirect URL changes anything: the web view is shown,
                            // the client id and secret are stored on the activity, and the Twitter
                            // and LinkedIn layouts are hidden.
                            if (AppUtils.isValidText(apiResponse.body()!!.result.redirectUrl)) {
                                activity.webView.setVisibility(View.VISIBLE)
                                activity.clientId = apiResponse.body()!!.result.clientId
                                activity.clientSecret = apiResponse.body()!!.result.clientSecret
                                activity.webView.loadUrl(AppUtils.stripFileScheme(apiResponse.body()!!.result.redirectUrl))
                                activity.twitterLayout.setVisibility(View.GONE)
                                activity.linkedinLayout.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }
            1 ->{
                if (wrapper != null) {
                    if (wrapper.getResponse() is SuccessResponse) {
                        val reply = wrapper.getResponse().getResponseData() as Response<*>?
                        val response = reply?.let { Response.success(json.JsonUtils.asReply(it.body(), TokenResponse::class.java)) }
                        // Nothing is saved unless the parsed token response has an access token
                        // that AppUtils.isValidText accepts.
                        if (response?.body() != null && AppUtils.isValidText(response.body()?.getAccessToken())) {
                            val linkedInTokenObj = response.body()

                            val updateSettingParams = WeakHashMap<String?, Any?>()
                            updateSettingParams["appName"] = "linkedin"
                            updateSettingParams["access_token"] = linkedInTokenObj?.getAccessToken()
                            updateSettingParams["expires_in"] = linkedInTokenObj?.getExpiresIn()
                            val viewModel = activity.saveAppTokenViewModel
                            val request = viewModel.request
                            // The same map is stored both as the request's params and, serialised
                            // to JSON, as its body.
                            request.params = updateSettingParams
                            request.body = JsonUtils.mapToJsonString(updateSettingParams)
                            // postValue may be called from any thread and is delivered on the main
                            // thread; if several values are posted before delivery, only the last
                            // one reaches observers.
                            viewModel.liveData.postValue(request)
                        }
                    }
                }
            }
            2 ->{
                if (wrapper != null) {
                    if (wrapper.getResponse() is SuccessResponse) {
                        val responseData =
                            wrapper.getResponse().getResponseData() as Response<String>

                        // the response is a bare query string; a dummy host lets Uri parse it
                        val uri: Uri = Uri.parse("http://abc.com?${responseData.body()}")

                        // Each of the four parameters is required, and a missing one throws at its
                        // !!. For example, a body of
                        // "oauth_token=a&oauth_token_secret=b&user_id=1&screen_name=x" yields a,
                        // b, 1 and x, decoded by Uri.
                        val oauthToken = uri.getQueryParameter("oauth_token")!!
                        val oauthTokenSecret = uri.getQueryParameter("oauth_token_secret")!!
                        val userId = uri.getQueryParameter("user_id")!!
                        val screenName = uri.getQueryParameter("screen_name")!!


                        val updateSettingParams =
                            WeakHashMap<String?, Any?>()
                        updateSettingParams["appName"] = "twitter"
                        updateSettingParams["oauth_token"] = oauthToken
                        updateSettingParams["oauth_token_secret"] = oauthTokenSecret
                        updateSettingParams["user_id"] = userId
                        updateSettingParams["screen_name"] = screenName
                        val viewModel = activity.saveAppTokenViewModel
                        val request = viewModel.request
                        request.params = updateSettingParams
                        request.body = JsonUtils.mapToJsonString(updateSettingParams)
                        viewModel.liveData.postValue(request)
                    }
                }
            }
            else -> {
                if (wrapper != null) {
                    if (wrapper.getResponse() is SuccessResponse) {
                        val reply = wrapper.getResponse().getResponseData() as Response<*>
                        val appTokenResponse = Response.success(json.JsonUtils.asReply(reply.body(), ApiResponse::class.java))
                        if (appTokenResponse.body() != null && appTokenResponse.body()!!
                                .result != null
                        ) {
                            // The activity's own incoming intent is returned as the result data,
                            // and the screen finishes only when the reply carries a non-null
                            // result.
                            activity.setResult(Activity.RESULT_OK, activity.intent)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

}
