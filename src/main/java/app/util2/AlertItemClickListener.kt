/*
 * Handles the two taps on an alert row: type 0 opens the alert's link, and any other type
 * dismisses the alert. Dismissal needs a network connection. It enqueues the dismiss request
 * without awaiting the answer, then removes the alert from the cached alert JSON and from the
 * adapter's list. It publishes a pinned FlagSet to the shared subject's subscribers. When no
 * alerts are left, it closes the dialog and any hosting AlertNotificationActivity.
 */
package app.util2

import android.view.View
import app.common.CommonUtils
import app.content.callbacks.ResponseCallback
import app.content.callbacks.SyncServerOperations
import app.data2.FileStreamEncoder
import app.database.queries2.CacheRepository
import app.feed.model2.FlagSet
import app.net.AppPreferences
import app.util.AlertsAdapter
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching
import com.oblalin.aurora.zeus.NetworkActivity
import alert.model.AlertItem
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity
import io.reactivex.subjects.PublishSubject
import json.JsonParser
import java.util.WeakHashMap
import util.AppUtils

class AlertItemClickListener(
    private val adapter: AlertsAdapter,
    private val holder: AlertItemViewHolder,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        @Suppress("UNCHECKED_CAST")
        val listOfAlerts = adapter.alerts as ArrayList<AlertItem>
        when (type) {
            // Nothing happens when the alert's url is not a valid string.
            0 -> if (AppUtils.isValidString(listOfAlerts[holder.adapterPosition].url)) {
                val url = listOfAlerts[holder.adapterPosition].url
                adapter.handleClickedLink(holder.webView, url)
            }
            else -> {
                if (AppUtils.isNetworkAvailable()) {
                    if (AppUtils.isValidString(listOfAlerts[holder.adapterPosition].alertId)) {
                        val alertId = listOfAlerts[holder.adapterPosition].alertId

                        // The request runs asynchronously and is not awaited, so the local removal
                        // below happens whatever the server answers.
                        dismissAlert(data = alertId)

                        val alertsData =
                            CacheRepository.getInstance().fetchValue()
                        val returnList = JsonParser().fromJson(
                            alertsData, AlertListTypeToken().type
                        ) as ArrayList<AlertItem>
                        // Only the first cached entry with the same alertId is removed. This must
                        // run before the adapter list removal, because the comparison still reads
                        // the alert at holder.adapterPosition.
                        for (i in returnList.indices) {
                            //used for removing the already dismissed alert
                            if (returnList[i].alertId == listOfAlerts[holder.adapterPosition].alertId) {
                                returnList.removeAt(i)
                                break
                            }
                        }
                        val str = JsonParser().toJson(returnList)
                        // The trimmed list is written back under the "alertData" key, so later
                        // reads of the cache no longer return the dismissed alert.
                        CacheRepository.getInstance().saveHomeCaching(HomeCaching("alertData", str))
                        AppPreferences.setAlertCount(-2)
                        val flagSet = FlagSet()
                        flagSet.pinned=true
                        val subject = FileStreamEncoder.getInstance().target as PublishSubject<Any>
                        subject.onNext(flagSet)
                        listOfAlerts.removeAt(holder.adapterPosition)
                        adapter.notifyDataSetChanged()
                        // Dismissing the last alert closes the dialog and, when the host is an
                        // AlertNotificationActivity, finishes that activity too.
                        if (listOfAlerts.isEmpty()) {
                            adapter.dialog.dismiss()
                            val context = adapter.context
                            if (context is AlertNotificationActivity) {
                                context.finish()
                            }
                        }
                    }
                } else {
                    // When offline, an error is shown only if the context is a NetworkActivity;
                    // otherwise the tap does nothing.
                    val context = adapter.context
                    if (context is NetworkActivity) {
                        CommonUtils.showZeusNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            context
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the alert id as the "data" parameter. The response goes to ResponseCallback with code
     * 1.
     */
    private fun dismissAlert(data: String) {
        val syncServerOperations = SyncServerOperations.getInstance()
        val requestParams = WeakHashMap<String, Any>()
        requestParams["data"] = data
        syncServerOperations.api.alertDismissApi(requestParams)
            .enqueue(ResponseCallback(syncServerOperations,1))
    }
}
