/*
 * Holds one row of the search list and turns a tap on it into a search. On click it hides the
 * keyboard, opens a SearchDetailFragment for the tapped string, saves that string as a recent
 * search, posts a CountHolder event and logs the search for analytics. It reads the adapter's
 * shared context and casts it to Activity, so the list has to be shown with an Activity context or
 * the click throws ClassCastException.
 */
package app.search6;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;

import java.util.Date;

import app.analytics4.AnalyticsLogger;
import app.database.queries2.CacheRepository;
import app.events.bus.NotificationEventBus;
import app.feed.model2.CountHolder;
import app.net.AppPreferences;
import strings.StringUtil;
import util.AppUtils;

public final class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final SearchAdapter adapter;

    public SearchViewHolder(SearchAdapter searchAdapter, View view) {
        super(view);
        adapter = searchAdapter;
        // Every holder writes here, so the adapter's context is always that of the most recently
        // created row.
        searchAdapter.context = view.getContext();
        view.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.textViewContentTitle);
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter searchAdapter = adapter;
        InputMethodManager inputMethodManager =
                (InputMethodManager) searchAdapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs a window token from the focused view; when nothing holds focus
        // the step is skipped.
        if (((Activity) searchAdapter.context).getCurrentFocus() != null){
            inputMethodManager.hideSoftInputFromWindow(((Activity) searchAdapter.context).getCurrentFocus().getWindowToken(), 0);
        }
        // getLayoutPosition is the row's place in the current layout, used as the index into the
        // adapter's list of strings.
        String str = (String) searchAdapter.items.get(getLayoutPosition());
        SearchDetailFragment fragment = SearchDetailFragment.newInstance(str);
        AppUtils.replaceFragment(searchAdapter.context, fragment);
        Recent_search recent_search = new Recent_search();
        recent_search.setQuery(str);
        // The recent-search table keeps name (its key: the text and its type), type and date.
        recent_search.name = StringUtil.joinTwo(str, "string");
        recent_search.setType("string");
        recent_search.date = new Date();
        // The record is stored only after the fragment swap has been requested, so the detail
        // screen opens even if the save is slow.
        CacheRepository.getInstance().saveRecentSearch(recent_search);
        CountHolder countHolder = new CountHolder();
        countHolder.count = 2;
        NotificationEventBus.getInstance().post(countHolder);
        AnalyticsLogger.getInstance();
        // The source label "popularsearch" is sent with the query.
        AnalyticsLogger.logSearch(str, "popularsearch");
        AppPreferences.getInstance();
    }
}
