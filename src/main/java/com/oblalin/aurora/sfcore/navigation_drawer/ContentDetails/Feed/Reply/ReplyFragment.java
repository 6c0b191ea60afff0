/*
 * The reply screen of one feed post: the post on top, its replies below and the reply box at the
 * bottom. onCreateView sets up the views, view models and adapters, and routes each view model's
 * results to a ReplyFragmentObserver whose number picks how that result is handled. When the post
 * is already held, setUpPostViews fills the header, the poll, the first replies and the paging
 * toggle from it; older pages are then fetched by cursor. A sent reply is added to the list at
 * once under a counting request id, and it waits while any attachment is still uploading. Typing
 * "@" or "#" in the box asks the search view model for suggestions, and picking one inserts it
 * into the text as a mention.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import app.core.BitmapCache;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.report.ToxicityResult;
import com.oblalin.aurora.sfcore.model.SuggestionFilter;
import com.oblalin.aurora.sfcore.model.feed.AttachedFile;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.model.feed.FeedPost2;
import com.oblalin.aurora.sfcore.model.feed.FeedPoll;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.model.feed.PollAnswer;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.RecyclerViewDataAdapter$ImageCallBack;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import analytics.AnalyticsTracker;
import analytics2.AnalyticsEvent;
import app.bottomsheet.AlertsBottomSheet;
import app.feed.model.FeedItem;
import app.album.listener2.ActionClickListener;
import app.base.ApiTask;
import app.network8.RequestState;
import app.album.viewmodel.AttachmentUploadViewModel;
import app.album.viewmodel.RepositoryViewModelFactory;
import app.core.session.FileUtils;
import app.core.state.AppPreferences;
import app.polls.EmbedViewModel;
import app.recognition.AwardRecognitionViewModel;
import app.viewmodel5.ModerationViewModel;
import app.viewmodel5.PostPageViewModel;
import app.viewmodel5.SiteViewModel;
import content.report.ReportViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.ErrorReporter;
import app.util.ExpandableTextHelper;
import feed.attachment.AttachmentPreviewAdapter;
import files.FileItem2;
import moderation.ContentModerationViewModel;
import polls.PollVoteViewModel;
import presenter.MediaPresenter;
import strings.StringUtils;
import util.AppUtils;
import viewmodel.LikeViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply screen of one feed post: the post on top, its replies below and the reply box with its
 * attachments at the bottom. The observers, click listeners and image targets of this package work
 * on the fields below, so they stay public.
 */
