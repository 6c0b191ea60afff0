/*
 * Reacts to scrolling for four hosts chosen by kind: an sfcore ShareCampaignActivity (0), a
 * ReplyFragment (1), a SearchFragment (2) and a zeus ShareCampaignActivity (any other). Each
 * branch hides or restores top-of-screen UI depending on whether scrollY is above 0. The reply
 * branch also dismisses the keyboard and clears a highlighted reply once it scrolls near view. The
 * host must match the kind, or the casts throw ClassCastException.
 */
package app.campaign2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.state2.AppState;
import app.tasks.SwitchRunnable;
import common.KeyboardUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final int kind;
    public final Object host;

    public ScrollVisibilityListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.kind) {
            case 0:
                // Any offset below the top hides the snackbar, and scrollY of 0 or less hides the
                // alerts instead.
                if (scrollY > 0) {
                    ((ShareCampaignActivity) this.host).snackbarText.setVisibility(View.GONE);
                    return;
                } else {
                    ((ShareCampaignActivity) this.host).hideAlerts();
                    return;
                }
            case 1:
                ReplyFragment replyFragment = (ReplyFragment) this.host;
                // Any scroll, in either direction, dismisses the keyboard from the comment box.
                KeyboardUtils.hideKeyboard(replyFragment.getCommentEditText());

                // The highlighted reply is the lowest-indexed comment flagged as highlighted, as the
                // fragment finds it when the replies load.
                int highlightedReplyIndex = -1;
                java.util.List replies = replyFragment.getRecentCommentClassArrayList();
                if (replies != null) {
                    // Walking down from the end and overwriting on each match leaves the smallest
                    // matching index. For example, highlights at 2 and 5 give 2, and no match
                    // keeps -1.
                    for (int k = replies.size() - 1; k >= 0; k--) {
                        if (((com.oblalin.aurora.zeus.model.feed.FeedComment) replies.get(k)).getHighlight()) {
                            highlightedReplyIndex = k;
                        }
                    }
                }
                // The highlight is cleared only while the fragment is attached, a highlighted
                // reply exists, the replies come from a chatter group, and a non-empty highlight
                // target is set.
                if (replyFragment.isAdded() && highlightedReplyIndex >= 0 && replyFragment.isFromChatterGroup() && replyFragment.getHighlightPostOrComment() != null && !replyFragment.getHighlightPostOrComment().isEmpty()) {
                    // Worked example: with scrollY 1000 the window is 700 to 1300 exclusive, so a
                    // child top of 1250 clears the highlight and 1300 does not.
                    float scrollYPosition = (float) scrollY;
                    View repliesRecyclerView = replyFragment.repliesRecyclerView;
                    if (repliesRecyclerView != null) {
                        float recyclerViewTop = repliesRecyclerView.getY();
                        // Children are taken in reverse list order. With 5 replies and the
                        // highlight at index 1, child 5 - 1 - 1 = 3 is used. Adding the
                        // RecyclerView's own y puts its top in the scroll view's coordinates.
                        float childViewTop = recyclerViewTop + replyFragment.repliesRecyclerView.getChildAt(replyFragment.getRecentCommentClassArrayList().size() - highlightedReplyIndex - 1).getY();
                        // Clear the highlight once the highlighted reply is within 300px of the scroll position.
                        if (childViewTop == scrollYPosition || (childViewTop > scrollYPosition - 300.0f && childViewTop < scrollYPosition + 300.0f)) {
                            replyFragment.clearHighlightDelayed();
                        }
                    }
                }
                if (scrollY > 0) {
                    replyFragment.snackbarTextView.setVisibility(View.GONE);
                    return;
                } else {
                    // Back at the top, the follow-up work runs in a SwitchRunnable posted 100 ms
                    // later on the scroll view, not at once.
                    replyFragment.replyNestedScrollView.postDelayed(new SwitchRunnable(this, 21), 100L);
                    return;
                }
            case 2:
                SearchFragment fragment = (SearchFragment) this.host;
                AppCompatEditText searchText = fragment.searchEditText;
                // The keyboard is hidden only when the search box holds text, while a running
                // refresh is stopped on any scroll.
                if (searchText != null && searchText.getText().length() > 0) {
                    KeyboardUtils.hideKeyboard(fragment.searchEditText);
                }
                if (fragment.swipeRefreshLayout != null) {
                    fragment.swipeRefreshLayout.setRefreshing(false);
                }
                // The host activity, which must be a NavigationDrawerActivity, is told whether
                // content moved down or returned to the top.
                if (scrollY > 0) {
                    ((NavigationDrawerActivity) fragment.getActivity()).onContentScrolled();
                    return;
                } else {
                    ((NavigationDrawerActivity) fragment.getActivity()).onContentScrolledToTop();
                    return;
                }
            default:
                // In this branch both outcomes end by hiding the snackbar.
                if (scrollY > 0) {
                    ((com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity) this.host).getSnackbarTextView().setVisibility(View.GONE);
                    return;
                } else {
                    com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity activity = (com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity) this.host;
                    AppState.getInstance();
                    activity.getSnackbarTextView().setVisibility(View.GONE);
                    return;
                }

        }
    }
}
