/*
 * Shows one file's detail screen in a fragment. onCreateView reads the arguments packed by
 * getInstance and binds the views, then either fetches the file's details over REST or shows a
 * prompt to connect the file's external account. Views are reached through viewRef, so the methods
 * that touch them need to run between onCreateView and onDestroyView, which nulls it. The static
 * siteId is rewritten by each onCreateView before loadFileDetails reads it. Likes go out both as a
 * LabeledFlag on the ApiResult subject, which this fragment also observes, and as a REST call.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import events.ApiResult;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.zeus.views.ViewPagerAdapter;
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import base.AppContext;
import util.AppUtils;
import app.core.BitmapCache;
import app.net.AppPreferences;
import prefs.PrefsHolder;
import app.data2.FileStreamEncoder;
import app.data2.SettingsStore;
import app.download.FileDetailCallback;
import app.download.FilesDetailClickListener;
import app.download.FilesDetailObserver;
import app.handlers.PdfDocumentSource;
import app.analytics4.AnalyticsLogger;
import app.analytics4.FileScreen;
import bundles.BundleUtils;
import crash.CrashReporter;
import analytics2.AnalyticsEvent;
import reporting.AnalyticsUtils;
import text.EventNames;
import app.feed.model2.LabeledFlag;
import survey.alert.SurveyAlertView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.json.JSONObject;


/**
 * Implements both tabs' FileRequest interfaces, so either tab can ask this fragment to reload
 * through requestFile.
 */
public class Files_Detail_Activity extends BaseFragment implements FileDetailFileTabFragment.FileRequest, ExternalFileFragment.FileRequest {

    /**
     * Raw weak reference to the inflated root view; every view lookup casts its get() result to
     * View.
     */
    public WeakReference viewRef;
    /**
     * Built once in the constructor and shut down in onDestroyView, so a view recreated on the
     * same instance has no loader.
     */
    public Picasso picassoInstance;
    public Disposable pdfDisposable;
    public Disposable fileStreamDisposable;
    public Disposable apiResultDisposable;
    public FileDetailDetailTabFragment detailTabFragment;
    public FileDetailFileTabFragment fileTabFragment;
    public ExternalFileFragment externalFileFragment;
    public PullRefreshLayout swipeRefreshLayout;
    public RelativeLayout likeLayout;
    public RelativeLayout favouriteLayout;
    /**
     * Set from the "fileid" argument. It is the id for the detail request and the id in like
     * requests and analytics.
     */
    public String fileId;
    public RelativeLayout disconnectedLayout, completeLayout;
    public ViewPagerAdapter pagerAdapter;
    public ViewPagerCustomDuration viewPager;
    public CustomTabLayout tabLayout;
    public TextView noResultsText, headerText, likeCount;
    public TextView accountNotConnectedMessage;
    public TextView noResultsTextView;
    /**
     * Header text. onCreateView sets it only when the network is down, and onDestroyView clears
     * it.
     */
    public String title;

    public TextView snackbarText;

    public ProgressBar progressBar;
    public String rootDirectory;
    public FragmentActivity activity;

    public String provider;
    public String fileType;
    public View centerShim;
    public RelativeLayout noDataLayout;
    public ImageView providerImage;
    public ImageView likeImage;
    public ImageView favouriteImage;
    /**
     * Static, so one value is shared by all instances; the latest onCreateView overwrites it, and
     * loadFileDetails reads it.
     */
    public static String siteId = "";

    /**
     * Throws IllegalArgumentException when AppContext.instance is not yet set, so no instance can
     * be made before the app context exists. getInstance also comes through here, so every
     * instance builds its own image loader.
     */
    public Files_Detail_Activity() {
        Context context = AppContext.instance;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // The application context is not tied to any single activity, so the loader keeps no
        // screen's context alive.
        context = context.getApplicationContext();
        // Downloads go through an OkHttp3Downloader over AppUtils' client. The one BitmapCache bc
        // is handed to every part built below and to the loader itself.
        OkHttp3Downloader ok = new OkHttp3Downloader(AppUtils.createOkHttpClient());
        BitmapCache bc = new BitmapCache(context, 2);
        f0_2 cf = new f0_2();
        Picasso.RequestTransformer it = RequestTransformer.IDENTITY;
        k0_2 cw = new k0_2(bc);
        k_2 dp = new k_2(context, cf, c0_2.m, ok, bc, cw);
        this.picassoInstance = new c0_2(context, dp, bc, null, it, cw);
        rootDirectory = "";

    }

