package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import com.oblalin.aurora.zeus.model.feed.AttachedFile;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.WindowFocusListener;
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import activity.model.ActivityItem2;
import analytics2.AnalyticsEvent;
import analytics2.EventTracker;
import app.album.viewmodel.RepositoryViewModelFactory;
import app.core.EventBus;
import app.network6.ErrorResponse;
import app.switchmap.SwitchMapFunction;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import polls.PollVoteViewModel;
import app.core.PostEventHub;
import io.reactivex.subjects.PublishSubject;
import android.util.Pair;
import app.feed.model2.FeedVoteEvent;
import io.reactivex.disposables.CompositeDisposable;
import app.analytics.AnalyticsTracker;
import app.events.bus.NotificationEventBus;
import app.net.AppPreferences;
import app.repository.FeedRepository;
import app.util.PaginationListener;
import app.util2.FeedDialogHelper;
import app.util2.FeedType2;
import app.viewmodel7.EmbedViewModel;
import app.viewmodel7.FeedViewModel;
import app.network6.RequestCache;
import app.repository.ExternalLinkRepository;
import content.report.ReportViewModel;
import json.JsonParser;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import strings.StringUtils;
import util.AppUtils;

/**
 * Zeus feed list (home, site, content, favourite and search feeds). The kind of feed comes from the
 * "feedComingFrom" argument (a FeedType2); pages come from the feed view model's offset paging:
 * each answer's statusCode is the next offset, -1 when the last page has been read.
 */
public final class FeedFragment extends BaseFragment implements FeedListener, FeedAdapter.FeedPollVote {
    /** Index the helpers read before looking at header maps; the first row of the list. */
    public static int initialIndex = 0;

    public FeedType2 feedOrigin = FeedType2.HOME;
    public FeedAdapter feedAdapter;
    public ArrayList<FeedPost> feedItems = new ArrayList<>();
    public CustomRecyclerView recyclerView;
    public PullRefreshLayout refreshLayout;
    public PaginationListener paginationListener;
    public RelativeLayout noDataLayout;
    public TextView noResultsTextView;
    public TextView noResultsMessageView;
    public TextView headerTextView;
    public ShimmerFrameLayout shimmerLayout;
    public WebView webView;
    public FeedViewModel feedViewModel;
    public ReportViewModel reportViewModel;
    public EmbedViewModel linkViewModel;
    public PollVoteViewModel pollVoteViewModel;
    public WindowFocusListener focusListener;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final FeedDialogHelper dialogHelper = new FeedDialogHelper();

    /** Next offset or page token to ask for; -1 (or none) once the server reports the last page. */
    public int currentPage = 0;
    /** True while the next answer starts the list afresh (first page or a refresh). */
    public boolean canLoadMore = true;
    public boolean isLoadingMore = false;
    public boolean hasPendingLoad = false;
    public boolean shouldRefresh = true;
    public boolean favoriteChanged = false;
    public boolean isCommentingAllowed = true;
    public boolean isFavoritesFeed = false;
    /** The post whose reply screen was opened last; vote events for it redraw the list. */
    public FeedPost pendingReplyPost;

