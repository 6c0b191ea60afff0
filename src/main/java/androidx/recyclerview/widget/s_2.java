/*
 * Routes one listener class to many list screens. The constructor stores a screen object and a
 * kind number, and each callback switches on that kind, casts the stored object to that kind's
 * screen class and acts on it. Scroll-state changes only reset refresh layouts, while movement
 * either gates refresh at the top or asks for more items. A kind that does not match the stored
 * object's class fails with a ClassCastException at the first callback that reaches its case, and
 * kinds with no case do nothing. Kind 19 avoids repeat requests through the screen's own loading
 * and last-page flags rather than by removal.
 */
package androidx.recyclerview.widget;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simpplr.cb.arcfield.R;

/**
 * Scroll listeners of the list screens, chosen by {@code kind}. Kinds 1, 4, 7, 14, 15, 17 and 21
 * give pull-to-refresh back (enabled, spinner stopped) whenever the list's scroll state changes;
 * kind 20 allows pull-to-refresh only while the list is at its top; the other kinds ask the screen
 * for its next page once the list is scrolled to its end. Screens whose observers attach a new
 * listener after every page that has a successor (3, 8, 13, 16, 18, 22) have this one remove
 * itself when it asks, so a page is asked for once.
 */
public class s_2 extends RecyclerView.OnScrollListener {
    /**
     * The screen, held as a plain Object and cast in each case; its runtime class must be the one
     * named by the case for kind.
     */
    private final Object target;
    /**
     * Selects the case in both callbacks and never changes, so one listener serves exactly one
     * screen type.
     */
    private final int kind;

    /**
     * Nothing checks here that kind and target agree, so a wrong pair is only noticed when a
     * callback reaches the kind's case.
     */
    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Shared by the refresh kinds: it turns the pull gesture back on and stops the spinner, and a
     * null layout is skipped so a screen with no layout set is left alone.
     */
    private static void resetRefresh(SwipeRefreshLayout layout) {
        if (layout != null) {
            layout.setEnabled(true);
            layout.setRefreshing(false);
        }
    }

