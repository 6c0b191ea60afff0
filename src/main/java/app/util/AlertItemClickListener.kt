/*
 * Handles taps on an alert row and its dismiss button, both wired up by AlertViewHolder. Every
 * step reads the alert through holder.adapterPosition, so it acts on whichever alert the holder
 * shows at tap time. A dismissal is handled locally in this order: the dismiss request is queued,
 * the alert is removed from the cached alert JSON, the stored count is lowered, a checked FlagSet
 * is emitted, and the row leaves the adapter. When there is no network, it shows an error instead,
 * but only on a NetworkActivity.
 */
package app.util

import android.view.View
import app.common.CommonUtils
import app.core.ads.FlagSet
import app.core.ads.MenuHoverHandler
import app.core.state.AppPreferences
import app.database.queries.DatabaseCache
import app.sync2.AlertApiCallback
import app.sync2.SyncManager
import com.oblalin.aurora.commons.database.core.tables.HomeCaching
import com.oblalin.aurora.sfcore.NetworkActivity
import alerts.Alert
import com.oblalin.aurora.sfcore.utils.AlertNotificationActivity
import java.util.WeakHashMap
import json.JsonParser

// Mode 0 opens the alert's link, any other mode dismisses the alert.
class AlertItemClickListener(
    val adapter: AlertsAdapter,
    val holder: AlertViewHolder,
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A row whose url fails AppUtils.isValidText does nothing when tapped.
                if (AppUtils.isValidText(adapter.listOfAlerts[holder.adapterPosition].url)) {
                    adapter.handleClickedLink(
                        holder.webView,
                        (adapter.listOfAlerts[holder.adapterPosition].url)
                    )
                }
            }
            else -> {
                // With network but an invalid alertId, nothing happens; with no network on a
                // context that is not a NetworkActivity, nothing happens either.
                if (AppUtils.isNetworkAvailable() && AppUtils.isValidText(adapter.listOfAlerts[holder.adapterPosition].alertId)) {
                    val syncManager = SyncManager.getInstance()
                    val alertId = adapter.listOfAlerts[holder.adapterPosition].alertId

                    val map: MutableMap<String, Any?> =
                        WeakHashMap<String, Any?>()
                    // The server receives the alert id under the key "data".
                    map["data"] = alertId
                    // enqueue only schedules the request, so the local removal below runs without
                    // waiting for the server's answer.
                    syncManager.api.alertDismissApi(map)
                        .enqueue(AlertApiCallback(syncManager, 1))

                    // AlertListTypeToken keeps the element type, so the cached JSON parses into
                    // Alert objects rather than untyped maps.
                    val listType = AlertListTypeToken().type
                    val gson = JsonParser()
                    val listToParse = gson.fromJson<List<Alert>>(
                        DatabaseCache.getInstance().lastShownDate,
                        listType
                    )
                    val temp = listToParse as ArrayList<Alert>
                    // Only the first entry with the same alertId is removed, and the comparison is
                    // case-sensitive; the break also stops the loop once removeAt has shifted the
                    // later indices.
                    for (i in temp.indices) {
                        if (temp[i].alertId.equals(adapter.listOfAlerts[holder.adapterPosition].alertId, ignoreCase = false)) {
                            temp.removeAt(i)
                            break
                        }
                    }
                    val json = gson.toJson(temp)
                    // The trimmed list is written back under the HomeCaching key "alertData".
                    DatabaseCache.getInstance().saveHomeCaching(HomeCaching("alertData", json))
                    // The count drops by one for each dismissal; a second dismissal makes it two
                    // lower.
                    AppPreferences.getInstance().setAlertCount(AppPreferences.getInstance().alertCount - 1)
                    val model = FlagSet()
                    model.isChecked = true
                    MenuHoverHandler.getInstance().emit(model)

                    // Every read of holder.adapterPosition above has to happen before this
                    // removal, because afterwards that index points at the next alert or past the
                    // end.
                    adapter.listOfAlerts.removeAt(holder.adapterPosition)
                    adapter.notifyDataSetChanged()

                    // Removing the last alert closes the adapter's dialog and also finishes the
                    // screen when it is an AlertNotificationActivity.
                    if (adapter.listOfAlerts.isEmpty()) {
                        adapter.dialog.dismiss()
                        if (adapter.context is AlertNotificationActivity) {
                            (adapter.context as AlertNotificationActivity).finish()
                        }
                    }
                } else if (!AppUtils.isNetworkAvailable() && adapter.context is NetworkActivity) {
                    // The error is shown through the hosting NetworkActivity, and no request is
                    // made.
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        adapter.context as NetworkActivity
                    )
                    return
                }
            }
        }
    }

}
