/*
 * Shows a site's request-to-join dashboard. newInstance packs eleven values into the arguments;
 * onCreateView reads the site id, landTo, chatter group id and site source and then takes one of
 * three paths. With no chatter group id and a missing or "404" site id, it returns early, showing
 * a not-found message in the 404 case. Otherwise it either loads the dashboard at once when
 * "redirection" is true, or starts a shimmer and posts a SearchBackgroundTask to run 3000 ms
 * later. loadSiteDashboard asks the host BaseActivity's restApi for the site and passes the reply
 * to SiteDetailCallback, and onDestroyView cancels the pending task, disposes the analytics
 * subscription and drops view references.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import approval.SiteClickListener;
import approval.SiteDetailCallback;
import approval.SiteRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

import crash.CrashReporter;

import base.AppContext;

import analytics.FirebaseAnalyticsLogger;

import app.listing4.ErrorHandler;

import analytics2.AnalyticsEvent;

import org.json.JSONObject;

import util.AppUtils;

import analyticshelper.AnalyticsHelper;

import app.search6.SearchBackgroundTask;

import app.net.AppPreferences;

public class SiteDashBoard_Request_Activity extends BaseFragment {
    public WeakReference<View> rootView;
    public String siteId;
    public Disposable subscription;
    public String siteName;
    public ShimmerFrameLayout shimmerLayout;
    public boolean isFeatured;
    public TextView siteNameText;
    public ImageView siteImage;
    public ImageView featuredImage;
    public GradientDrawable iconDrawable;
    public TextView requestButton;
    public TextView headerText;
    public TextView noResultsText, noResultsMessage;
    public RelativeLayout noDataLayout;
    public FragmentActivity hostActivity;
    public PullRefreshLayout refreshLayout;
    public boolean isLoaded = false;
    public boolean showContent = true;
    public String landTo = "0";
    /**
     * Only siteSource is given a default here; chatterGroupId starts as null, and both are
     * overwritten from the arguments in onCreateView.
     */
    public String chatterGroupId, siteSource = "";
    public TextView membershipRequestedText;
    /** Whether the user has already asked to join; set from the site detail reply. */
    public boolean isMembershipRequested;
    /** Whether the reply asks for the status view to be shown. */
    public boolean showStatusView;
    /** The delayed load task posted in onCreateView when there is no redirection. */
    private Runnable delayedLoadTask;

    /**
     * An empty public constructor lets the fragment framework recreate the fragment; values come
     * from the arguments set in newInstance.
     */
    public SiteDashBoard_Request_Activity() {
    }

    /**
     * Keys do not all match the parameter names: siteIds goes under "siteid", siteNames under
     * "sitename", siteSource under "site_source". This class reads only siteid, sitename,
     * redirection, landTo, chatterGroupId and site_source.
     */
    public static SiteDashBoard_Request_Activity newInstance(String categoryNames, String siteIds, String siteNames,
                                                             boolean contentId, boolean isFeatureds, boolean redirection, String chatterGroupId,
                                                             String landTo, String siteSource, boolean comingFromLink, String siteLinkName) {
        Bundle args = new Bundle();
        args.putString("categoryNames", categoryNames);
        args.putString("siteid", siteIds);
        args.putString("sitename", siteNames);
        args.putBoolean("redirection", redirection);
        args.putBoolean("contentId", contentId);
        args.putBoolean("isFeatureds", isFeatureds);
        args.putString("chatterGroupId", chatterGroupId);
        args.putString("landTo", landTo);
        args.putString("site_source", siteSource);
        args.putBoolean("comingFromLink", comingFromLink);
        args.putString("siteLinkName", siteLinkName);
        SiteDashBoard_Request_Activity siteDashBoardRequestActivity = new SiteDashBoard_Request_Activity();
        siteDashBoardRequestActivity.setArguments(args);
        return siteDashBoardRequestActivity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_sites_dashboard_request_sites, null));
        shimmerLayout = rootView.get().findViewById(R.id.skeletonLayout);
        // Main content starts hidden, so only the shimmer or a message is visible while loading.
        rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        RelativeLayout backButton = rootView.get().findViewById(R.id.backbutton_action);
        noResultsMessage = (TextView) rootView.get().findViewById(R.id.noresultstextviewText);
        noResultsText = (TextView) rootView.get().findViewById(R.id.noresultstextview);
        noDataLayout = (RelativeLayout) rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        noDataLayout.setVisibility(View.GONE);
        refreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SiteRefreshListener(this));
        backButton.setOnClickListener(new SiteClickListener(this, 0));
        headerText = (TextView) rootView.get().findViewById(R.id.textviewHeader);
        siteId = getArguments().getString("siteid");
        landTo = getArguments().getString("landTo");
        chatterGroupId = getArguments().getString("chatterGroupId");
        siteSource = getArguments().getString("site_source");
        // Cases: chatterGroupId null with siteId null returns a bare layout with no load, shimmer
        // or subscription; chatterGroupId null with a siteId equal to the 404 string, ignoring
        // case, shows the not-found view; a non-null chatterGroupId always continues, even with a
        // null siteId.
        if (chatterGroupId == null && (siteId == null || siteId.equalsIgnoreCase(getResources().getString(R.string.error_404)))) {
            if (siteId != null && siteId.equalsIgnoreCase(getResources().getString(R.string.error_404))) {
                headerText.setText(getResources().getString(R.string.error_404));
                rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
                rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.VISIBLE);
                TextView noResultsTextViewText = rootView.get().findViewById(R.id.noresultstextviewText);
                // The 404 text is set on noResultsText but that view is hidden; the visible
                // message is the content-not-found string in the other text view.
                this.noResultsText.setText(getResources().getString(R.string.error_404));
                this.noResultsText.setVisibility(View.GONE);
                rootView.get().findViewById(R.id.skeletonLayout).setVisibility(View.GONE);
                noResultsTextViewText.setVisibility(View.VISIBLE);
                noResultsTextViewText.setText(getResources().getString(R.string.error_content_detail_not_found));
                return rootView.get();
            }
            return rootView.get();
        }
        rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.VISIBLE);
        membershipRequestedText = rootView.get().findViewById(R.id.membershipRequested);
        requestButton = rootView.get().findViewById(R.id.btnRequest);
        iconDrawable = new GradientDrawable();
        iconDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        siteNameText = (TextView) rootView.get().findViewById(R.id.textViewSiteName);
        siteImage = (ImageView) rootView.get().findViewById(R.id.imageViewUserSiteAbtImage);
        AppUtils.tintGray2Icon(R.drawable.site_icon_without_border, hostActivity);
        AppUtils.tintBlack90Icon(R.drawable.lock, hostActivity);
        AppUtils.tintBlack90Icon(R.drawable.mandatory, hostActivity);
        featuredImage = (ImageView) rootView.get().findViewById(R.id.imageViewFeatured);
        siteImage.setImageResource(R.drawable.site_icon_without_border);
        siteName = getArguments().getString("sitename");
        // Both the main layout and the no-data layout are hidden again before loading, so the
        // shimmer is the only thing shown while waiting.
        rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
        rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
        // With redirection the load starts now and loadSiteDashboard starts the shimmer itself;
        // without it the shimmer starts here and the task is kept in delayedLoadTask so
        // onDestroyView can cancel it.
        if (getArguments().getBoolean("redirection")) {
            loadSiteDashboard(hostActivity, true);
        } else {
            // The shimmer starts only when the layout exists and the fragment is still added to
            // its activity.
            if (!(shimmerLayout == null || !isAdded())) {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
            delayedLoadTask = new SearchBackgroundTask(this, 4);
            rootView.get().postDelayed(delayedLoadTask, 3000);
        }
        // lazily create the shared logger instance
        if (FirebaseAnalyticsLogger.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two instances.
            synchronized (FirebaseAnalyticsLogger.class) {
                if (FirebaseAnalyticsLogger.instance == null) {
                    FirebaseAnalyticsLogger.instance = new FirebaseAnalyticsLogger();
                }
            }
        }

        // The connector is cast to a raw PublishSubject, and the Disposable is kept so
        // onDestroyView can end the subscription.
        subscription = ((PublishSubject) FirebaseAnalyticsLogger.instance.connector)
                .subscribe(new ErrorHandler(this, 20));
        return rootView.get();
    }


    @Override
    public final void onDestroyView() {
        siteId = null;
        siteName = null;
        // Listeners and drawables are cleared before the references are dropped, so the views no
        // longer hold this fragment or its images.
        if (requestButton != null) {
            requestButton.setOnClickListener(null);
            requestButton = null;
        }
        if (featuredImage != null) {
            featuredImage.setImageDrawable(null);
            featuredImage = null;
        }
        if (siteImage != null) {
            siteImage.setImageDrawable(null);
            siteImage = null;
        }
        // Clears the static AppPreferences instance, as the about edit screen does.
        AppPreferences.instance = null;
        if (iconDrawable != null) {
            iconDrawable.setColorFilter(null);
            iconDrawable = null;
        }
        siteNameText = null;
        if (rootView != null) {
            // Removes the delayed task posted in onCreateView, if it is still pending.
            if (delayedLoadTask != null) {
                rootView.get().removeCallbacks(delayedLoadTask);
                delayedLoadTask = null;
            }
            rootView = null;
        }
        // The check is needed because the early returns in onCreateView skip the subscription,
        // leaving this field null.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The host must be a BaseActivity for the cast; the reply goes to SiteDetailCallback, which is
     * given this fragment and the passed context.
     */
    public final void loadSiteDashboard(Context context, boolean isFromSite) {
        if (isFromSite) {
            if (!(shimmerLayout == null || !isAdded())) {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
        }
        ((BaseActivity) getActivity()).restApi.getSiteDashboard(siteId).enqueue
                (new SiteDetailCallback(this, context));
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * If a put throws, the exception is logged and the event is still sent with the keys already
     * put.
     */
    public static void trackSiteSelection(SiteDashBoard_Request_Activity activity, AnalyticsEvent analyticsEvent, String siteName, String siteType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("site_type", siteType);
            jsonObject.put("site_name", siteName);
            jsonObject.put("site_source", activity.siteSource);

        } catch (Exception exception) {
            exception.printStackTrace();
            CrashReporter.logException(exception);
        }
        AnalyticsHelper.logAnalyticsEvent(analyticsEvent, jsonObject);
    }

    /**
     * tab must not be null, since a switch on a null String throws NullPointerException;
     * sitesRealm is only read for "content". Unknown tabs give "0".
     */
    public static String getTabCode(String tab, Latest sitesRealm) {
        switch (tab) {
            case "about":
                return "1";

            case "file":
            case "files":
                // Reads "isFileOn" from the "NextPageTokenPopular" preferences, defaulting to
                // true, so "files" gives "3" unless the flag is stored as false.
                if (AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isFileOn", true))
                    return "3";
                else
                    return "0";
            case "pages":
            case "albums":
            case "events":
                return "2";
            case "content":
                // && binds tighter than ||, so any one enabled feature that the site also has
                // gives "2"; for example, events on and sitesRealm.hasEvents() true is enough.
                if ((AppPreferences.isPageOn() && sitesRealm.hasPages()) ||
                        AppPreferences.isEventOn() && sitesRealm.hasEvents() ||
                        AppPreferences.isAlbumOn() && sitesRealm.hasAlbums())
                    return "2";
                else
                    return "0";
            default:
                return "0";
        }
    }

    /** The membership status view of the request screen's layout. */
    public View getStatusView() {
        // Looked up on every call; rootView must still be set, since onDestroyView nulls it.
        return rootView.get().findViewById(R.id.statusView);
    }
}
