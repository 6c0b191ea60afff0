/*
 * Routes events from RxJava streams into a FeedFragment and picks the behaviour from caseIndex,
 * which is fixed at construction. The branches remove or update posts, toggle a row's show-more
 * state, apply new feed responses, mark favorites, redraw after votes and show a feed-disabled
 * dialog. Each branch casts the incoming object to its own type, so an instance must only be
 * subscribed to a stream that emits that type. All work reads or writes the fragment's feedItems,
 * feedAdapter, flags and argument bundle.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.os.Bundle;
import android.util.Pair;

import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import analytics2.AnalyticsEvent;
import androidx.fragment.app.FragmentActivity;
import util.AppUtils;
import app.util2.FeedType2;
import crash.CrashReporter;
import app.feed.model2.FeedFavoriteEvent;
import app.feed.model2.FeedItemState;
import app.feed.model2.FeedVoteEvent;
import app.feed.model2.PositionState;
import app.feed.model2.ToggleState;
import app.sites.model.SiteDetails2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class FeedConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 to 4 and 6 each have their own branch, 5 and 7 share one,
     * and any other value falls to the vote-event branch.
     */
    public final int caseIndex;
    public final FeedFragment fragment;

    public FeedConsumer(FeedFragment feedFragment, int i) {
        this.caseIndex = i;
        this.fragment = feedFragment;
    }

    @Override
    public final void accept(Object obj) {
        String str;
        String str2;
        FeedFragment feedFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                Pair pair = (Pair) obj;
                // A removal applies on the favorites feed, or on any feed when the pair's Boolean
                // is true; pair.first holds the post id.
                if (feedFragment.feedOrigin == FeedType2.FAVORITE || ((Boolean) pair.second).booleanValue()) {
                    FeedAdapter feedAdapter = feedFragment.feedAdapter;
                    str = (String) pair.first;
                    // Ids match ignoring case, and only the first match is removed; for items [a,
                    // b, c] and id "B", index 1 is removed and notifyItemRemoved(1) runs.
                    for (int i = 0; i < feedAdapter.items.size(); i++) {
                        FeedPost feedPost = feedAdapter.items.get(i);
                        if (feedPost != null) {
                            str2 = feedPost.getId();
                            if (str2 != null && str2.equalsIgnoreCase(str)) {
                                feedAdapter.items.remove(i);
                                feedAdapter.notifyItemRemoved(i);
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                PositionState positionState = (PositionState) obj;
                int i2 = positionState.index;
                boolean z = positionState.expanded;
                ArrayList arrayList = feedFragment.feedItems;
                // The index must be below the list size; a stale position for a shorter list is
                // ignored.
                if (arrayList != null && arrayList.size() > i2) {
                    feedFragment.feedItems.get(i2).setShowMoreShowing(z);
                    return;
                }
                return;
            case 2:
                FeedItemState feedItemState = (FeedItemState) obj;
                // Skipped once the fragment is detached, because getArguments and the adapter
                // belong to an attached fragment.
                if (feedFragment.isAdded()) {
                    try {
                        if (AppUtils.isValidString(feedItemState.subtitle)) {
                            // The analytics event fires only when the state's subtitle equals the
                            // fragment's contentId argument, ignoring case.
                            if (feedItemState.subtitle.equalsIgnoreCase(feedFragment.getArguments().getString("contentId"))) {
                                AnalyticsEvent analyticsEvent = AnalyticsEvent.commentReply;
                                Bundle arguments = feedFragment.getArguments();
                                String contentIdKey = "contentId";
                                Bundle arguments2 = feedFragment.getArguments();
                                String contentTypeKey = "contentType";
                                int initialIndex = FeedFragment.initialIndex;
                                feedFragment.logContentEvent(analyticsEvent, arguments.getString(contentIdKey), arguments2.getString(contentTypeKey));
                            }
                        }
                        // The scan starts at index 1, so position 0 is never matched or replaced;
                        // every later post whose id equals the state's title, ignoring case, is
                        // replaced.
                        for (int i4 = 1; i4 < feedFragment.feedItems.size(); i4++) {
                            if (!(feedFragment.feedItems.get(i4) == null || feedFragment.feedItems.get(i4).getId() == null || !feedFragment.feedItems.get(i4).getId().equalsIgnoreCase(feedItemState.title))) {
                                FeedPost item = feedItemState.item;
                                SiteDetails2 site = item.getSite();
                                if (site != null) {
                                    // The site name is cleared on the incoming post before it
                                    // takes the old post's slot.
                                    site.setName("");
                                }
                                feedFragment.feedItems.set(i4, item);
                                feedFragment.feedAdapter.notifyItemChanged(i4);
                            }
                        }
                        return;
                    } catch (Exception e) {
                        // Any exception in this branch is reported and swallowed, leaving the list
                        // as it stood when the exception was thrown.
                        CrashReporter.report(e);
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 3:
                // The activity-wide isAlertsVisible flag is set before the shouldRefresh check, so
                // later disabled-toggle events are ignored even when no dialog is shown.
                if (!((ToggleState) obj).toggleEnabled && feedFragment.isFeedFragmentVisible() && !((BaseActivity) feedFragment.getActivity()).isAlertsVisible) {
                    ((BaseActivity) feedFragment.getActivity()).isAlertsVisible = true;
                    if (feedFragment.shouldRefresh) {
                        FragmentActivity activity = feedFragment.getActivity();
                        feedFragment.dialogHelper.showFeedDisabledDialog(activity, null, feedFragment);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                FeedPost feedPost2 = (FeedPost) obj;
                // A response is applied only while no load-more is running and only if its listing
                // type equals the fragment's feedOrigin.
                if (feedFragment.isAdded() && !feedFragment.isLoadingMore && feedFragment.feedOrigin == feedPost2.getFeedListingTypes()) {
                    // Site feeds also need the post's site id to equal the siteIds argument, and
                    // content feeds need the content id to equal contentId, both ignoring case;
                    // home posts need no id match.
                    if (feedPost2.getFeedListingTypes() == FeedType2.SITE && feedPost2.getChattergroupSiteId().equalsIgnoreCase(feedFragment.getArguments().getString("siteIds"))) {
                        FeedFragment.handleFeedResponse(feedFragment, feedPost2);
                        return;
                    } else if (feedPost2.getFeedListingTypes() == FeedType2.CONTENT && feedPost2.getContentId().equalsIgnoreCase(feedFragment.getArguments().getString("contentId"))) {
                        FeedFragment.handleFeedResponse(feedFragment, feedPost2);
                        return;
                    } else if (feedPost2.getFeedListingTypes() == FeedType2.HOME) {
                        FeedFragment.handleFeedResponse(feedFragment, feedPost2);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 5:
            case 7:
                // Both Throwable branches return without touching the fragment.
                Throwable th = (Throwable) obj;
                switch (this.caseIndex) {
                    case 5:
                        th.getMessage();
                        return;
                    default:
                        return;
                }
            case 6:
                FeedFavoriteEvent feedFavoriteEvent = (FeedFavoriteEvent) obj;
                if (feedFragment.isAdded()) {
                    // favoriteChanged is set whenever the fragment is added, even if the adapter
                    // has no context and nothing is updated.
                    feedFragment.favoriteChanged = true;
                    FeedAdapter feedAdapter2 = feedFragment.feedAdapter;
                    str2 = feedFavoriteEvent.getFeedElementId();
                    if (feedAdapter2.context != null) {
                        // Unlike the removal branch, this loop does not stop at the first hit, so
                        // every post with the matching id gets the new favorite state.
                        for (int i5 = 0; i5 < feedAdapter2.items.size(); i5++) {
                            FeedPost feedPost3 = feedAdapter2.items.get(i5);
                            if (!(feedPost3 == null || feedPost3.getId() == null || !feedPost3.getId().equalsIgnoreCase(str2))) {
                                feedAdapter2.items.get(i5).setIsFavorited(feedFavoriteEvent.isFavorite());
                            }
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                FeedVoteEvent feedVoteEvent = (FeedVoteEvent) obj;
                FeedPost feedPost4 = feedFragment.pendingReplyPost;
                // Uses case-sensitive equals, unlike the other id checks here; the whole list is
                // redrawn only when the vote concerns pendingReplyPost.
                if (feedPost4 != null && feedVoteEvent.getFeedId().equals(feedPost4.getId())) {
                    feedFragment.feedAdapter.notifyDataSetChanged();
                    return;
                } else {
                    return;
                }
        }
    }
}
