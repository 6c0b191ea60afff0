/*
 * Turns an organisation's stored info into a login hand-off. It builds a key from the activity's
 * pendingUrl and the org id, passes it with orgInfo to a_2.i, and parses the result as JSON. From
 * that JSON it sets App.appType, applies the login config and packs the values into a Bundle for
 * navigateToLogin. JSON and null failures go to a_2.C, then an error toast is shown on the main
 * dispatcher.
 */
package app.verifyemail

import android.os.Bundle
import app.coroutines.CoroutineLauncher
import app.organisation.OrganisationInfo
import com.oblalin.aurora.application.App
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

class OrgSsoRedirect(
    private val orgConfig: OrganisationInfo?,
    private val activity: VerifyEmailActivity
) {

    suspend fun redirect() {
        val orgId = orgConfig?.orgId
        // Only the last six characters of a long id are used. For example, id "ABCDEFGH" appends
        // "CDEFGH", while "ABC" is appended whole.
        val decryptionKey: String = if ((orgId?.length
                ?: 0) >= 6
        ) activity.pendingUrl + orgId!!.substring(orgId.length - 6) else activity.pendingUrl + orgConfig?.orgId
        try {
            val orgInfoJson =
                orgConfig?.orgInfo?.let { retrofit2.a_2.i(it, decryptionKey) } ?: ""
            val json = JSONObject(orgInfoJson)
            val url = json.getString("org_sf_oauth_url")
            val clientId = json.getString("client_id")
            // 2 for aws, 1 otherwise
            if (json.has("app_type")) {
                if ((json.getString("app_type")) == "aws") {
                    App.appType = 2
                } else {
                    App.appType = 1
                }
            } else {
                App.appType = 1
            }
            // redirect_url is optional and only read for appType 2; otherwise it is empty.
            val redirectUrl = if (App.appType == 2) {
                json.run { if (has("redirect_url")) getString("redirect_url") else "" }
            } else {
                ""
            }
            VerifyEmailActivity.applyLoginConfig(activity, json)
            activity.hideProgressDialog()
            // getInt throws if the key is missing, after the dialog is already hidden and the
            // config applied.
            val enableLoginUsingBrowser =
                json.getInt("login_using_mobile_browser") == 1
            val autoSelectDomain = json.getInt("auto_fill_domain") == 1
            val bundle = Bundle()
            bundle.putString("param1", url)
            bundle.putString("client_id", clientId)
            bundle.putBoolean("param4", enableLoginUsingBrowser)
            bundle.putString("param5", activity.shareMessage)
            bundle.putBoolean("param6", autoSelectDomain)
            bundle.putString("redirect_url", redirectUrl)
            bundle.putBoolean("param7", activity.isShareFlow ?: false)
            bundle.putParcelable("param8", activity.shareIntent)
            // pendingUrl is cleared only on this success path.
            activity.pendingUrl = ""
            val appType = App.appType
            activity.navigateToLogin(appType, bundle)
        } catch (e: JSONException) {
            retrofit2.a_2.C(e)
            CoroutineLauncher.runOn(Dispatchers.Main) {
                JsonErrorToast(activity).show()
            }
        } catch (e: NullPointerException) {
            retrofit2.a_2.C(e)
            CoroutineLauncher.runOn(Dispatchers.Main) {
                NullErrorToast(activity).show()
            }
        }
    }
}
