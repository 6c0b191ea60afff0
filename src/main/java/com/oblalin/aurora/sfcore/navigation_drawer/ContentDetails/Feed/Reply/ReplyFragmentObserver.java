/*
 * Feeds LiveData updates into a ReplyFragment, and the kind chosen at construction picks which
 * branch of onChanged casts and applies each value. The branches cover award details, the post
 * load result, moderation checks, messages, the loader, mention and topic suggestions, link
 * previews, reply creation, older reply pages, attachment uploads and progress, and like or
 * favorite results. The observer keeps no state of its own: every branch reads and writes the
 * fragment's fields, such as feedPost, replyList, pendingFiles, nextCursor and mediaItems, so
 * branches see each other's changes. Each instance must observe a stream whose values match its
 * kind's cast.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import analytics2.AnalyticsEvent;
import analytics.AnalyticsTracker;
import api.ApiResponse;
import base.AppContext;
import app.feed.model.CommentPage;
import app.feed.model.FeedItem;
import files.FileItem2;
import app.adapter.view.ImageLoadCallback;
import lists.ListUtils;
import logging.LogUtils;
import model.response.ContentListItem;
import app.core.state.AppPreferences;
import app.model.feed.FeedResponse;
import app.network8.ExceptionResponse;
import app.network8.FailureResponse;
import app.network8.ResponseWrapper;
import app.network8.SuccessResponse;
import strings.StringUtils;
import app.model.feed2.ApiResult;
import app.model.feed2.FeedEntity;
import tracking.AnalyticsTracker2;
import util.AppUtils;
import app.util.ErrorReporter;
import app.util.UiHelper;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.model.report.ToxicityResult;
import com.oblalin.aurora.sfcore.model.feed.AttachedFile;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.model.feed.FeedPost2;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.model.feed.ModerationResult2;
import com.oblalin.aurora.sfcore.model.feed.fileUpload.FileUploadResult;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import org.json.JSONObject;

/**
 * Implements the raw Observer so that one class can serve streams of different value types. Each
 * branch therefore casts obj itself, and a kind paired with a stream of another type throws
 * ClassCastException at that cast.
 */
