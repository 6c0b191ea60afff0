/*
 * Packs many small UI callbacks into one Runnable: a kind number picks a branch, the target is the
 * object that scheduled it (a consumer, observer, adapter, fragment or activity), and the payload
 * is the data the branch reacts to. Most branches take a StateHolder network state and switch an
 * activity between online and offline display. The others open a favourites fragment, reset a
 * reply highlight, refresh an event date in a list row, open a URL, start an attachment download,
 * focus a comment box or record a post deletion. NetworkStateConsumer posts an instance with
 * runOnUiThread, and the branches touch views and fragments, so they expect the main thread. Kind,
 * target and payload must match the casts of the chosen branch, or run throws ClassCastException.
 */
package com.oblalin.aurora.sfcore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics2.AnalyticsEvent;
import app.events.SoftInstanceCache;
import app.events.TransactCallback;
import app.campaign2.InfoCampaignConsumer;
import app.campaign2.ShareCampaignConsumer;
import app.util.AppUtils;
import app.core.ads.StateHolder;
import crash.CrashReporter;
import sites.dashboard.events.DashboardObserver;
import ui.listeners.ActivityResultConsumer;
import app.dates.EventDetailDateModel;
import eventlisting.EventsChangedObserver;
import app.events6.Event;
import com.oblalin.aurora.commons.model.recognition_hub.FeedType;
import app.feed.model2.NamedFlag;
import app.maintenance2.MaintenanceConsumer;
import app.activity.NavigationEventConsumer;
import app.listing4.ErrorHandler;
import app.content.callbacks.SyncServerOperations;
import util.DrawableUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Listing_Fragment;
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity;
import com.oblalin.aurora.zeus.model.feed.AttachedFile;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.AttachmentObserver;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Runs one of several UI-thread tasks, selected by {@code kind}, on the given target and payload.
 */
public final class UiTaskRunnable implements Runnable {
   /**
    * Selects the branch in run(); 0 to 28 each have their own case, and any other value falls to
    * the default branch, which handles a LinkVideosViewActivity network state.
    */
   public final int kind;
   /**
    * The object that scheduled the task; each branch casts it to the type it expects and reaches
    * through its activity or fragment field, so a target that does not match kind fails at run
    * time.
    */
   public final Object target;
   /**
    * Branch-specific data: a StateHolder for the network branches, otherwise an Intent, a view
    * holder, a date model, a URL string, an attachment, a layout or a post id.
    */
   public final Object payload;

   /**
    * Generic constructor; the caller must pass a kind that matches the target and payload types,
    * as NetworkStateConsumer does with kind 0, itself and the StateHolder.
    */
   public UiTaskRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Shortcut for the URL-opening branch: fixes kind at 14 so run() builds a VIEW intent from the
    * url and starts it from the given login activity.
    */
   public UiTaskRunnable(ZeusLoginActivity activity, String url) {
      this.kind = 14;
      this.payload = url;
      this.target = activity;
   }

