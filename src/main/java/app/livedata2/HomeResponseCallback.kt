/*
 * Retrofit callback that stores one API's reply in a HomeApiResult and posts that result to the
 * owning UserInfoRepository's resultLiveData. The code given at construction picks the reply type
 * to parse and the result field to fill. A failure or an unusable reply sets status to "error"
 * instead. Posting goes through a nullable LiveData, so nothing is delivered while the owner's
 * field is null.
 */
package app.livedata2

import json.JsonUtils

import com.oblalin.aurora.sfcore.modelnew.home.HomeApiResult
import model.content.ContentListResponse
import app.api.model5.ApiResponse
import network.NetworkUtils
import app.orgchart3.OrgChartResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.home2.ViewUtils

// serviceApiCode: 0 = user endorsement, 1 = org chart, anything else = content list
class HomeResponseCallback(private val homeResult: HomeApiResult, val owner: UserInfoRepository, private val serviceApiCode: Int) : Callback<Any?> {
    /**
     * The three branches have the same effect: status becomes "error", the throwable is converted
     * to a network error, and the result is posted.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (serviceApiCode) {
            0 -> {
                homeResult.status = "error"
                homeResult.throwable = NetworkUtils.toNetworkError(t)
                owner.resultLiveData?.postValue(homeResult)
            }
            1 -> {
                homeResult.status = "error"
                homeResult.throwable = NetworkUtils.toNetworkError(t)
                owner.resultLiveData?.postValue(homeResult)
            }
            else -> {
                homeResult.status = "error"
                homeResult.throwable = NetworkUtils.toNetworkError(t)
                owner.resultLiveData?.postValue(homeResult)
            }


        }
    }

    /**
     * A reply succeeds only when all three checks pass. && stops at the first false one, so the
     * body is parsed only when it is non-null, and the stored value comes from a second parse of
     * that same body.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (serviceApiCode) {
            0 -> {
                if (ViewUtils.isResponseSuccessful(
                        call,
                        "call",
                        response,
                        "response"
                    ) && response.body() != null && (JsonUtils.asReply(response.body(), ApiResponse::class.java)!!.status != "error")
                ) {
                    homeResult.userEndrosementResult = JsonUtils.asReply(response.body(), ApiResponse::class.java)
                } else {
                    // Only status changes here; the other fields are left as they were, and the
                    // result is still posted below.
                    homeResult.status = "error"
                }
                owner.resultLiveData?.postValue(homeResult)
            }
            1 -> {
                // Unlike the other branches, status passes through toString(), so a null status
                // becomes "null" and does not count as an error.
                if (ViewUtils.isResponseSuccessful(
                        call,
                        "call",
                        response,
                        "response"
                    ) && response.body() != null && (JsonUtils.asReply(response.body(), OrgChartResponse::class.java)!!.status.toString() != "error")
                ) {
                    homeResult.orgChartResult = JsonUtils.asReply(response.body(), OrgChartResponse::class.java)
                } else {
                    homeResult.status = "error"
                }
                owner.resultLiveData?.postValue(homeResult)
            }
            else -> {
                // Reached for any code other than 0 and 1, for example 2 or -1, and parses the
                // body as a content list.
                if (ViewUtils.isResponseSuccessful(
                        call,
                        "call",
                        response,
                        "response"
                    ) && response.body() != null && (JsonUtils.asReply(response.body(), ContentListResponse::class.java)!!.status != "error")
                ) {
                    homeResult.contentResult = JsonUtils.asReply(response.body(), ContentListResponse::class.java)
                } else {
                    homeResult.status = "error"
                }
                owner.resultLiveData?.postValue(homeResult)
            }
        }
    }
}