public final class ReplyFragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 to 16 have their own cases, and any other value
     * falls to the default like and favorite branch.
     */
    public final int kind;
    /**
     * The fragment whose fields and methods every branch reads and changes directly.
     */
    public final ReplyFragment fragment;

    /**
     * Both values are stored as given and nothing is checked, so a kind outside 0 to 16 selects
     * the default branch without any error.
     */
    public ReplyFragmentObserver(ReplyFragment replyFragment, int kind) {
        this.kind = kind;
        this.fragment = replyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ReplyFragment replyFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Kind 0 receives a TalteVan on its own, stores it on the current post and rebinds
                // the award section. feedPost must already be set when this arrives.
                replyFragment.feedPost.setTalteVan((TalteVan) obj);
                replyFragment.bindAwardDetails();
                return;
            }
            case 1: {
                // Kind 1 receives a Pair whose first element is ignored and whose second is an
                // ActivityItem. The award, expertise, message, DorlaZa and recipients of feedPost
                // are all overwritten from it, and the award section is rebound once at the end.
                Pair pair = (Pair) obj;
                ActivityItem activityItem = (ActivityItem) pair.getSecond();
                replyFragment.feedPost.setTalteVan(activityItem.getAward());
                replyFragment.feedPost.setExpertiseItems(activityItem.getExpertise());
                replyFragment.feedPost.setBody(activityItem.getMessage());
                replyFragment.feedPost.setSuggestedDorlaZa(activityItem.getDorlaZa());
                // Recipients are not stored as received; awardPresenter first maps them into the
                // post's awarded-to form.
                replyFragment.feedPost.setRecognitionAwardedTo(replyFragment.awardPresenter.mapPeopleToAwardedTo(activityItem.getRecipients()));
                replyFragment.feedPost.setRecognitionActivityItem(activityItem);
                replyFragment.bindAwardDetails();
                return;
            }
            case 2: {
                // Kind 2 handles the result of loading the post itself. Nothing runs unless the
                // fragment is attached, because every path touches views or calls getString.
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                if (replyFragment.isAdded()) {
                    // The main layout is shown before the response is examined, so it becomes
                    // visible even when the wrapper or its response is null.
                    replyFragment.rootViewRef.get().findViewById(R.id.lmainLayout).setVisibility(View.VISIBLE);
                    if (responseWrapper != null) {
                        HttpResponseInterface response = responseWrapper.response;
                        if (response != null) {
                            boolean isSuccess = response instanceof SuccessResponse;
                            // Read once up front. It only decides between the comment-not-found
                            // and reply-not-found texts in the highlighted error cases below.
                            boolean isEditing = replyFragment.isEditing;
                            if (isSuccess) {
                                // A success carries a list of posts, and only the first element is
                                // used. An empty list is handled further down as not found or as
                                // the feed being disabled.
                                ArrayList arrayList = (ArrayList) response.getResponseData();
                                if (arrayList.size() > 0) {
                                    FeedPost feedPost = (FeedPost) arrayList.get(0);
                                    // For recognition posts, the reloaded post may lack award
                                    // fields that the current post already holds. Each of the four
                                    // fields that is non-null on the current post is copied onto
                                    // the new one, so the refresh does not blank it.
                                    if (feedPost.getPostType().equals("recognition")) {
                                        FeedPost feedPost2 = replyFragment.feedPost;
                                        if (feedPost2 != null) {
                                            if (feedPost2.getRecognitionAwardId() != null) {
                                                feedPost.setRecognitionAwardId(replyFragment.feedPost.getRecognitionAwardId());
                                            }
                                            if (replyFragment.feedPost.getRecognitionAwardedTo() != null) {
                                                feedPost.setRecognitionAwardedTo(replyFragment.feedPost.getRecognitionAwardedTo());
                                            }
                                            if (replyFragment.feedPost.getRecognitionAwardedBy() != null) {
                                                feedPost.setRecognitionAwardedBy(replyFragment.feedPost.getRecognitionAwardedBy());
                                            }
                                            if (replyFragment.feedPost.getTalteVan() != null) {
                                                feedPost.setTalteVan(replyFragment.feedPost.getTalteVan());
                                            }
                                        }
                                    }
                                    // From here on the reloaded post replaces the current one, so
                                    // every later read in this branch goes through
                                    // replyFragment.feedPost.
                                    replyFragment.feedPost = feedPost;
                                    replyFragment.isVisible = false;
                                    // nextCursor takes the comments' next page token. It becomes
                                    // an empty string when there are no recent comments or the
                                    // token is null or empty. The exception branch below relies on
                                    // this, passing !isValidText(nextCursor) to mean no further
                                    // page exists.
                                    if (feedPost.getRecentComments() == null || replyFragment.feedPost.getRecentComments().getNextPageToken() == null || replyFragment.feedPost.getRecentComments().getNextPageToken().isEmpty()) {
                                        replyFragment.nextCursor = "";
                                    } else {
                                        replyFragment.nextCursor = replyFragment.feedPost.getRecentComments().getNextPageToken();
                                    }
                                    replyFragment.pendingFlag = replyFragment.feedPost.getCanUploadAllFileTypes();
                                    replyFragment.previousRepliesProgress.setVisibility(View.GONE);
                                    // Views are set up first and the updated post is published
                                    // next; the site detail request follows both.
                                    replyFragment.setUpPostViews();
                                    replyFragment.publishFeedUpdate(replyFragment.feedPost);
                                    // Site detail is requested for the first usable id among site,
                                    // createdSite and postedOn, in that order. If none has valid
                                    // text, no request is sent. For example, a post with no site
                                    // but a createdSite id s1 loads s1, even when postedOn also
                                    // carries an id.
                                    if (replyFragment.feedPost.getSite() == null || !AppUtils.isValidText(replyFragment.feedPost.getSite().getSiteId())) {
                                        if (replyFragment.feedPost.getCreatedSite() == null || !AppUtils.isValidText(replyFragment.feedPost.getCreatedSite().getId())) {
                                            if (replyFragment.feedPost.getPostedOn() != null && AppUtils.isValidText(replyFragment.feedPost.getPostedOn().getSiteId())) {
                                                replyFragment.feedViewModel.loadSiteDetail(replyFragment.feedPost.getPostedOn().getSiteId());
                                            }
                                        } else {
                                            replyFragment.feedViewModel.loadSiteDetail(replyFragment.feedPost.getCreatedSite().getId());
                                        }
                                    } else {
                                        replyFragment.feedViewModel.loadSiteDetail(replyFragment.feedPost.getSite().getSiteId());
                                    }
                                } else if (AppUtils.isNetworkAvailable() && AppPreferences.isFeedOn()) {
                                    replyFragment.replyEditText.setText(null);
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                    replyFragment.noResultsTextView.setText(R.string.error_404);
                                    // Only a highlighted visit that is also editing gets the
                                    // comment-not-found text. Every other case shows
                                    // reply-not-found.
                                    if (replyFragment.hasHighlight) {
                                        if (isEditing) {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_comment_not_found));
                                            LogUtils.logInfo("PushNotification", "listOfItems.size() is emptyinternet connected and feed on2131886493");
                                        } else {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                            LogUtils.logInfo("PushNotification", "listOfItems.size() emptyinternet connected and feed on2131886502");
                                        }
                                    } else {
                                        replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                    }
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                } else if (AppPreferences.isFeedOn()) {
                                    replyFragment.replyEditText.setText(null);
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                    if (AppUtils.isNetworkAvailable()) {
                                        if (replyFragment.hasHighlight && AppUtils.isNetworkAvailable()) {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.comments_empty_message));
                                        } else {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.common_no_list_item));
                                        }
                                    } else {
                                        replyFragment.noResultsText.setText(replyFragment.getString(R.string.common_no_list_item));
                                    }
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                } else if (!AppPreferences.isFeedOn()) {
                                    replyFragment.replyEditText.setText(null);
                                    replyFragment.bottomBarLayout.setVisibility(View.GONE);
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                    replyFragment.noResultsTextView.setText("");
                                    replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_disabled_title));
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                }
                            } else if (response instanceof FailureResponse) {
                                FailureResponse failureResponse = (FailureResponse) response;
                                // code -1 is handled only while the network is up. A 403
                                // with a known originId opens the site request screen for that
                                // site and leaves this screen. Without an originId, the 403 state
                                // is shown in place.
                                if (failureResponse.code == -1 && AppUtils.isNetworkAvailable()) {
                                    replyFragment.replyEditText.setText(null);
                                    String errorCode = failureResponse.errorTitle;
                                    if (errorCode != null && errorCode.equalsIgnoreCase("403")) {
                                        String originId = replyFragment.originId;
                                        if (originId != null && !originId.isEmpty()) {
                                            // The extras mark the request as coming from a link,
                                            // with empty category, access and featured values. The
                                            // originId is passed as both siteId and title.
                                            replyFragment.startActivity(new Intent(replyFragment.getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("categoryId", "").putExtra("categoryName", "").putExtra("siteId", originId).putExtra("title", originId).putExtra("isAccessRequested", "").putExtra("comingFromLink", true).putExtra("isFeatured", ""));
                                            replyFragment.getActivity().onBackPressed();
                                        } else {
                                            replyFragment.noResultsTextView.setText(R.string.error_403);
                                            replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // A failure title other than 403 or 404 leaves
                                        // noResultsTextView and noDataLayout unchanged, but the
                                        // input is still hidden below.
                                        String errorCode2 = failureResponse.errorTitle;
                                        if (errorCode2 != null && errorCode2.equalsIgnoreCase("404")) {
                                            replyFragment.noResultsTextView.setText(R.string.error_404);
                                            replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // These hides run for every code -1 failure, including the 403
                                    // case that has already opened another screen.
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    if (replyFragment.hasHighlight) {
                                        if (isEditing) {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_comment_not_found));
                                            LogUtils.logInfo("PushNotification", "handleAPIError2131886493");
                                        } else {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                            LogUtils.logInfo("PushNotification", "handleAPIError2131886502");
                                        }
                                    } else {
                                        replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                    }
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                } else if (failureResponse.code == -2) {
                                    replyFragment.replyEditText.setText(null);
                                    replyFragment.bottomBarLayout.setVisibility(View.GONE);
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                    replyFragment.noResultsTextView.setText("");
                                    replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_disabled_title));
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                }
                            } else if (response instanceof ExceptionResponse) {
                                ExceptionResponse exceptionResponse = (ExceptionResponse) response;
                                // An exception while network and feed are both on is shown as a
                                // 404 not-found page, exactly like an empty success list.
                                if (AppUtils.isNetworkAvailable() && AppPreferences.isFeedOn()) {
                                    replyFragment.replyEditText.setText(null);
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                    replyFragment.noResultsTextView.setText(R.string.error_404);
                                    if (replyFragment.hasHighlight) {
                                        if (isEditing) {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_comment_not_found));
                                            LogUtils.logInfo("PushNotification", "handleHttpError2131886493");
                                        } else {
                                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                            LogUtils.logInfo("PushNotification", "handleHttpError2131886502");
                                        }
                                    } else {
                                        replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                    }
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                } else if (AppPreferences.isFeedOn()) {
                                    replyFragment.replyEditText.setText(null);
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    // Without network, the detailed error view chooses the
                                    // message. It receives the thrown error, the current reply
                                    // count, and whether no further page cursor exists.
                                    replyFragment.showErrorViewDetailed(exceptionResponse.error, replyFragment.replyList.size(), replyFragment.noDataLayout, replyFragment.noResultsText, replyFragment.countView, !AppUtils.isValidText(replyFragment.nextCursor));
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                } else if (!AppPreferences.isFeedOn()) {
                                    replyFragment.replyEditText.setText(null);
                                    replyFragment.bottomBarLayout.setVisibility(View.GONE);
                                    replyFragment.replyBoxLayout.setVisibility(View.GONE);
                                    replyFragment.replyEditText.setVisibility(View.GONE);
                                    replyFragment.actionBar.setVisibility(View.GONE);
                                    replyFragment.noDataLayout.setVisibility(View.VISIBLE);
                                    replyFragment.noResultsTextView.setText("");
                                    replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_disabled_title));
                                    AppUtils.hideKeyboard(replyFragment.replyEditText);
                                }
                            }
                        }
                    }
                    // The loading shimmer is hidden and stopped after every outcome, including a
                    // null wrapper or a null response, as long as the fragment is still attached.
                    if (replyFragment.shimmerLayout != null && replyFragment.isAdded()) {
                        replyFragment.shimmerLayout.setVisibility(View.GONE);
                        replyFragment.shimmerLayout.stopShimmer();
                    }
                }
                return;
            }
            case 3: {
                // Kind 3 receives the moderation check of the typed reply. A toxic result opens a
                // dialog listing the reasons, with a callback that receives the result. A clean
                // result submits the current text, passing null as the second argument.
                ToxicityResult toxicityResult = (ToxicityResult) obj;
                if (toxicityResult.isToxic()) {
                    if (replyFragment.getActivity() != null) {
                        UiHelper.showModerationDialog(replyFragment.getActivity(), toxicityResult.getReasons(), new ToxicityAlertCallback(replyFragment, toxicityResult, 0));
                    }
                } else {
                    replyFragment.submitReply(replyFragment.replyEditText.getText().toString(), null);
                }
                return;
            }
            case 4: {
                // Kind 4 shows the received string through dialogHelper. The string is dropped
                // when the fragment has no activity.
                String str = (String) obj;
                if (replyFragment.getActivity() != null) {
                    replyFragment.dialogHelper.showMessage(replyFragment.getActivity(), str);
                }
                return;
            }
            case 5: {
                // Kind 5 calls updateActionButton for true and showActionButton for false.
                Boolean bool = (Boolean) obj;
                if (bool) {
                    replyFragment.updateActionButton();
                } else {
                    replyFragment.showActionButton();
                }
                return;
            }
            case 6: {
                // Kind 6 receives a Triple of index, moderation result and a value that is
                // formatted into the alert text. Index -1 targets the post itself. Any other index
                // targets that reply in replyList, and its row is refreshed. The fragment's
                // activeDialog is dismissed last, if one is open.
                Triple triple = (Triple) obj;
                if (((Integer) triple.getFirst()).intValue() == -1) {
                    replyFragment.feedPost.setModerationResult((ModerationResult2) triple.getSecond());
                } else {
                    replyFragment.replyList.get((Integer) triple.getFirst()).setModerationResult((ModerationResult2) triple.getSecond());
                    replyFragment.replyAdapter.notifyItemChanged((Integer) triple.getFirst());
                }
                if (replyFragment.getActivity() != null) {
                    UiHelper.showSharedDialog(replyFragment.getActivity(), replyFragment.getString(R.string.alert_moderation_message, triple.getThird()));
                }
                AppCompatDialog activeDialog = replyFragment.activeDialog;
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                return;
            }
            case 7: {
                // Kind 7 toggles the blocking loader: true shows it over the fragment's activity
                // and false hides it.
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue = bool2;
                ErrorReporter dialogHelper = replyFragment.dialogHelper;
                if (booleanValue) {
                    dialogHelper.showLoader(replyFragment.getActivity());
                } else {
                    dialogHelper.hideLoader();
                }
                return;
            }
            case 8: {
                // Kind 8 receives a suggestion list. A non-empty list replaces the contents of
                // pendingFiles and is shown through showRepliesList. A null or empty list clears
                // pendingFiles and hides the mention layout. Kinds 10, 11 and 13 follow the same
                // replace-or-clear pattern.
                ArrayList arrayList2 = (ArrayList) obj;
                if (arrayList2 != null) {
                    if (arrayList2.size() > 0) {
                        ArrayList pendingFiles = replyFragment.pendingFiles;
                        if (pendingFiles != null) {
                            // progressController is notified right after clearing. The new items
                            // appear through showRepliesList once they have been added.
                            pendingFiles.clear();
                            replyFragment.progressController.notifyDataSetChanged();
                        }
                        replyFragment.pendingFiles.addAll(arrayList2);
                        replyFragment.showRepliesList();
                        return;
                    }
                }
                ArrayList pendingFiles = replyFragment.pendingFiles;
                if (pendingFiles != null) {
                    pendingFiles.clear();
                    replyFragment.progressController.notifyDataSetChanged();
                }
                replyFragment.hideMentionLayout();
                return;
            }
            case 9: {
                // Kind 9 receives link preview metadata. A uniqueId of replyPost marks the preview
                // for the post being replied to. Any other id is matched against a reply row by
                // its adapter position.
                ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
                if (responseWrapper2 != null) {
                    if (replyFragment.isAdded()) {
                        HttpResponseInterface response = responseWrapper2.response;
                        if (response != null && response instanceof SuccessResponse) {
                            FeedItem feedItem = (FeedItem) response.getResponseData();
                            if (feedItem.getUniqueId().equalsIgnoreCase("replyPost")) {
                                // An UNSUPPORTED type hides the header preview entirely, but the
                                // item is still stored on feedPost below.
                                if (AppUtils.isValidText(feedItem.getType()) && feedItem.getType().equalsIgnoreCase("UNSUPPORTED")) {
                                    replyFragment.headerView.setVisibility(View.GONE);
                                } else {
                                    replyFragment.headerView.setVisibility(View.VISIBLE);
                                    try {
                                        replyFragment.urlLinkTextView.setText(new URL(feedItem.getUrl()).getHost().replaceAll("(?i)^www\\.", ""));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.logException(e);
                                    }
                                    // The full URL is stored as the view's tag, next to the
                                    // host-only text.
                                    replyFragment.urlLinkTextView.setTag(feedItem.getUrl());
                                    replyFragment.headerView.setOnClickListener(new MediaClickListener(replyFragment, feedItem, 1));
                                    if (AppUtils.isValidText(feedItem.getTitle())) {
                                        replyFragment.linkTitle.setText(feedItem.getTitle());
                                        replyFragment.linkTitleUrlLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        replyFragment.linkTitleUrlLayout.setVisibility(View.GONE);
                                    }
                                    // With neither thumbnail nor title, a video gets the
                                    // placeholder layout. Any other item that has a URL is loaded
                                    // as a single center-cropped image through Glide, with a
                                    // listener and a custom target.
                                    if (!AppUtils.isValidText(feedItem.getThumbnailUrl()) && !AppUtils.isValidText(feedItem.getTitle())) {
                                        if ("video".equalsIgnoreCase(feedItem.getType())) {
                                            replyFragment.avatarImageView.setVisibility(View.GONE);
                                            replyFragment.linkPlaceholderLayout.setVisibility(View.VISIBLE);
                                            replyFragment.bindVideoThumbnail(feedItem, false);
                                        } else if (AppUtils.isValidText(feedItem.getUrl())) {
                                            replyFragment.completeLinkLayout.setVisibility(View.GONE);
                                            replyFragment.singleImageLayout.setVisibility(View.VISIBLE);
                                            Point point = new Point();
                                            replyFragment.display.getSize(point);
                                            DisplayMetrics displayMetrics = new DisplayMetrics();
                                            replyFragment.display.getMetrics(displayMetrics);
                                            // densityDpi, read from the display metrics, is handed
                                            // to the image target together with the item.
                                            int densityDpi = displayMetrics.densityDpi;
                                            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) replyFragment.glideRequests.load(AppUtils.normalizeSecureUrl(feedItem.getUrl())).centerCrop();
                                            requestBuilder.listener(new GlideCallbackListener(0, replyFragment, feedItem));
                                            requestBuilder.into(new ImageSizeTarget2(replyFragment, densityDpi, feedItem, 1));
                                        }
                                        replyFragment.bindVideoThumbnail(feedItem, false);
                                    } else {
                                        // With a thumbnail or a title, the complete link layout is
                                        // used. A thumbnail, when present, is loaded from its URL
                                        // after normalizeSecureUrl; otherwise the placeholder
                                        // layout is shown.
                                        replyFragment.completeLinkLayout.setVisibility(View.VISIBLE);
                                        replyFragment.singleImageLayout.setVisibility(View.GONE);
                                        if (AppUtils.isValidText(feedItem.getThumbnailUrl())) {
                                            String thumbnailUrl = AppUtils.normalizeSecureUrl(feedItem.getThumbnailUrl());
                                            replyFragment.picasso.e(thumbnailUrl).f(replyFragment.avatarImageView, new ImageLoadCallback(1, replyFragment, feedItem));
                                        } else {
                                            replyFragment.avatarImageView.setVisibility(View.GONE);
                                            replyFragment.linkPlaceholderLayout.setVisibility(View.VISIBLE);
                                            replyFragment.bindVideoThumbnail(feedItem, false);
                                        }
                                    }
                                }
                                // The preview is attached to the post even when the header was
                                // hidden, so later reads of feedPost see the link data.
                                FeedPost feedPost = replyFragment.feedPost;
                                if (feedPost != null) {
                                    feedPost.setExternalLink(feedItem);
                                }
                            } else {
                                // For a reply row, the preview applies only if the adapter still
                                // holds an item at that position whose external link id matches
                                // the preview's uniqueId, ignoring case. Otherwise the result is
                                // dropped, so a row that moved or was removed while the preview
                                // loaded is left untouched.
                                ReplyFeedAdapter replyListAdapter = replyFragment.replyAdapter;
                                int adapterPosition = feedItem.getAdapterPosition();
                                String uniqueId = feedItem.getUniqueId();
                                List items = replyListAdapter.items;
                                if (items != null && items.size() > adapterPosition && items.get(adapterPosition) != null
                                        && AppUtils.isValidText(((FeedPost2) items.get(adapterPosition)).getExternalLinkUniqueId())
                                        && ((FeedPost2) items.get(adapterPosition)).getExternalLinkUniqueId().equalsIgnoreCase(uniqueId)) {
                                    // replyList is updated at the same index as the adapter's
                                    // items, so the two lists must stay index-aligned.
                                    replyFragment.replyList.get(feedItem.getAdapterPosition()).setExternalLink(feedItem);
                                    replyFragment.replyAdapter.notifyItemChanged(feedItem.getAdapterPosition());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 10: {
                ApiResult apiResult = (ApiResult) obj;
                // Topic results apply only when hashEnd exceeds hashStart by at least 1 and
                // the list is non-empty. Anything else is treated as no suggestions.
                if (replyFragment.hashEnd - replyFragment.hashStart >= 1 && apiResult != null && apiResult.getResult() != null && apiResult.getResult().getListOfItems() != null && apiResult.getResult().getListOfItems().size() > 0) {
                    ArrayList pendingFiles = replyFragment.pendingFiles;
                    if (pendingFiles != null) {
                        pendingFiles.clear();
                        replyFragment.progressController.notifyDataSetChanged();
                    }
                    // Each topic result is copied into a new ContentListItem with the list type
                    // topics. The list is then ordered by sortByQuery against authorId before it
                    // is shown.
                    for (int i = 0; i < apiResult.getResult().getListOfItems().size(); i++) {
                        ContentListItem contentListItem = new ContentListItem();
                        contentListItem.setName(apiResult.getResult().getListOfItems().get(i).getName());
                        contentListItem.setUrl(apiResult.getResult().getListOfItems().get(i).getUrl());
                        contentListItem.setId(apiResult.getResult().getListOfItems().get(i).getId());
                        contentListItem.setListType("topics");
                        replyFragment.pendingFiles.add(contentListItem);
                    }
                    ArrayList arrayList3 = replyFragment.pendingFiles;
                    ListUtils.sortByQuery(replyFragment.authorId, arrayList3);
                    replyFragment.pendingFiles = arrayList3;
                    replyFragment.showRepliesList();
                } else {
                    // A successful call with no usable items records authorId as a query that
                    // returned no topic suggestions. A failed or null result records nothing, and
                    // the list is cleared either way.
                    if (apiResult != null && apiResult.isAPICallSuccessful()) {
                        replyFragment.postModel.setTopicNoSuggestionString(replyFragment.authorId);
                    }
                    ArrayList pendingFiles = replyFragment.pendingFiles;
                    if (pendingFiles != null) {
                        pendingFiles.clear();
                        replyFragment.progressController.notifyDataSetChanged();
                    }
                    replyFragment.hideMentionLayout();
                }
                return;
            }
            case 11: {
                // Kind 11 handles its list with the same replace-or-clear rule as kind 8.
                ArrayList arrayList4 = (ArrayList) obj;
                if (arrayList4 != null) {
                    if (arrayList4.size() > 0) {
                        ArrayList pendingFiles = replyFragment.pendingFiles;
                        if (pendingFiles != null) {
                            pendingFiles.clear();
                            replyFragment.progressController.notifyDataSetChanged();
                        }
                        replyFragment.pendingFiles.addAll(arrayList4);
                        replyFragment.showRepliesList();
                        return;
                    }
                }
                ArrayList pendingFiles = replyFragment.pendingFiles;
                if (pendingFiles != null) {
                    pendingFiles.clear();
                    replyFragment.progressController.notifyDataSetChanged();
                }
                replyFragment.hideMentionLayout();
                return;
            }
            case 12: {
                // Kind 12 handles the server result of posting a reply. While the fragment is
                // attached, the loader is hidden as soon as the result arrives.
                ResponseWrapper responseWrapper3 = (ResponseWrapper) obj;
                if (replyFragment.isAdded()) {
                    ErrorReporter dialogHelper = replyFragment.dialogHelper;
                    dialogHelper.hideLoader();
                    HttpResponseInterface response = responseWrapper3.response;
                    if (response != null) {
                        if (response instanceof SuccessResponse) {
                            SuccessResponse successResponse = (SuccessResponse) response;
                            // A response with no status is ignored. Status error shows the
                            // server's message, and any other status is treated as a created
                            // reply.
                            if (((FeedResponse) successResponse.data).getStatus() != null) {
                                replyFragment.noDataLayout.setVisibility(View.GONE);
                                if (!((FeedResponse) successResponse.data).getStatus().equalsIgnoreCase("error")) {
                                    FeedPost result = ((FeedResponse) successResponse.data).getResult();
                                    // The requestId header, parsed as an int, identifies which
                                    // rows in replyList this result belongs to. Each row with that
                                    // id is overwritten with the server's body, links, time, like
                                    // data, id, mentions, topics and files.
                                    int requestId = Integer.parseInt((String) successResponse.headers.get("requestId"));
                                    if (replyFragment.feedPost != null) {
                                        ArrayList replyList = replyFragment.replyList;
                                        if (replyList != null && replyList.size() > 0) {
                                            for (int i = 0; i < replyFragment.replyList.size(); i++) {
                                                if (replyFragment.replyList.get(i).getRequestId() == requestId) {
                                                    replyFragment.replyList.get(i).setBody(result.getBody());
                                                    replyFragment.replyList.get(i).setBody(result.getBody());
                                                    replyFragment.replyList.get(i).setListOfLinks(result.getListOfLinks());
                                                    replyFragment.replyList.get(i).setCreatedAt(result.getCreatedAt());
                                                    replyFragment.replyList.get(i).setIsLiked(result.getIsLiked());
                                                    replyFragment.replyList.get(i).setLikeCount(result.getLikeCount());
                                                    replyFragment.replyList.get(i).setLikeId("");
                                                    replyFragment.replyList.get(i).setId(result.getId());
                                                    replyFragment.replyList.get(i).setListOfMentions(result.getListOfMentions());
                                                    replyFragment.replyList.get(i).setListOfTopics(result.getListOfTopics());
                                                    replyFragment.replyList.get(i).setListOfFiles(result.getListOfFiles());
                                                    // Each matched row also has its like id reset to an
                                                    // empty string and its post type set to uploaded.
                                                    replyFragment.replyList.get(i).setPostType("uploaded");
                                                    // A new AuthoredBy is filled with five fields copied
                                                    // from the result's author, rather than reusing the
                                                    // result's own object.
                                                    AuthoredBy authoredBy = new AuthoredBy();
                                                    authoredBy.setUserId(result.getAuthoredBy().getUserId());
                                                    authoredBy.setName(result.getAuthoredBy().getName());
                                                    authoredBy.setDepartment(result.getAuthoredBy().getDepartment());
                                                    authoredBy.setImg(result.getAuthoredBy().getImg());
                                                    authoredBy.setUrl(result.getAuthoredBy().getUrl());
                                                    replyFragment.replyList.get(i).setAuthoredBy(authoredBy);
                                                    AnalyticsTracker2.getInstance();
                                                    String postId = replyFragment.feedSource;
                                                    String replyId = result.getId();
                                                    Bundle bundle = new Bundle();
                                                    // After r_2.s is applied to the bundle, reply_id is
                                                    // added and the bundle is logged under the name
                                                    // built by toEventName.
                                                    androidx.fragment.app.r_2.s(bundle, "user_id", "post_id", postId);
                                                    bundle.putString("reply_id", replyId);
                                                    AppContext.instance.analytics.logEvent(StringUtils.toEventName("event_feed_reply_create"), bundle);
                                                    AnalyticsEvent postCreate = AnalyticsEvent.postCreate;
                                                    String createdId = result.getId();
                                                    String sourceName = replyFragment.sourceName;
                                                    String feedType = replyFragment.feedType;
                                                    JSONObject jsonObject = new JSONObject();
                                                    try {
                                                        jsonObject.put("post_id", createdId);
                                                        jsonObject.put("post_type", "reply");
                                                        // source is site_feed when isExpanded is set.
                                                        // Otherwise it is the lowercased sourceName, but
                                                        // only when feedType is contentFeed and sourceName
                                                        // is valid text; every other case gives main_feed.
                                                        // For example, contentFeed with Blog gives blog, and
                                                        // homefeed gives main_feed.
                                                        jsonObject.put("source",
                                                                replyFragment.isExpanded ? "site_feed"
                                                                : feedType.equalsIgnoreCase("homefeed")
                                                                || !feedType.equalsIgnoreCase("contentFeed") || !AppUtils.isValidText(sourceName)
                                                                ? "main_feed" : sourceName.toLowerCase());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        LogUtils.logException(e);
                                                    }
                                                    AnalyticsTracker.track(postCreate, jsonObject);
                                                    // Each matched row is refreshed on its own, inside
                                                    // the loop.
                                                    replyFragment.replyAdapter.notifyItemChanged(i);
                                                }
                                            }
                                        }
                                        // The post's recent comments now point at replyList, and
                                        // the total rises by one for each successful result,
                                        // whether or not a row matched requestId.
                                        if (replyFragment.feedPost.getRecentComments() != null) {
                                            replyFragment.feedPost.getRecentComments().setListOfRecentComments(replyFragment.replyList);
                                            replyFragment.feedPost.getRecentComments().setTotal(replyFragment.feedPost.getRecentComments().getTotal() + 1);
                                        }
                                        replyFragment.publishFeedUpdate(replyFragment.feedPost);
                                    }
                                } else {
                                    dialogHelper.showMessage(replyFragment.getActivity(), ((FeedResponse) successResponse.data).getMessage());
                                }
                            }
                        } else if (response instanceof FailureResponse) {
                            FailureResponse failureResponse2 = (FailureResponse) response;
                            String textBody = (String) failureResponse2.headers.get("textBody");
                            // A failed or thrown create marks as failed only the reply whose
                            // requestId comes from the response headers.
                            replyFragment.markPostFailed(Integer.parseInt((String) failureResponse2.headers.get("requestId")));
                        } else if (response instanceof ExceptionResponse) {
                            ExceptionResponse exceptionResponse2 = (ExceptionResponse) response;
                            String textBody = (String) exceptionResponse2.headers.get("textBody");
                            replyFragment.markPostFailed(Integer.parseInt((String) exceptionResponse2.headers.get("requestId")));
                        }
                    }
                }
                return;
            }
            case 13: {
                // Kind 13 receives people or site suggestions. They apply only when currentPage
                // exceeds attachmentCount by at least 1 and the list is non-empty. Otherwise a
                // non-null list records mentionedPeopleQuery as having no suggestions, and the
                // list is cleared.
                ArrayList arrayList5 = (ArrayList) obj;
                if (replyFragment.currentPage - replyFragment.attachmentCount >= 1 && arrayList5 != null && arrayList5.size() > 0) {
                    ArrayList pendingFiles = replyFragment.pendingFiles;
                    if (pendingFiles != null) {
                        pendingFiles.clear();
                        replyFragment.progressController.notifyDataSetChanged();
                    }
                    replyFragment.pendingFiles.addAll(arrayList5);
                    replyFragment.showRepliesList();
                } else {
                    if (arrayList5 != null) {
                        replyFragment.postModel.setPeopleOrSiteNoSuggestionsString(replyFragment.mentionedPeopleQuery);
                    }
                    ArrayList pendingFiles = replyFragment.pendingFiles;
                    if (pendingFiles != null) {
                        pendingFiles.clear();
                        replyFragment.progressController.notifyDataSetChanged();
                    }
                    replyFragment.hideMentionLayout();
                }
                return;
            }
            case 14: {
                // Kind 14 handles a page of older replies. The attach bar is re-enabled and the
                // progress view hidden before the response is examined, so both recover even when
                // the request failed.
                ResponseWrapper responseWrapper4 = (ResponseWrapper) obj;
                replyFragment.attachBar.setEnabled(true);
                replyFragment.previousRepliesProgress.setVisibility(View.GONE);
                HttpResponseInterface response = responseWrapper4.response;
                if (response != null) {
                    if (response instanceof SuccessResponse) {
                        // A reload from the first page hid the list; the new page shows it again.
                        replyFragment.contentView.setVisibility(View.VISIBLE);
                        CommentPage commentPage = (CommentPage) response.getResponseData();
                        if (commentPage != null) {
                            // The new cursor follows the same rule as the post load: a missing
                            // token leaves an empty cursor, meaning no further pages.
                            replyFragment.isVisible = false;
                            if (commentPage.getNextPageToken() != null) {
                                replyFragment.nextCursor = commentPage.getNextPageToken();
                            } else {
                                replyFragment.nextCursor = "";
                            }
                            if (commentPage.getListOfRecentComments() != null && commentPage.getListOfRecentComments().size() > 0) {
                                String highlightId;
                                // When a highlighted reply id is set, the page is scanned from the
                                // end. Only the reply whose id matches, ignoring case, gets the
                                // highlight flag; its index goes into selectedIndex and a delayed
                                // refresh is scheduled. Every other reply has the flag cleared.
                                if (replyFragment.hasHighlight && (highlightId = replyFragment.highlightedReplyId) != null && !highlightId.isEmpty()) {
                                    for (int size = commentPage.getListOfRecentComments().size() - 1; size >= 0; size--) {
                                        FeedPost2 reply = commentPage.getListOfRecentComments().get(size);
                                        String currentHighlightId = replyFragment.highlightedReplyId;
                                        if (currentHighlightId != null && !currentHighlightId.isEmpty() && commentPage.getListOfRecentComments().get(size).getId().equalsIgnoreCase(replyFragment.highlightedReplyId)) {
                                            reply.setHighlight(true);
                                            replyFragment.selectedIndex = size;
                                            replyFragment.scheduleDelayedRefresh();
                                        } else {
                                            reply.setHighlight(false);
                                        }
                                    }
                                    // When hasMorePages is false, only the part that
                                    // sliceVisibleItems picks around selectedIndex is appended,
                                    // with an insert notification of the same count from position
                                    // 0. Otherwise the whole page goes to the front and the
                                    // adapter is fully refreshed.
                                    if (!replyFragment.hasMorePages) {
                                        ArrayList replyList = replyFragment.replyList;
                                        List<FeedPost2> listOfRecentComments = commentPage.getListOfRecentComments();
                                        replyList.addAll(replyFragment.sliceVisibleItems(replyFragment.selectedIndex, listOfRecentComments));
                                        RecyclerView.Adapter adapter = replyFragment.replyAdapter;
                                        List<FeedPost2> listOfRecentComments2 = commentPage.getListOfRecentComments();
                                        adapter.notifyItemRangeInserted(0, replyFragment.sliceVisibleItems(replyFragment.selectedIndex, listOfRecentComments2).size());
                                    } else {
                                        replyFragment.replyList.addAll(0, commentPage.getListOfRecentComments());
                                        replyFragment.replyAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Without a highlight, the page is inserted at the front one
                                    // item at a time, from last to first, which keeps its order.
                                    // For example, page [a, b, c] in front of [d] gives [a, b, c,
                                    // d].
                                    for (int i4 = commentPage.getListOfRecentComments().size() - 1; i4 >= 0; i4--) {
                                        replyFragment.replyList.add(0, commentPage.getListOfRecentComments().get(i4));
                                        replyFragment.replyAdapter.notifyItemInserted(0);
                                    }
                                    replyFragment.replyAdapter.notifyDataSetChanged();
                                }
                                FeedPost feedPost = replyFragment.feedPost;
                                if (feedPost != null && feedPost.getRecentComments() != null) {
                                    replyFragment.feedPost.getRecentComments().setListOfRecentComments(replyFragment.replyList);
                                    // The total is set to its own value, so only the list
                                    // reference changes before the post is published.
                                    replyFragment.feedPost.getRecentComments().setTotal(replyFragment.feedPost.getRecentComments().getTotal());
                                    replyFragment.publishFeedUpdate(replyFragment.feedPost);
                                }
                                replyFragment.previousRepliesProgress.setVisibility(View.GONE);
                                // The list is scrolled to replyList.size(), and the toggle
                                // receives the loaded count and the server's total.
                                replyFragment.layoutManager.scrollToPosition(replyFragment.replyList.size());
                                replyFragment.updateRepliesToggle(replyFragment.replyList.size(), commentPage.getTotal());
                            }
                        }
                    } else if (response instanceof FailureResponse) {
                        FailureResponse failureResponse3 = (FailureResponse) response;
                    }
                }
                return;
            }
            case 15: {
                // Kind 15 handles the result of uploading one attachment. Its attachedFileObject
                // header carries the AttachedFile that the upload was started for.
                ResponseWrapper responseWrapper5 = (ResponseWrapper) obj;
                replyFragment.hasPendingMedia = false;
                HttpResponseInterface response = responseWrapper5.response;
                if (response != null) {
                    if (response instanceof SuccessResponse) {
                        SuccessResponse successResponse2 = (SuccessResponse) response;
                        FileUploadResult fileUploadResult = (FileUploadResult) successResponse2.data;
                        // A success with no result, or with a result that has no id, changes
                        // nothing beyond clearing hasPendingMedia.
                        if (fileUploadResult != null && fileUploadResult.getId() != null) {
                            replyFragment.hasPendingMedia = false;
                            // The header's AttachedFile is filled with the server's id, name,
                            // title, url, size, type and extension. It then replaces the
                            // attachedFiles2 entry with the same uniqueId, keeping that entry's
                            // image flag.
                            AttachedFile attachedFile = (AttachedFile) successResponse2.headers.get("attachedFileObject");
                            attachedFile.setFileId(fileUploadResult.getId());
                            attachedFile.setName(fileUploadResult.getName());
                            attachedFile.setTitle(fileUploadResult.getTitle());
                            attachedFile.setUrl(fileUploadResult.getUrl());
                            attachedFile.setSize(fileUploadResult.getContentSize());
                            attachedFile.setType(fileUploadResult.getType());
                            attachedFile.setFileExtension(fileUploadResult.getFileExtension());
                            for (int i = 0; i < replyFragment.attachedFiles2.size(); i++) {
                                ArrayList attachedFiles2 = replyFragment.attachedFiles2;
                                if (((AttachedFile) attachedFiles2.get(i)).getUniqueId().equalsIgnoreCase(attachedFile.getUniqueId())) {
                                    attachedFile.setImage(((AttachedFile) attachedFiles2.get(i)).isImage());
                                    attachedFiles2.set(i, attachedFile);
                                    // submitReplyIfReady runs on each match and once more after
                                    // the loop, so a reply that depends on this upload can proceed
                                    // once the file is stored.
                                    replyFragment.submitReplyIfReady();
                                    AnalyticsEvent event = attachedFile.isImage() ? AnalyticsEvent.postCreateImageAttach : AnalyticsEvent.postCreateFileAttach;
                                    // The attach event's third value is local for files and the
                                    // decimal size for images. For example, an image of size 2048
                                    // sends 2048.
                                    String str4 = "local";
                                    if (attachedFile.isImage()) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append("");
                                        stringBuilder.append(attachedFile.getSize());
                                        str4 = stringBuilder.toString();
                                    }
                                    replyFragment.trackAttachmentEvent(event, fileUploadResult.getId(), str4);
                                }
                            }
                            replyFragment.submitReplyIfReady();
                            // When the deleteFileAfterUpload header is true and the attachment's
                            // file path exists, the file named by the fileToDelete header is
                            // deleted.
                            if ((Boolean) successResponse2.headers.get("deleteFileAfterUpload")) {
                                new File(((AttachedFile) successResponse2.headers.get("attachedFileObject")).getFilePath());
                                if (new File(((AttachedFile) successResponse2.headers.get("attachedFileObject")).getFilePath()).exists()) {
                                    new File((String) successResponse2.headers.get("fileToDelete")).delete();
                                }
                            }
                            // The first media item with the same uniqueId is set to progress 100.
                            // One second later an AttachmentUploadTask runs with its index and
                            // state, and the branch returns after that first match.
                            for (int i = 0; i < replyFragment.mediaItems.size(); i++) {
                                if (replyFragment.mediaItems.get(i).getUniqueId().equalsIgnoreCase(attachedFile.getUniqueId())) {
                                    FileUploadState uploadState = replyFragment.mediaItems.get(i);
                                    uploadState.setProgress(100.0f);
                                    replyFragment.mediaItems.set(i, uploadState);
                                    replyFragment.attachmentCounter.notifyDataSetChanged();
                                    new Handler().postDelayed(new AttachmentUploadTask(replyFragment, i, uploadState, 0), 1000L);
                                    return;
                                }
                            }
                            return;
                        }
                    } else if (response instanceof FailureResponse) {
                        // On failure, only local attachments are marked. Images flag matching
                        // media items as failed and no longer uploading. Other files set an error
                        // on matching attachedFiles entries and show likeIconView.
                        // updateAttachmentState runs for every failure, local or not.
                        AttachedFile attachedFile = (AttachedFile) ((FailureResponse) response).headers.get("attachedFileObject");
                        if (attachedFile.isLocal()) {
                            String str5;
                            if (attachedFile.isImage()) {
                                str5 = attachedFile.getUniqueId();
                                for (int i = 0; i < replyFragment.mediaItems.size(); i++) {
                                    if (str5.equalsIgnoreCase(replyFragment.mediaItems.get(i).getUniqueId())) {
                                        FileUploadState uploadState = replyFragment.mediaItems.get(i);
                                        uploadState.setUploadingFailed(true);
                                        uploadState.setUploading(false);
                                        replyFragment.attachmentCounter.notifyItemChanged(i);
                                    }
                                }
                            } else {
                                str5 = attachedFile.getUniqueId();
                                for (int i = 0; i < replyFragment.attachedFiles.size(); i++) {
                                    if (str5.equalsIgnoreCase(replyFragment.attachedFiles.get(i).getUniqueId())) {
                                        replyFragment.attachedFiles.set(i, replyFragment.attachedFiles.get(i));
                                        replyFragment.attachedFiles.get(i).setError(true);
                                    }
                                }
                                replyFragment.likeIconView.setVisibility(View.VISIBLE);
                            }
                        }
                        replyFragment.updateAttachmentState();
                    }
                }
                return;
            }
            case 16: {
                // Kind 16 receives a platform Pair of uniqueId and progress. Every media item with
                // that id takes the new progress. A value strictly between 0 and 100 also marks
                // the upload as started, so 0 and 100 never set that flag here.
                android.util.Pair pair2 = (android.util.Pair) obj;
                String str6 = (String) pair2.first;
                for (int i = 0; i < replyFragment.mediaItems.size(); i++) {
                    if (replyFragment.mediaItems.get(i).getUniqueId().equalsIgnoreCase(str6)) {
                        FileUploadState uploadState = replyFragment.mediaItems.get(i);
                        Float progress = (Float) pair2.second;
                        if (progress > 0.0f && progress < 100.0f) {
                            uploadState.setUploadingStarted(true);
                        }
                        uploadState.setProgress(progress);
                        replyFragment.mediaItems.set(i, uploadState);
                        replyFragment.attachmentCounter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default: {
                // Any other kind handles like and favorite results, and tells requests apart by
                // the request header. like and favorite are for the post; likereplyadapter is for
                // reply rows.
                ResponseWrapper responseWrapper6 = (ResponseWrapper) obj;
                if (replyFragment.isAdded()) {
                    // While the fragment is attached, the post's in-flight flag is cleared for
                    // every outcome, before the response is examined.
                    replyFragment.feedPost.setLikeUnlikeApiCallExecuting(false);
                    HttpResponseInterface response = responseWrapper6.response;
                    if (response != null) {
                        if (response instanceof SuccessResponse) {
                            SuccessResponse successResponse3 = (SuccessResponse) response;
                            if (successResponse3.headers.get("request").equals("like")) {
                                ApiResponse apiResponse = (ApiResponse) successResponse3.data;
                                // A result string longer than five characters becomes the post's
                                // new like id. A shorter one leaves the existing id in place.
                                if (apiResponse.getResult().toString() != null && !apiResponse.getResult().toString().isEmpty() && apiResponse.getResult().toString().length() > 5) {
                                    replyFragment.feedPost.setLikeId(apiResponse.getResult().toString());
                                }
                            } else if (successResponse3.headers.get("request").equals("favorite")) {
                                // The favorite state from the isfavorited header is stored only
                                // while hostActivity is non-null.
                                boolean booleanValue2 = (Boolean) successResponse3.headers.get("isfavorited");
                                if (replyFragment.hostActivity != null) {
                                    replyFragment.feedPost.setIsFavorited(booleanValue2);
                                }
                            } else if (successResponse3.headers.get("request").equals("likereplyadapter")) {
                                ApiResponse apiResponse2 = (ApiResponse) successResponse3.data;
                                String likeId;
                                if (apiResponse2.getResult().toString() != null && !apiResponse2.getResult().toString().isEmpty() && apiResponse2.getResult().toString().length() > 5) {
                                    likeId = apiResponse2.getResult().toString();
                                } else {
                                    likeId = "";
                                }
                                ReplyFeedAdapter replyListAdapter = replyFragment.replyAdapter;
                                // The adapterPosition header selects the reply row, and that row's
                                // in-flight flag is cleared. The like id is set only when it is
                                // longer than five characters; otherwise the row keeps its
                                // previous id.
                                int position = (Integer) successResponse3.headers.get("adapterPosition");
                                List items = replyListAdapter.items;
                                ((FeedPost2) items.get(position)).setLikeUnlikeApiCallExecuting(false);
                                if (likeId.length() > 5) {
                                    ((FeedPost2) items.get(position)).setLikeId(likeId);
                                }
                            } else {
                                successResponse3.headers.get("request").equals("favoritereplyadapter");
                            }
                        } else if (response instanceof FailureResponse) {
                            FailureResponse failureResponse = (FailureResponse) response;
                            // On a failed request, the state is set back to the opposite of the
                            // isLiked or isfavorited value sent in the headers. Reply rows are set
                            // back only when adapterPosition is not -1.
                            if (failureResponse.headers.get("request").equals("like")) {
                                replyFragment.updateLikeState(!(Boolean) failureResponse.headers.get("isLiked"));
                            } else if (failureResponse.headers.get("request").equals("favorite")) {
                                boolean booleanValue3 = !(Boolean) failureResponse.headers.get("isfavorited");
                                if (replyFragment.hostActivity != null) {
                                    replyFragment.feedPost.setIsFavorited(booleanValue3);
                                }
                            } else if (failureResponse.headers.get("request").equals("likereplyadapter")
                                    && ((Integer) failureResponse.headers.get("adapterPosition")).intValue() != -1) {
                                replyFragment.replyAdapter.updateLikeState((Integer) failureResponse.headers.get("adapterPosition"), !(Boolean) failureResponse.headers.get("isLiked"));
                            }
                        } else if (response instanceof ExceptionResponse) {
                            ExceptionResponse exceptionResponse = (ExceptionResponse) response;
                            // A thrown request is set back the same way as a failed one, by
                            // negating the header values.
                            if (exceptionResponse.headers.get("request").equals("like")) {
                                replyFragment.updateLikeState(!(Boolean) exceptionResponse.headers.get("isLiked"));
                            } else if (exceptionResponse.headers.get("request").equals("favorite")) {
                                boolean booleanValue4 = !(Boolean) exceptionResponse.headers.get("isfavorited");
                                if (replyFragment.hostActivity != null) {
                                    replyFragment.feedPost.setIsFavorited(booleanValue4);
                                }
                            } else if (exceptionResponse.headers.get("request").equals("likereplyadapter")
                                    && ((Integer) exceptionResponse.headers.get("adapterPosition")).intValue() != -1) {
                                replyFragment.replyAdapter.updateLikeState((Integer) exceptionResponse.headers.get("adapterPosition"), !(Boolean) exceptionResponse.headers.get("isLiked"));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
