/*
 * Plays the video named by the url intent extra in a web view, optionally showing an imageUrl
 * placeholder, and reports a view event when a comingFrom extra is given. The constructor builds a
 * private Picasso instance. onCreate configures the web view, picks a load path by substrings of
 * the URL and sets the 16:9 layout, and rotation switches between that layout and a full-display
 * one. chromeClient and customView are shared with BackKeyListener, which hides a fullscreen
 * custom view before leaving. onDestroy releases the subscription and Picasso and tears the web
 * view down.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import analytics2.AnalyticsEvent;
import analytics2.AnalyticsTracker;
import base.AppContext;
import app.common.CommonUtils;
import app.core.ads.ListenerBridge;
import app.listing4.ErrorHandler;
import app.core.BitmapCache;
import logging.ErrorLogger;
import app.core.state.AppPreferences;
import utils.AppUtils;
import app.activity.ActivityWebViewClient;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Full-screen player for a linked video: YouTube, Vimeo, Wistia and Vidyard links are wrapped in
 * an iframe page, http or https vbrick links load directly, and any other http, https or
 * scheme-relative URL gets a generic
 * iframe page.
 */
public class LinkVideosViewActivity extends BaseActivity {


    public WebChromeClient.CustomViewCallback customViewCallback;
    public com.oblalin.aurora.sfcore.views.AdvancedWebView videoView;
    public ImageView placeholderImage;
    public FrameLayout customViewContainer;
    /**
     * Created in onCreate; BackKeyListener calls its onHideCustomView while customView is set.
     */
    public ContentRepository chromeClient;
    /**
     * Points to this activity once onCreate runs; onConfigurationChanged reads the orientation
     * through it.
     */
    public LinkVideosViewActivity activity;
    public ProgressBar progressBar;
    /**
     * Used only for the placeholder image and shut down in onDestroy.
     */
    public final Picasso picasso;
    /**
     * Holds the listener bridge subscription made in onCreate; it is disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set true in onCreate when the network is up at that moment; nothing here sets it back to
     * false.
     */
    public boolean networkAvailable = false;
    /**
     * When non-null, the back key hides the custom view through chromeClient instead of leaving
     * the screen.
     */
    public View customView;