    public static FeedFragment newInstance(FeedType2 feedComingFrom, String contentId, String contentType, String siteIds, String searchTerm) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putSerializable("feedComingFrom", feedComingFrom);
        args.putString("contentId", contentId);
        args.putString("contentType", contentType);
        args.putString("siteIds", siteIds);
        args.putString("searchTerm", searchTerm);
        fragment.setArguments(args);
        return fragment;
    }

    /** A site's feed, as the site dashboard asks for it: the site's id filters the feed, and its JSON goes with it. */
    public static FeedFragment newInstance(String siteIds, String contentId, FeedType2 feedComingFrom, String siteObject, String searchTerm, String originalSiteId) {
        FeedFragment fragment = newInstance(feedComingFrom, contentId, "", siteIds, searchTerm);
        fragment.getArguments().putString("siteobject", siteObject);
        fragment.getArguments().putString("originalSiteId", originalSiteId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("feedComingFrom") instanceof FeedType2) {
            feedOrigin = (FeedType2) getArguments().getSerializable("feedComingFrom");
        }
        isFavoritesFeed = feedOrigin == FeedType2.FAVORITE;
        // Broadcast content takes no new comments from this list.
        isCommentingAllowed = getArguments() == null || !getArguments().getBoolean("siteBroadcast", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zeus_feed_fragment, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        noDataLayout = view.findViewById(R.id.rLayoutNodataAvailable);
        noResultsTextView = view.findViewById(R.id.noresultstextview);
        noResultsMessageView = view.findViewById(R.id.noresultstextviewText);
        headerTextView = view.findViewById(R.id.textviewHeader);
        shimmerLayout = view.findViewById(R.id.skeletonLayout);
        webView = view.findViewById(R.id.wb_place_holder_web_view_for_java_script);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(AppPreferences.getBaseUrl(), AppUtils.buildYoutubeHtmlPage(), "text/html", "utf-8", AppPreferences.getBaseUrl());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        String searchTerm = getArguments() != null ? getArguments().getString("searchTerm") : "";
        feedAdapter = new FeedAdapter(requireActivity(), this, feedItems, recyclerView,
                requireActivity().getWindowManager().getDefaultDisplay(), getArgument("siteIds"), feedOrigin,
                getArgument("siteNames"), searchTerm, getArgument("contentType"), getString(R.string.common_no_list_item),
                getResources().getDisplayMetrics().widthPixels);
        recyclerView.setAdapter(feedAdapter);
        paginationListener = new PaginationListener(layoutManager) {
            @Override
            public void loadMore() {
                loadNextPage();
            }

            @Override
            public void dismissSearch() {
                hideKeyboard(getActivity());
            }
        };
        recyclerView.addOnScrollListener(paginationListener);
        refreshLayout.setOnRefreshListener(new FeedRefreshListener(this));
        // shouldRefresh follows the window focus, so the feed-disabled alert shows only on a focused screen.
        focusListener = new WindowFocusListener(this, 1);
        view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);

        feedViewModel = new ViewModelProvider(this, new RepositoryViewModelFactory("feedRepository", 2)).get(FeedViewModel.class);
        // Every request posted to state is run by the repository; answers come back as
        // ResponseHolders and are shown by the kind-7 observer.
        androidx.lifecycle.LiveData<Object> feedResult = okio.v.T(feedViewModel.state, new NotificationEventBus(feedViewModel));
        feedResult.observe(getViewLifecycleOwner(), new FeedFragmentObserver(this, 7));

        linkViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new EmbedViewModel(ExternalLinkRepository.getInstance());
            }
        }).get(EmbedViewModel.class);
        androidx.lifecycle.LiveData<Object> linkResult = okio.v.T(linkViewModel.state,
                input -> linkViewModel.repository.createRequest("", ((RequestCache) input).entries));
        linkResult.observe(getViewLifecycleOwner(), new FeedFragmentObserver(this, 1));

        // Poll votes go through the poll-vote loader; a vote the server refuses is undone by a reload.
        pollVoteViewModel = new ViewModelProvider(this, new RepositoryViewModelFactory("feedPollVote", 2)).get(PollVoteViewModel.class);
        okio.v.T(pollVoteViewModel.getPollLiveData(), new SwitchMapFunction(pollVoteViewModel, 11)).observe(getViewLifecycleOwner(), result -> {
            if (result instanceof NetworkResponse && ((NetworkResponse) result).getResponse() instanceof ErrorResponse && isAdded()) {
                refreshFeed();
            }
        });

        // Votes made on a reply screen (FeedVoteEvent on the shared bus) redraw the post they were
        // made on; deleted posts (post id, true) leave every open feed list.
        disposables.add(EventBus.getInstance().getSubject().ofType(FeedVoteEvent.class).subscribe(new FeedConsumer(this, 8)));
        disposables.add(((PublishSubject<Object>) PostEventHub.getInstance().subject).ofType(Pair.class).subscribe(new FeedConsumer(this, 0)));
        // Posts answered from the write-post screen (kind 4 keeps those of this list's kind).
        disposables.add(((PublishSubject<Object>) app.events.InsetsReportHandler.getInstance().target).ofType(FeedPost.class).subscribe(new FeedConsumer(this, 4)));

        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        refreshFeed();
        return view;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        if (focusListener != null && getView() != null) {
            getView().getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        }
        super.onDestroyView();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // A favourites page shown again after favourites changed elsewhere is reloaded.
        if (visible && favoriteChanged && isFavoritesFeed && getView() != null) {
            favoriteChanged = false;
            refreshFeed();
        }
    }

    private String getArgument(String key) {
        return getArguments() != null ? getArguments().getString(key, "") : "";
    }

    /** Reloads the feed from its first page. Offline, the list stays and the error is shown. */
    public void refreshFeed() {
        if (!AppUtils.isNetworkAvailable()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
            hideShimmer();
            paginationListener.canLoadMore = false;
            showErrorView(new Throwable("ERROR_INTERNETCONNECTION"), feedItems.size() - 1, noDataLayout, noResultsTextView, noResultsMessageView);
            return;
        }
        canLoadMore = true;
        currentPage = 0;
        isLoadingMore = true;
        paginationListener.reset();
        requestPage(0);
    }

    /** Asks for the page after the last one shown, unless the last page was already read. */
    public void loadNextPage() {
        if (isLoadingMore || currentPage <= 0 || !AppUtils.isNetworkAvailable()) {
            return;
        }
        isLoadingMore = true;
        canLoadMore = false;
        hasPendingLoad = true;
        FeedPost loadMore = new FeedPost();
        loadMore.setPostType("loadmore");
        feedItems.add(loadMore);
        feedAdapter.notifyItemInserted(feedItems.size() - 1);
        requestPage(currentPage);
    }

    private void requestPage(int offset) {
        feedViewModel.loadFeed(feedOrigin, getArgument("contentId"), offset, getArgument("searchTerm"), getArgument("siteIds"));
    }

    /**
     * Shows one page. When replace is true (first page or refresh) the list was cleared by the
     * caller and the write-post row leads it; otherwise the trailing "load more" row is replaced.
     */
    public void showFeedItems(List<FeedPost> items, boolean replace) {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        if (!feedItems.isEmpty() && "loadmore".equalsIgnoreCase(feedItems.get(feedItems.size() - 1).getPostType())) {
            feedItems.remove(feedItems.size() - 1);
            feedAdapter.notifyItemRemoved(feedItems.size());
        }
        if (replace && isCommentingAllowed) {
            addWritePostItem();
        }
        if (items != null) {
            feedItems.addAll(items);
        }
        if (currentPage <= 0) {
            // No next offset or page token (0 would be the first page again): the list is complete.
            paginationListener.canLoadMore = false;
        }
        boolean empty = items == null || items.isEmpty();
        if (replace && empty) {
            noDataLayout.setVisibility(View.VISIBLE);
            noResultsTextView.setText("");
            noResultsMessageView.setVisibility(View.VISIBLE);
            noResultsMessageView.setText(isFavoritesFeed || feedOrigin == FeedType2.SEARCH
                    ? getString(R.string.common_no_list_item)
                    : getString(R.string.feed_empty_message).replace("...", ""));
        } else if (!empty) {
            noDataLayout.setVisibility(View.GONE);
        }
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the write-post row for feeds that take posts (not search or favourites, and not the
     * "timeline" feed mode). Returns true only when a row was added.
     */
    public boolean addWritePostItem() {
        if (feedOrigin == FeedType2.SEARCH || feedOrigin == FeedType2.FAVORITE) {
            return false;
        }
        if (feedOrigin != FeedType2.CONTENT && "timeline".equalsIgnoreCase(AppPreferences.getFeedMode())) {
            return false;
        }
        if (!feedItems.isEmpty() && "writepost".equalsIgnoreCase(feedItems.get(0).getPostType())) {
            return false;
        }
        FeedPost feedPost = new FeedPost();
        feedPost.setPostType("writepost");
        feedItems.add(0, feedPost);
        return true;
    }

    public void hideShimmer() {
        if (shimmerLayout != null && isAdded()) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    /** A post made elsewhere (write-post screen), once added, goes in just below the write-post row. */
    public static void handleFeedResponse(FeedFragment fragment, FeedPost answer) {
        FeedPost feedPost = "added".equalsIgnoreCase(answer.getResponse()) ? answer.getResult() : null;
        if (feedPost == null) return;
        int index = !fragment.feedItems.isEmpty() && "writepost".equalsIgnoreCase(fragment.feedItems.get(0).getPostType()) ? 1 : 0;
        fragment.feedItems.add(index, feedPost);
        fragment.feedAdapter.notifyItemInserted(index);
        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.recyclerView.scrollToPosition(0);
    }

    /** Sends an analytics event with the content's id and type label. */
    public void logContentEvent(AnalyticsEvent event, String contentId, String contentType) {
        JSONObject metaData = new JSONObject();
        try {
            metaData.put("content_type", AnalyticsTracker.Companion.toContentType(StringUtils.formatLabel(contentType)));
            metaData.put("content_id", contentId);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        EventTracker.track(event, metaData);
    }

    /**
     * Site feeds sit among the dashboard's child fragments; other feeds count as visible when they
     * are the activity's top fragment and shown.
     */
    public boolean isFeedFragmentVisible() {
        try {
            List<Fragment> list = feedOrigin == FeedType2.SITE && getParentFragment() != null
                    ? getParentFragment().getChildFragmentManager().getFragments()
                    : requireActivity().getSupportFragmentManager().getFragments();
            if (feedOrigin == FeedType2.SITE) {
                return list.contains(this) && isVisible();
            }
            return !list.isEmpty() && list.get(list.size() - 1) == this && isVisible();
        } catch (Exception e) {
            AppUtils.logException(e);
            return false;
        }
    }

    public void viewFadeIn(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).setListener(null);
    }

    public void viewFadeOut(View view) {
        view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void refeshScreen() {
        refreshLayout.setRefreshing(true);
        recyclerView.scrollToPosition(0);
        refreshFeed();
    }

    @Override
    public void feedItemLikeClick(int position, String likeId, String postId, boolean isLiked) {
        if (!AppUtils.isNetworkAvailable()) {
            feedAdapter.updateLikeState(position, !isLiked);
            return;
        }
        // On a failed call the row goes back to the state it had before the tap.
        FeedRepository.getInstance().updateLike(postId, isLiked, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() && isAdded()) {
                    feedAdapter.updateLikeState(position, !isLiked);
                } else if (position < feedItems.size()) {
                    // answered: the post is no longer busy, so the next tap may undo the like
                    feedItems.get(position).setLikeUnlikeApiCallExecuting(false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isAdded()) {
                    feedAdapter.updateLikeState(position, !isLiked);
                }
            }
        });
        if (feedOrigin == FeedType2.CONTENT && isLiked) {
            logContentEvent(AnalyticsEvent.commentLike, getArgument("contentId"), getArgument("contentType"));
        }
    }

    @Override
    public void feedItemFavoriteClick(int position, String postId, boolean isFavorite) {
        favoriteChanged = true;
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("feedElementId", postId);
        params.put("setBookmark", isFavorite);
        params.put("action", "toggleFavorite");
        FeedRepository.getInstance().restApi.favoriteFeedPost(params).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    revertFavorite(position, isFavorite);
                } else if (isFavoritesFeed && !isFavorite && isAdded() && position < feedItems.size()) {
                    // An unfavourited post leaves the favourites list.
                    feedItems.remove(position);
                    feedAdapter.notifyItemRemoved(position);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                revertFavorite(position, isFavorite);
            }
        });
    }

    private void revertFavorite(int position, boolean isFavorite) {
        if (isAdded() && position >= 0 && position < feedItems.size()) {
            feedItems.get(position).setIsFavorited(!isFavorite);
            feedAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void redirecToReply(FeedPost feedPost, boolean showKeyboard) {
        pendingReplyPost = feedPost;
        Intent intent = new Intent(getActivity(), FeedBaseActivity.class);
        intent.putExtra("contentType", "FeedItem");
        intent.putExtra("feedId", feedPost.getId());
        intent.putExtra("siteId", getArgument("siteIds"));
        intent.putExtra("originalSiteId", getArgument("originalSiteId"));
        intent.putExtra("showKeyboard", showKeyboard);
        startActivity(intent);
    }

    @Override
    public void deleteFeedItem(int position, String feedId) {
        String body = "{\"feedElementId\":\"" + feedId + "\",\"communityId\":null,\"action\":\"deletefeed\"}";
        FeedRepository.getInstance().restApi.deletePostFeed(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Every open feed list drops the post (FeedConsumer kind 0 for zeus lists).
                    ((PublishSubject<Object>) PostEventHub.getInstance().subject).onNext(new Pair<>(feedId, true));
                }, AppUtils::logException);
    }

    @Override
    public void reportPost(String reportReason, int position) {
        if (reportViewModel == null) {
            reportViewModel = new ViewModelProvider(this, viewModelFactory).get(ReportViewModel.class);
            // The outcome is shown by the report result's own handling; a failure message is shown here.
            reportViewModel.getError().observe(getViewLifecycleOwner(), message -> {
                if (message != null && isAdded()) {
                    dialogHelper.showErrorMessageDialog(requireActivity(), message);
                }
            });
        }
        FeedPost post = feedItems.get(position);
        reportViewModel.submitReport("reportFeed", post.getBody() == null ? "" : post.getBody(),
                AppPreferences.getPeopleIdValue(), reportReason == null ? "" : reportReason, post.getId(), position, false,
                StringUtils.formatLabel(getString(R.string.common_feed_post)));
    }

    @Override
    public void handleLinkClick(String link, int position) {
        if (!AppUtils.isValidString(link) || "dummyUrl".equalsIgnoreCase(link)) {
            return;
        }
        // The page script turns the link into the app's deep link JSON and reports it back.
        String host = AppPreferences.getBaseUrl().replaceAll("(^https?://)", "").replaceAll("/$", "");
        webView.evaluateJavascript("window.simpplrConvertHrefToJson(" + JSONObject.quote(link) + ", ' ', '" + host + "');",
                new FeedValueCallback(this));
    }

    @Override
    public void externalLinkApi(int position, String url, String uniqueId) {
        // The preview comes back through the kind-1 observer, which checks the row still holds it.
        linkViewModel.loadEmbed(position, url, uniqueId);
    }

    @Override
    public void shareCampaignClicked(Metadata metadata, int position) {
        if (metadata != null) {
            Intent intent = new Intent(getActivity(), ShareCampaignActivity.class);
            // A post's campaign goes as the CampaignInfo the share screen reads under "sharedData1".
            intent.putExtra("sharedData1", new JsonParser().toJson(metadata.getCampaignInfo()));
            intent.putExtra("itemPosition", position);
            startActivity(intent);
        }
    }

    @Override
    public void shareCampaignClicked(ActivityItem2 postItem, int position) {
        if (postItem != null) {
            Intent intent = new Intent(getActivity(), ShareCampaignActivity.class);
            intent.putExtra("sharedData", new JsonParser().toJson(postItem));
            intent.putExtra("itemPosition", position);
            startActivity(intent);
        }
    }

    @Override
    public void retryFailedComment(List<AttachedFile> attachedFile, int position, String commentText) {
        // A failed post is sent again from the write-post screen with its text.
        writePostClick(feedOrigin, null);
    }

    @Override
    public void retryFailedComment(int position, String feedId) {
        refreshFeed();
    }

    @Override
    public void updateVote(String postId, String answerId) {
        pollVoteViewModel.submitPollVote(postId == null ? "" : postId, answerId == null ? "" : answerId);
    }

    @Override
    public void hideKeyBoard() {
        hideKeyboard(getActivity());
    }

    @Override
    public void writePostClick(FeedType2 feedType, WritePostViewHolder holder) {
        Intent intent = new Intent(getActivity(), WritePostActivity.class);
        String comingFrom = feedType == FeedType2.CONTENT ? "comments" : feedType == FeedType2.SITE ? "siteFeed" : "homefeed";
        intent.putExtra("coming_form", comingFrom);
        intent.putExtra("siteId", getArgument("siteIds"));
        intent.putExtra("originalSiteId", getArgument("originalSiteId"));
        // A comment goes on the content whose feed this is (the writing screen reads these two).
        if (feedType == FeedType2.CONTENT) intent.putExtra("content_id", getArgument("contentId")).putExtra("site_id", getArgument("siteIds"));
        // A site's post names its site: the writing screen reads the site as a site detail reply (result.siteDetail).
        if (feedType == FeedType2.SITE) intent.putExtra("siteobject", "{\"result\":{\"siteDetail\":" + getArgument("siteobject") + "}}");
        startActivity(intent);
    }
}
