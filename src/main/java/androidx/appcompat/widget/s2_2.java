package androidx.appcompat.widget;

import android.view.View;

/**
 * Click listeners chosen by {@code kind}: 5 reloads the events list from its empty state, 13
 * refreshes the people search results as a pull does, 15 clears the search field.
 */
public class s2_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public s2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment fragment =
                        (com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment) target;
                // The empty-state views are hidden while the list loads again with its placeholder.
                fragment.refreshImage.setVisibility(View.GONE);
                fragment.noResultsText.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.loadEvents(true);
                break;
            }
            case 13: {
                com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout layout =
                        ((com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople.SearchPeopleFragment) target).swipeRefreshLayout;
                if (layout != null) {
                    layout.setRefreshing(true);
                    layout.onRefresh();
                }
                break;
            }
            case 15:
                ((com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment) target).searchEditText.setText("");
                break;
            default:
                throw new IllegalArgumentException("No click listener of kind " + kind);
        }
    }
}
