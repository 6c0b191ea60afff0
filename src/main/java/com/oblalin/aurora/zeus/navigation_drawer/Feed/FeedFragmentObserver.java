/*
 * Applies each value pushed to a FeedFragment through an androidx Observer, picking the branch by
 * the eventType fixed at construction, so each instance handles a single kind of value. Each
 * branch casts the value to its own type: ApiResponse for 0, ResponseHolder for 1, 7 and any
 * unmatched type, and EventDetailDateModel for 4 to 6. A value of another type throws
 * ClassCastException. Branches work by writing straight into the fragment's public fields and
 * views, so those views must exist when a value arrives. Type 7 settles a feed page load, and the
 * default branch settles like and favorite requests from values carried in response headers.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.FeedUpdate;

import java.util.List;

import app.api.response2.ApiResponse;
import base.AppContext;
import util.AppUtils;
import contentmodel2.ExternalLink;
import event.EventDetailDateModel;
import app.network6.DataResponse;
import app.network6.ErrorResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;

public final class FeedFragmentObserver implements Observer {

    /**
     * Fragment whose lists, adapter, views and flags every branch reads and changes.
     */
    public final FeedFragment feedFragment;
    /**
     * Selects the branch in onChanged. Values 2 and 3 do nothing, and any value without a case,
     * negative or above 7, falls to the default branch.
     */
    public final int eventType;

    public FeedFragmentObserver(FeedFragment feedFragment, int eventType) {
        this.eventType = eventType;
        this.feedFragment = feedFragment;
    }

    /**
     * Branches 4 to 6 expect a non-null model. Branch 0 treats null as a failure, and branches 1,
     * 7 and the default ignore it.
     */
    @Override
    public void onChanged(Object o) {
        switch (eventType) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) o;
                // Any outcome other than a status of "success", compared ignoring case, makes the
                // fragment refresh. A null response, a missing status or "error" all refresh,
                // while "SUCCESS" does not.
                if (apiResponse == null || apiResponse.getStatus() == null || !apiResponse.getStatus().equalsIgnoreCase("success")) {
                    feedFragment.refreshFeed();
                }
                break;
            case 1: {
                ResponseHolder responseHolder = (ResponseHolder) o;
                // Acts only on a StatusDataResponse while the fragment is attached; any other
                // response kind is dropped here.
                if (responseHolder != null && feedFragment.isAdded() &&
                        (responseHolder.response instanceof StatusDataResponse)) {
                    // The cast requires the data to be an ExternalLink, which carries the adapter
                    // position and unique id used below to find its post.
                    ExternalLink item = (ExternalLink) (responseHolder.response).getResponseData();
                    FeedAdapter feedAdapter = feedFragment.feedAdapter;
                    int position = item.getAdapterPosition();
                    String id = item.getUniqueId();

                    List items = feedAdapter.items;
                    boolean isFeedItemValid;
                    // The link is applied only if the adapter still holds a post at that position
                    // whose external-link unique id matches, ignoring case. For example, a link
                    // fetched for position 3 is dropped when the list now has 3 items, or when the
                    // post at index 3 names a different id.
                    if (items != null && items.size() > position && items.get(position) != null
                            && AppUtils.isValidString(((FeedPost) items.get(position)).getExternalLinkUniqueId())
                            && ((FeedPost) items.get(position)).getExternalLinkUniqueId().equalsIgnoreCase(id)) {
                        isFeedItemValid = true;
                    } else {
                        isFeedItemValid = false;
                    }
                    if (isFeedItemValid) {
                        // Stores the link on the matched post and redraws only that row.
                        feedFragment.feedItems.get(item.getAdapterPosition()).setExternalLink(item);
                        feedFragment.feedAdapter.notifyItemChanged(item.getAdapterPosition());
                    }
                }
                break;
            }
            // Values of type 2 and 3 are received and ignored.
            case 2:
            case 3:
                break;
            case 4:
                EventDetailDateModel eventDetailDateModel = (EventDetailDateModel) o;
                // Posted so the holder lookup runs after pending layout; a position that is
                // off-screen gives null and the toggle is skipped.
                feedFragment.recyclerView.post(() -> {
                    if (feedFragment.recyclerView.findViewHolderForAdapterPosition(eventDetailDateModel.getPosition()) == null) return;
                    // Unlike types 5 and 6, type 4 shows or hides the date layout only when the
                    // model reports it is ready; otherwise the posted task does nothing.
                    if (eventDetailDateModel.isIsready()) {
                        // isShowing picks the direction: true fades the holder's event time and
                        // date layout in, and false fades it out.
                        if (eventDetailDateModel.isShowing()) {
                            feedFragment.viewFadeIn(((FeedPostViewHolder) feedFragment.recyclerView
                                    .findViewHolderForAdapterPosition(eventDetailDateModel.getPosition())).eventTimeDateLayout);
                        } else {
                            feedFragment.viewFadeOut(((FeedPostViewHolder) feedFragment.recyclerView
                                    .findViewHolderForAdapterPosition(eventDetailDateModel.getPosition())).eventTimeDateLayout);
                        }
                    }
                });
                break;
            case 5:
                EventDetailDateModel eventDetailDateModel1 = (EventDetailDateModel) o;
                feedFragment.recyclerView.post(() -> {
                    // Same lookup guard as type 4, but the fade runs whatever the ready flag says.
                    if (feedFragment.recyclerView.findViewHolderForAdapterPosition(eventDetailDateModel1.getPosition()) == null) return;
                    if (eventDetailDateModel1.isShowing()) {
                        feedFragment.viewFadeIn(((FeedPostViewHolder) feedFragment.recyclerView
                                .findViewHolderForAdapterPosition(eventDetailDateModel1.getPosition())).eventTimeDateLayout);
                    } else {
                        feedFragment.viewFadeOut(((FeedPostViewHolder) feedFragment.recyclerView
                                .findViewHolderForAdapterPosition(eventDetailDateModel1.getPosition())).eventTimeDateLayout);
                    }
                });
                break;
            case 6:
                EventDetailDateModel eventDetailDateModel2 = (EventDetailDateModel) o;
                feedFragment.recyclerView.post(() -> {
                    // Same handling as type 5, on its own stream.
                    if (feedFragment.recyclerView.findViewHolderForAdapterPosition(eventDetailDateModel2.getPosition()) == null) return;
                    if (eventDetailDateModel2.isShowing()) {
                        feedFragment.viewFadeIn(((FeedPostViewHolder) feedFragment.recyclerView
                                .findViewHolderForAdapterPosition(eventDetailDateModel2.getPosition())).eventTimeDateLayout);
                    } else {
                        feedFragment.viewFadeOut(((FeedPostViewHolder) feedFragment.recyclerView
                                .findViewHolderForAdapterPosition(eventDetailDateModel2.getPosition())).eventTimeDateLayout);
                    }
                });
                break;
            case 7: {
                ResponseHolder responseHolder = (ResponseHolder) o;
                if (responseHolder != null) {
                    // Any non-null result ends the load. The loading flag is cleared and the
                    // shimmer hidden before the response kind is examined, so these steps run for
                    // data, message and error responses alike.
                    feedFragment.isLoadingMore = false;
                    feedFragment.hideShimmer();
                    if (responseHolder.response instanceof StatusDataResponse) {
                        StatusDataResponse statusDataResponse = (StatusDataResponse) responseHolder.response;
                        // currentPage is taken from the statusCode field of the response, not from
                        // any field of the FeedUpdate.
                        feedFragment.currentPage = statusDataResponse.statusCode;
                        FeedUpdate feedUpdate = (FeedUpdate) statusDataResponse.getResponseData();

                        if (feedFragment.canLoadMore) {
                            if (AppUtils.isValidString(feedUpdate.getSortBy())) {
                                feedUpdate.getSortBy();
                            }
                            if (AppUtils.isValidString(feedUpdate.getType())) {
                                feedUpdate.getType();
                            }

                        }
                        List<FeedPost> listOfItems = feedUpdate.getListOfItems();
                        // When canLoadMore is set, the existing posts are cleared and the adapter
                        // notified before the new page is handed to showFeedItems along with the
                        // same flag.
                        if (feedFragment.canLoadMore) {
                            feedFragment.feedItems.clear();
                            feedFragment.feedAdapter.notifyDataSetChanged();
                        }
                        // The list is made visible here because the disabled and 403 branches
                        // below hide it.
                        feedFragment.recyclerView.setVisibility(View.VISIBLE);
                        feedFragment.showFeedItems(listOfItems, feedFragment.canLoadMore);
                    } else if (responseHolder.response instanceof DataResponse) {
                        DataResponse dataResponse = (DataResponse) responseHolder.response;
                        // Only two messages are handled, each compared ignoring case: the
                        // feed-disabled text and the app's 403 string. Any other message changes
                        // nothing beyond the steps already taken above.
                        if (dataResponse.message.equalsIgnoreCase("Feed is disabled")) {
                            // Clears posts only when there are any, re-enables pull-to-refresh and
                            // stops its spinner, and turns off further paging. It then swaps the
                            // list for the empty-state layout with the disabled title.
                            if (feedFragment.feedItems.size() > 0) {
                                feedFragment.feedItems.clear();
                                feedFragment.feedAdapter.notifyDataSetChanged();
                            }
                            if (feedFragment.refreshLayout != null) {
                                feedFragment.refreshLayout.setEnabled(true);
                                feedFragment.refreshLayout.setRefreshing(false);
                            }
                            feedFragment.paginationListener.canLoadMore = false;
                            feedFragment.noDataLayout.setVisibility(View.VISIBLE);
                            feedFragment.noResultsTextView.setText(feedFragment.getString(R.string.error_feed_disabled_title));
                            feedFragment.recyclerView.setVisibility(View.GONE);
                        } else if (dataResponse.message.equalsIgnoreCase(AppContext.context.getString(R.string.error_403))) {
                            if (feedFragment.feedItems.size() > 0) {
                                feedFragment.feedItems.clear();
                                feedFragment.feedAdapter.notifyDataSetChanged();
                            }
                            if (feedFragment.refreshLayout != null) {
                                feedFragment.refreshLayout.setEnabled(true);
                                feedFragment.refreshLayout.setRefreshing(false);
                            }
                            feedFragment.paginationListener.canLoadMore = false;
                            feedFragment.noDataLayout.setVisibility(View.VISIBLE);
                            feedFragment.headerTextView.setText(feedFragment.getString(R.string.error_403));
                            feedFragment.noResultsTextView.setText(feedFragment.getString(R.string.error_403));
                            feedFragment.recyclerView.setVisibility(View.GONE);
                            feedFragment.noResultsMessageView.setVisibility(View.VISIBLE);
                            feedFragment.noResultsMessageView.setText(feedFragment.getResources().getString(R.string.error_content_detail_not_found));
                        }
                    } else if (responseHolder.response instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) responseHolder.response;

                        Throwable T = errorResponse.error;
                        // The empty-state layout with the no-items text is shown only while the
                        // fragment is attached, canLoadMore is set and commenting is allowed.
                        // addWritePostItem reports whether it added the write-post row, and the
                        // adapter is redrawn only in that case.
                        if (feedFragment.isAdded() && feedFragment.canLoadMore && feedFragment.isCommentingAllowed) {
                            feedFragment.hideShimmer();
                            if (feedFragment.addWritePostItem()) {
                                feedFragment.feedAdapter.notifyDataSetChanged();
                            }
                            feedFragment.noDataLayout.setVisibility(View.VISIBLE);
                            feedFragment.noResultsTextView.setText(R.string.common_no_list_item);
                            feedFragment.noResultsMessageView.setText("");
                        }
                        // Pull-to-refresh is re-enabled and stopped for every error, whatever the
                        // condition above decided.
                        if (feedFragment.refreshLayout != null) {
                            feedFragment.refreshLayout.setEnabled(true);
                            feedFragment.refreshLayout.setRefreshing(false);
                        }
                        // Drop a trailing "load more" item before showing the error
                        if (feedFragment.feedItems.size() > 0) {
                            // notifyItemRemoved gets the new size, which equals the removed item's
                            // old index. With 6 items the last sits at index 5, and after removal
                            // the size is 5.
                            FeedPost feedItemWithoutWritePost = feedFragment.feedItems.get(feedFragment.feedItems.size() - 1);
                            if (feedItemWithoutWritePost.getPostType().equalsIgnoreCase("loadmore")) {
                                feedFragment.feedItems.remove(feedFragment.feedItems.size() - 1);
                                feedFragment.feedAdapter.notifyItemRemoved(feedFragment.feedItems.size());
                            }
                        }
                        // Paging is stopped before the error view is shown. The index passed is
                        // the last remaining position, which is -1 when no posts are left, and
                        // hasPendingLoad is passed before it is reset below.
                        feedFragment.paginationListener.canLoadMore = false;
                        feedFragment.showErrorViewDetailed(T, feedFragment.feedItems.size() - 1, feedFragment.noDataLayout,
                                feedFragment.noResultsTextView, feedFragment.noResultsMessageView, feedFragment.hasPendingLoad);

                    }

                    // Cleared for every non-null result, after the error branch has read it.
                    feedFragment.hasPendingLoad = false;
                }
                break;
            }
            default: {
                // Event types without a case settle like and favorite requests. The request name,
                // the adapter position and the prior state arrive as entries in the response
                // headers, and results are dropped while the fragment is detached.
                ResponseHolder responseHolder = (ResponseHolder) o;
                if (responseHolder != null && feedFragment.isAdded()) {
                    if (responseHolder.response instanceof StatusDataResponse) {
                        StatusDataResponse postUpdateStatusData = (StatusDataResponse) responseHolder.response;
                        int initialIndex = FeedFragment.initialIndex;
                        // On a successful like, the post at the header's position only has its
                        // executing flag cleared; positions below 0 or past the end are skipped.
                        if ((postUpdateStatusData != null && postUpdateStatusData.headers != null)
                                && ("likeFeed".equals(postUpdateStatusData.headers.get("request")))) {
                            FeedAdapter feedAdapter = feedFragment.feedAdapter;
                            int adapterPosition = (Integer) postUpdateStatusData.headers.get("adapterPosition");
                            List items = feedAdapter.items;
                            if (adapterPosition >= 0 && items.size() > adapterPosition) {
                                ((FeedPost) items.get(adapterPosition)).setLikeUnlikeApiCallExecuting(false);
                            }
                        }
                    } else if (responseHolder.response instanceof DataResponse) {
                        DataResponse dataResponse = (DataResponse) responseHolder.response;
                        int initialIndex = FeedFragment.initialIndex;
                        // For a like that came back as a plain data response, updateLikeState
                        // receives the opposite of the isLiked header, so a header of true at
                        // position 4 calls updateLikeState(4, false). Position -1 is skipped.
                        if (dataResponse.headers.get("request").equals("likeFeed")) {
                            if (((Integer) dataResponse.headers.get("adapterPosition")) != -1) {
                                feedFragment.feedAdapter.updateLikeState((Integer) dataResponse.headers.get("adapterPosition"),
                                        !(Boolean) dataResponse.headers.get("isLiked"));
                            }
                        } else if (dataResponse.headers.get("request").equals("favoriteFeed") && feedFragment.isFavoritesFeed
                                && ((Integer) dataResponse.headers.get("adapterPosition")) != -1) {
                            FeedAdapter feedAdapter = feedFragment.feedAdapter;
                            int adapterPosition = (Integer) dataResponse.headers.get("adapterPosition");
                            boolean isFavorited = !(Boolean) dataResponse.headers.get("isfavorited");
                            List items = feedAdapter.items;
                            if (items.size() > adapterPosition && feedAdapter.context != null) {
                                ((FeedPost) items.get(adapterPosition)).setIsFavorited(isFavorited);
                            }
                        }
                    } else if (responseHolder.response instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) responseHolder.response;
                        int initialIndex = FeedFragment.initialIndex;
                        // Errors get the same header handling as plain data responses: the like
                        // state or favorite flag is set to the opposite of the header value at the
                        // given position.
                        if (errorResponse.headers.get("request").equals("likeFeed")) {
                            if (((Integer) errorResponse.headers.get("adapterPosition")) != -1) {
                                feedFragment.feedAdapter.updateLikeState((Integer) errorResponse.headers.get("adapterPosition"),
                                        !(Boolean) errorResponse.headers.get("isLiked"));
                            }
                        } else if (errorResponse.headers.get("request").equals("favoriteFeed") && feedFragment.isFavoritesFeed
                                && ((Integer) errorResponse.headers.get("adapterPosition")) != -1) {
                            FeedAdapter feedAdapter = feedFragment.feedAdapter;
                            int adapterPosition = (Integer) errorResponse.headers.get("adapterPosition");
                            boolean isFavorited = !(Boolean) errorResponse.headers.get("isfavorited");
                            List items = feedAdapter.items;
                            if (items.size() > adapterPosition && feedAdapter.context != null) {
                                ((FeedPost) items.get(adapterPosition)).setIsFavorited(isFavorited);
                            }
                        }
                    }
                }
            }
        }
    }

}
