/*
 * Feeds a RecyclerView with event groups for one site and one EventPeriod. Each non-null entry in
 * items is a list of events that share a date, and it is bound as a date header followed by one
 * inflated row per event. A null entry becomes a progress row. When the last position is bound and
 * a positive page token is held, the adapter marks itself loading and requests the next page for
 * its period. The token is read from shared preferences at construction and again through
 * resetNextPageToken or t().
 */
package eventlisting;

import base.AppContext;
import app.dates.EventDateViewModel;
import app.events6.Event;
import maps.MapUtils;
import app.holder.ProgressViewHolder;
import locale.LocaleUtils;
import app.core.state.AppPreferences;
import reporting.CrashReporter;
import app.tasks.SwitchRunnable;
import app.image3.DrawableUtils;
import util.AppUtils;
import app.util.EventPeriod;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i3_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyActionClickListener;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import javax.inject.Inject;

public final class EventsAdapter extends RecyclerView.Adapter {

    /**
     * Each non-null element is cast to ArrayList<Event> during binding. The list is held by
     * reference, so whoever changes it has to notify the adapter.
     */
    public final ArrayList items;
    public final Context activityContext;
    public final EventDateViewModel eventCallback;
    public final RecyclerView recyclerView;
    @Inject
    public RestAPIInterface apiService;
    /**
     * Assigned by each EventViewHolder constructor and used in onBindViewHolder to inflate rows
     * and look up strings. It stays null until the first event row is created.
     */
    public Context context;
    /**
     * Only a value above 0 lets onBindViewHolder fetch another page. A missing preference yields
     * -2, which keeps paging off. A period outside the three handled ones keeps the initial -1.
     */
    public int nextPageToken = -1;
    public final Fragment fragment;
    public final EventPeriod period;
    /**
     * This class only ever sets it to true, just before a request, so later binds of the last row
     * cannot start a second request.
     */
    public boolean loading = false;
    public final String siteId;

    public EventsAdapter(Fragment fragment, EventDateViewModel eventCallback, ArrayList items, FragmentActivity activityContext, CustomRecyclerView recyclerView, String siteId, EventPeriod period) {
        this.items = items;
        this.activityContext = activityContext;
        this.eventCallback = eventCallback;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.period = period;
        this.siteId = siteId;
        // apiService is filled by inject(this) here, before any bind can reach the page request
        // that uses it.
        com.google.firebase.database.logging.c_2 componentBuilder = new com.google.firebase.database.logging.c_2();
        componentBuilder.s = new retrofit2.a_2();
        componentBuilder.e().inject(this);

        // THISWEEK reads the ThisWeek key, NEXTWEEK the ThisMonth key and LATER the Later key.
        // resetNextPageToken repeats this mapping, so the two must change together.
        if (EventPeriod.THISWEEK == period) {
            nextPageToken = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("getNextPageTokenThisWeek_Calender", -2);
        } else if (EventPeriod.NEXTWEEK == period) {
            nextPageToken = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("getNextPageTokenThisMonth_Calender", -2);
        } else if (EventPeriod.LATER == period) {
            nextPageToken = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("getNextPageTokenLater_Calendar", -2);
        }

    }

    /**
     * Scans the groups in order and skips null or empty ones. At the first event whose content id
     * equals contentId, it clears the read flag and returns true. It returns false when nothing
     * matches. The adapter is not notified here.
     */
    public final boolean markUnread(String contentId, boolean required) {
        int m = 0;
        while (m < items.size()) {
            ArrayList<Event> item = (ArrayList) items.get(m);
            if (item != null && item.size() > 0) {
                int r = 0;
                while (r < item.size()) {
                    if (item.get(r).getContentId().equals(contentId)) {
                        item.get(r).setHasRead(false);
                        return true;
                    }
                    ++r;
                }
            }
            ++m;
        }
        return false;
    }


