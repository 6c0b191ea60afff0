/*
 * Loads search suggestions from the local database off the main thread and shows them in the
 * search fragment. Type 0 reads recent searches and, on the main thread, puts them into the
 * fragment's shared items list; any other type reads popular searches and gives them a new adapter
 * on the popular list. updateSuggestions also decides which of the results, recent and popular
 * views are visible, and it relies on the fragment's root view reference being set.
 */
package app.search6;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.AppDatabase;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.commons.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import base.AppContext;
import app.database.queries2.CacheRepository;

public final class SearchSuggestionsTask extends AsyncTask {
    public int type;
    public final SearchFragment fragment;

    public SearchSuggestionsTask(SearchFragment searchFragment, int i10) {
        this.type = i10;
        this.fragment = searchFragment;
    }

    public SearchSuggestionsTask(SearchFragment searchFragment, int i10, int ignored) {
        // Any type other than 1 falls back to recent searches.
        this(searchFragment, i10 != 1 ? 0 : 1);
    }

    public final void updateSuggestions(List list) {
        int i3 = this.type;
        SearchFragment searchFragment = this.fragment;
        switch (i3) {
            case 0:
                if (!searchFragment.isAdded()) {
                    break;
                } else if (list != null && list.size() > 0 && searchFragment.activity != null) {
                    if (searchFragment.items != null) {
                        searchFragment.items.clear();
                    } else {
                        searchFragment.items = new ArrayList<>();
                    }
                    searchFragment.items.addAll(list);
                    searchFragment.resultsRecyclerView.setVisibility(View.VISIBLE);
                    searchFragment.recentSearchLayout.setVisibility(View.VISIBLE);
                    searchFragment.resultsAdapter.notifyDataSetChanged();
                    ((View) searchFragment.rootViewRef.get()).findViewById(R.id.popularSearchView).setVisibility(View.GONE);
                    break;
                } else {
                    ((View) searchFragment.rootViewRef.get()).findViewById(R.id.popularSearchView).setVisibility(View.VISIBLE);
                    searchFragment.resultsRecyclerView.setVisibility(View.GONE);
                    searchFragment.recentSearchLayout.setVisibility(View.GONE);
                    break;
                }
            default:
                if (searchFragment.isAdded()) {
                    // An empty or null popular list hides its section; otherwise a fresh
                    // SearchAdapter and vertical layout manager are set on each call, replacing
                    // any earlier adapter.
                    if (list == null || list.size() <= 0) {
                        ((View) searchFragment.rootViewRef.get()).findViewById(R.id.popularSearchll).setVisibility(View.GONE);
                    } else {
                        ((View) searchFragment.rootViewRef.get()).findViewById(R.id.popularSearchll).setVisibility(View.VISIBLE);
                        SearchAdapter searchAdapter = new SearchAdapter(list);
                        searchFragment.popularRecyclerView = (CustomRecyclerView) ((View) searchFragment.rootViewRef.get()).findViewById(R.id.recycler_view_popular);
                        searchFragment.popularRecyclerView.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(searchFragment.popularRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                        searchFragment.popularRecyclerView.setLayoutManager(linearLayoutManager);
                        searchFragment.popularRecyclerView.setAdapter(searchAdapter);
                        break;
                    }
                }
                break;
        }
        super.onPostExecute(list);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.type) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                CacheRepository.getInstance().getClass();
                // Recent searches come through CacheRepository's database, popular ones through
                // AppDatabase directly; either list goes to onPostExecute unchanged.
                return CacheRepository.getDatabase().searchDao().getAllRecentSearch(6);
            default:
                String[] strArr = (String[]) objArr;
                return AppDatabase.getInstance(AppContext.instance).searchDao().getPopularSearchResults();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i3 = this.type;
        List list = (List) obj;
        switch (i3) {
            case 0:
                updateSuggestions(list);
                return;
            default:
                updateSuggestions(list);
                return;
        }
    }
}
