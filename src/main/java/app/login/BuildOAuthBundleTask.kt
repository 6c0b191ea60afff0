/*
 * Decrypts the organisation's stored info with a key built from the activity's AUTH_KEY and
 * organisation id, parses it as JSON, and packs its OAuth URL, client id and two flags into a
 * Bundle along with the activity's email and share state. ApplyLoginBundleTask applies that bundle
 * on the main dispatcher, so run returns without waiting for the UI update.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.organisation2.OrganisationInfo
import utils.AppUtils
import logging.LogUtils
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal class BuildOAuthBundleTask(private val orgConfig: OrganisationInfo?, private val activity: LoginActivity) {
    suspend fun run() {
        // When orgId has at least six characters, only its last six are appended. For example,
        // "ABCDEFGH" appends "CDEFGH", while a shorter id is appended whole.
        val value = if ((orgConfig?.orgId?.length ?: 0) >= 6) activity.AUTH_KEY + orgConfig?.orgId?.substring(orgConfig.orgId.length - 6)
        else activity.AUTH_KEY + orgConfig?.orgId

        try {
            val orgInfo = orgConfig?.orgInfo
            val data = if (orgInfo != null) AppUtils.decryptText(orgInfo, value) else ""
            val orgObject = JSONObject(data)
            val orgSfUrl = orgObject.getString("org_sf_oauth_url")
            val clientId = orgObject.getString("client_id")

            retrofit2.a_2.M(orgObject)

            // Each flag is true only when the stored integer is exactly 1. A missing key throws
            // JSONException, as getString does.
            val is_open_in_browser = orgObject.getInt("login_using_mobile_browser") == 1
            val is_auto_domain = orgObject.getInt("auto_fill_domain") == 1

            val bundle = Bundle()
            bundle.putString("param1", orgSfUrl)
            bundle.putString("client_id", clientId)
            bundle.putBoolean("param4", is_open_in_browser)
            bundle.putString("param5", activity.email)
            bundle.putBoolean("param6", is_auto_domain)
            bundle.putString("redirect_url", "")

            // AUTH_KEY is cleared only after parsing succeeds. When an exception is caught, it
            // keeps its value and no bundle is applied.
            activity.AUTH_KEY = ""
            bundle.putBoolean("param7", activity.shareBoolean ?:false)
            bundle.putParcelable("param8", activity.shareIntent)
            activity.lifecycleScope.launch(Dispatchers.Main){
                ApplyLoginBundleTask(activity, bundle).run()
            }
        } catch (e:JSONException) {
            LogUtils.logException(e)
        } catch (e: NullPointerException) {
            LogUtils.logException(e)
        }
    }
}
