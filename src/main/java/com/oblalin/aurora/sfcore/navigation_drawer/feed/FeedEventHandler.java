/*
 * Routes RxJava events into a feed fragment, with one handler object per event kind chosen by the
 * integer id fixed at construction. Each id expects its own payload type: post updates, votes,
 * show-more visibility, a flag pair, post lifecycle updates, removals, and favorite toggles. Every
 * branch reads or changes the fragment's feedItems list or its adapter's posts, and most then
 * notify the adapter of the affected positions so the RecyclerView redraws them. The loops over
 * feedItems in ids 0 and 4 start at index 1, and new posts are inserted at index 1, so index 0 is
 * never replaced by these branches.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.models.FeedFavoriteEvent;
import events.FeedPostUpdateEvent;
import app.models.FeedVoteEvent;
import app.models.BooleanPair;
import app.models.LabeledCheck;
import app.models.VisibilityState;
import analytics.AnalyticsTracker;
import analytics2.AnalyticsEvent;
import base.AppContext;
import app.core.BitmapCache;
import logging.ErrorLogger;
import app.util.AppUtils;
import app.util.NavigationTab;
import strings.StringUtils;
import logging.EventLogger;
import app.core.state.AppPreferences;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.r_2;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.model.feed.AttachedFile;
import com.oblalin.aurora.sfcore.model.feed.FeedFile;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Implements the raw Consumer type, so accept receives a plain Object and each branch casts it to
 * the type its id expects.
 */
public final class FeedEventHandler implements Consumer {

    /**
     * Selects the branch accept runs: ids 0 to 5 have their own cases, and any other value falls
     * through to the favorite-event branch.
     */
    public final int id;
    /**
     * Fragment whose list, adapter, arguments and views every branch reads and changes directly.
     */
    public final FeedFragment feedFragment;

    public FeedEventHandler(FeedFragment feedFragment, int id) {
        this.id = id;
        this.feedFragment = feedFragment;
    }

