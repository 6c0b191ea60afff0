/*
 * Routes LiveData emissions into a FeedFragment, with the integer type fixed at construction
 * choosing how each emitted value is cast and applied. Date models are posted to the RecyclerView.
 * Network wrappers for likes, favorites, feed pages and link previews update the adapter's posts,
 * the fragment's feedItems and its empty, error and refresh views. Id-keyed pairs patch the first
 * matching feed item and notify the adapter at that index. The page-load branch resets the
 * fragment's pagination state: isLoading, nextPageCursor, the scroll listener's loading flag and
 * isPendingRefresh. Each observer must be registered on a stream whose values match its type,
 * because the branches cast without checking the value's class.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiResponse;
import base.AppContext;
import app.common.CommonUtils;
import app.dates.EventDetailDateModel;
import app.feed.model.FeedItem;
import app.network8.ExceptionResponse;
import app.network8.FailureResponse;
import app.network8.ResponseWrapper;
import app.network8.SuccessResponse;
import util.AppUtils;
import app.util.ErrorReporter;
import util.DialogHelper;
import app.util.UiHelper;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.question.QuestionItem;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.model.feed.FeedSummary;
import com.oblalin.aurora.sfcore.model.feed.ModerationResult2;
import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Uses the raw Observer type, so onChanged receives Object and each case supplies its own cast.
 */
