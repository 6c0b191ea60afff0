/*
 * LiveData observer for the event listing fragment, where kind picks which stream it serves. For
 * kind 0 it receives a date model and hands it to a UiTaskRunnable posted on the fragment's
 * recyclerView, so the work runs later on the UI thread. For any other kind it receives the event
 * list, rebuilds the fragment's uniqueDates from the formatted group dates of the non-null events,
 * then calls addDateGroup once for each entry.
 */
package sites.dashboard.events;

import app.dates.EventDetailDateModel;
import app.events6.Event;
import app.util.AppUtils;

import androidx.lifecycle.Observer;

import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Listing_Fragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class DashboardObserver implements Observer {
    // 0: date model update; any other value: event list update
    public final int kind;
    public final Sites_DashBoard_Event_Listing_Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Sites_DashBoard_Event_Listing_Fragment sites_DashBoard_Event_Listing_Fragment = this.fragment;
        switch (i) {
            case 0:
                EventDetailDateModel eventDetailDateModel = (EventDetailDateModel) obj;
                // post defers the work to the view's message queue, so onChanged returns before
                // the model is applied.
                sites_DashBoard_Event_Listing_Fragment.recyclerView.post(new UiTaskRunnable(13, this, eventDetailDateModel));
                return;
            default:
                // An emission of any other type fails here with ClassCastException.
                ArrayList arrayList = (ArrayList) obj;
                sites_DashBoard_Event_Listing_Fragment.uniqueDates.clear();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    if (arrayList.get(i2) != null) {
                        // uniqueDates is cleared for each emission, so only this list's dates are
                        // grouped.
                        sites_DashBoard_Event_Listing_Fragment.uniqueDates.add(AppUtils.formatEventDate(((Event) arrayList.get(i2)).getGroupDate()));
                    }
                }
                Iterator it = sites_DashBoard_Event_Listing_Fragment.uniqueDates.iterator();
                while (it.hasNext()) {
                    // Each call receives the full list, null entries included, not just the events
                    // for that date, and the calls run in uniqueDates iteration order.
                    sites_DashBoard_Event_Listing_Fragment.addDateGroup((String) it.next(), arrayList);
                }
                return;
        }
    }

    public DashboardObserver(Sites_DashBoard_Event_Listing_Fragment sites_DashBoard_Event_Listing_Fragment, int i) {
        this.kind = i;
        this.fragment = sites_DashBoard_Event_Listing_Fragment;
    }
}