    /** A new file detail fragment with the arguments that onCreateView reads. */
    public Files_Detail_Activity getInstance(String fileId, String fileProvider, String location, String rootDirectory, String directory, String siteId) {
        Files_Detail_Activity fragment = new Files_Detail_Activity();
        Bundle args = new Bundle();
        // These key strings, including their case, must match the ones onCreateView reads; a key
        // that differs comes back null from the Bundle.
        args.putString("fileid", fileId);
        args.putString("fileprovider", fileProvider);
        args.putString("location", location);
        args.putString("rootDirectory", rootDirectory);
        args.putString("Directory", directory);
        args.putString("siteId", siteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // getArguments() must be non-null, so a fragment made without getInstance or setArguments
        // throws here.
        fileId = getArguments().getString("fileid");
        provider = getArguments().getString("fileprovider");
        getArguments().getString("location");
        rootDirectory = getArguments().getString("rootDirectory");
        getArguments().getString("Directory");
        // Writes the static siteId, changing the value that every other instance of this fragment
        // will send.
        siteId = getArguments().getString("siteId");

        // When offline, the header shows the generic file detail title. When online, title keeps
        // its current value, which is null on a new instance.
        if (!AppUtils.isNetworkAvailable()) {
            title = getResources().getString(R.string.screen_title_file_detail);
        }
        View view = inflater.inflate(R.layout.activity_file_detail, container, false);
        viewRef = new WeakReference(view);
        Toolbar toolbar = ((View) viewRef.get()).findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        AppUtils.setBlackIconDimmed(R.drawable.favourites_detail, activity);

        snackbarText = ((View) viewRef.get()).findViewById(R.id.snackbarTextView);
        swipeRefreshLayout = ((View) viewRef.get()).findViewById(R.id.activity_main_swipe_refresh_layout);
        noResultsText = ((View) viewRef.get()).findViewById(R.id.noresultstextviewText);
        centerShim = ((View) viewRef.get()).findViewById(R.id.centerShim);
        accountNotConnectedMessage = ((View) viewRef.get()).findViewById(R.id.account_not_connected_message);
        noResultsTextView = ((View) viewRef.get()).findViewById(R.id.noresultstextview);
        noDataLayout = ((View) viewRef.get()).findViewById(R.id.rLayoutNodataAvailable);
        disconnectedLayout = ((View) viewRef.get()).findViewById(R.id.rLayoutAccountDisconnected);
        completeLayout = ((View) viewRef.get()).findViewById(R.id.rLayoutComplete);
        completeLayout.setVisibility(View.GONE);
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager = ((View) viewRef.get()).findViewById(R.id.viewpager);
        tabLayout = ((View) viewRef.get()).findViewById(R.id.tabs);
        RelativeLayout actionlayout = ((View) viewRef.get()).findViewById(R.id.backbutton_action);
        headerText = ((View) viewRef.get()).findViewById(R.id.textviewHeader);
        headerText.setText(title);
        actionlayout.setOnClickListener(new FilesDetailClickListener(this, 0));
        progressBar = ((View) viewRef.get()).findViewById(R.id.progress_bar_top_detail);
        // One brand color tints the progress, background and indeterminate drawables.
        // Indeterminate mode makes the bar animate without showing a percentage.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);
        ((View) viewRef.get()).setVisibility(View.GONE);
        likeLayout = ((View) viewRef.get()).findViewById(R.id.lLayoutLike);
        favouriteLayout = ((View) viewRef.get()).findViewById(R.id.lLayoutfavriouite);

        likeCount = ((View) viewRef.get()).findViewById(R.id.likeCount);
        likeImage = ((View) viewRef.get()).findViewById(R.id.likeDImage);
        providerImage = ((View) viewRef.get()).findViewById(R.id.account_not_connected_imageview);
        favouriteImage = ((View) viewRef.get()).findViewById(R.id.favriouiteImage);
        ((View) viewRef.get()).findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
        ((View) viewRef.get()).setVisibility(View.VISIBLE);

        // Providers that are empty, "intranet" or "crm" count as connected. Only an external
        // provider without a linked account skips the request and gets the connect prompt.
        if (isAccountConnected()) {
            loadFileDetails(true);
        } else {
            showConnectExternalMessage();
        }
        // The numbers given to FilesDetailObserver pick which handler runs. Both observers on the
        // file stream share one disposable, and only this disposable is released in onDestroy. All
        // three are released in onDestroyView.
        pdfDisposable = ((PublishSubject) PdfDocumentSource.getInstance().subject).subscribe(new FilesDetailObserver(this, 3));
        apiResultDisposable = ((PublishSubject) ApiResult.getInstance().subject).subscribe(new FilesDetailObserver(this, 2));
        fileStreamDisposable = ((PublishSubject) FileStreamEncoder.getInstance().subject).subscribe(new FilesDetailObserver(this, 0), new FilesDetailObserver(this, 1));
        // Logs the file detail screen name through AnalyticsLogger.logDelayed for the hosting
        // activity.
        AnalyticsLogger.getInstance().logDelayed(this.getActivity(), FileScreen.FileDetailScreen.toString(), null);

        // The snackbar is hidden for every new view and again on each onResume.
        hideSnackbar();

        return ((View) viewRef.get());
    }

    @Override
    public final void onDestroy() {

        // progressBar is not cleared in onDestroyView, which runs before onDestroy, so it is still
        // bound here.
        progressBar.setVisibility(View.GONE);

        // onDestroyView may already have released this subscription, so it is disposed only while
        // still active.
        if (fileStreamDisposable != null && !fileStreamDisposable.isDisposed()) {
            fileStreamDisposable.dispose();
        }

        super.onDestroy();
    }


    @Override
    public final void onDestroyView() {

        // The fragment can outlive its view, so teardown drops view references and listeners
        // instead of keeping detached views alive.
        activity = null;

        if (likeLayout != null) {
            likeLayout.setOnClickListener(null);
            likeLayout.removeAllViews();
            likeLayout = null;
        }

        if (favouriteLayout != null) {
            favouriteLayout.setOnClickListener(null);
            favouriteLayout.removeAllViews();
            favouriteLayout = null;
        }

        if (swipeRefreshLayout != null) {

            swipeRefreshLayout.removeAllViews();
            // Clearing refreshListener stops the layout from calling back once the view is gone.
            swipeRefreshLayout.refreshListener = null;
            swipeRefreshLayout = null;
        }

        // Clears the static AppPreferences instance for the whole app, not only for this screen.
        AppPreferences.instance = null;
        fileId = null;
        provider = null;
        noResultsText = null;
        noResultsTextView = null;
        headerText = null;
        title = null;

        if (completeLayout != null) {
            completeLayout.removeAllViews();
            completeLayout = null;
        }

        if (noDataLayout != null) {
            noDataLayout.removeAllViews();
            noDataLayout = null;
        }

        if (favouriteImage != null) {
            favouriteImage.clearColorFilter();
            favouriteImage.setImageDrawable(null);
        }

        if (likeImage != null) {
            likeImage.clearColorFilter();
            likeImage.setImageDrawable(null);
        }

        // Once viewRef is nulled, any later call that reads it, such as loadFileDetails or
        // updateSurveyAlert, throws a NullPointerException.
        if (viewRef != null) {
            ((View) viewRef.get()).removeCallbacks(null);
            viewRef = null;
        }

        // Nulling the loader after shutdown keeps a second onDestroyView from shutting it down
        // again.
        if (picassoInstance != null) {
            picassoInstance.shutdown();
            picassoInstance = null;
        }

        likeCount = null;

        // pdfDisposable and apiResultDisposable have no null check because onCreateView sets both
        // before returning the view.
        pdfDisposable.dispose();

        apiResultDisposable.dispose();

        if (fileStreamDisposable != null && !fileStreamDisposable.isDisposed()) {
            fileStreamDisposable.dispose();
        }

        super.onDestroyView();


    }

    @Override
    public final void onResume() {
        hideSnackbar();
        super.onResume();
    }


    /**
     * snackbarText is bound in onCreateView and never cleared, so this throws only if called
     * before the first view is created.
     */
    public final void hideSnackbar() {
        AppPreferences.getInstance();
        snackbarText.setVisibility(View.GONE);
    }

    /**
     * Pushes the like state onto the shared ApiResult subject. This fragment's own observer on
     * that subject, the one made with 2, receives it too, as does any other subscriber.
     */
    public final void publishLikeEvent(String fileId, Boolean isLiked) {
        LabeledFlag likeItem = new LabeledFlag();
        likeItem.label = fileId;
        likeItem.checkedFlag = isLiked;
        ((PublishSubject) ApiResult.getInstance().subject).onNext(likeItem);
    }

    /**
     * The isRefresh flag is not read. Online, it reloads with the progress bar shown; offline, it
     * does nothing and leaves any spinner to the caller.
     */
    @Override
    public final void requestFile(boolean isRefresh) {

        if (AppUtils.isNetworkAvailable()) {
            loadFileDetails(true);
        }
    }

    /**
     * Example: "Dropbox" gives true, since the checks ignore case, while "intranet",
     * "native_video" or an empty provider give false.
     */
    public final boolean isCloudProvider() {

        if (!AppUtils.isValidString(provider)) {
            return false;
        }

        if (AppUtils.isGoogleDrive(provider)) {
            return true;
        }
        if (provider.equalsIgnoreCase("box")) {
            return true;
        }
        if (provider.equalsIgnoreCase("dropbox")) {
            return true;
        }
        if (provider.equalsIgnoreCase("sharepoint")) {
            return true;
        }
        if (provider.equalsIgnoreCase("onedrive")) {
            return true;
        }

        return false;
    }

    /**
     * Example: "Box" returns the stored connectedBoxAccount flag, or false if it was never saved.
     * "intranet" returns true without reading settings, and an unknown provider such as "ftp"
     * returns false.
     */
    public final boolean isAccountConnected() {

        if (!AppUtils.isValidString(provider) || provider.equalsIgnoreCase("intranet") || provider.equalsIgnoreCase("crm")) {
            return true;
        }
        if (AppUtils.isGoogleDrive(provider)) {
            return SettingsStore.getInstance().preferences.getBoolean("connectedgoogleDriveAccount", false);
        }
        if (provider.equalsIgnoreCase("box")) {
            return SettingsStore.getInstance().preferences.getBoolean("connectedBoxAccount", false);
        }
        if (provider.equalsIgnoreCase("dropbox")) {
            return SettingsStore.getInstance().preferences.getBoolean("connectedDropBoxAccount", false);
        }
        // The sharepoint flag is read from PrefsHolder.preferences, while the other providers read
        // SettingsStore's preferences.
        if (provider.equalsIgnoreCase("sharepoint")) {
            return PrefsHolder.preferences.getBoolean("connectedsharePointAccount", false);
        }
        if (provider.equalsIgnoreCase("onedrive")) {
            return SettingsStore.getInstance().preferences.getBoolean("connectedoneDriveAccount", false);
        }
        if (provider.equalsIgnoreCase("native_video")) {
            return SettingsStore.getPrefsInstance().isNativeVideoEnabled();
        }

        return false;

    }

    /**
     * Shows the root view and, if asked, the progress bar, then sends getFileDetails for fileId
     * through the host BaseActivity's restApiAlt. FileDetailCallback receives shouldShowProgress
     * and the number 0, while setLikeStatus uses the same callback class with 1.
     */
    public final void loadFileDetails(boolean shouldShowProgress) {

        System.currentTimeMillis();
        ((View) viewRef.get()).setVisibility(View.VISIBLE);

        if (shouldShowProgress) {
            progressBar.setVisibility(View.VISIBLE);
        }

        WeakHashMap<String, String> hashMap = new WeakHashMap<>();

        // An empty or missing siteId (a file opened outside a site) is sent empty, so the key is present
        // but has no value (a null value would make the request fail before it is sent).
        hashMap.put("siteId", Files_Detail_Activity.siteId == null || Files_Detail_Activity.siteId.equals("") ? "" : Files_Detail_Activity.siteId);
        // The provider key is left out entirely when provider is not a valid string. The
        // requireActivity call below throws if the fragment is detached, and the host must be a
        // BaseActivity.
        if (AppUtils.isValidString(provider)) {
            hashMap.put("provider", provider);
        }

        ((BaseActivity) requireActivity()).restApiAlt.getFileDetails(fileId, hashMap).enqueue(new FileDetailCallback(this,
                shouldShowProgress,
                0));
    }

    /**
     * Connected accounts get the no-data layout. Otherwise, the disconnected layout shows the
     * provider's icon, its name in the header, and a message built from that name and the app
     * name.
     */
    public final void showConnectExternalMessage() {

        if (isAccountConnected()) {
            ((View) viewRef.get()).findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.VISIBLE);
        } else {
            disconnectedLayout.setVisibility(View.VISIBLE);
            String appName = AppPreferences.getAppName();

            // A provider matched by none of the branches, such as "native_video", keeps an empty
            // name and leaves the icon unchanged.
            String provider_name = "";

            // isAccountConnected returns true whenever AppUtils.isValidString(provider) fails, so
            // this branch only sees providers that pass that check.
            if (AppUtils.isGoogleDrive(provider)) {
                providerImage.setBackgroundResource(R.drawable.gdrive);
                provider_name = getString(R.string.external_google_drive);
            } else if (provider.equalsIgnoreCase("box")) {
                providerImage.setBackgroundResource(R.drawable.box);
                provider_name = getString(R.string.globalsearch_box);
            } else if (provider.equalsIgnoreCase("dropbox")) {
                providerImage.setBackgroundResource(R.drawable.dropbox);
                provider_name = getString(R.string.globalsearch_dropbox);
            } else if (provider.equalsIgnoreCase("sharepoint")) {
                providerImage.setBackgroundResource(R.drawable.sharepoint);
                provider_name = getString(R.string.globalsearch_sharepoint);
            } else if (provider.equalsIgnoreCase("onedrive")) {
                providerImage.setBackgroundResource(R.drawable.onedrive);
                provider_name = getString(R.string.globalsearch_onedrive);
            }
            headerText.setText(provider_name);

            String message = getResources().getString(R.string.filedetail_connect_external_message, provider_name, appName);

            accountNotConnectedMessage.setText(message);

        }
    }

