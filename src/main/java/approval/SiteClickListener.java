/*
 * Handles clicks on the private-site request screen, and the type given at construction picks the
 * action. Type 0 goes back through the host activity, and any other value sends a membership
 * request. The request path checks connectivity first, switches the screen to its "requested"
 * state, logs an analytics event and shows a confirmation dialog. It then enqueues the call
 * through the shared SyncServerOperations instance.
 */
package approval;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics2.AnalyticsEvent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;

import app.common.CommonUtils;

import crash.CrashReporter;

import org.json.JSONObject;

import app.content.callbacks.ResourceCallback;
import app.content.callbacks.SyncServerOperations;

import eventtracking.EventTracker;

import util.AppUtils;
import app.util2.FeedDialogHelper;

public final class SiteClickListener implements View.OnClickListener {
    /**
     * Type 0 makes the click go back and any other value requests membership; SiteDetailCallback
     * passes 1 for the request button.
     */
    public final int type;
    public final SiteDashBoard_Request_Activity activity;

    public SiteClickListener(SiteDashBoard_Request_Activity siteDashBoard_Request_Activity, int type) {
        this.type = type;
        this.activity = siteDashBoard_Request_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        SiteDashBoard_Request_Activity siteDashBoard_Request_Activity = this.activity;
        switch (type) {
            case 0:
                siteDashBoard_Request_Activity.getActivity().onBackPressed();
                return;
            default:
                // When offline, nothing on screen changes and no request or analytics event is
                // sent.
                if (AppUtils.isNetworkAvailable()) {
                    // The screen switches to the requested state before the server answers, which
                    // hides the button so it cannot be tapped twice.
                    siteDashBoard_Request_Activity.membershipRequestedText.setVisibility(View.VISIBLE);
                    siteDashBoard_Request_Activity.requestButton.setVisibility(View.GONE);
                    String name = siteDashBoard_Request_Activity.siteName;
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.siteActions;
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("action", "request_membership");
                        jSONObject.put("site_name", name);
                        jSONObject.put("action_source", "private_site");
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReporter.report(e);
                    }
                    EventTracker.logAnalyticsEvent(analyticsEvent, jSONObject);
                    new FeedDialogHelper().showMessageDialog(siteDashBoard_Request_Activity.hostActivity, R.string.site_membership_request_alert_title, R.string.site_membership_request_alert_description);
                    SyncServerOperations syncServerOperations = SyncServerOperations.getInstance();
                    String id = siteDashBoard_Request_Activity.siteId;
                    // The reply is handled by a ResourceCallback built with the site id and the
                    // constant 1.
                    syncServerOperations.api.requestMembership(id).enqueue(new ResourceCallback(syncServerOperations, id, 1));
                    return;
                }
                FragmentActivity fragmentActivity = siteDashBoard_Request_Activity.hostActivity;
                // Only a NetworkActivity host can show the connection error, so any other host
                // gives no feedback offline.
                if (fragmentActivity instanceof NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) fragmentActivity);
                    return;
                }
                return;
        }
    }
}