    /**
     * Runs on every change between idle, dragging and settling, so one gesture can reset the
     * layout several times; the reset gives the same result each time.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (kind) {
            case 1: {
                // Kind 1 finds the layout through the fragment's view instead of a field; getView
                // is null before the view is created and after it is destroyed, hence the check.
                View root = ((com.oblalin.aurora.sfcore.contentdetail.page.AttachedFilesFragment) target).getView();
                if (root != null) {
                    resetRefresh(root.findViewById(R.id.activity_main_swipe_refresh_layout));
                }
                break;
            }
            case 4:
                resetRefresh(((com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment) target).pullRefreshLayout);
                break;
            case 7:
                // Kinds 7 and 21 cast to classes with the same simple name in different packages,
                // reading swipeRefreshLayout and refreshLayout respectively, so the kind must
                // match the package of the screen passed in.
                resetRefresh(((com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity) target).swipeRefreshLayout);
                break;
            case 14:
            // Both kinds cast to the same base class, so either works for any screen extending it.
            case 15:
                resetRefresh(((com.oblalin.aurora.zeus.global_search_files.FileListingBaseFragment) target).pullRefreshLayout);
                break;
            case 17:
                resetRefresh(((com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople.SearchPeopleFragment) target).swipeRefreshLayout);
                break;
            case 21:
                resetRefresh(((com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity) target).refreshLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Called after every scroll movement and also with zero deltas after a layout pass; a positive
     * dy means the content moved toward the end of the list.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is false only at the very top. So scrolling down disables
        // pull-to-refresh and returning to the top enables it again.
        if (kind == 20) {
            SwipeRefreshLayout layout = ((com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SiteAboutMemberFragment) target).refreshLayout;
            if (layout != null) {
                layout.setEnabled(!recyclerView.canScrollVertically(-1));
            }
            // Kind 20 returns here and never takes part in paging.
            return;
        }
        // The end of the list is reached when it cannot scroll further down.
        boolean atEnd = !recyclerView.canScrollVertically(1);
        // Each paging case needs the bottom to be reached; most also need a downward movement.
        switch (kind) {
            case 3: {
                com.oblalin.aurora.sfcore.home.fragment.HomeFragment fragment = (com.oblalin.aurora.sfcore.home.fragment.HomeFragment) target;
                // The dy test keeps zero-delta layout calls and upward scrolls from loading. A
                // list too short to scroll reports atEnd as true, but dy stays 0, so scrolling
                // never asks for a page there.
                if (dy > 0 && atEnd) {
                    // Removal comes before the load call so later events of the same fling, which
                    // still see atEnd, find no listener to trigger.
                    recyclerView.removeOnScrollListener(this);
                    fragment.loadContent(false, false, false);
                }
                break;
            }
            case 8: {
                com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment fragment = (com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment) target;
                if (dy > 0 && atEnd) {
                    recyclerView.removeOnScrollListener(this);
                    fragment.loadNotifications(false, false, false, false);
                }
                break;
            }
            case 11:
                // The award list asks for more at its bottom, without forcing a fresh load.
                if (atEnd) {
                    ((com.oblalin.aurora.sfcore.recognition.ui.give_recognition.SelectAwardFragment) target).getViewModel().refreshAwards(false);
                }
                break;
            case 13: {
                com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment fragment = (com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment) target;
                if (dy > 0 && atEnd) {
                    recyclerView.removeOnScrollListener(this);
                    fragment.loadOrganizers(true, false);
                }
                break;
            }
            case 16: {
                com.oblalin.aurora.zeus.home.fragment.HomeFragment fragment = (com.oblalin.aurora.zeus.home.fragment.HomeFragment) target;
                if (dy > 0 && atEnd) {
                    recyclerView.removeOnScrollListener(this);
                    com.oblalin.aurora.zeus.home.fragment.HomeFragment.Companion.loadContent(fragment, false, false, false);
                }
                break;
            }
            case 18: {
                com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment fragment = (com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment) target;
                if (dy > 0 && atEnd) {
                    recyclerView.removeOnScrollListener(this);
                    com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment.loadFiles(fragment, false, false);
                }
                break;
            }
            // Profile published content keeps its listener attached and relies on the fragment's
            // flags instead of removal.
            case 19: {
                com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent fragment = (com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent) target;
                // One page at a time, and none after the last one.
                if (dy > 0 && atEnd && !fragment.isPageLoading() && !fragment.isLastPage() && fragment.getViewModel() != null) {
                    // Set before the request so every onScrolled before the reply is turned away
                    // by the isPageLoading check; it stays set until the screen clears it.
                    fragment.setPageLoading(true);
                    Integer token = fragment.getNextPageToken();
                    String profileId = fragment.getProfileId();
                    // A missing token becomes 0 and a missing profile id an empty string, so the
                    // request is always sent; for example, a null token with profile id p asks
                    // with 0 and p.
                    fragment.getViewModel().requestNextPage(token != null ? token : 0, profileId != null ? profileId : "");
                }
                break;
            }
            case 22: {
                com.oblalin.aurora.zeus.notification.fragment.NotificationFragment fragment = (com.oblalin.aurora.zeus.notification.fragment.NotificationFragment) target;
                if (dy > 0 && atEnd) {
                    recyclerView.removeOnScrollListener(this);
                    com.oblalin.aurora.zeus.notification.fragment.NotificationFragment.Companion.loadNotifications(fragment, false, false, false, false);
                }
                break;
            }
            case 25:
                // Downward scrolls that reach the end append the next page of sites.
                if (dy > 0 && atEnd) {
                    ((com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment) target).refreshSites(true, false);
                }
                break;
            default:
                break;
        }
    }
}
