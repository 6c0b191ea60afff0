/*
 * On pull-to-refresh with a network available, hides the no-data view, clears the five per-tab
 * loaded flags and rebuilds the search fragment's pager. Without a network it only stops the
 * refresh indicator and leaves pulling enabled.
 */
package app.search.listeners2;

import app.util.AppUtils;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class SearchRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final SearchDetailFragment fragment;

    @Override
    public final void onRefresh() {
        SearchDetailFragment thisFrag = this.fragment;

        // rootView.get() must still hold a view here, because its result is cast and used without
        // a null check.
        if (AppUtils.isNetworkAvailable()) {
            ((View) thisFrag.rootView.get())
                    .findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);

            // The flags are cleared before setupViewPager runs, so the rebuild sees no tab as
            // loaded.
            thisFrag.firstTabLoaded = false;
            thisFrag.secondTabLoaded = false;
            thisFrag.thirdTabLoaded = false;
            thisFrag.fourthTabLoaded = false;
            thisFrag.fifthTabLoaded = false;

            thisFrag.setupViewPager();
        } else if (thisFrag.pullRefreshLayout != null) {
            thisFrag.pullRefreshLayout.setEnabled(true);
            thisFrag.pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onRefreshDistance(int progress, float distance) { }

    public SearchRefreshListener(SearchDetailFragment fragment) {
        this.fragment = fragment;
    }
}