    /**
     * Assembles Picasso by hand over the application context, the app's HTTP client and a
     * BitmapCache. It throws IllegalArgumentException when AppContext.context is unset, so the
     * activity cannot be instantiated before that is set.
     */
    public LinkVideosViewActivity() {
        Context context = AppContext.context;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = context.getApplicationContext();
        com.squareup.picasso.x downloader = new com.squareup.picasso.x(AppUtils.getHttpClient());
        BitmapCache cache = new BitmapCache(applicationContext, 2);
        f0_2 service = new f0_2();
        k0_2 stats = new k0_2(cache);
        k_2 dispatcher = new k_2(applicationContext, service, c0_2.m, downloader, cache, stats);
        picasso = new c0_2(applicationContext, dispatcher, cache, null, RequestTransformer.IDENTITY, stats);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation is read from the activity's resources, not from newConfig. Landscape
        // gives the view the full display and hides the status and navigation bars. Any other
        // orientation returns to the 16:9 layout, with the bars shown over content laid out behind
        // them.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                applyFullscreenLayout();
                getWindow().getDecorView().setSystemUiVisibility(
                        (View.SYSTEM_UI_FLAG_FULLSCREEN)
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } catch (Exception e) {
                // Failures are only logged, so super.onConfigurationChanged still runs.
                ErrorLogger.logException(e);
                e.printStackTrace();
            }
        } else {
            try {
                applyVideoAspectLayout();
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            } catch (Exception e) {
                ErrorLogger.logException(e);
                e.printStackTrace();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences.getInstance().setAppRunningStatus(1);
        activity = this;
        setContentView(R.layout.sf_link_fullscreen_video);
        AppUtils.applyCloseAllTint(this);
        progressBar = findViewById(R.id.progress_bar_top_detail);
        // The brand color tints the bar's progress, background and indeterminate drawable; the bar
        // starts indeterminate and visible.
        final ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        activity = this;
        getIntent();
        placeholderImage = findViewById(R.id.placeholderImageView);
        customViewContainer = findViewById(R.id.customViewContainer);
        videoView = findViewById(R.id.VideoView);
        // With an imageUrl extra, the placeholder is shown and the web view and custom container
        // are hidden while Picasso loads the image with no callback. The web view is made visible
        // again further down in either case.
        if (AppUtils.isValidText(getIntent().getStringExtra("imageUrl"))) {
            placeholderImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.GONE);
            final String url = AppUtils.normalizeSecureUrl(getIntent().getStringExtra("imageUrl"));
            picasso.load(url).into(placeholderImage, null);
        } else {
            placeholderImage.setVisibility(View.GONE);
        }
        try {
            // Calls the WebView onResume through reflection, together with resumeTimers, because
            // pauseTimers acts on the timers of the whole process.
            Class<?> webView = Class.forName("android.webkit.WebView");
            Method onPause = webView.getMethod("onResume");
            onPause.invoke(videoView);
            videoView.resumeTimers();
        } catch (Exception e) {
            // Only logged; setup goes on.
            ErrorLogger.logException(e);
        }
        videoView.setVisibility(View.VISIBLE);
        videoView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        videoView.getSettings().setLoadsImagesAutomatically(true);
        videoView.getSettings().setJavaScriptEnabled(true);
        // The same client object serves BackKeyListener through the chromeClient field.
        chromeClient = new ContentRepository(this);
        videoView.setWebChromeClient(chromeClient);
        videoView.getSettings().setAllowFileAccess(true);
        videoView.getSettings().setJavaScriptEnabled(true);
        videoView.getSettings().setLoadWithOverviewMode(true);
        videoView.getSettings().setUseWideViewPort(true);
        videoView.setBackgroundColor(Color.BLACK);
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
        videoView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        videoView.getSettings().setJavaScriptEnabled(true);
        // This later call overrides the false set at the start, so script may open windows; the
        // settings repeated below leave JavaScript and file access enabled.
        videoView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        videoView.getSettings().setDomStorageEnabled(true);
        videoView.getSettings().setDatabaseEnabled(true);
        videoView.setVerticalScrollBarEnabled(false);
        videoView.setHorizontalScrollBarEnabled(false);
        videoView.getSettings().setAllowFileAccess(true);
        videoView.getSettings().setJavaScriptEnabled(true);
        String iframeVideo;
        // onCreate needs the url extra: contains and htmlEncode are called on it with no null
        // check.
        String videoUrl = getIntent().getStringExtra("url");
        // The URL is placed inside an HTML attribute, so it is escaped first
        String escapedUrl = TextUtils.htmlEncode(videoUrl);
        // Provider checks are case-sensitive substring tests anywhere in the URL, tried in order,
        // and the first match wins. A vimeo link whose query holds "youtube" takes the YouTube
        // page, and "YouTube" in capitals is not taken as YouTube.
        if (videoUrl.contains("youtube")) {
            iframeVideo = CommonUtils.concatThree("<!DOCTYPE html>" +
                    "<head>" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "<style type=\"text/css\">" +
                    "body{margin:0;padding:0;overflow:hidden;}" +
                    "iframe{display:block;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}" +
                    "</style>" +
                    "</head>" +
                    "<body>" +
                    "<iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\"  src=\"", escapedUrl, "\"  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe>" +
                    "</body>" +
                    "</html>");
            // The page gets the app's server base URL as its origin; the last argument only sets
            // the history entry.
            videoView.loadDataWithBaseURL(AppPreferences.getBaseUrl(), iframeVideo, "text/html", "utf-8", "https://www.youtube.com/");
            trackVideoView(AnalyticsEvent.videoViews, "youtube");
        } else if (videoUrl.contains("vimeo")) {
            iframeVideo = CommonUtils.concatThree("<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"", escapedUrl, "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\"></iframe></body></html>");
            videoView.loadDataWithBaseURL(AppPreferences.getBaseUrl(), iframeVideo, "text/html", "utf-8", "https://vimeo.com");
            trackVideoView(AnalyticsEvent.videoViews, "vimeo");
        } else if (videoUrl.contains("wistia")) {
            // Besides the iframe, this page loads the provider's embed script and adds a videoFoam
            // query parameter after the escaped URL.
            iframeVideo = CommonUtils.concatThree("<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;border:none;height:100vh;width:100vw}</style></head><body><iframe allowtransparency=\"true\" frameborder=\"0\" scrolling=\"no\" class=\"wistia_embed\" name=\"wistia_embed\" src=\"", escapedUrl, "?videoFoam=true\"  allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" width=\"100vw\" height=\"100vh\"></iframe><script src=\"https://fast.wistia.net/assets/external/E-v1.js\" async></script></body></html>");
            videoView.loadDataWithBaseURL(AppPreferences.getBaseUrl(), iframeVideo, "text/html", "utf-8", "http://fast.wistia.net");
            trackVideoView(AnalyticsEvent.videoViews, "wistia");
        } else if (videoUrl.contains("vidyard")) {
            iframeVideo = CommonUtils.concatThree("<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden}iframe{display:block;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"", escapedUrl, "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>");
            videoView.loadDataWithBaseURL(AppPreferences.getBaseUrl(), iframeVideo, "text/html", "utf-8", "https://play.vidyard.com");
            trackVideoView(AnalyticsEvent.videoViews, "vidyard");
        } else if (videoUrl.contains("vbrick") && isWebUrl(videoUrl)) {
            videoView.loadUrl(videoUrl);
            trackVideoView(AnalyticsEvent.videoViews, "vbrick");
        } else if (Uri.parse(videoUrl).getScheme() == null || isWebUrl(videoUrl)) {
            iframeVideo = CommonUtils.concatThree("<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;}iframe{display:block;border:none;height:100vh;width:100vw}</style></head><body><iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\"  src='", escapedUrl, "' gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>");
            videoView.loadDataWithBaseURL(AppPreferences.getBaseUrl(), iframeVideo, "text/html", "utf-8", AppPreferences.getBaseUrl());
        }
        videoView.setWebViewClient(new ActivityWebViewClient(this, 6));
        // The 16:9 layout is applied at start whatever the orientation; the full-display layout
        // comes only from a later configuration change.
        applyVideoAspectLayout();
        // Kind 0: back is handled once per press, on key up.
        videoView.setOnKeyListener(new BackKeyListener(this, 0));
        if (AppUtils.isNetworkAvailable())
            networkAvailable = true;
        // The listener bridge's listener must be a PublishSubject for this cast; the subscription
        // lives until onDestroy disposes it.
        disposables.add(((PublishSubject) ListenerBridge.getInstance().listener).subscribe(new ErrorHandler(this, 7)));
        // An unspecified orientation leaves the choice to the system, so the screen may rotate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onDestroy() {
        // The subscription and the Picasso instance are released before the web view is torn down.
        disposables.dispose();
        picasso.shutdown();
        if (videoView != null) {
            videoView.removeAllViews();
            videoView.clearHistory();
            videoView.clearCache(true);
            // Loading about:blank replaces the video page, so playback stops before the view is
            // paused and destroyed.
            videoView.loadUrl("about:blank");
            videoView.onPause();
            videoView.removeAllViews();
            videoView.destroyDrawingCache();
            // pauseTimers acts on every WebView in the process, so timers are resumed at once to
            // leave other web views running.
            videoView.pauseTimers();
            videoView.resumeTimers();
            videoView.destroy();
            // With the field null, applyVideoAspectLayout and applyFullscreenLayout do nothing if
            // called afterwards.
            videoView = null;
            try {
                Class<?> webView = Class.forName("android.webkit.WebView");
                Method onPause = webView.getMethod("onPause");
                onPause.invoke(videoView);
                videoView.pauseTimers();
                Class<?> webView1 = Class.forName("android.webkit.WebView");
                Method onPause1 = webView1.getMethod("onResume");
                onPause1.invoke(videoView);
                videoView.resumeTimers();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        super.onDestroy();
    }


    /**
     * Finishes directly without calling super; BackKeyListener comes here when no custom view is
     * shown.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // The fullscreen and immersive-sticky flags are applied on every resume, so returning to
        // the screen restores them; the status bar background takes the brand color.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onResume();
    }

    /**
     * A finish variant taking a View, matching the signature of a layout click handler.
     */
    public void finish(View view) {
        finish();
    }

    private static boolean isWebUrl(String url) {
        // The scheme test ignores case, so HTTPS counts; a scheme-relative //host/path has no
        // scheme and gives false.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    public void trackVideoView(AnalyticsEvent videoEvent, String videotype) {
        // Sends an event only when comingFrom is valid text. getExtras is non-null here because
        // onCreate has already read the url extra from it.
        if (AppUtils.isValidText(getIntent().getExtras().getString("comingFrom"))) {
            JSONObject data = new JSONObject();
            try {

                // The video URL itself is sent as video_id.
                data.put("video_id", getIntent().getExtras().getString("url"));
                data.put("video_type", videotype);
                data.put("video_source", getIntent().getExtras().getString("comingFrom"));

            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logException(e);
            }

            // A failed put is logged, and the event is still sent with the fields added so far.
            AnalyticsTracker.track(videoEvent, data);

        }
    }

    public void applyVideoAspectLayout() {
        if (videoView != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Height is 9/16 of the display width with integer truncation: a width of 1080 gives
            // 9720 / 16 = 607. The layout params must be RelativeLayout params or the cast throws.
            // Width is set only through the minimum width.
            int height = metrics.widthPixels * 9 / 16;
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();

            rlp.height = height;
            videoView.setMinimumWidth(metrics.widthPixels);
            videoView.setMinimumHeight(height);

            videoView.setLayoutParams(rlp);
            videoView.requestLayout();
        }
    }

    /**
     * Stretches the view to the display's current width and height and centers it. For example,
     * landscape metrics of 2340 by 1080 give a height of 1080. The center rule added here stays on
     * the params when applyVideoAspectLayout later restores the 16:9 height.
     */
    public void applyFullscreenLayout() {
        if (videoView != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();

            rlp.height = height;
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setMinimumWidth(width);
            videoView.setMinimumHeight(height);

            videoView.setLayoutParams(rlp);
            videoView.requestLayout();
        }
    }
}