    /**
     * Returns the new count without writing it back to the TextView. Example: "12" with increment
     * gives 13, "3" without gives 2, "0" without gives 0, and empty text gives 0.
     */
    public static int adjustCount(Files_Detail_Activity filesDetailActivity, TextView likeCount, boolean increment) {

        if (likeCount != null && likeCount.getText().length() > 0) {
            try {
                String countText = likeCount.getText().toString().trim();
                int count = Integer.parseInt(countText);
                if (increment)
                    return ++count;
                else if (!increment && count > 0) {
                    return --count;
                }
            } catch (Exception e) {
                CrashReporter.report(e);
            }
        }
        return 0;
    }


    /**
     * The local like event is published first, then analytics are logged, then the REST call is
     * queued, so subscribers see the new state before the server answers.
     */
    public static void setLikeStatus(Files_Detail_Activity filesDetailActivity, boolean isLike) {
        filesDetailActivity.publishLikeEvent(filesDetailActivity.fileId, isLike);
        WeakHashMap<String, String> hashMap = new WeakHashMap<String, String>();
        hashMap.put("id", filesDetailActivity.fileId);
        // isLike true sends action "like". False sends "unlike", while the analytics below record
        // "dislike" for the same case.
        if (isLike) {
            hashMap.put("action", "like");
        } else {
            hashMap.put("action", "unlike");
        }

        if (AppUtils.isValidString(filesDetailActivity.provider)) {
            hashMap.put("provider", filesDetailActivity.provider);
        }

        // getActivity() is null once the fragment is detached, so the cast and the restApi call at
        // the end need an attached BaseActivity host.
        AnalyticsLogger logger = AnalyticsLogger.getInstance();
        String likedFileId = filesDetailActivity.fileId;
        Bundle bundle = new Bundle();
        BundleUtils.putBundleStrings(bundle, "user_id", "file_id", likedFileId);
        bundle.putString("action_type", isLike ? "like" : "dislike");
        AppContext.instance.analytics.logEvent(EventNames.nameFor(logger.fileLikeEventName), bundle);

        ((BaseActivity) filesDetailActivity.getActivity()).restApi.getLikeUnlikeContent(hashMap)
                .enqueue(new FileDetailCallback(filesDetailActivity, isLike, 1));
    }

