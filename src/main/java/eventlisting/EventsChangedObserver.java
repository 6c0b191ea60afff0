/*
 * Observes updates for the events listing fragment in two modes. Mode 0 casts the value to a date
 * model and posts it to the fragment's RecyclerView in a UiTaskRunnable. Any other mode takes a
 * list of events, collects their formatted group dates into the fragment's pendingItems, and then
 * appends one group per date to fragment.events. After each appended group it notifies the adapter
 * and resets the adapter's page token.
 */
package eventlisting;

import app.dates.EventDetailDateModel;
import app.events6.Event;
import util.AppUtils;

import androidx.lifecycle.Observer;

import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class EventsChangedObserver implements Observer {
    public final Events_Listing_Fragment fragment;
    public final int mode;

    public EventsChangedObserver(Events_Listing_Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        if(mode == 0){
            EventDetailDateModel date = (EventDetailDateModel) object;
            fragment.recyclerView.post(new UiTaskRunnable(5, this, date));
        } else {
            ArrayList<Event> events = (ArrayList<Event>) object;

            for (int m = 0; m < events.size(); m++) {
                // Null entries are skipped here, and the grouping loop below skips them too.
                if (events.get(m) != null)
                    fragment.pendingItems.add(AppUtils.formatEventDate(events.get(m).getGroupDate()));
            }

            // Group the events by their formatted date, in the order the dates were collected
            for (String time : (LinkedHashSet<String>) fragment.pendingItems) {
                // pendingItems is not cleared here, so dates from earlier batches are checked
                // again; a date with no match in this batch gives an empty group, which is
                // skipped. Example: events on Mon, Mon and Tue give the groups [Mon, Mon] and
                // [Tue].
                ArrayList<Event> tempItems = new ArrayList<>();
                for (Event event : events) {
                    if (event != null && AppUtils.formatEventDate(event.getGroupDate()).equalsIgnoreCase(time)) {
                        tempItems.add(event);
                    }
                }
                if (!tempItems.isEmpty()) {
                    fragment.events.add(tempItems);
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                        fragment.adapter.t();
                    }
                }
            }

        }
    }
}