    @Override
    public final int getItemViewType(int position) {
        // Returns 0 (event row) for any non-null item. The second null check repeats the first.
        // With an empty list this returns 1, though getItemCount() also returns 0 then.
        if (items != null && items.size() > 0 && items.get(position) != null && items.get(position) != null) {
            return 0;
        }
        return 1;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 0 gets the progress layout.
        if (viewType == 0) {
            View v = r_2.c(parent, R.layout.sf_calender_all_adapter_rowtype_event_dynamic, parent, false);
            viewHolder = new EventViewHolder(this, v);
        } else {
            View v = r_2.c(parent, R.layout.sf_item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder) {
            TextView dateTextView;
            TextView titleTextView;
            TextView norneToTextView;
            ViewGroup dynamicLayout;
            ArrayList<Event> item = (ArrayList) items.get(position);
            if (item != null && item.size() > 0) {
                // The header shows the first event's formatted group date only if that event has a
                // non-empty start time. Otherwise the header is hidden, so a recycled holder never
                // keeps an old date.
                if (item.get(0).getStartsAt() != null && !item.get(0).getStartsAt().isEmpty()) {
                    dateTextView = ((EventViewHolder) holder).dateStartView;
                    dateTextView.setVisibility(View.VISIBLE);
                    dateTextView.setText(AppUtils.formatEventDate(item.get(0).getGroupDate()));
                    dateTextView.setContentDescription(((Object) dateTextView.getText()) + context.getString(R.string.accessibility_heading));
                } else {
                    ((EventViewHolder) holder).dateStartView.setVisibility(View.GONE);
                }

                dynamicLayout = ((EventViewHolder) holder).dynamicLayout;
                // Holders are recycled, so without clearing, the previous group's rows would stay
                // under the new header.
                dynamicLayout.removeAllViews();
                int m = 0;
                while (m < item.size()) {
                    View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.sf_event_list_item, null);

                    norneToTextView = inflate.findViewById(R.id.must_read_textview);
                    titleTextView = inflate.findViewById(R.id.title_textview);
                    titleTextView.setMaxLines(1);
                    titleTextView.setEllipsize(TextUtils.TruncateAt.END);
                    TextView dateTextView1 = (TextView) inflate.findViewById(R.id.date_textview);

                    // The flag view keeps the layout's own visibility unless the event has
                    // getIsNorneTo set and is still unread.
                    if (item.get(m).getIsNorneTo() && !item.get(m).getHasRead()) {
                        norneToTextView.setVisibility(View.VISIBLE);
                    }
                    if (item.get(m).getTitle() != null && !item.get(m).getTitle().isEmpty())
                        titleTextView.setText(item.get(m).getTitle());
                    dateTextView1.setTag(context.getString(R.string.accessibility));
                    try {
                        String isoTimezone;
                        String timezoneIso;

                        // The date text has three cases. With a timezone name and a standardized
                        // start date, that date is shown. With a timezone name but no standardized
                        // date, the raw times, locale and user time zone go to eventCallback with
                        // row index m and group position, and the row's date view is not set here.
                        // Without a timezone name, the text is event_from, a space, then the start
                        // time from formatTimeAmPm.
                        if (AppUtils.isValidText(item.get(m).getTimezoneName())) {
                            if (item.get(m).getStandardizedEvent() != null && AppUtils.isValidText(item.get(m).getStandardizedEvent().startDate)) {

                                dateTextView1.setVisibility(View.VISIBLE);
                                dateTextView1.setText(item.get(m).getStandardizedEvent().startDate);
                            } else {
                                timezoneIso = item.get(m).getTimezoneIso();
                                eventCallback.publishDateModelAtPosition(timezoneIso, activityContext, m, position, item.get(m).getTimezoneName(), item.get(m).getTimezoneOffset(), item.get(m).getStartsAt(), item.get(m).getEndsAt(), item.get(m).getIsAllDay(), item.get(m).getIsMultiDay(), LocaleUtils.getLocaleFor(AppContext.instance), AppPreferences.getCurrentUserTimeZone());
                            }
                        } else {
                            dateTextView1.setVisibility(View.VISIBLE);
                            StringBuilder builder = (new StringBuilder()).append(context.getResources().getString(R.string.event_from)).append(" ");
                            isoTimezone = AppUtils.formatTimeAmPm(item.get(m).getStartsAt());
                            dateTextView1.setText(builder.append(isoTimezone).toString());
                        }

                    } catch (Exception e) {
                        // A formatting failure is printed and reported, and the row is still added
                        // below.
                        e.printStackTrace();
                        CrashReporter.logException(e);
                    }

                    dynamicLayout.addView(inflate);
                    inflate.setOnClickListener(new ReplyActionClickListener(this, item, m, 2));

                    m++;
                }
            }

        } else if (loading && AppUtils.isNetworkAvailable()) {
            // The spinner shows only while a page load is under way and the network is up.
            ProgressBar progressBar = ((ProgressViewHolder) holder).progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        } else {
            (((ProgressViewHolder) holder).progressBar).setVisibility(View.GONE);
        }

        // Both row kinds reach this check. For example, with 10 groups, binding position 9 starts
        // a fetch if not already loading, online, and nextPageToken > 0.
        if (position >= (getItemCount() - 1) && !loading && AppUtils.isNetworkAvailable() && nextPageToken > 0) {
            this.loading = true;
            if (recyclerView != null) {
                recyclerView.post(new SwitchRunnable(this, 9));
            }
            // siteParams, holding only siteId, is the first argument. paramHashMap goes through
            // mapToJsonString with an empty term and sort and the filter fixed to future.
            WeakHashMap paramHashMap = MapUtils.newWeakMap("term", "");
            WeakHashMap<String, String> siteParams = new WeakHashMap<>();
            String site = siteId;
            siteParams.put("siteId", site);
            paramHashMap.put("siteId", site);
            paramHashMap.put("peopleId", AppPreferences.getPeopleId());
            paramHashMap.put("filter", "future");

            // Mirrors the token keys: THISWEEK sends this_week, NEXTWEEK this_month, LATER
            // after_this_month. Any other period sends no period key.
            if (EventPeriod.THISWEEK == period) {
                paramHashMap.put("period", "this_week");
            } else if (EventPeriod.NEXTWEEK == period) {
                paramHashMap.put("period", "this_month");
            } else if (EventPeriod.LATER == period) {
                paramHashMap.put("period", "after_this_month");
            }

            paramHashMap.put("sortBy", "");
            // Both numbers go as decimal strings, for example token 3 becomes "3".
            paramHashMap.put("nextPageToken", Integer.toString(nextPageToken));
            paramHashMap.put("size", Integer.toString(AppPreferences.getListingCount()));
            apiService.getEvents_Site_SiteDashboard(siteParams, AppUtils.mapToJsonString(paramHashMap)).enqueue(new i3_2(this, 4));
        }
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * For a period outside the three handled ones, the current token is kept rather than reset.
     */
    public final void resetNextPageToken() {
        if (EventPeriod.THISWEEK == period) {

            nextPageToken = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("getNextPageTokenThisWeek_Calender", -2);
        } else if (EventPeriod.NEXTWEEK == period) {
            nextPageToken = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("getNextPageTokenThisMonth_Calender", -2);
        } else if (EventPeriod.LATER == period) {
            nextPageToken = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("getNextPageTokenLater_Calendar", -2);
        }
    }

    /**
     * The short name the event screens call right after notifying the change: the list was
     * cleared or regrouped, so paging starts again from this period's stored token.
     */
    public final void t() {
        resetNextPageToken();
    }
}