public class ReplyFragment extends BaseFragment implements ReplyAdapter$LinkClicked, RecyclerViewDataAdapter$ImageCallBack,
        PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter$MentionSelection {
    public static final int DEFAULT_ZERO = 0;
    /** Delay before a highlighted reply goes back to its normal background. */
    private static final long HIGHLIGHT_RESET_DELAY = 3000L;

    // Arguments
    public String siteId;
    public String contentType;
    /**
     * Set from the held post's id in the constructor, or from the feed id given to newInstance.
     */
    public String postId;
    public String originId;
    public boolean showKeyboard;
    public boolean isComingFromNotification;
    public boolean loadWholePost;

    // State
    public FeedPost feedPost;
    /**
     * Shared with replyAdapter, so each change here must be followed by a notify call on that
     * adapter.
     */
    public ArrayList<FeedPost2> replyList = new ArrayList<>();
    /**
     * Picked images and videos, shared with attachmentCounter; uploadsPending treats any entry
     * that is still uploading as a reason to hold back the send.
     */
    public ArrayList<FileUploadState> mediaItems = new ArrayList<>();
    /**
     * Checked by updateAttachmentState: a single entry in error shows the upload error mark.
     */
    public ArrayList<FileItem2> attachedFiles = new ArrayList<>();
    /**
     * The attachments a sent reply carries; submitReply copies them into the reply and then
     * empties this list, and updateActionButton counts them as content.
     */
    public ArrayList<AttachedFile> attachedFiles2 = new ArrayList<>();
    /**
     * Holds the mention and topic suggestions that the mention list adapter shows; showRepliesList
     * hides that list while it is empty, and setSelectedMention clears it.
     */
    public ArrayList pendingFiles = new ArrayList<>();
    /**
     * The people, sites and topics picked for the reply being written; submitReply sends a copy
     * and then empties it.
     */
    public ArrayList<AuthoredBy> mentionList = new ArrayList<>();
    /**
     * Cursor of the next older page of replies; empty means the first page, which loadReplies
     * starts from again.
     */
    public String nextCursor = "";
    public String highlightedReplyId;
    /** Id of the comment to highlight, as handed over by a notification. */
    public String feedSource;
    public String sourceName;
    public String feedType;
    public String authorId;
    public String mentionedPeopleQuery;
    public String draftMentionText;
    /**
     * -1 means no entry is selected.
     */
    public int selectedIndex = -1;
    public int currentPage;
    public int hashEnd;
    public int hashStart;
    /** The @mention being typed: from just after the "@" to the cursor. */
    public int mentionStart;
    public int mentionEnd;
    /** Finds the people, sites and topics the reply box's mentions suggest (observer kinds 8, 10 and 11). */
    public app.album.viewmodel.SearchViewModel searchViewModel;
    /**
     * Created once in onCreateView and reused for every query, so each new search result goes to
     * the same handling.
     */
    private ReplyFragmentObserver mentionsObserver, topicsObserver, recentMentionsObserver;
    public int attachmentCount;
    public int defaultPollPosition = -1;
    public int currentPosition = -1;
    /**
     * Raised before each send, so within one screen the request ids count up from 1 and each id is
     * unique.
     */
    public int requestCounter;
    /**
     * True only when newInstance got a non-empty comment id; while highlightApplied is still
     * false, loadPreviousReplies fetches larger pages.
     */
    public boolean hasHighlight;
    public boolean highlightApplied;
    public boolean isVisible;
    public boolean isEditing;
    public boolean hasMorePages;
    /**
     * Set true by attachMedia; while it is set, uploadsPending reports an upload in progress
     * whatever mediaItems holds.
     */
    public boolean hasPendingMedia;
    /**
     * Copied from the held post's getCanUploadAllFileTypes in onCreateView.
     */
    public Boolean pendingFlag = false;
    public boolean isExpanded;
    public boolean isPolling;
    /**
     * True while a sent reply waits for its uploads; it keeps the post button disabled, and
     * submitReplyIfReady sends the reply once it is clear.
     */
    public boolean isSending;
    /**
     * When true, handlePendingResult shows the file-too-large dialog, which takes precedence over
     * the format dialog.
     */
    public boolean isPendingPost;
    /**
     * When true, and isPendingPost is false, handlePendingResult shows the format-not-supported
     * dialog.
     */
    public boolean isFormatSupported;
    public boolean previousRepliesVisible;
    /**
     * The toxicity verdict of the reply waiting in submitReply, handed on when submitReplyIfReady
     * finally sends it.
     */
    private ToxicityResult pendingToxicityResult;

    // Helpers
    public WeakReference<View> rootViewRef;
    public FragmentActivity hostActivity;
    public FragmentActivity N0;
    public Display display;
    public RequestManager glideRequests;
    public c0_2 picasso;
    public AppCompatDialog activeDialog;
    public AlertsBottomSheet reportDialog;
    public ProgressDialog progressDialog;
    public ErrorReporter dialogHelper = new ErrorReporter();
    /**
     * The same ErrorReporter instance as dialogHelper.
     */
    public ErrorReporter analyticsHelper = dialogHelper;
    public ExpandableTextHelper seeMoreSpan;
    public SuggestionFilter postModel = new SuggestionFilter();
    public ContentModerationViewModel replyViewModel;
    public ModerationViewModel feedRepository;
    public PostPageViewModel replyLoader;
    public EmbedViewModel linkPresenter;
    public SiteViewModel feedViewModel;
    public ReportViewModel reportViewModel;
    public AttachmentUploadViewModel eventPresenter;
    public PollVoteViewModel viewModel;
    public AwardRecognitionViewModel awardPresenter;
    public MediaPresenter mediaPresenter;
    public LikeViewModel likeViewModel;
    public ReplyFeedAdapter replyAdapter;
    public RecyclerView.Adapter progressController;
    public AttachmentPreviewAdapter attachmentCounter;
    public LinearLayoutManager layoutManager;
    /**
     * Bound to the main looper so the highlight reset touches views on the UI thread;
     * onDestroyView removes every pending message from it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindowFocusListener windowFocusListener;

    // Views of reply_feed_fragment
    public PostMentionTopicEditText replyEditText;
    public View replyBoxLayout;
    public View actionBar;
    public View noDataLayout;
    public TextView noResultsTextView;
    public TextView noResultsText;
    public TextView snackbarTextView;
    public TextView urlLinkTextView;
    public TextView linkTitle;
    public TextView campaignUrl;
    public TextView countView;
    public TextView attachedFileLabel;
    public View bottomBarLayout;
    public ShimmerFrameLayout shimmerLayout;
    public View headerView;
    public View completeLinkLayout;
    public View linkTitleUrlLayout;
    public View sharedPostPlaceholder;
    public View singleImageLayout;
    public View linkPlaceholderLayout;
    public View attachmentPreviewLayout;
    public View fileAttachmentLayout;
    public View topView;
    public View attachBar;
    public ImageView avatarImageView;
    public ImageView oembedThumbnail;
    public ImageView singleImage;
    public ImageView rightIconView;
    public ImageView likeIconView;
    public ImageView attachIconView;
    public ImageView videoPlayButton;
    public ProgressBar previousRepliesProgress;
    public View previousRepliesLayout;
    public LinearLayout pollLayout;
    public RecyclerView commentsList;
    /** The replies list; hidden while the replies are reloaded from the first page. */
    public View contentView;
    public RecyclerView mentionRecyclerView;
    public NestedScrollView scrollView;

    /**
     * Used by newInstance; the arguments live in public fields that the caller fills.
     */
    public ReplyFragment() {
    }

    /** Opens the replies of a post that the caller already holds. */
    public ReplyFragment(boolean showKeyboard, String siteId, FeedPost feedPost, String originalSiteId) {
        // The content type defaults to an empty string.
        this(showKeyboard, siteId, feedPost, originalSiteId, "");
    }

    public ReplyFragment(boolean showKeyboard, String siteId, FeedPost feedPost, String originalSiteId, String contentType) {
        this.showKeyboard = showKeyboard;
        this.siteId = siteId;
        this.feedPost = feedPost;
        this.originId = originalSiteId;
        this.contentType = contentType;
        // Without a post there is no id yet, so postId stays null.
        this.postId = feedPost != null ? feedPost.getId() : null;
    }

    /**
     * Opens the replies of a post known only by id; a comment id marks the reply to highlight.
     */
    public static ReplyFragment newInstance(String siteId, String contentType, String feedCommentId, String feedId,
                                            String originalSiteId, boolean showKeyboard,
                                            boolean isComingFromNotification, boolean loadWholePost) {
        ReplyFragment fragment = new ReplyFragment();
        fragment.siteId = siteId;
        fragment.contentType = contentType;
        fragment.postId = feedId;
        fragment.originId = originalSiteId;
        fragment.showKeyboard = showKeyboard;
        fragment.isComingFromNotification = isComingFromNotification;
        fragment.loadWholePost = loadWholePost;
        fragment.highlightedReplyId = feedCommentId;
        fragment.feedSource = feedCommentId;
        // An empty comment id counts as no highlight, just like null.
        fragment.hasHighlight = feedCommentId != null && !feedCommentId.isEmpty();
        return fragment;
    }

    /**
     * Ends one batch of picked files: once the last file of the batch is handled, a file that was
     * too large or of an unsupported type is reported once.
     */
    public static void handlePendingResult(ReplyFragment fragment, boolean isLastOfBatch) {
        // Nothing is reported before the last file of the batch, or once the fragment is detached.
        if (!isLastOfBatch || fragment.getActivity() == null) {
            return;
        }
        // A too-large file is reported in preference to an unsupported format, so at most one
        // dialog shows per batch.
        if (fragment.isPendingPost) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.error_title_file_too_large)
                    .setMessage(R.string.error_message_file_too_large)
                    .setPositiveButton(android.R.string.ok, new PermissionDialogClickListener(fragment, 1))
                    .show();
        } else if (fragment.isFormatSupported) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.error_title_format_not_supported)
                    .setMessage(R.string.error_message_format_not_supported)
                    .setPositiveButton(android.R.string.ok, new PermissionDialogClickListener(fragment, 2))
                    .show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sf_reply_feed_fragment, container, false);
        // The root is kept weakly so later binding can find views without holding the view past
        // its life.
        rootViewRef = new WeakReference<>(view);
        hostActivity = getActivity();
        N0 = hostActivity;
        // The default display is handed to ReplyFeedAdapter below.
        display = hostActivity.getWindowManager().getDefaultDisplay();
        glideRequests = Glide.with(this);
        // This loader is shut down in onDestroyView.
        picasso = imageLoader(hostActivity.getApplicationContext());
        // Each key names the repository that RepositoryViewModelFactory builds the view model
        // with; see viewModel.
        feedRepository = viewModel("replyWritePost", ModerationViewModel.class);
        replyLoader = viewModel("replyLoadMoreRepository", PostPageViewModel.class);
        linkPresenter = viewModel("feedLinkView", EmbedViewModel.class);
        // The site detail of the post's site, loaded through the feed loader (no factory key makes it).
        feedViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Built directly on the FeedLoader singleton instead of through a repository key.
                return modelClass.cast(new SiteViewModel(app.feed4.FeedLoader.getInstance()));
            }
        }).get(SiteViewModel.class);
        eventPresenter = viewModel("uploadFileAttachmentRepository", AttachmentUploadViewModel.class);
        viewModel = viewModel("feedPollVote", PollVoteViewModel.class);
        reportViewModel = new ViewModelProvider(this, getViewModelFactory()).get(ReportViewModel.class);
        replyViewModel = new ViewModelProvider(this, getViewModelFactory()).get(ContentModerationViewModel.class);
        // Scoped to the host activity, so other fragments of the same activity get this same
        // instance.
        awardPresenter = new ViewModelProvider(hostActivity, getViewModelFactory()).get(AwardRecognitionViewModel.class);
        mediaPresenter = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new MediaPresenter(app.repository.FeedRepository.getInstance(), new retrofit2.a_2()));
            }
        }).get(MediaPresenter.class);
        // Not cancelable, so the user cannot dismiss it while a picked file's path is being read;
        // FileUploadObserver closes it.
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setCancelable(false);

        replyEditText = view.findViewById(R.id.postCommentEditText);
        replyBoxLayout = view.findViewById(R.id.rl_post_container);
        actionBar = view.findViewById(R.id.postButtonTextView);
        noDataLayout = view.findViewById(R.id.rLayoutNodataAvailable);
        noResultsTextView = view.findViewById(R.id.noresultstextview);
        noResultsText = view.findViewById(R.id.noresultstextviewText);
        snackbarTextView = view.findViewById(R.id.snackbarTextView);
        urlLinkTextView = view.findViewById(R.id.linkUrl);
        linkTitle = view.findViewById(R.id.linkTitle);
        campaignUrl = view.findViewById(R.id.linkUrl_campaign);
        countView = view.findViewById(R.id.shownReplies);
        attachedFileLabel = view.findViewById(R.id.attachedFileTextView);
        bottomBarLayout = view.findViewById(R.id.bottomlines);
        shimmerLayout = view.findViewById(R.id.skeletonLayout);
        headerView = view.findViewById(R.id.linkPreview);
        completeLinkLayout = view.findViewById(R.id.completeLinkLayout);
        linkTitleUrlLayout = view.findViewById(R.id.linearlayouttitleurl);
        sharedPostPlaceholder = view.findViewById(R.id.iv_shared_post_view_placeholder);
        singleImageLayout = view.findViewById(R.id.singleImageLayout);
        linkPlaceholderLayout = view.findViewById(R.id.placeholderlinkPreview);
        attachmentPreviewLayout = view.findViewById(R.id.photosLayout);
        fileAttachmentLayout = view.findViewById(R.id.attachedfilesLinearLayout);
        topView = view.findViewById(R.id.transparent_view);
        attachBar = view.findViewById(R.id.plusIcon);
        avatarImageView = view.findViewById(R.id.linkImagePreview);
        oembedThumbnail = view.findViewById(R.id.iv_shared_post_view);
        singleImage = view.findViewById(R.id.singleImageView);
        rightIconView = view.findViewById(R.id.linkImagePreviewImage);
        likeIconView = view.findViewById(R.id.errorFileUpload);
        attachIconView = view.findViewById(R.id.plusIcon);
        videoPlayButton = view.findViewById(R.id.videoplay_button);
        previousRepliesProgress = view.findViewById(R.id.progress_showMoreReplies);
        previousRepliesLayout = view.findViewById(R.id.showPreviousReplieslayout);
        pollLayout = view.findViewById(R.id.pollnotsupported);
        commentsList = view.findViewById(R.id.repliesRecyclerView);
        // Also hidden while the replies are reloaded from the first page.
        contentView = commentsList;
        mentionRecyclerView = view.findViewById(R.id.mentionRecyclerView);
        // The suggestions the reply box's @ and # ask for, shown in the mention list.
        searchViewModel = viewModel("mentionRepository", app.album.viewmodel.SearchViewModel.class);
        // Kinds 8, 10 and 11 handle people searches, topic searches and recent mentions, as
        // getMentionedData and getMentionedTopic observe them.
        mentionsObserver = new ReplyFragmentObserver(this, 8);
        topicsObserver = new ReplyFragmentObserver(this, 10);
        recentMentionsObserver = new ReplyFragmentObserver(this, 11);
        // The mention list adapter works on pendingFiles, so showRepliesList and
        // setSelectedMention only need to notify it.
        progressController = new app.attending.PeopleTabAdapter(pendingFiles, this);
        mentionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mentionRecyclerView.setAdapter(progressController);
        scrollView = view.findViewById(R.id.nestedscrollView);

        layoutManager = new LinearLayoutManager(hostActivity);
        commentsList.setLayoutManager(layoutManager);
        // feedType is passed as an empty string when unset; hasHighlight tells the adapter whether
        // a reply is to be highlighted.
        replyAdapter = new ReplyFeedAdapter(hostActivity, this, replyList, commentsList, display,
                feedType != null ? feedType : "", this, hasHighlight);
        if (highlightedReplyId != null) {
            replyAdapter.setHighlightedId(highlightedReplyId);
        }
        commentsList.setAdapter(replyAdapter);
        // The reply box and the replies share one text helper, which setSelectedMention also uses
        // to insert mentions.
        seeMoreSpan = replyAdapter.getExpandableTextHelper();
        // The reply box's @ and # open the suggestions, as on the writing screen.
        replyEditText.mentionCallbacks = this;
        replyEditText.textHelper = seeMoreSpan;
        // The watcher is kept on the edit text so setSelectedMention can detach it while it edits
        // the text itself.
        replyEditText.mentionWatcher = new com.oblalin.aurora.sfcore.views.MentionTextWatcher(replyEditText);
        replyEditText.addTextChangedListener(replyEditText.mentionWatcher);
        attachmentCounter = new AttachmentPreviewAdapter(this, mediaItems);
        RecyclerView mediaRecyclerView = view.findViewById(R.id.images_recyclerview_horizontal);
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        mediaRecyclerView.setAdapter(attachmentCounter);

        // The number tells ReplyClickListener2 which action to take: 1 posts, 2 goes back, 4
        // attaches, 0 handles the attached-files row.
        actionBar.setOnClickListener(new ReplyClickListener2(this, 1));
        view.findViewById(R.id.backbutton_action).setOnClickListener(new ReplyClickListener2(this, 2));
        attachIconView.setOnClickListener(new ReplyClickListener2(this, 4));
        fileAttachmentLayout.setOnClickListener(new ReplyClickListener2(this, 0));
        scrollView.setOnScrollChangeListener(new ScrollChangeHandler(this, 0));
        // Kept in a field so onDestroyView can remove this exact listener.
        windowFocusListener = new WindowFocusListener(this, 0);
        view.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);

        // Each trigger and task pair reports to the observer kind given: 14 for older replies, 12
        // for sent replies, 9 for link previews, 15 for uploads.
        observeRequests(replyLoader.results, replyLoader.host, 14);
        observeRequests(feedRepository.results, feedRepository.host, 12);
        observeRequests(linkPresenter.requestTrigger, linkPresenter.repository, 9);
        observeRequests(eventPresenter.uploadResult, eventPresenter.repository, 15);
        eventPresenter.progress.observe(getViewLifecycleOwner(), new ReplyFragmentObserver(this, 16));
        // The check also reports its loading and error stages; only the verdict goes on.
        ReplyFragmentObserver toxicityObserver = new ReplyFragmentObserver(this, 3);
        // A plain lambda filters the stages, so observer kind 3 only ever receives a
        // ToxicityResult.
        replyViewModel.toxicityLiveData.observe(getViewLifecycleOwner(), stage -> {
            if (stage instanceof ToxicityResult) {
                toxicityObserver.onChanged(stage);
            }
        });

        // Only a post handed to the constructor fills the screen here.
        if (feedPost != null) {
            pendingFlag = feedPost.getCanUploadAllFileTypes();
            setUpPostViews();
        }
        if (showKeyboard) {
            // Queued on the edit text, so it runs after the view has been attached.
            replyEditText.post(new ReplyRunnable(this, 1));
        }
        return view;
    }

    /** Runs each request the trigger receives and hands its result to the observer of kind. */
    private void observeRequests(LiveData<?> trigger, ApiTask task, int kind) {
        // With switchMap, each new request replaces the previous source, so only the latest
        // request's results reach the observer.
        Transformations.switchMap((LiveData<Object>) trigger, request -> {
            // Every value of the trigger must be a RequestState; any other type fails this cast.
            RequestState state = (RequestState) request;
            return task.runRequest(state.url, state.requestTags, state.call);
        }).observe(getViewLifecycleOwner(), new ReplyFragmentObserver(this, kind));
    }

    /** A Picasso of this screen's own, put together as the other feed screens do; onDestroyView shuts it down. */
    private static c0_2 imageLoader(android.content.Context context) {
        // The same cache goes to the stats, the dispatcher and the loader.
        BitmapCache cache = new BitmapCache(context, 2);
        k0_2 stats = new k0_2(cache);
        k_2 dispatcher = new k_2(context, new f0_2(), c0_2.m, new x(AppUtils.getHttpClient()), cache, stats);
        return new c0_2(context, dispatcher, cache, null, Picasso.RequestTransformer.IDENTITY, stats);
    }

    private <T extends ViewModel> T viewModel(String repository, Class<T> type) {
        // Scoped to this fragment, so asking again for the same class returns the same instance.
        return new ViewModelProvider(this, new RepositoryViewModelFactory(repository, 0)).get(type);
    }

    /** Fills the screen from feedPost: the replies it carries and the reply box. */
    public void setUpPostViews() {
        // Both a held post and an attached fragment are needed, since the bindings below read
        // resources and strings.
        if (feedPost == null || !isAdded()) {
            return;
        }
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
        noDataLayout.setVisibility(View.GONE);
        replyBoxLayout.setVisibility(View.VISIBLE);
        replyEditText.setVisibility(View.VISIBLE);
        // The list is cleared first, so calling this again does not duplicate the replies.
        replyList.clear();
        int total = 0;
        if (feedPost.getRecentComments() != null) {
            if (feedPost.getRecentComments().getListOfRecentComments() != null) {
                replyList.addAll(feedPost.getRecentComments().getListOfRecentComments());
            }
            total = feedPost.getRecentComments().getTotal();
            String token = feedPost.getRecentComments().getNextPageToken();
            // A null next-page token becomes an empty cursor, the same value loadReplies starts
            // from.
            nextCursor = token != null ? token : "";
        }
        replyAdapter.notifyDataSetChanged();
        // For example, 3 carried replies of 10 in total show "3/10" and the "view previous
        // replies" row.
        updateRepliesToggle(replyList.size(), total);
        bindPostHeader();
        // Only recognition posts, the ones with getTalteVan set, get the award block.
        if (feedPost.getTalteVan() != null) {
            bindAwardDetails();
        }
        updatePollView();
        updateActionButton();
    }

    /**
     * Draws the poll of a poll post: its answers to pick from and the vote button, or the results
     * once the user has voted.
     */
    public void updatePollView() {
        // Old poll views are removed first, so a redraw after a vote does not stack a second poll.
        pollLayout.removeAllViews();
        FeedPoll poll = feedPost != null ? feedPost.getPoll() : null;
        // A poll is drawn only when the post type is "poll" (any case) and the poll has an answer
        // list.
        if (poll == null || poll.getListOfAnswers() == null || !"poll".equalsIgnoreCase(feedPost.getPostType())) {
            pollLayout.setVisibility(View.GONE);
            return;
        }
        pollLayout.setVisibility(View.VISIBLE);
        View voteView = LayoutInflater.from(requireContext()).inflate(R.layout.sf_poll_vote_layout, pollLayout, false);
        TextView voteButton = voteView.findViewById(R.id.tvtVoteButtom);
        TextView voteCount = voteView.findViewById(R.id.tvVoteCount);
        // A null vote count shows as 0.
        int total = poll.getTotalVotes() != null ? poll.getTotalVotes() : 0;
        // The singular string is used for exactly one vote and the plural for every other count, 0
        // included.
        voteCount.setText(total + " " + getString(total == 1 ? R.string.common_feed_vote_singular : R.string.common_feed_vote_plural));
        List<PollAnswer> answers = poll.getListOfAnswers();
        if (Boolean.TRUE.equals(poll.getHasVoted())) {
            for (PollAnswer answer : answers) {
                TextView result = new TextView(requireContext());
                // Percentages are rounded to whole numbers: 66.6 shows as "67%".
                result.setText(answer.getTitle() + "  " + Math.round(answer.getPercentage()) + "%");
                pollLayout.addView(result);
            }
            voteButton.setVisibility(View.GONE);
        } else {
            // Each option's id is its index, which PollOptionCheckListener stores as the choice.
            RadioGroup options = new RadioGroup(requireContext());
            for (int i = 0; i < answers.size(); i++) {
                RadioButton option = new RadioButton(requireContext());
                // Each option's id is its index, which PollOptionCheckListener stores as the
                // chosen answer.
                option.setId(i);
                option.setText(answers.get(i).getTitle());
                // No option starts checked when the selected position matches no index, for
                // example -1.
                option.setChecked(i == poll.getSelectedPollPosition());
                options.addView(option);
            }
            options.setOnCheckedChangeListener(new PollOptionCheckListener(this, voteButton, poll));
            pollLayout.addView(options);
            // ActionClickListener kind 8 sends the vote for this poll and post.
            voteButton.setOnClickListener(new ActionClickListener(8, this, poll, feedPost));
        }
        // The vote button and count are added last, below the answers or the results.
        pollLayout.addView(voteView);
    }

    /** The post on top of its replies: author, date, text, likes and its first image. */
    private void bindPostHeader() {
        // Once the view has been released, nothing is bound.
        View root = rootViewRef.get();
        if (root == null) {
            return;
        }
        AuthoredBy author = feedPost.getAuthoredBy();
        TextView userName = root.findViewById(R.id.textViewUserName);
        userName.setText(author != null && author.getName() != null ? author.getName() : "");
        ImageView profileImage = root.findViewById(R.id.imageUserProfile);
        // A null picture URL is still handed on, so the loader can show its default.
        common.UiUtils.loadProfilePicture(author != null ? author.getImg() : null, requireContext(), profileImage, picasso);
        TextView date = root.findViewById(R.id.textViewUserDate);
        date.setText(AppUtils.isValidText(feedPost.getCreatedAt())
                ? common.UiUtils.formatDateTimeWithLabel(requireContext(), feedPost.getCreatedAt(), true) : "");
        TextView body = root.findViewById(R.id.commentTextView);
        if (AppUtils.isValidText(feedPost.getBody())) {
            body.setVisibility(View.VISIBLE);
            seeMoreSpan.renderText(requireContext(), body, 3, getString(R.string.common_see_more), true, feedPost.getBody());
        } else {
            body.setVisibility(View.GONE);
        }
        ((TextView) root.findViewById(R.id.likeCount)).setText(String.valueOf(feedPost.getLikeCount()));
        // The like icon's selected state mirrors whether the user likes the post; updateLikeState
        // keeps both in step.
        root.findViewById(R.id.likeDImage).setSelected(feedPost.getIsLiked());
        String imageUrl = null;
        if (feedPost.getListOfFiles() != null) {
            // Only the first image file with a valid URL is shown; null entries and other files
            // are skipped.
            for (com.oblalin.aurora.sfcore.model.feed.FeedFile file : feedPost.getListOfFiles()) {
                if (file != null && file.isImage() && AppUtils.isValidText(file.getUrl())) {
                    imageUrl = file.getUrl();
                    break;
                }
            }
        }
        if (imageUrl != null) {
            singleImage.setVisibility(View.VISIBLE);
            // The screen width in pixels goes to ReplyImageTarget, which sizes the loaded image.
            int maxWidth = requireContext().getResources().getDisplayMetrics().widthPixels;
            glideRequests.load(imageUrl).into(new ReplyImageTarget(this, maxWidth));
        } else {
            singleImage.setVisibility(View.GONE);
        }
    }

    /** Shows the award block of a recognition post. */
    public void bindAwardDetails() {
        View root = rootViewRef != null ? rootViewRef.get() : null;
        if (root == null || feedPost == null) {
            return;
        }
        View awardLayout = root.findViewById(R.id.recognitionLayout);
        // Hidden for posts without award data, since this method is public and can be called for
        // any post.
        awardLayout.setVisibility(feedPost.getTalteVan() != null ? View.VISIBLE : View.GONE);
        TextView description = root.findViewById(R.id.txtRecognitionDesc);
        description.setText(feedPost.getBody() != null ? feedPost.getBody() : "");
    }

    /** Shows the play button over a link preview when the link is a video. */
    public void bindVideoThumbnail(FeedItem feedItem, boolean inReply) {
        if (videoPlayButton == null || feedItem == null) {
            return;
        }
        // The type is compared to "video" ignoring case; a null type counts as not a video.
        boolean isVideo = feedItem.getType() != null && feedItem.getType().equalsIgnoreCase("video");
        videoPlayButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            videoPlayButton.setOnClickListener(new MediaClickListener(this, feedItem, 1));
        }
    }

    /** Opens a video link outside the app. */
    public void openVideoLink(FeedItem feedItem) {
        if (feedItem != null && AppUtils.isValidText(feedItem.getUrl())) {
            AppUtils.openIntentSafely(hostActivity, feedItem.getUrl());
        }
    }

    /**
     * Adds the reply at the end of the list as unsent and sends it; the observer of the send
     * result replaces it by the stored reply, or marks it failed, by its request id.
     */
    public void submitReply(String text, ToxicityResult toxicityResult) {
        // Without a post there is nothing to reply to, so the text stays in the box.
        if (feedPost == null) {
            return;
        }
        // While an attachment still uploads the reply waits; submitReplyIfReady sends it later.
        if (uploadsPending()) {
            // The post button is disabled through isSending until submitReplyIfReady finds the
            // uploads done.
            isSending = true;
            pendingToxicityResult = toxicityResult;
            updateActionButton();
            return;
        }
        isSending = false;
        pendingToxicityResult = null;
        FeedPost2 reply = new FeedPost2();
        // The counter is raised first, so the first reply of the screen gets id 1.
        requestCounter++;
        reply.setRequestId(requestCounter);
        reply.setBody(text);
        reply.setBodyRealText(text);
        // A copy is made, so clearing attachedFiles2 below does not empty the reply's own list.
        ArrayList<AttachedFile> attachments = new ArrayList<>(attachedFiles2);
        reply.setAttachedImagesFiles(attachments);
        reply.setToxicityResult(toxicityResult);
        // Unsent: no id yet; the adapter shows it as posting until the result arrives.
        reply.setId("");
        reply.setPostType("post");
        // The unsent reply shows at the end at once, before the server answers.
        replyList.add(reply);
        replyAdapter.notifyItemInserted(replyList.size() - 1);
        replyEditText.setText(null);
        attachedFiles2.clear();
        mediaItems.clear();
        attachedFiles.clear();
        attachmentPreviewLayout.setVisibility(View.GONE);
        fileAttachmentLayout.setVisibility(View.GONE);
        // The request id travels with the request, so its result finds this entry again.
        feedRepository.submitModeration(text, new ArrayList<>(mentionList), feedPost.getId(), attachments,
                reply.getRequestId(), toxicityResult);
        mentionList.clear();
        updateActionButton();
    }

    /** Sends the reply that waits for its attachments once none is uploading any more. */
    public void submitReplyIfReady() {
        // The text is read from the box at this moment, so edits made while waiting are sent as
        // well.
        if (isSending && !uploadsPending()) {
            submitReply(replyEditText.getText().toString(), pendingToxicityResult);
        } else {
            updateActionButton();
        }
    }

    /**
     * Pending when attachMedia has started a file, or when any media entry still reports that it
     * is uploading.
     */
    private boolean uploadsPending() {
        if (hasPendingMedia) {
            return true;
        }
        for (FileUploadState state : mediaItems) {
            if (state.isUploading()) {
                return true;
            }
        }
        return false;
    }

    /** Starts the upload of one picked file. */
    public void attachMedia(AttachedFile attachedFile, Uri uri) {
        // Marks an upload as running before the path lookup starts, so a reply sent meanwhile
        // waits.
        hasPendingMedia = true;
        progressDialog.show();
        // The real path is read off the main thread; FileUploadObserver uploads it and closes the
        // dialog.
        Observable.fromCallable(() -> FileUtils.getfIleRealPath(requireContext(), uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileUploadObserver(this, attachedFile, 0));
    }

    public void showFileTooLargeDialog() {
        // The flag goes through the batch handler as the last file of a batch, so the
        // file-too-large dialog shows at once.
        isPendingPost = true;
        handlePendingResult(this, true);
    }

    /** Shows "view previous replies" while fewer replies are shown than the post has. */
    public void updateRepliesToggle(int shown, int total) {
        // For example, shown 3 and total 3 give no more pages, which hides the row; an empty post,
        // 0 of 0, hides it too.
        hasMorePages = shown < total;
        previousRepliesLayout.setVisibility(hasMorePages ? View.VISIBLE : View.GONE);
        countView.setText(shown + "/" + total);
        setupViewAllButton();
    }

    public void setupViewAllButton() {
        if (!isAdded()) {
            return;
        }
        // A null listener makes the row do nothing once all replies are listed.
        previousRepliesLayout.setOnClickListener(hasMorePages ? v -> loadPreviousReplies() : null);
        // The spinner stays only while a load is running and older replies remain.
        previousRepliesProgress.setVisibility(previousRepliesVisible && hasMorePages ? View.VISIBLE : View.GONE);
    }

    /** Loads the replies again from the first page, dropping the ones listed. */
    public void loadReplies() {
        // Resetting the cursor makes the next load start from the newest page.
        nextCursor = "";
        replyList.clear();
        replyAdapter.notifyDataSetChanged();
        loadPreviousReplies();
    }

    /**
     * Fetches the next older page: 25 replies while a highlighted reply is still to be found, 10
     * once three or more are listed, else 3.
     */
    private void loadPreviousReplies() {
        if (feedPost == null) {
            return;
        }
        previousRepliesProgress.setVisibility(View.VISIBLE);
        previousRepliesVisible = true;
        // For example, with a highlight not yet found the page size is 25; with 5 replies listed
        // it is 10; with 2 listed it is 3.
        int quantity = hasHighlight && !highlightApplied ? 25 : replyList.size() >= 3 ? 10 : 3;
        replyLoader.loadPostPage(quantity, nextCursor, feedPost.getId());
    }

    /** Shows the mention and topic suggestions held in pendingFiles. */
    public void showRepliesList() {
        if (progressController != null) {
            progressController.notifyDataSetChanged();
        }
        // An empty suggestion list hides the panel instead of showing an empty one.
        mentionRecyclerView.setVisibility(pendingFiles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void hideMentionLayout() {
        mentionRecyclerView.setVisibility(View.GONE);
    }

    /** Hands the changed post back to the screen that opened the replies. */
    public void publishFeedUpdate(FeedPost post) {
        if (hostActivity == null || post == null) {
            return;
        }
        Intent data = new Intent();
        // The caller receives the post id and its reply total, with 0 when the post carries no
        // recent comments.
        data.putExtra("feedId", post.getId());
        data.putExtra("commentCount", post.getRecentComments() != null ? post.getRecentComments().getTotal() : 0);
        hostActivity.setResult(FragmentActivity.RESULT_OK, data);
    }

    /** Marks the reply sent with this request id as failed. */
    public void markPostFailed(int requestId) {
        // Only the first reply with a matching request id is marked; an unknown id changes
        // nothing.
        for (int i = 0; i < replyList.size(); i++) {
            if (replyList.get(i).getRequestId() == requestId) {
                replyList.get(i).setPostType("postfailed");
                replyAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /** Sets the like of the post and its count. */
    public void updateLikeState(boolean liked) {
        // Asking for the state the post already has does nothing, so the count is never changed
        // twice.
        if (feedPost == null || feedPost.getIsLiked() == liked) {
            return;
        }
        feedPost.setIsLiked(liked);
        // The count never drops below zero: unliking at 0 leaves it at 0.
        feedPost.setLikeCount(Math.max(0, feedPost.getLikeCount() + (liked ? 1 : -1)));
        View root = rootViewRef.get();
        if (root != null) {
            ((TextView) root.findViewById(R.id.likeCount)).setText(String.valueOf(feedPost.getLikeCount()));
            root.findViewById(R.id.likeDImage).setSelected(liked);
        }
    }

    /** The replies from the highlighted one on, so the highlighted reply comes first. */
    public List<FeedPost2> sliceVisibleItems(int fromIndex, List<FeedPost2> items) {
        // An out-of-range index hands back the whole list, and a null list becomes a new empty
        // list.
        if (items == null || fromIndex < 0 || fromIndex >= items.size()) {
            return items != null ? items : new ArrayList<>();
        }
        // For example, index 2 of five replies gives a new list of replies 2 to 4.
        return new ArrayList<>(items.subList(fromIndex, items.size()));
    }

    /** Removes the highlight of the selected reply after a while. */
    public void scheduleDelayedRefresh() {
        // ReplyRunnable kind 0 runs after three seconds, unless onDestroyView removes it first.
        handler.postDelayed(new ReplyRunnable(this, 0), HIGHLIGHT_RESET_DELAY);
    }

    /** Shows the upload error mark while any listed file failed. */
    public void updateAttachmentState() {
        boolean failed = false;
        // One failed file is enough to show the error mark.
        for (FileItem2 item : attachedFiles) {
            if (item.isError()) {
                failed = true;
                break;
            }
        }
        likeIconView.setVisibility(failed ? View.VISIBLE : View.GONE);
        updateActionButton();
    }

    /** Reports an uploaded attachment of the reply: its id and its size or type. */
    public void trackAttachmentEvent(AnalyticsEvent event, String id, String value) {
        JSONObject json = new JSONObject();
        try {
            // Videos report their size, images their size, and any other file its type.
            if (event == AnalyticsEvent.postCreateVideoAttach) {
                json.put("video_id", id);
                json.put("video_size", value);
            } else if (event == AnalyticsEvent.postCreateImageAttach) {
                json.put("file_id", id);
                json.put("image_size", value);
            } else {
                json.put("file_id", id);
                json.put("file_type", value);
            }
            // Every attachment event is marked as belonging to a reply.
            json.put("post_type", "reply");
        } catch (JSONException e) {
            // A JSON error is only logged, and the event is still sent with the keys put so far.
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(event, json);
    }

    public void trackPostEvent(AnalyticsEvent event, String postType, String id) {
        JSONObject json = new JSONObject();
        try {
            // The post id and its type go with the event.
            json.put("post_id", id);
            json.put("post_type", postType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(event, json);
    }

    /** The post button is usable when there is text or an attachment and no reply waits to go out. */
    public void updateActionButton() {
        // Text made only of spaces counts as empty; any attachment alone is enough to post.
        boolean hasContent = replyEditText.getText().toString().trim().length() > 0 || !attachedFiles2.isEmpty();
        actionBar.setEnabled(hasContent && !isSending);
        // Half opacity shows the disabled state.
        actionBar.setAlpha(actionBar.isEnabled() ? 1f : 0.5f);
    }

    public void showActionButton() {
        actionBar.setVisibility(View.VISIBLE);
        updateActionButton();
    }

    /**
     * Reports a failed load: over an empty list the error view takes the list's place, otherwise
     * the message is shown and the count stays, hidden once no older replies are left.
     */
    public void showErrorViewDetailed(Throwable error, int listSize, View errorLayout, TextView errorText, TextView countText, boolean isLastPage) {
        // The error's own message is used when it is valid text, otherwise the common error
        // message.
        String message = error != null && AppUtils.isValidText(error.getMessage())
                ? error.getMessage() : getString(R.string.common_error_message);
        // With replies already listed, the message goes to dialogHelper and the list stays; the
        // count hides only on the last page.
        if (listSize > 0) {
            dialogHelper.showMessage(getActivity(), message);
            countText.setVisibility(isLastPage ? View.GONE : View.VISIBLE);
            return;
        }
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(message);
        countText.setVisibility(View.GONE);
    }

    /** Border of a poll option, in the brand colour when selected. */
    public Drawable createRoundedBorder(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        // Corner radius and stroke width are scaled by screen density, to 8 and 1 density units.
        drawable.setCornerRadius(AppUtils.densityScaleInt(8.0F));
        int strokeColor = selected ? AppPreferences.getBrandColorInt() : requireContext().getColor(R.color.systemgrey3);
        drawable.setStroke(AppUtils.densityScaleInt(1.0F), strokeColor);
        return drawable;
    }

    public void goBack() {
        // Does nothing once the fragment is detached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** Opens the shared post of a share. */
    public void handlePostClick() {
        if (feedPost != null && feedPost.getPostedOn() != null) {
            // Reuses ReplyClickListener2 kind 5 on the header, so this takes the same path as a
            // tap on the shared post; posts without getPostedOn are ignored.
            new ReplyClickListener2(this, 5).onClick(headerView);
        }
    }

    /** Reports a reply ("reportComment") or the post itself ("reportFeed"). */
    public void reportPost2(int position, String reason, String type) {
        // Only "reportFeed" reports the post itself; any other type reports the reply at position.
        boolean isPost = "reportFeed".equals(type);
        // For the post itself, position is not used to read the list.
        String body = isPost ? feedPost.getBody() : replyList.get(position).getBody();
        String itemId = isPost ? feedPost.getId() : replyList.get(position).getId();
        String userId = AppPreferences.getUserId();
        // Null body, user id and reason are sent as empty strings.
        reportViewModel.submitReport(type, body != null ? body : "", userId != null ? userId : "",
                reason != null ? reason : "", itemId, position, isPost,
                StringUtils.formatLabel(getString(isPost ? R.string.common_feed_post : R.string.common_feed_reply_singular)));
    }

    /** A lone "@" shows the recent mentions; a typed name asks for the people and sites it matches. */
    @Override
    public void getMentionedData(String query, boolean isSingleChar) {
        mentionedPeopleQuery = query;
        // A lone "@" uses the recent-mentions observer; any longer query goes to the people
        // search.
        if (isSingleChar) {
            searchViewModel.loadRecentMentions().observe(getViewLifecycleOwner(), recentMentionsObserver);
        } else {
            searchViewModel.searchPeople(query).observe(getViewLifecycleOwner(), mentionsObserver);
        }
    }

    /** A typed topic (the query kind 10 sorts by) asks for the topics it matches. */
    @Override
    public void getMentionedTopic(String topic, boolean isReset) {
        // The typed topic is stored in authorId.
        authorId = topic;
        // A reset only records the topic and starts no search.
        if (!isReset) {
            searchViewModel.searchHashTopics(topic).observe(getViewLifecycleOwner(), topicsObserver);
        }
    }

    @Override
    public void setMentionStartandEnd(int start, int end) {
        mentionStart = start;
        mentionEnd = end;
    }

    /** The topic being typed runs from hashStart to hashEnd (as kind 10 reads them). */
    @Override
    public void setHashStartandEnd(int start, int end) {
        hashStart = start;
        hashEnd = end;
    }

    /** The reply box keeps its place in the scroll view; nothing to make room for. */
    @Override
    public void increaseBottomMargin(int scrollCount) {
    }

    /** The picked suggestion replaces the typed "@name" or "#topic" as a mention, and goes with the reply. */
    @Override
    public void setSelectedMention(AuthoredBy by) {
        // A suggestion of type "topics" (any case) becomes a "#" tag; every other type becomes an
        // "@" mention.
        boolean topic = "topics".equalsIgnoreCase(by.getType());
        String text = (topic ? "#" : "@") + by.getName();
        int start = topic ? hashStart : mentionStart;
        mentionList.add(by);
        // The watcher is detached while the link is inserted, so the inserted text does not start
        // a new search; it is attached again right after.
        replyEditText.removeTextChangedListener(replyEditText.mentionWatcher);
        seeMoreSpan.insertHtml(replyEditText, "<a href='" + by.getUrl() + "'>" + text + "</a> ", start, topic ? hashEnd : mentionEnd);
        replyEditText.addTextChangedListener(replyEditText.mentionWatcher);
        applyMentionSpan(start - 1, start + by.getName().length(), text);
        // The cursor goes just past the name and its trailing space, but never beyond the end of
        // the text.
        replyEditText.setSelection(Math.min(start + by.getName().length() + 1, replyEditText.length()));
        replyEditText.refreshSpans(replyEditText.getText());
        // The suggestions are cleared and the list hidden, so the next "@" or "#" starts fresh.
        pendingFiles.clear();
        progressController.notifyDataSetChanged();
        hideMentionLayout();
    }

    /** Marks the mention text at start..end of the reply box in the brand colour. */
    public void applyMentionSpan(int start, int end, String mentionText) {
        Editable text = replyEditText.getText();
        // The colour is applied only when the range lies inside the text and begins with the
        // mention text; otherwise nothing is marked.
        if (text == null || start < 0 || end > text.length()
                || !text.subSequence(start, end).toString().startsWith(mentionText)) {
            return;
        }
        // With an exclusive-exclusive span, text typed right at either edge is not coloured.
        text.setSpan(new ForegroundColorSpan(AppPreferences.getBrandColorInt()), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public boolean isInputEmpty() {
        // A reply box that is not yet created counts as empty.
        return replyEditText == null
                || (replyEditText.getText().toString().trim().isEmpty() && attachedFiles2.isEmpty());
    }

    /** Drops a picked image or video, and its upload entry, from the reply. */
    @Override
    public void removeImage(int position) {
        if (position < 0 || position >= mediaItems.size()) {
            return;
        }
        // The removed entry's unique id finds the attachments that belong to it.
        String uniqueId = mediaItems.remove(position).getUniqueId();
        // The loop runs backwards, so removing one entry does not skip the next; every match,
        // compared ignoring case, is removed.
        for (int i = attachedFiles2.size() - 1; i >= 0; i--) {
            if (attachedFiles2.get(i).getUniqueId().equalsIgnoreCase(uniqueId)) {
                attachedFiles2.remove(i);
            }
        }
        attachmentCounter.notifyDataSetChanged();
        attachmentPreviewLayout.setVisibility(mediaItems.isEmpty() ? View.GONE : View.VISIBLE);
        updateActionButton();
    }

    /** Uploads a failed file again. */
    @Override
    public void retryImage(String filePath) {
        for (AttachedFile attachedFile : attachedFiles2) {
            // Only the first attachment with this exact path is uploaded again; a null path
            // matches nothing.
            if (filePath != null && filePath.equals(attachedFile.getFilePath())) {
                eventPresenter.uploadAttachment(new File(filePath), attachedFile);
                return;
            }
        }
    }

    @Override
    public void handleLinkClick(String url, int position) {
        // The link opens through the same helper as video links.
        AppUtils.openIntentSafely(hostActivity, url);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending highlight reset, so it cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        // Removes the same listener instance that onCreateView added.
        if (getView() != null && windowFocusListener != null) {
            getView().getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Shuts down this screen's own image loader from imageLoader.
        picasso.shutdown();
        super.onDestroyView();
    }
}
