/*
 * Keeps the search screen's swipe-to-refresh and keyboard in step with scrolling of the results
 * list: any scroll state change hides the keyboard when the search box has text and stops the
 * refresh spinner, and each scroll enables pulling to refresh only while the list sits at its top.
 * The type field does not change the behavior.
 */
package app.search6;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;

import util.AppUtils;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;
    public final LinearLayoutManager layoutManager;
    public final int type;

    public SearchScrollListener(SearchFragment searchFragment, LinearLayoutManager linearLayoutManager, int i10) {
        this.type = i10;
        this.fragment = searchFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int i3 = this.type;
        SearchFragment searchFragment = this.fragment;
        switch (i3) {
            case 0:
                if (searchFragment.searchEditText != null && searchFragment.searchEditText.getText().length() > 0) {
                    AppUtils.hideKeyboard(searchFragment.searchEditText);
                }
                if (searchFragment.swipeRefreshLayout != null) {
                    searchFragment.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            default:
                if (searchFragment.searchEditText != null && searchFragment.searchEditText.getText().length() > 0) {
                    AppUtils.hideKeyboard(searchFragment.searchEditText);
                }
                if (searchFragment.swipeRefreshLayout != null) {
                    searchFragment.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i3, int i10) {
        boolean z4;
        int i11 = this.type;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        SearchFragment searchFragment = this.fragment;
        switch (i11) {
            case 0:
                // findFirstCompletelyVisibleItemPosition is 0 only when the first row is fully on
                // screen; after scrolling so row 3 is the top fully shown row, or when no row is
                // fully shown and it returns NO_POSITION, pulling to refresh is disabled.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    z4 = true;
                } else {
                    z4 = false;
                }
                searchFragment.swipeRefreshLayout.setEnabled(z4);
                return;
            default:
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    z4 = true;
                } else {
                    z4 = false;
                }
                searchFragment.swipeRefreshLayout.setEnabled(z4);
                return;
        }
    }
}