    public static void logFileEvent(Files_Detail_Activity self, AnalyticsEvent event) {

        // org.json drops a key whose value is null, so a missing fileType or fileId leaves that
        // key out rather than failing.
        JSONObject data = new JSONObject();
        try {
            data.put("file_type", self.fileType);
            data.put("file_id", self.fileId);
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReporter.report(ex);
        }

        AnalyticsUtils.logAnalyticsEvent(event, data);

    }

    public static void updateSurveyAlert(Files_Detail_Activity filesDetailActivity, Integer requestCode) {
        // requestCode is unboxed, so null throws. A value of 0 hides the survey alert; any other
        // value builds a SurveyAlertView over it and loads alerts, and both paths need viewRef
        // set.
        if (requestCode == 0) {
            View alertView = ((View) filesDetailActivity.viewRef.get()).findViewById(R.id.surveyAlertInDetails);
            alertView.setVisibility(View.GONE);
        } else {
            View alertView = ((View) filesDetailActivity.viewRef.get()).findViewById(R.id.surveyAlertInDetails);
            SurveyAlertView surveyAlert = new SurveyAlertView(alertView, filesDetailActivity);
            surveyAlert.loadSurveyAlerts();
        }
    }

    /**
     * Only defers to the base class; being final, it cannot be overridden in subclasses.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