public final class FeedFragmentObserver
implements Observer {
    /**
     * Selects the switch branch in onChanged; values 0 to 14 have their own cases and any other
     * value treats the payload as a Throwable.
     */
    public final int type;
    /**
     * Fragment whose adapter, item list, views and view models the branches read and mutate.
     */
    public final FeedFragment fragment;

    public FeedFragmentObserver(FeedFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Only the like-success path writes likeId; the empty default means no like id is stored
        // unless the server returned one longer than five characters.
        String likeId = "";
        // Search index for the id lookups in types 12 to 14, each starting from the first feed
        // item.
        int index = 0;
        FeedFragment feedFragment = this.fragment;
        // The type selects which of the fragment's LiveData streams this observer handles
        switch (this.type) {
            case 0: {
                EventDetailDateModel model = (EventDetailDateModel) object;
                // Posting queues the update on the RecyclerView's message queue instead of running
                // it inside this callback; type 0 passes mode 0 to StandardizedEventUpdater.
                feedFragment.recyclerView.post(new StandardizedEventUpdater(feedFragment, model, 0));
                return;
            }
            case 1: {
                EventDetailDateModel model = (EventDetailDateModel) object;
                // Types 1 and 2 cross over: type 1 passes mode 2 and type 2 passes mode 1.
                feedFragment.recyclerView.post(new StandardizedEventUpdater(feedFragment, model, 2));
                return;
            }
            case 2: {
                EventDetailDateModel model = (EventDetailDateModel) object;
                feedFragment.recyclerView.post(new StandardizedEventUpdater(feedFragment, model, 1));
                return;
            }
            case 3: {
                ResponseWrapper wrapper = (ResponseWrapper) object;
                // Null wrappers, and emissions that arrive while the fragment is not added, are
                // ignored, so no adapter state changes then.
                if (wrapper != null) {
                    if (feedFragment.isAdded()) {
                        HttpResponseInterface response = wrapper.response;
                        if (response instanceof SuccessResponse) {
                            SuccessResponse success = (SuccessResponse) response;
                            // Response headers echo the request context: "request" names the
                            // action and "adapterPosition" names the row, and a position of -1 is
                            // skipped below.
                            if (success.headers.get("request").equals("likeFeed")) {
                                ApiResponse result = (ApiResponse) success.data;
                                // The result is taken as a like id only when it is longer than
                                // five characters; for example, a five-character result such as
                                // "12345" leaves likeId empty, so the post keeps its previous like
                                // id.
                                if (result.getResult().toString() != null && !result.getResult().toString().isEmpty()
                                        && result.getResult().toString().length() > 5) {
                                    likeId = result.getResult().toString();
                                }
                                FeedAdapter adapter = feedFragment.feedAdapter;
                                int position = (Integer) success.headers.get("adapterPosition");
                                List posts = adapter.posts;
                                // The executing flag is cleared whenever the row is still in
                                // range, even when no like id is stored, so the post is no longer
                                // marked as having a like call in flight.
                                if (position != -1 && posts.size() > position) {
                                    ((FeedPost) posts.get(position)).setLikeUnlikeApiCallExecuting(false);
                                    if (likeId.length() > 5) {
                                        ((FeedPost) posts.get(position)).setLikeId(likeId);
                                    }
                                }
                            }
                        } else if (response instanceof FailureResponse) {
                            FailureResponse failure = (FailureResponse) response;
                            if (failure.headers.get("request").equals("likeFeed")) {
                                // A failed like rolls the row back by passing the opposite of the
                                // "isLiked" header; for example, isLiked true is applied as false.
                                if (((Integer) failure.headers.get("adapterPosition")).intValue() != -1) {
                                    feedFragment.feedAdapter.updateLikeState((Integer) failure.headers.get("adapterPosition"), !(Boolean) failure.headers.get("isLiked"));
                                }
                            } else if (failure.headers.get("request").equals("favoriteFeed") && feedFragment.isFavoriteScreen
                                    && ((Integer) failure.headers.get("adapterPosition")).intValue() != -1) {
                                // Favorite rollback applies only on the favorites screen and only
                                // for a position other than -1.
                                FeedAdapter adapter = feedFragment.feedAdapter;
                                int position = (Integer) failure.headers.get("adapterPosition");
                                // The header value is negated to restore the state the post had
                                // before the request.
                                boolean favorited = !(Boolean) failure.headers.get("isfavorited");
                                List posts = adapter.posts;
                                // The row must exist and the adapter must still hold a context
                                // before the flag is written.
                                if (posts.size() > position && adapter.context != null) {
                                    ((FeedPost) posts.get(position)).setIsFavorited(favorited);
                                }
                            }
                        } else if (response instanceof ExceptionResponse) {
                            ExceptionResponse exception = (ExceptionResponse) response;
                            // Thrown request errors get exactly the same like and favorite
                            // rollbacks as failure responses.
                            if (exception.headers.get("request").equals("likeFeed")) {
                                if (((Integer) exception.headers.get("adapterPosition")).intValue() != -1) {
                                    feedFragment.feedAdapter.updateLikeState((Integer) exception.headers.get("adapterPosition"), !(Boolean) exception.headers.get("isLiked"));
                                }
                            } else if (exception.headers.get("request").equals("favoriteFeed") && feedFragment.isFavoriteScreen
                                    && ((Integer) exception.headers.get("adapterPosition")).intValue() != -1) {
                                FeedAdapter adapter = feedFragment.feedAdapter;
                                int position = (Integer) exception.headers.get("adapterPosition");
                                boolean favorited = !(Boolean) exception.headers.get("isfavorited");
                                List posts = adapter.posts;
                                if (posts.size() > position && adapter.context != null) {
                                    ((FeedPost) posts.get(position)).setIsFavorited(favorited);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                String message = (String) object;
                feedFragment.feedHelper.showMessage(feedFragment.getActivity(), message);
                return;
            }
            case 5: {
                Triple triple = (Triple) object;
                // The triple carries the row index, the moderation result and the argument
                // formatted into alert_moderation_message; the item is updated and redrawn before
                // any dialog is shown.
                feedFragment.feedItems.get((Integer) triple.getFirst()).setModerationResult((ModerationResult2) triple.getSecond());
                feedFragment.feedAdapter.notifyItemChanged((Integer) triple.getFirst());
                // An open feedConfigHolder dialog is dismissed before the shared alert opens.
                AppCompatDialog dialog = feedFragment.feedConfigHolder;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The alert needs an activity, so it is skipped when the fragment is detached,
                // while the item update above still happens.
                if (feedFragment.getActivity() != null) {
                    UiHelper.showSharedDialog(feedFragment.getActivity(), feedFragment.getString(R.string.alert_moderation_message, triple.getThird()));
                }
                return;
            }
            case 6: {
                Boolean show = (Boolean) object;
                // True shows the progress dialog through feedHelper, and false dismisses it.
                boolean booleanValue = show;
                ErrorReporter helper = feedFragment.feedHelper;
                if (booleanValue) {
                    helper.showProgressDialog(feedFragment.getActivity());
                } else {
                    helper.dismissDialog();
                }
                return;
            }
            case 7: {
                ResponseWrapper wrapper = (ResponseWrapper) object;
                if (wrapper != null) {
                    // Clearing isLoading first lets the next page request proceed even if the
                    // rest of this branch throws.
                    feedFragment.isLoading = false;
                    // The shimmer is hidden for every response kind, before branching on it.
                    feedFragment.hideShimmer();
                    HttpResponseInterface response = wrapper.response;
                    if (response instanceof SuccessResponse) {
                        // The success message carries the cursor for the next page request.
                        feedFragment.nextPageCursor = ((SuccessResponse) response).message;
                        FeedSummary responseData = (FeedSummary) response.getResponseData();
                        // lastItemId and lastCursorId are captured only from the first page, and
                        // only when the response values are valid text, so a blank value keeps the
                        // earlier ones.
                        if (feedFragment.isFirstPage) {
                            if (AppUtils.isValidText(responseData.getSortBy())) {
                                feedFragment.lastItemId = responseData.getSortBy();
                            }
                            if (AppUtils.isValidText(responseData.getType())) {
                                feedFragment.lastCursorId = responseData.getType();
                            }
                        }
                        // Each id collection starts a follow-up load from index 0; the hub map is
                        // skipped when it is empty as well as when it is null, and the other two
                        // are skipped only when null.
                        if (responseData.getRecognitionIds() != null) {
                            feedFragment.recognitionRetryViewModel.loadRecognitions(responseData.getRecognitionIds(), 0);
                        }
                        Map<String, String> recognitionHubIds = responseData.getRecognitionHubIds();
                        boolean hasRecognitionHubIds = recognitionHubIds != null && !recognitionHubIds.isEmpty();
                        if (hasRecognitionHubIds) {
                            feedFragment.recognitionRetryViewModel.loadRecognitionHubItems(responseData.getRecognitionHubIds(), 0);
                        }
                        if (responseData.getQuestionIds() != null) {
                            feedFragment.questionDeleteViewModel.updateQuestionMap(responseData.getQuestionIds(), 0);
                        }
                        List<FeedPost> listOfItems = responseData.getListOfItems();
                        // On the first page the old items are cleared and the adapter is notified
                        // before onFeedLoaded receives the new ones, so stale rows are not mixed
                        // into the refreshed page.
                        if (feedFragment.isFirstPage) {
                            feedFragment.feedItems.clear();
                            feedFragment.feedAdapter.notifyDataSetChanged();
                        }
                        feedFragment.recyclerView.setVisibility(View.VISIBLE);
                        feedFragment.onFeedLoaded(listOfItems, feedFragment.isFirstPage);
                        // The All tab counts questions plus posts when both counts are present, so
                        // 3 questions and 7 posts give 10; otherwise it falls back to total. Other
                        // tabs use postCount, or total when postCount is null.
                        if (feedFragment.isAllTab) {
                            if (responseData.getPostCount() != null && responseData.getQuestionCount() != null) {
                                int postCount = responseData.getPostCount();
                                feedFragment.updateTabCount(responseData.getQuestionCount().intValue() + postCount);
                            } else {
                                feedFragment.updateTabCount(responseData.getTotal());
                            }
                        } else if (responseData.getPostCount() != null) {
                            feedFragment.updateTabCount(responseData.getPostCount());
                        } else {
                            feedFragment.updateTabCount(responseData.getTotal());
                        }
                    } else if (response instanceof FailureResponse) {
                        FailureResponse failure = (FailureResponse) response;
                        // Only two failure messages are handled, each matched ignoring case: a
                        // disabled feed and the localized 403 text. Any other failure changes
                        // nothing beyond the shimmer and loading flag cleared above.
                        if (failure.message.equalsIgnoreCase("Feed is disabled")) {
                            if (feedFragment.feedItems.size() > 0) {
                                feedFragment.feedItems.clear();
                                feedFragment.feedAdapter.notifyDataSetChanged();
                            }
                            // Swipe refresh is re-enabled and its spinner stopped, and the scroll
                            // listener's loading flag is reset, so a pull-to-refresh can start
                            // again.
                            SwipeRefreshLayout swipeRefreshLayout = feedFragment.swipeRefreshLayout;
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setEnabled(true);
                                feedFragment.swipeRefreshLayout.setRefreshing(false);
                            }
                            feedFragment.paginationScrollListener.loading = false;
                            feedFragment.noDataLayout.setVisibility(View.VISIBLE);
                            feedFragment.noResultsText.setText(feedFragment.getString(R.string.error_feed_disabled_title));
                            feedFragment.recyclerView.setVisibility(View.GONE);
                        } else if (failure.message.equalsIgnoreCase(AppContext.context.getString(R.string.error_403))) {
                            if (feedFragment.feedItems.size() > 0) {
                                feedFragment.feedItems.clear();
                                feedFragment.feedAdapter.notifyDataSetChanged();
                            }
                            SwipeRefreshLayout swipeRefreshLayout = feedFragment.swipeRefreshLayout;
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setEnabled(true);
                                feedFragment.swipeRefreshLayout.setRefreshing(false);
                            }
                            feedFragment.paginationScrollListener.loading = false;
                            feedFragment.noDataLayout.setVisibility(View.VISIBLE);
                            // Unlike the disabled-feed case, the 403 case also sets the header
                            // text and shows a sub text.
                            feedFragment.headerText.setText(feedFragment.getString(R.string.error_403));
                            feedFragment.noResultsText.setText(feedFragment.getString(R.string.error_403));
                            feedFragment.recyclerView.setVisibility(View.GONE);
                            feedFragment.noResultsSubText.setVisibility(View.VISIBLE);
                            feedFragment.noResultsSubText.setText(feedFragment.getResources().getString(R.string.error_content_detail_not_found));
                        }
                    } else if (response instanceof ExceptionResponse) {
                        Throwable error = ((ExceptionResponse) response).error;
                        // The empty state with a write-post placeholder is shown only when there
                        // is no network, the fragment is added, this is the first page and the
                        // user can post.
                        if (!AppUtils.isNetworkAvailable() && feedFragment.isAdded() && feedFragment.isFirstPage && feedFragment.canPost) {
                            feedFragment.hideShimmer();
                            // notifyDataSetChanged runs only when addWritePostPlaceholder returns
                            // true.
                            if (feedFragment.addWritePostPlaceholder()) {
                                feedFragment.feedAdapter.notifyDataSetChanged();
                            }
                            feedFragment.noDataLayout.setVisibility(View.VISIBLE);
                            feedFragment.noResultsText.setText(R.string.common_no_list_item);
                            feedFragment.noResultsSubText.setText("");
                        }
                        SwipeRefreshLayout swipeRefreshLayout = feedFragment.swipeRefreshLayout;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setEnabled(true);
                            feedFragment.swipeRefreshLayout.setRefreshing(false);
                        }
                        // The size check comes first so an empty list is never passed to
                        // CommonUtils.elementFromEnd; the row is matched by post type "loadmore",
                        // ignoring case.
                        if (feedFragment.feedItems.size() > 0 && ((FeedPost) CommonUtils.elementFromEnd(feedFragment.feedItems, 1))
                                .getPostType().equalsIgnoreCase("loadmore")) {
                            androidx.fragment.app.r_2.B(feedFragment.feedItems, 1);
                            // The index passed is the list size as read after the preceding call.
                            feedFragment.feedAdapter.notifyItemRemoved(feedFragment.feedItems.size());
                        }
                        feedFragment.paginationScrollListener.loading = false;
                        // The index passed is the last item's position, which is -1 for an empty
                        // list; isPendingRefresh is passed here before it is cleared below.
                        feedFragment.showErrorViewDetailed(error, feedFragment.feedItems.size() - 1, feedFragment.noDataLayout, feedFragment.noResultsText, feedFragment.noResultsSubText, feedFragment.isPendingRefresh);
                    }
                    // Cleared after every non-null response, whatever its outcome.
                    feedFragment.isPendingRefresh = false;
                }
                return;
            }
            case 8: {
                QuestionItem item = (QuestionItem) object;
                feedFragment.addQuestionToFeed(item);
                return;
            }
            case 9: {
                Pair pair = (Pair) object;
                // The pair holds the question id and its related items; false is passed here,
                // while FeedResultCallback's delete path passes true.
                feedFragment.removeItemsForQuestion((String) pair.getFirst(), (ArrayList) pair.getSecond(), false);
                return;
            }
            case 10: {
                // The emitted value is ignored; any emission reloads the feed.
                feedFragment.reloadFeed();
                return;
            }
            case 11: {
                ResponseWrapper wrapper = (ResponseWrapper) object;
                if (wrapper != null) {
                    if (feedFragment.isAdded()) {
                        HttpResponseInterface response = wrapper.response;
                        if (response instanceof SuccessResponse) {
                            FeedItem linkPreview = (FeedItem) response.getResponseData();
                            FeedAdapter adapter = feedFragment.feedAdapter;
                            int adapterPosition = linkPreview.getAdapterPosition();
                            String uniqueId = linkPreview.getUniqueId();
                            List posts = adapter.posts;
                            // The preview is applied only if the row is in range and its post's
                            // external link id matches the preview's uniqueId, ignoring case, so a
                            // preview whose row now holds a different post is dropped.
                            boolean matchesPost = posts != null && posts.size() > adapterPosition && posts.get(adapterPosition) != null
                                    && AppUtils.isValidText(((FeedPost) posts.get(adapterPosition)).getExternalLinkUniqueId())
                                    && ((FeedPost) posts.get(adapterPosition)).getExternalLinkUniqueId().equalsIgnoreCase(uniqueId);
                            if (matchesPost) {
                                feedFragment.feedItems.get(linkPreview.getAdapterPosition()).setExternalLink(linkPreview);
                                feedFragment.feedAdapter.notifyItemChanged(linkPreview.getAdapterPosition());
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                Pair pair = (Pair) object;
                // A linear scan updates only the first post whose id equals the pair's first
                // value; items with a null id are skipped, and when nothing matches nothing
                // changes.
                for (; index < feedFragment.feedItems.size(); index++) {
                    if (feedFragment.feedItems.get(index).getId() != null
                            && feedFragment.feedItems.get(index).getId().equals(pair.getFirst())) {
                        feedFragment.feedItems.get(index).setTalteVan((TalteVan) pair.getSecond());
                        feedFragment.feedAdapter.notifyItemChanged(index);
                        break;
                    }
                }
                return;
            }
            case 13: {
                Pair pair = (Pair) object;
                // The same first-match search as above, written as a loop that steps past items
                // with a null or different id.
                while (index < feedFragment.feedItems.size()) {
                    if (feedFragment.feedItems.get(index).getId() == null
                            || !feedFragment.feedItems.get(index).getId().equals(pair.getFirst())) {
                        index++;
                        continue;
                    }
                    FeedPost post = feedFragment.feedItems.get(index);
                    ActivityItem activityItem = (ActivityItem) pair.getSecond();
                    // Several post fields are copied from the ActivityItem, with recipients
                    // converted through recognitionRetryViewModel.mapPeopleToAwardedTo, and then
                    // the row is redrawn once.
                    post.setTalteVan(activityItem.getAward());
                    post.setExpertiseItems(activityItem.getExpertise());
                    post.setBody(activityItem.getMessage());
                    post.setSuggestedDorlaZa(activityItem.getDorlaZa());
                    post.setRecognitionAwardedTo(feedFragment.recognitionRetryViewModel.mapPeopleToAwardedTo(activityItem.getRecipients()));
                    post.setRecognitionActivityItem(activityItem);
                    feedFragment.feedAdapter.notifyItemChanged(index);
                    break;
                }
                return;
            }
            case 14: {
                Pair pair = (Pair) object;
                for (; index < feedFragment.feedItems.size(); index++) {
                    if (feedFragment.feedItems.get(index).getId() != null
                            && feedFragment.feedItems.get(index).getId().equals(pair.getFirst())) {
                        // Stores the pair's QuestionItem on the first post with a matching id.
                        feedFragment.feedItems.get(index).setQuestionItem((QuestionItem) pair.getSecond());
                        feedFragment.feedAdapter.notifyItemChanged(index);
                        break;
                    }
                }
                return;
            }
            default: {
                // Any type without its own case treats the value as a Throwable; requireContext
                // throws IllegalStateException if the fragment is no longer attached.
                Throwable error = (Throwable) object;
                DialogHelper.getInstance().showError(feedFragment.requireContext(), error);
                return;
            }
        }
    }
}