    /**
     * Each case casts o before doing anything else, so a payload of the wrong type throws
     * ClassCastException before any state changes.
     */
    @Override
    public final void accept(Object o) {
        switch (this.id){
            case 0:
                FeedPostUpdateEvent updateEvent = (FeedPostUpdateEvent) o;
                // Events that arrive while the fragment is not added are dropped without any
                // change.
                if (feedFragment.isAdded()) {
                    try {
                        // The reply counts toward analytics only when the event's contentId is
                        // non-empty and matches the fragment's "contentId" argument, ignoring
                        // case.
                        if (AppUtils.isNonEmpty(updateEvent.contentId) && updateEvent.contentId.equalsIgnoreCase(feedFragment.getArguments().getString("contentId"))) {
                            feedFragment.sendCommentLikeAnalytics(AnalyticsEvent.commentReply, feedFragment.getArguments().getString("contentId"), feedFragment.getArguments().getString("contentType"));
                        }
                        // Every entry whose id matches postId is replaced by the event's post, and
                        // its position is notified. Null entries are skipped.
                        for (int ii = 1; ii < feedFragment.feedItems.size(); ii++) {
                            if (feedFragment.feedItems.get(ii) != null && feedFragment.feedItems.get(ii).getId().equalsIgnoreCase(updateEvent.postId)) {
                                feedFragment.feedItems.set(ii, updateEvent.post);
                                feedFragment.feedAdapter.notifyItemChanged(ii);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                FeedVoteEvent feedVoteEvent = (FeedVoteEvent) o;
                // Only a vote on the currently selected item triggers a redraw. The whole data set
                // is refreshed because the item's position is not known here.
                if (feedFragment.selectedFeedItem != null && feedVoteEvent.getFeedId().equals(feedFragment.selectedFeedItem.getId())) {
                    feedFragment.feedAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                VisibilityState visibilityState = (VisibilityState) o;
                // count is used directly as a list index. A count at or past the size is ignored;
                // for example, count 5 with 5 items changes nothing. No adapter notification is
                // sent.
                if (feedFragment.feedItems != null && feedFragment.feedItems.size() > visibilityState.count) {
                    feedFragment.feedItems.get(visibilityState.count).setShowMoreShowing(visibilityState.visible);
                }
                break;
            case 3:
                // Acts only when the pair's secondary flag is false, the feed is visible, and the
                // host BaseActivity's alertsFlag is still unset. Setting the flag right away means
                // later events skip this branch until something clears it. The host activity must
                // be a BaseActivity for the cast to succeed.
                if (!((BooleanPair) o).secondary && feedFragment.isFeedVisible() && !((BaseActivity) feedFragment.getActivity()).alertsFlag) {
                    ((BaseActivity) feedFragment.getActivity()).alertsFlag = true;
                    // The flag is set whether or not the dialog is shown, but the dialog itself
                    // appears only on the first load.
                    if (feedFragment.isFirstLoad) {
                        feedFragment.feedHelper.showFeedDisabledDialog(feedFragment.getActivity(), null, feedFragment);
                    }
                }
                break;
            case 4:
                // The post's response string drives its lifecycle. "posting" adds a local
                // placeholder, "added" merges the server result into it, "failed" marks it, and
                // "retry" resets it. The placeholder and the result are linked through requestId.
                FeedPost newpost = (FeedPost) o;
                if (feedFragment.isAdded()) {
                    // While a load is in progress the whole event is dropped, so a post update
                    // arriving during a reload is not applied here.
                    if (!feedFragment.isLoading) {
                        List<AttachedFile> attachedFiles;
                        if (newpost != null) {
                            if (newpost.getResponse().equalsIgnoreCase("posting")) {

                                // On a content feed, a new post counts as a comment on that
                                // content for analytics.
                                if(NavigationTab.CONTENT == feedFragment.feedSource)
                                    feedFragment.sendCommentLikeAnalytics(AnalyticsEvent.contentComment, feedFragment.getArguments().getString("contentId"), feedFragment.getArguments().getString("contentType"));

                                attachedFiles = newpost.getAttachedImagesFiles();
                                // temp is the local placeholder shown before the server answers.
                                // Its id and counts stay empty until an "added" event arrives.
                                FeedPost temp = new FeedPost();

                                String body = newpost.getBody();
                                List<AuthoredBy> list = newpost.getUserMentionedList();
                                // string starts as the raw body and accumulates the link
                                // replacements, while body stays unchanged for the real-text copy.
                                String string = body;
                                // Each mentioned name that appears after "@" or "#" is wrapped in
                                // a link tag for display, and the raw body is kept as the real
                                // text. The name is replaced as literal text, so regex characters
                                // in it have no special meaning.
                                if (list.size() > 0 && (body.contains("@") || body.contains("#"))) {
                                    // Each name is wrapped in at most one form. "@" is tested
                                    // against the original body and "#" against the partly
                                    // rewritten string. For example, body "hi @Team" with mention
                                    // Team becomes "hi <a href=dummyUrl>@Team</a>".
                                    for (int ii = 0; ii < list.size(); ii++) {
                                        if (body.contains("@" + list.get(ii).getName())) {
                                            String mentionedBy = "@" + list.get(ii).getName();
                                            string = string.replace(mentionedBy, "<a href=dummyUrl>" + "@" + list.get(ii).getName() + "</a>");
                                        } else if (string.contains("#" + list.get(ii).getName())) {
                                            String mentionedBy = "#" + list.get(ii).getName();
                                            string = string.replace(mentionedBy, "<a href=dummyUrl>" + "#" + list.get(ii).getName() + "</a>");
                                        }
                                    }
                                }
                                temp.setBody(string);
                                temp.setBodyRealText(newpost.getBody());

                                // The creation time is device time plus the stored server offset,
                                // formatted in UTC without a zone suffix. For example, device time
                                // 10:00:00 UTC with an offset of 5000 ms gives "...T10:00:05".
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                outputFormat.setTimeZone(TimeZone.getTimeZone("utc"));
                                long calTime = new Date().getTime();
                                AppPreferences.Companion preferences = AppPreferences.getInstance();
                                Long timeDiffLong = preferences.getServerTimeOffset();
                                calTime += timeDiffLong;
                                String localTime = outputFormat.format(calTime);
                                temp.setCreatedAt(localTime);

                                // A new placeholder starts unliked, unfavorited, with an empty
                                // like id and no recent comments.
                                temp.setIsLiked(false);
                                temp.setIsFavorited(false);
                                temp.setLikeId("");
                                // Only "recognition" keeps its type along with the award fields.
                                // Any other type, or a null type, becomes "post".
                                if (newpost.getPostType() != null) {
                                    if (newpost.getPostType().equals("recognition")) {
                                        temp.setPostType("recognition");
                                        temp.setRecognitionAwardId(newpost.getRecognitionAwardId());
                                        temp.setTalteVan(newpost.getTalteVan());
                                        temp.setRecognitionAwardedTo(newpost.getRecognitionAwardedTo());
                                        temp.setRecognitionAwardedBy(newpost.getRecognitionAwardedBy());
                                    } else {
                                        temp.setPostType("post");
                                    }
                                } else {
                                    temp.setPostType("post");
                                }
                                temp.setRecentComments(null);
                                temp.setLikeCount(0);
                                // An empty id combined with the copied requestId lets the "added"
                                // and "failed" branches find this placeholder by requestId.
                                temp.setId("");
                                temp.setRequestId(newpost.getRequestId());
                                // Each attached file is copied into a FeedFile. For a video, the
                                // entry id overwrites the file id and also becomes the video id,
                                // with context "native_video" and its thumbnail.
                                if (attachedFiles != null && attachedFiles.size() > 0) {
                                    int pp;
                                    ArrayList<FeedFile> files = new ArrayList<>();
                                    for (pp = 0; pp < attachedFiles.size(); pp++) {
                                        FeedFile f = new FeedFile();
                                        f.setId(attachedFiles.get(pp).getFileId());
                                        f.setImage(attachedFiles.get(pp).isImage());
                                        f.setVideo(attachedFiles.get(pp).isVideo());
                                        if (attachedFiles.get(pp).isVideo()) {
                                            f.setContext("native_video");
                                            f.setVideoId(attachedFiles.get(pp).getEntryId());
                                            f.setId(attachedFiles.get(pp).getEntryId());
                                            f.setThumbnail(attachedFiles.get(pp).getThumbnail());
                                        }
                                        f.setName(attachedFiles.get(pp).getName());
                                        f.setTitle(attachedFiles.get(pp).getTitle());
                                        f.setUrl(attachedFiles.get(pp).getUrl());
                                        f.setType(attachedFiles.get(pp).getType());
                                        f.setSize(attachedFiles.get(pp).getSize());
                                        f.setProvider(attachedFiles.get(pp).getProvider());
                                        f.setRootDirectory(attachedFiles.get(pp).getRootDirectory());
                                        f.setFileExtension(attachedFiles.get(pp).getFileExtension());
                                        files.add(f);
                                    }
                                    temp.setListOfFiles(files);
                                }
                                temp.setAttachedImagesFiles(newpost.getAttachedImagesFiles());
                                temp.setUserMentionedList(newpost.getUserMentionedList());
                                temp.setFeedListingTypes(newpost.getFeedListingTypes());
                                temp.setChattergroupSiteId(newpost.getChattergroupSiteId());
                                temp.setContentId(newpost.getContentId());
                                // The author comes from the signed-in user's stored preferences,
                                // because no server author exists yet.
                                AuthoredBy author = new AuthoredBy();
                                author.setUserId(AppPreferences.getUserId());
                                author.setName(AppPreferences.getUserName());
                                author.setDepartment(AppPreferences.getInstance().getMyDepartment());
                                author.setImg(AppPreferences.getUserImage());
                                temp.setAuthoredBy(author);

                                // Shows the list and hides the empty layout before inserting at
                                // index 1. Position 2 is refreshed because the former first post
                                // has moved there, and the scroll to 0 brings the new placeholder
                                // into view.
                                feedFragment.recyclerView.setVisibility(View.VISIBLE);
                                feedFragment.noDataLayout.setVisibility(View.GONE);
                                feedFragment.feedItems.add(1, temp);
                                feedFragment.feedAdapter.notifyItemInserted(1);
                                feedFragment.feedAdapter.notifyItemChanged(2);
                                feedFragment.recyclerView.smoothScrollToPosition(0);
                                // Both feed tabs of a content take the post: the comments tab alone counts it on their shared titles.
                                if (!feedFragment.isAllTab) {
                                    feedFragment.adjustCommentCount(true);
                                    feedFragment.adjustAllTabCount(true);
                                }
                            } else if (newpost.getResponse().equalsIgnoreCase("added")) {
                                FeedPost newlyAddedPost = newpost.getResult();
                                int reqId = newpost.getRequestId();
                                boolean isExternalPost = newpost.isExternalShare();
                                // With an empty list nothing is merged, and the no-data layout is
                                // shown instead.
                                if (feedFragment.feedItems != null && feedFragment.feedItems.size() != 0) {
                                    if (feedFragment.feedItems != null && feedFragment.feedItems.size() != 0) {
                                        if (feedFragment.feedItems.size() >= 1) {
                                            boolean itemAdded = false;
                                            int ii;
                                            // An entry matches by requestId or by an id equal to
                                            // the result's id, ignoring case. The loop does not
                                            // break, so every matching entry is updated.
                                            for (ii = 1; ii < feedFragment.feedItems.size(); ++ii) {
                                                if (feedFragment.feedItems.get(ii).getRequestId() == reqId || feedFragment.feedItems.get(ii).getId().equalsIgnoreCase(newlyAddedPost.getId())) {
                                                    // The "uploaded" status goes into postStatus for
                                                    // recognitions and into postType for all other
                                                    // posts. The same rule is applied to the list entry
                                                    // below.
                                                    if (newlyAddedPost.getPostType() != null) {
                                                        if (newlyAddedPost.getPostType().equals("recognition")) {
                                                            newlyAddedPost.setPostStatus("uploaded");
                                                        } else
                                                            newlyAddedPost.setPostType("uploaded");
                                                    } else {
                                                        newlyAddedPost.setPostType("uploaded");
                                                    }
                                                    // Fields are copied onto the existing entry rather
                                                    // than replacing it, so fields that are not copied,
                                                    // such as requestId and attached image files, keep
                                                    // their placeholder values.
                                                    feedFragment.feedItems.get(ii).setBody(newlyAddedPost.getBody());
                                                    feedFragment.feedItems.get(ii).setBody(newlyAddedPost.getBody());
                                                    feedFragment.feedItems.get(ii).setListOfLinks(newlyAddedPost.getListOfLinks());
                                                    feedFragment.feedItems.get(ii).setCreatedAt(newlyAddedPost.getCreatedAt());
                                                    feedFragment.feedItems.get(ii).setIsLiked(newlyAddedPost.getIsLiked());
                                                    feedFragment.feedItems.get(ii).setLikeCount(newlyAddedPost.getLikeCount());
                                                    feedFragment.feedItems.get(ii).setLikeId("");
                                                    feedFragment.feedItems.get(ii).setId(newlyAddedPost.getId());
                                                    feedFragment.feedItems.get(ii).setListOfMentions(newlyAddedPost.getListOfMentions());
                                                    feedFragment.feedItems.get(ii).setListOfTopics(newlyAddedPost.getListOfTopics());
                                                    if (newlyAddedPost.getPostType() != null) {
                                                        if (newlyAddedPost.getPostType().equals("recognition")) {
                                                            feedFragment.feedItems.get(ii).setPostStatus("uploaded");
                                                        } else
                                                            feedFragment.feedItems.get(ii).setPostType("uploaded");
                                                    } else {
                                                        feedFragment.feedItems.get(ii).setPostType("uploaded");
                                                    }
                                                    // The placeholder's attached files are cleared and
                                                    // replaced by the server's list of files.
                                                    feedFragment.feedItems.get(ii).clearAttachedFiles();
                                                    feedFragment.feedItems.get(ii).setListOfFiles(newlyAddedPost.getListOfFiles());
                                                    // A fresh AuthoredBy copies the server author's
                                                    // fields, including url, which the placeholder
                                                    // author never had.
                                                    AuthoredBy authoredBy = new AuthoredBy();
                                                    authoredBy.setUserId(newlyAddedPost.getAuthoredBy().getUserId());
                                                    authoredBy.setName(newlyAddedPost.getAuthoredBy().getName());
                                                    authoredBy.setDepartment(newlyAddedPost.getAuthoredBy().getDepartment());
                                                    authoredBy.setImg(newlyAddedPost.getAuthoredBy().getImg());
                                                    authoredBy.setUrl(newlyAddedPost.getAuthoredBy().getUrl());
                                                    feedFragment.feedItems.get(ii).setAuthoredBy(authoredBy);

                                                    EventLogger.getInstance();
                                                    // The event bundle takes the post id from the
                                                    // updated entry. It adds content_id only for
                                                    // "content_feed" and site_id only for "site_feed"
                                                    // sources.
                                                    String postId = feedFragment.feedItems.get(ii).getId();
                                                    String feedSourceName = AppUtils.getFeedAnalyticsName(feedFragment.feedSource);
                                                    String contentId = feedFragment.getArguments().getString("contentId");
                                                    String siteIds = feedFragment.getArguments().getString("siteIds");
                                                    Bundle bundle = new Bundle();
                                                    r_2.s(bundle, "user_id", "post_id", postId);
                                                    bundle.putString("source", feedSourceName);
                                                    if (feedSourceName.equals("content_feed")) {
                                                        bundle.putString("content_id", contentId);
                                                    } else if (feedSourceName.equals("site_feed")) {
                                                        bundle.putString("site_id", siteIds);
                                                    }
                                                    AppContext.instance.analytics.logEvent(StringUtils.normalize("event_feed_post_create"), bundle);

                                                    // The second tracker fires only when the server id
                                                    // is non-empty.
                                                    if (AppUtils.isNonEmpty(newlyAddedPost.getId())) {
                                                        JSONObject properties = new JSONObject();
                                                        try {
                                                            properties.put("post_id", newlyAddedPost.getId());
                                                            properties.put("post_type", feedFragment.feedSource == NavigationTab.CONTENT ? "comment" : "post");
                                                            // The source is chosen in this order:
                                                            // "external_share" first, then by feed source. A
                                                            // content feed uses its normalized contentType and
                                                            // falls back to "main_feed" when that is null.
                                                            String cardName;
                                                            if (isExternalPost) {
                                                                cardName = "external_share";
                                                            } else if (feedFragment.feedSource == NavigationTab.HOME) {
                                                                cardName = "main_feed";
                                                            } else if (feedFragment.feedSource == NavigationTab.SITE) {
                                                                cardName = "site_feed";
                                                            } else if (feedFragment.feedSource == NavigationTab.CONTENT && feedFragment.getArguments() != null) {
                                                                String contentType = feedFragment.getArguments().getString("contentType");
                                                                cardName = contentType != null ? StringUtils.normalize(contentType) : "main_feed";
                                                            } else {
                                                                cardName = "main_feed";
                                                            }
                                                            properties.put("source", cardName);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            ErrorLogger.logException(e);
                                                        }
                                                        AnalyticsTracker.track(AnalyticsEvent.postCreate, properties);
                                                    }
                                                    // The following row is redrawn as well as the
                                                    // updated one.
                                                    feedFragment.feedAdapter.notifyItemChanged(ii);
                                                    feedFragment.feedAdapter.notifyItemChanged(ii + 1);
                                                    itemAdded = true;
                                                }
                                            }
                                            // After the loop, a post that matched no entry is
                                            // inserted below slot 0.
                                            if (ii == feedFragment.feedItems.size() && !itemAdded) {
                                                feedFragment.feedItems.add(1, newlyAddedPost);
                                                feedFragment.feedAdapter.notifyItemInserted(1);
                                                feedFragment.feedAdapter.notifyItemChanged(2);
                                                feedFragment.recyclerView.smoothScrollToPosition(0);
                                            }
                                            // Publishes a LabeledCheck, labeled with this feed's
                                            // contentId, on the subject held by BitmapCache, so
                                            // its subscribers hear of the added post.
                                            LabeledCheck item = new LabeledCheck();
                                            int account_count = feedFragment.feedItems.size();
                                            item.label = feedFragment.getArguments().getString("contentId");
                                            ((PublishSubject) BitmapCache
                                                    .getInstance()
                                                    .getSubject()).onNext(item);
                                            feedFragment.noDataLayout.setVisibility(View.GONE);
                                        }
                                        // The helper's post-created step runs only when
                                        // AppUtils.shouldNotifyPostCreated allows it.
                                        if(AppUtils.shouldNotifyPostCreated()){
                                            feedFragment.feedHelper.onPostCreated(feedFragment.getActivity());
                                        }
                                    }
                                } else {
                                    feedFragment.noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (newpost.getResponse().equalsIgnoreCase("failed")) {
                                String body = newpost.getBody();
                                final int clientId = newpost.getRequestId();
                                if (feedFragment.feedItems != null && feedFragment.feedItems.size() != 0) {
                                    if (feedFragment.feedItems != null && feedFragment.feedItems.size() != 0) {
                                        if (feedFragment.feedItems.size() >= 1) {
                                            for (int ii = 1; ii < feedFragment.feedItems.size(); ii++) {
                                                if (feedFragment.feedItems.get(ii).getRequestId() == clientId) {
                                                    if (feedFragment.feedItems.get(ii).getPostType() != null) {
                                                        if (feedFragment.feedItems.get(ii).getPostType().equals("recognition")) {
                                                            feedFragment.feedItems.get(ii).setPostStatus("postfailed");
                                                        } else
                                                            feedFragment.feedItems.get(ii).setPostType("postfailed");
                                                    } else {
                                                        feedFragment.feedItems.get(ii).setPostType("postfailed");
                                                    }
                                                    feedFragment.feedAdapter.notifyItemChanged(ii);
                                                }
                                            }
                                        }
                                    }
                                }

                            } else if (newpost.getResponse().equalsIgnoreCase("retry")) {
                                String body = newpost.getBody();
                                // Unlike the other branches, the entry is found by the position
                                // carried in the event, not by requestId.
                                int position = newpost.getPosition();
                                final int clientId = newpost.getRequestId();

                                // The list is shown and the empty layout hidden before the
                                // position is checked, even if no entry ends up reset.
                                feedFragment.recyclerView.setVisibility(View.VISIBLE);
                                feedFragment.noDataLayout.setVisibility(View.GONE);

                                if (feedFragment.feedItems != null && feedFragment.feedItems.size() != 0) {
                                    if (feedFragment.feedItems != null && feedFragment.feedItems.size() != 0) {
                                        // Only a position inside the list passes this check; the
                                        // retried post is put back to type "post" so it can be
                                        // posted again.
                                        if (feedFragment.feedItems.size() > position) {
                                            feedFragment.feedItems.get(position).setPostType("post");
                                            feedFragment.feedAdapter.notifyItemChanged(position);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 5:
                // pair.first is the id of the post to remove. pair.second forces removal on tabs
                // other than FAVORITE.
                Pair<String, Boolean> pair =  (Pair<String, Boolean>) o;
                if (feedFragment.feedSource == NavigationTab.FAVORITE || pair.second) {
                    FeedAdapter adapter = feedFragment.feedAdapter;
                    String removedId = pair.first;
                    // Removes only the first post whose id matches, ignoring case, and notifies
                    // that position. Posts with a null id are skipped.
                    for (int ii = 0; ii < adapter.posts.size(); ii++) {
                        FeedPost post = adapter.posts.get(ii);
                        if (post != null && post.getId() != null && post.getId().equalsIgnoreCase(removedId)) {
                            adapter.posts.remove(ii);
                            adapter.notifyItemRemoved(ii);
                            break;
                        }
                    }
                    // In the content flow, the empty state is shown when the list is empty, or
                    // when its only entry is of type "writepost".
                    if (feedFragment.isContentFlow && (feedFragment.feedItems.size() == 0 || (feedFragment.feedItems.size() == 1 && feedFragment.feedItems.get(0).getPostType() != null && feedFragment.feedItems.get(0).getPostType().equalsIgnoreCase("writepost")))) {
                        feedFragment.showEmptyState();
                    }
                }
                break;
            default:
                // Favorite toggle: needsRefresh is set first, even if no post matches.
                FeedFavoriteEvent fave = (FeedFavoriteEvent) o;
                if (feedFragment.isAdded()) {
                    feedFragment.needsRefresh = true;
                    FeedAdapter adapter = feedFragment.feedAdapter;
                    String feedElementId = fave.getFeedElementId();
                    // The favorited flag is updated on every matching post only when the adapter
                    // has a callback. No adapter notification is sent here.
                    if (adapter.callback != null) {
                        for (int ii = 0; ii < adapter.posts.size(); ii++) {
                            FeedPost post = adapter.posts.get(ii);
                            if (post != null && post.getId() != null && post.getId().equalsIgnoreCase(feedElementId)) {
                                adapter.posts.get(ii).setIsFavorited(fave.isFavorite());
                            }
                        }
                    }
                }
        }
    }
}