   /**
    * Dispatches once per call on kind; each branch returns right after its work, so no case falls
    * through into another.
    */
   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         // Only the connected and not-connected states do anything; any other state value reaches
         // default and leaves the activity unchanged.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            NetworkActivity activity = ((NetworkStateConsumer)this.target).activity;
            // The callback runs before the flag is set, so that onNetworkAvailableNew still sees
            // the offline spell and shows the "connected" banner.
            activity.onNetworkAvailableNew();
            activity.alreadyconnected = true;
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            NetworkActivity activity = ((NetworkStateConsumer)this.target).activity;
            // On loss the order is reversed from the connected case, so the flag is already false
            // when onNetworkUnavailableNew runs.
            activity.alreadyconnected = false;
            activity.onNetworkUnavailableNew();
            break;
         }
         default:
            break;
         }
         return;
      case 1: {
         // Precondition: the intent carries extras, because getExtras() is dereferenced directly;
         // a missing "tab" key yields 0, the Bundle.getInt default.
         int tab = ((Intent)this.payload).getExtras().getInt("tab");
         Fragment fragment = new FavouriteBaseFragment();
         Bundle bundle = new Bundle();
         // The tab index is passed on under the key "positions", not "tab", so code reading these
         // arguments must use that key.
         bundle.putInt("positions", tab);
         fragment.setArguments(bundle);
         Home_BaseActivity activity = (Home_BaseActivity)this.target;
         // The menu id is set before updateTitleForMenu is called and is reused to name the back
         // stack entry below, so both see the favourites value.
         activity.currentMenuId = R.drawable.favourites_detail;
         activity.updateTitleForMenu();
         FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
         FragmentTransaction transaction = supportFragmentManager.beginTransaction();
         // add, not replace: the current fragment stays in the container beneath the favourites
         // one, and popping this entry removes only the added fragment.
         transaction.add(R.id.container_layout, fragment, FavouriteBaseFragment.class.getName());
         // The entry name is "home" followed by the decimal menu id, so an id of 42 would give
         // "home42".
         transaction.addToBackStack("home" + activity.currentMenuId);
         // commit() schedules the transaction instead of running it at once, and throws if the
         // activity has already saved its instance state.
         transaction.commit();
         return;
      }
      case 2:
         // Pattern shared by most network branches: on connect, showOnlineMode runs only while
         // isOnlineMode is false; on disconnect showOfflineMode runs and the flag is cleared. This
         // branch never sets the flag to true, so the first connect after a disconnect calls
         // showOnlineMode unless other code sets the flag in between.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            NavigationDrawerActivity activity = ((NavigationEventConsumer)this.target).activity;
            if(!activity.isOnlineMode) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            NavigationDrawerActivity activity = ((NavigationEventConsumer)this.target).activity;
            activity.showOfflineMode();
            activity.isOnlineMode = false;
            break;
         }
         default:
            break;
         }
         return;
      case 3: {
         // The highlight is reset only while the adapter still has an activity, which the drawable
         // lookup needs, and the holder's border view exists; otherwise nothing changes.
         ReplyFeedAdapter adapter = (ReplyFeedAdapter)this.target;
         Activity activity = adapter.activity;
         if(activity != null) {
            View view = ((ReplyViewHolder)this.payload).getLinearLayoutBorder();
            if(view != null) {
               // The adapter's stored highlight id is replaced before the row background is set
               // back to the plain reply drawable, so adapter state and row are reset together.
               adapter.setHighlightedId("");
               view.setBackground(DrawableUtils.getDrawable(activity, R.drawable.reply_background));
            }
         }
         return;
      }
      case 4:
         // FilePreview_Activity uses isLargeScreen as its online flag: a connect shows online mode
         // only while it is false, and a disconnect shows offline mode and clears it.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            FilePreview_Activity activity = (FilePreview_Activity)((ErrorHandler)this.target).activity;
            if(!activity.isLargeScreen) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            FilePreview_Activity activity = (FilePreview_Activity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.isLargeScreen = false;
            break;
         }
         default:
            break;
         }
         return;
      case 5: {
         EventsChangedObserver observer = (EventsChangedObserver)this.target;
         // events holds one inner list per row; model.position picks the row and
         // model.adapterInAdapterPosition picks the event inside that row.
         int size = observer.fragment.events.size();
         EventDetailDateModel model = (EventDetailDateModel)this.payload;
         int position = model.position;
         // Only the row index is range-checked: with 3 rows, position 2 is updated and position 3
         // is skipped.
         if(size > position) {
            Events_Listing_Fragment fragment = observer.fragment;
            ((Event)((ArrayList)fragment.events.get(position)).get(model.adapterInAdapterPosition)).setStandardizedEvent(model);
            // Rebinds just that row so the adapter redraws it with the updated date.
            fragment.adapter.notifyItemChanged(model.position);
         }
         return;
      }
      case 6:
         // InfoCampaignActivity uses isReadOnly as the flag: a connect calls showOnlineMode only
         // while it is false, and a disconnect shows offline mode and clears it.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            InfoCampaignActivity activity = ((InfoCampaignConsumer)this.target).activity;
            if(!activity.isReadOnly) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            InfoCampaignActivity activity = ((InfoCampaignConsumer)this.target).activity;
            activity.showOfflineMode();
            activity.isReadOnly = false;
            break;
         }
         default:
            break;
         }
         return;
      case 7:
         // ShareCampaignActivity tracks the state in networkAvailable, with the same check on
         // connect and the same clear on disconnect.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            ShareCampaignActivity activity = ((ShareCampaignConsumer)this.target).activity;
            if(!activity.networkAvailable) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            ShareCampaignActivity activity = ((ShareCampaignConsumer)this.target).activity;
            activity.showOfflineMode();
            activity.networkAvailable = false;
            break;
         }
         default:
            break;
         }
         return;
      case 8:
         // Same toggle for ShareCampaignEditTextActivity, which is reached through the
         // ErrorHandler's activity field and a cast; isReadOnly is the flag.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            ShareCampaignEditTextActivity activity = (ShareCampaignEditTextActivity)((ErrorHandler)this.target).activity;
            if(!activity.isReadOnly) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            ShareCampaignEditTextActivity activity = (ShareCampaignEditTextActivity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.isReadOnly = false;
            break;
         }
         default:
            break;
         }
         return;
      case 9:
         // AttachedFiles_Activity keys on offlineMode: a connect shows online mode only while it
         // is false, and a disconnect clears it after showing offline mode.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            AttachedFiles_Activity activity = (AttachedFiles_Activity)((ErrorHandler)this.target).activity;
            if(!activity.offlineMode) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            AttachedFiles_Activity activity = (AttachedFiles_Activity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.offlineMode = false;
            break;
         }
         default:
            break;
         }
         return;
      case 10:
         // FilesCategoryListing uses isConnected the same way; kind 27 runs the same logic.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            FilesCategoryListing activity = (FilesCategoryListing)((ErrorHandler)this.target).activity;
            if(!activity.isConnected) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            FilesCategoryListing activity = (FilesCategoryListing)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.isConnected = false;
            break;
         }
         default:
            break;
         }
         return;
      case 11:
         // FolderActivity toggles on offlineMode, with the check on connect and the clear on
         // disconnect.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            FolderActivity activity = (FolderActivity)((ErrorHandler)this.target).activity;
            if(!activity.offlineMode) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            FolderActivity activity = (FolderActivity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.offlineMode = false;
            break;
         }
         default:
            break;
         }
         return;
      case 12:
         // LinkVideosViewActivity uses networkAvailable as the flag; the default branch handles
         // the same activity type the same way.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            LinkVideosViewActivity activity = (LinkVideosViewActivity)((ErrorHandler)this.target).activity;
            if(!activity.networkAvailable) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            LinkVideosViewActivity activity = (LinkVideosViewActivity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.networkAvailable = false;
            break;
         }
         default:
            break;
         }
         return;
      case 13: {
         // Unlike kind 5, this update is skipped when the fragment is not added or has no grouped
         // list yet.
         DashboardObserver observer = (DashboardObserver)this.target;
         if(observer.fragment.isAdded()) {
            Sites_DashBoard_Event_Listing_Fragment fragment = observer.fragment;
            ArrayList groupedEvents = fragment.groupedEvents;
            // With 4 groups, position 3 passes and position 4 does not; adapterInAdapterPosition
            // then picks the event within that group.
            if(groupedEvents != null && groupedEvents.size() > ((EventDetailDateModel)this.payload).position) {
               EventDetailDateModel model = (EventDetailDateModel)this.payload;
               ((Event)((ArrayList)groupedEvents.get(model.position)).get(model.adapterInAdapterPosition)).setStandardizedEvent(model);
               fragment.adapter.notifyItemChanged(model.position);
            }
         }
         return;
      }
      case 14: {
         // The payload is the URL string, which is parsed into the intent's data and viewed with
         // whatever activity can handle it.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String)this.payload));
         try {
            ((ZeusLoginActivity)this.target).startActivity(intent);
         } catch (ActivityNotFoundException e) {
            // When no activity can handle the link, the stack trace is printed and nothing else
            // happens.
            e.printStackTrace();
         }
         return;
      }
      case 15: {
         // Same steps as kind 1, for the zeus home activity, which keeps the current menu in
         // selectedNavItem.
         int tab = ((Intent)this.payload).getExtras().getInt("tab");
         Fragment fragment = new com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("positions", tab);
         fragment.setArguments(bundle);
         com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity activity = (com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity)this.target;
         activity.selectedNavItem = R.drawable.favourites_detail;
         activity.updateTitleForMenu();
         FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
         FragmentTransaction transaction = supportFragmentManager.beginTransaction();
         transaction.add(R.id.container_layout, fragment, com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment.class.getName());
         transaction.addToBackStack("home" + activity.selectedNavItem);
         transaction.commit();
         return;
      }
      case 16:
         // Zeus NavigationDrawerActivity toggle on isOnlineMode, as in kind 2.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity activity = ((ActivityResultConsumer)this.target).activity;
            if(!activity.isOnlineMode) {
               activity.showOnlineMode();
            }
            // fetchWsEndpoint is called on every connect event, whether or not online mode was
            // shown.
            SyncServerOperations.getInstance().fetchWsEndpoint();
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity activity = ((ActivityResultConsumer)this.target).activity;
            activity.showOfflineMode();
            activity.isOnlineMode = false;
            break;
         }
         default:
            break;
         }
         return;
      case 17:
         // MaintainanceSegmentsActivity uses isSpecialUser as its online flag, with the same check
         // and clear.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            MaintainanceSegmentsActivity activity = ((MaintenanceConsumer)this.target).activity;
            if(!activity.isSpecialUser) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            MaintainanceSegmentsActivity activity = ((MaintenanceConsumer)this.target).activity;
            activity.showOfflineMode();
            activity.isSpecialUser = false;
            break;
         }
         default:
            break;
         }
         return;
      case 18: {
         // Zeus copy of kind 3; here the highlight id is a field set directly instead of through a
         // setter.
         com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter adapter = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter)this.target;
         Activity activity = adapter.activity;
         if(activity != null) {
            View view = ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder)this.payload).getBorderLayout();
            if(view != null) {
               adapter.highlightedPostId = "";
               view.setBackground(DrawableUtils.getDrawable(activity, R.drawable.reply_background));
            }
         }
         return;
      }
      case 19:
         // The download runs on the io scheduler and its result arrives on the main thread at an
         // AttachmentObserver built with this runnable; run() only starts it and returns at once.
         attachment.AttachmentUtils.downloadFile(((ReplyFragment)this.target).getContext(), Uri.parse(((AttachedFile)this.payload).attachmentUri))
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new AttachmentObserver(1, this));
         return;
      case 20: {
         // Does nothing once the fragment has no activity, because the accessibility service is
         // looked up through getActivity().
         ReplyFragment fragment = (ReplyFragment)this.target;
         if(fragment.getActivity() != null) {
            // With accessibility turned on, the payload layout sends an accessibility event and
            // the keyboard is not opened.
            if(((AccessibilityManager)fragment.getActivity().getSystemService("accessibility")).isEnabled()) {
               ((RelativeLayout)this.payload).sendAccessibilityEvent(8);
            } else {
               InputMethodManager inputMethodManager = (InputMethodManager)fragment.getCommentEditText().getContext().getSystemService("input_method");
               // Focus is requested before showSoftInput, which acts on the view that currently
               // has focus.
               fragment.getCommentEditText().requestFocus();
               inputMethodManager.showSoftInput(fragment.getCommentEditText(), 0);
            }
         }
         return;
      }
      case 21:
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity activity = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity)((ErrorHandler)this.target).activity;
            if(!activity.needsFullScreen) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity activity = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.needsFullScreen = false;
            break;
         }
         default:
            break;
         }
         return;
      case 22: {
         FeedFragment fragment = (FeedFragment)this.target;
         // Records a post deletion in order: analytics, then two subject broadcasts, then the
         // empty-state check.
         AnalyticsEvent postDelete = AnalyticsEvent.postDelete;
         String postId = (String)this.payload;
         JSONObject object = new JSONObject();
         try {
            // post_type is "comment" when isContentFlow is set and "post" otherwise.
            String postType = fragment.isContentFlow ? "comment" : "post";
            object.put("post_id", postId);
            object.put("post_type", postType);
         } catch (Exception e) {
            // A failed put is also sent to CrashReporter, and the analytics event is still logged
            // with whatever keys were added.
            e.printStackTrace();
            CrashReporter.logException(e);
         }
         AppUtils.logAnalyticsEvent(postDelete, object);
         // Emits an enabled flag, named by the fragment's "contentId" argument, on the
         // TransactCallback subject.
         NamedFlag flag = new NamedFlag();
         flag.enabled = true;
         fragment.feedItems.size();
         flag.name = fragment.getArguments().getString("contentId");
         ((PublishSubject)TransactCallback.getInstance().target).onNext(flag);
         SoftInstanceCache instanceCache = SoftInstanceCache.getInstance();
         // The deleted post id, paired with TRUE, is emitted on the SoftInstanceCache subject.
         Pair<String, Boolean> pair = new Pair<>(postId, Boolean.TRUE);
         ((PublishSubject)instanceCache.cache).onNext(pair);
         // && binds tighter than ||: the empty state shows when the list is empty, or when it
         // holds exactly one item whose post type equals "writepost" in any letter case; one item
         // of another type, or with a null type, keeps the list shown.
         if(fragment.feedItems.size() == 0 || fragment.feedItems.size() == 1
               && fragment.feedItems.get(0).getPostType() != null
               && fragment.feedItems.get(0).getPostType().equalsIgnoreCase("writepost")) {
            fragment.showEmptyState();
         }
         return;
      }
      case 23: {
         com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragmentObserver observer = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragmentObserver)this.target;
         // Only the outer index is checked; for a grouped timeline entry, adapterInAdapterPosition
         // then picks the post inside its list.
         int size = observer.feedFragment.feedItems.size();
         event.EventDetailDateModel model = (event.EventDetailDateModel)this.payload;
         int position = model.getPosition();
         if(size > position) {
            var feedFragment = observer.feedFragment;
            // Only grouped timeline entries get the nested date update; any other entry in range
            // is left as it is but still rebound below.
            if(feedFragment.feedItems.get(position).getPostType().equalsIgnoreCase("groupedtimelines")) {
               feedFragment.feedItems.get(model.getPosition()).getListOfPost().get(model.getAdapterInAdapterPosition()).getPostedOn().setEventStandardDate(model);
            }
            feedFragment.feedAdapter.notifyItemChanged(model.getPosition());
         }
         return;
      }
      case 24: {
         com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragmentObserver observer = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragmentObserver)this.target;
         // Checks that the list is not empty and that model.position is within its size.
         if(observer.feedFragment.feedItems.size() > 0 && observer.feedFragment.feedItems.size() > ((event.EventDetailDateModel)this.payload).getPosition()) {
            var feedFragment = observer.feedFragment;
            ArrayList feedItems = feedFragment.feedItems;
            // Sets the date model on the FeedPost itself, whereas kind 25 sets it on the post's
            // postedOn object.
            event.EventDetailDateModel model = (event.EventDetailDateModel)this.payload;
            ((FeedPost)feedItems.get(model.getPosition())).setStandardizedEvent(model);
            feedFragment.feedAdapter.notifyItemChanged(model.getPosition());
         }
         return;
      }
      case 25: {
         com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragmentObserver observer = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragmentObserver)this.target;
         if(observer.feedFragment.feedItems.size() > 0 && observer.feedFragment.feedItems.size() > ((event.EventDetailDateModel)this.payload).getPosition()) {
            var feedFragment = observer.feedFragment;
            ArrayList feedItems = feedFragment.feedItems;
            // Same bounds check as kind 24, but the date model goes to the posted-on object of the
            // post at that position.
            event.EventDetailDateModel model = (event.EventDetailDateModel)this.payload;
            ((FeedPost)feedItems.get(model.getPosition())).getPostedOn().setEventStandardDate(model);
            feedFragment.feedAdapter.notifyItemChanged(model.getPosition());
         }
         return;
      }
      case 26:
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity activity = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity)((ErrorHandler)this.target).activity;
            // Zeus AttachedFiles_Activity toggles on isOffline, with the check on connect and the
            // clear on disconnect.
            if(!activity.isOffline) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity activity = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.isOffline = false;
            break;
         }
         default:
            break;
         }
         return;
      case 27:
         // Same FilesCategoryListing handling as kind 10, with isConnected as the flag.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing activity = (com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing)((ErrorHandler)this.target).activity;
            if(!activity.isConnected) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing activity = (com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.isConnected = false;
            break;
         }
         default:
            break;
         }
         return;
      case 28:
         // Zeus FolderActivity toggles on isOffline, as in kind 26.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity activity = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity)((ErrorHandler)this.target).activity;
            if(!activity.isOffline) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity activity = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.isOffline = false;
            break;
         }
         default:
            break;
         }
         return;
      default:
         // Any kind without its own case lands here and treats the target as an ErrorHandler for a
         // LinkVideosViewActivity, as kind 12 does.
         switch(((StateHolder)this.payload).state) {
         case NETWORK_STATE_CONNECTED: {
            com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity activity = (com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity)((ErrorHandler)this.target).activity;
            if(!activity.networkAvailable) {
               activity.showOnlineMode();
            }
            break;
         }
         case NETWORK_STATE_NOT_CONNECTED: {
            com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity activity = (com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity)((ErrorHandler)this.target).activity;
            activity.showOfflineMode();
            activity.networkAvailable = false;
            break;
         }
         default:
            break;
         }
         return;
      }
   }
}
