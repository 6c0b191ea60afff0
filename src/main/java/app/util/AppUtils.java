/*
 * Static helpers shared across the app's screens: they open videos, links and store pages through
 * intents, tint drawables with SRC_ATOP filters chosen by API level, pad and size views on
 * tablets, parse server timestamps and format them, and build HTML pages, session keys, file URLs
 * and size strings. Most methods read global state instead of taking it as parameters:
 * AppContext.appContext supplies resources, AppPreferences supplies brand colour, tokens, URLs and
 * the user's time-zone offset, and the remote config supplies the rating interval. The tablet
 * padding and narrow-screen checks compare the display width with the static fields
 * narrowScreenWidth and feedRecyclerWidth, so those must be assigned before the checks run. Many
 * date formatters parse a "yyyy-MM-dd'T'HH:mm:ss" prefix, optionally add the user's offset in
 * milliseconds, and format the shifted instant. Apart from formatShortDateTime, which rethrows,
 * each of them logs a parse failure and returns an empty string.
 */
package app.util;

import app.settings.ServerAddress;
import android.app.Activity;
import util.CacheInterceptor;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.model.ActivityItem2;
import app.analytics.AnalyticsTracker;
import app.common.CommonUtils;
import app.config.AppConfigStore;
import model.content.ContentItem;
import base.AppContext;
import app.core.session.SimpplrUtils;
import app.core.state.AppPreferences;
import app.database.queries.DatabaseCache;
import app.image3.DrawableUtils;
import io.PeopleEventBus;
import app.factories.LogListProvider;
import app.feed.model.FeedItem;
import app.image2.ImageViewCallback;
import app.legacy.LegacyUtils;
import app.models.TitledToggle;
import app.models.UrlState;
import app.remoteconfig.ConfigParameterHandler;
import app.state2.NetworkChecker;
import app.sync2.ApiCallback2;
import app.sync2.SyncManager;
import strings.StringUtils;
import app.view.ViewHolderHelper;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData;
import com.oblalin.aurora.zeus.utils.LiveDataBus.Registry;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;

import io.reactivex.subjects.PublishSubject;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class AppUtils {

    /**
     * Created when the class loads, so the lazy branch in getInstance only runs if a caller
     * assigns null to this public field first.
     */
    public static AppUtils instance = new AppUtils();
    public static boolean isAnimationEnabled = true;
    public static boolean isLoggingEnabled = true;
    /**
     * Width in px that tablet layouts compare the display width against. It stays 0 until it is
     * assigned elsewhere, and while it is 0 every tablet display counts as wider, because 0 is
     * below any real widthPixels.
     */
    public static int narrowScreenWidth;
    /**
     * Used instead of narrowScreenWidth for views tagged "feed_recyclerview", and always by
     * isNarrowHeaderScreen. Like narrowScreenWidth it is 0 until assigned.
     */
    public static int feedRecyclerWidth;
    public static boolean isLegacyMode;
    public static boolean isDebugMode;
    public static boolean isFirstLaunch;
    /**
     * Drawable ids kept in a fixed order. drawerIcons is assigned this same array object, not a
     * copy, so writing an element through either name changes what both see.
     */
    public static final Integer[] placeholderIcons = {R.drawable.favourites_detail, R.drawable.events, R.drawable.ic_question, R.drawable.must_read, R.drawable.onboarding, R.drawable.socialcampaign_big, R.drawable.ic_survey_icon, R.drawable.ic_recognition, R.drawable.launch_pad_icon};
    /** The navigation drawer's icons, paired by index with its string array (the same icons). */
    public static final Integer[] drawerIcons = placeholderIcons;

    public final ArrayList cachedItems = new ArrayList<>();

    public static boolean isPendingRefresh = false;

    /**
     * Opens the video in one specific installed app, whose package id appears in the code. When
     * that package is missing, getPackageInfo throws NameNotFoundException and the user is sent to
     * the package's store listing instead.
     */
    public static void openStreamVideo(Context context, String videoUrl) {
        try {
            String streamUrl = videoUrl;
            // Embed links become plain ones because the "/embed/" segment is collapsed to "/", so
            // ".../embed/abc" turns into ".../abc".
            if (streamUrl.contains("/embed/")) {
                streamUrl = streamUrl.replace("/embed/", "/");
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo("com.microsoft.stream", PackageManager.GET_META_DATA);
            // getPackageInfo either returns the info or throws, so this check only guards against
            // a null return.
            if (info != null) {
                // Create a new intent and add data to the intent
                Intent openPackageIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(streamUrl));
                // NEW_TASK is set because the context may be a non-Activity context, and starting
                // an activity from one without this flag throws.
                openPackageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricting the intent to the found package makes the system deliver it to that
                // app rather than to any handler of the URL.
                openPackageIntent.setPackage(info.packageName);
                // Start the intent
                context.startActivity(openPackageIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The market: scheme is handled by an installed store app. When none is installed,
            // ActivityNotFoundException leads to the web listing below.
            try {
                context.startActivity(new Intent
                        (Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + "com.microsoft.stream")));
            } catch (ActivityNotFoundException anfe) {
                // The web fallback has no catch of its own, so a device with no activity for the
                // https URL lets the exception escape to the caller.
                context.startActivity(new Intent
                        (Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + "com.microsoft.stream")));
            }
        }
    }

    /**
     * Maps a feed tab to the "comingFrom" extra that video screens receive. HOME, SITE and CONTENT
     * have values, and every other tab, or null, gives "".
     */
    public static String getComingFromValue(NavigationTab navigationTab) {
        String comingFrom = "";
        if (navigationTab == NavigationTab.HOME) {
            comingFrom = "homeFeed";
        } else if (navigationTab == NavigationTab.SITE) {
            comingFrom = "siteFeed";
        } else if (navigationTab == NavigationTab.CONTENT) {
            comingFrom = "content";
        }
        return comingFrom;
    }

    /**
     * Chooses the URL for LinkVideosViewActivity in a fixed priority. A YouTube playlist link
     * becomes an embed link, then an HTML snippet supplies its iframe src, then a provider name
     * matching the literal below supplies the provider's own video URL, and otherwise the raw URL
     * is used. The thumbnail extra is "" when the item has no valid thumbnail.
     */
    public static void openVideoLink(FeedItem feedItem, Context activityContext, NavigationTab navigationTab) {
        String imageURL = "";
        if (isValidText(feedItem.getThumbnailUrl())) {
            imageURL = feedItem.getThumbnailUrl();
        }
        // A watch link carrying both v=ID and list=... is rewritten by toEmbedYoutubeUrl to the
        // embed path ending in ID. A link with list= but no valid v parameter is passed through
        // unchanged.
        if (isValidText(feedItem.getUrl()) && feedItem.getUrl().contains("youtube.com") && isYoutubePlaylist(feedItem.getUrl())) {
            activityContext.startActivity(CommonUtils.newIntentWithExtra(activityContext, LinkVideosViewActivity.class, "imageUrl", imageURL).putExtra("comingFrom", AppUtils.getComingFromValue(navigationTab)).putExtra("url", toEmbedYoutubeUrl(feedItem.getUrl())));
        } else if (isValidText(feedItem.getHtml())) {
            activityContext.startActivity(CommonUtils.newIntentWithExtra(activityContext, LinkVideosViewActivity.class, "imageUrl", imageURL).putExtra("comingFrom", AppUtils.getComingFromValue(navigationTab)).putExtra("url", extractIframeSrc(feedItem.getHtml())));
        } else if (feedItem.getProviderName() != null && feedItem.getProviderName().equalsIgnoreCase("vbrick")) {
            activityContext.startActivity(CommonUtils.newIntentWithExtra(activityContext, LinkVideosViewActivity.class, "imageUrl", imageURL).putExtra("comingFrom", AppUtils.getComingFromValue(navigationTab)).putExtra("url", feedItem.getvBrickVideoUrl()));
        } else {
            activityContext.startActivity(CommonUtils.newIntentWithExtra(activityContext, LinkVideosViewActivity.class, "imageUrl", imageURL).putExtra("comingFrom", AppUtils.getComingFromValue(navigationTab)).putExtra("url", feedItem.getUrl()));
        }
    }


    /**
     * Only looks for the substring "list=" anywhere in the text, so it also matches a "list=" in
     * the path or in another parameter's value.
     */
    public static boolean isYoutubePlaylist(String url) {

        if (isValidText(url) && url.contains("list=")) {
            return true;
        }

        return false;
    }

    /**
     * Compares, ignoring case, against the localized album, event and blog strings and returns the
     * localized string itself. For example, "ALBUM" yields the exact resource text when that text
     * reads "Album". Null or any other value yields the page label.
     */
    public static String getContentListTypeLabel(Context ctx, String configurationItem) {

        String label = "";


        if (configurationItem != null) {
            if (configurationItem.equalsIgnoreCase(ctx.getString(R.string.content_list_type_album))) {
                label = ctx.getString(R.string.content_list_type_album);
            } else if (configurationItem.equalsIgnoreCase(ctx.getString(R.string.content_list_type_event))) {
                label = ctx.getString(R.string.content_list_type_event);
            } else if (configurationItem.equalsIgnoreCase(ctx.getString(R.string.content_list_type_blog))) {
                label = ctx.getString(R.string.content_list_type_blog);
            } else {
                label = ctx.getString(R.string.content_list_type_page);
            }
        } else {
            label = ctx.getString(R.string.content_list_type_page);

        }
        return label;
    }

    /**
     * Wraps HTML content in a full page for a WebView. The order inside the page is a head script
     * that reports page heights, the font faces, the downloaded mobile CSS, the brand colour
     * variables, the content div, the downloaded mobile JS and finally the format script. The
     * format script comes after the downloaded JS, so any function defined in that JS exists when
     * the format script calls it.
     */
    public static String buildContentHtml(String content, String baseUrl) {
        try {
            baseUrl = new URL(baseUrl).getAuthority();
        } catch (Exception e) {
            SimpplrUtils.logException(e);
        }
        // Formats the content with the downloaded mobile content script and forwards link clicks to the app
        String formatScript = "</script><script type=\"text/javascript\">window.simpplrFormatContent(document.getElementById('content'), {\n                mentionsUrlMap: {                    people: '/apex/ProfileAbout?profileId=:peopleId:',                    sites: '/apex/SiteDashboard?siteId=:siteId:',                    topics: '/topic/listing?topicId=:topicId:&term=:text:',                },                navigationCallback: function(json) {                     try {                        webkit.messageHandlers.internalLinkClickedCallBack.postMessage(json);                    } catch(err) {                        console.log('The iOS native context does not exist yet');                    }                    try {                        if (typeof Android != 'undefined') Android.internalLinkClickedCallBack(JSON.stringify(json))                    } catch (err) {                        console.log('The Android native context does not exist yet')                    }                },                baseUrl:'"
                + baseUrl
                + "'});</script>                <script type=\"text/javascript\"> function openImage(img){                         Android.openImage(img);                    }</script></body></html>";
        // Masking with 0xffffff drops the alpha byte before six-digit hex formatting, so an ARGB
        // value of 0xFF1A73E8 becomes "#1A73E8". The light and dark variables get the same colour.
        String brandCss = ":root {\n--branding-primary-color: "
                + String.format("#%06X", Integer.valueOf(AppPreferences.getBrandColorInt() & 0xffffff))
                + ";\n--branding-primary-color-dark-mode: "
                + String.format("#%06X", Integer.valueOf(AppPreferences.getBrandColorInt() & 0xffffff)) + ";\n}";
        AppPreferences.getInstance();
        // The downloaded CSS is read from the "NextPageTokenPopular" preferences file under
        // "MobileContentCSS". It is "" until a download has stored it, and the page then renders
        // with only the inline styles.
        String mobileContentCss = AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("MobileContentCSS", "");
        AppPreferences.getInstance();
        // The page calls methods on a JavaScript object named Android (postMobilePageLoadUpdate,
        // internalLinkClickedCallBack, openImage). A WebView showing it needs an interface
        // registered under that name for those calls to reach native code. Each call sits in a try
        // block, so a missing bridge only logs to the console. Heights are posted for
        // DOMContentLoaded and for load.
        return "<!DOCTYPE html><html class=\"no-js\" lang=\"en-US\"><head><meta charset=\"UTF-8\" /><meta content=\"IE=edge,chrome=1\" http-equiv=\"X-UA-Compatible\" /><meta content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no, viewport-fit=cover\" name=\"viewport\" /><script type=\"text/javascript\">function cssLoaded(cssType){try{webkit.messageHandlers.callbackHandler.postMessage({\"CSSName\":cssType,\"height\":document.body.offsetHeight});}catch(err){console.log('The iOS native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);} try{if(typeof Android!='undefined') Android.postMobilePageLoadUpdate({\"CSSName\":cssType,\"height\":document.body.offsetHeight});}catch(err){console.log('The Android native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);}} document.addEventListener(\"DOMContentLoaded\",function(event){try{webkit.messageHandlers.callbackHandler.postMessage({\"CSSName\":\"DOMContentLoaded\",\"height\":document.body.offsetHeight});}catch(err){console.log('The iOS native context does not exist yet DOMContentLoaded : '+document.body.offsetHeight);} try{if(typeof Android!='undefined') Android.postMobilePageLoadUpdate({\"CSSName\":\"DOMContentLoaded\",\"height\":document.body.offsetHeight});}catch(err){console.log('The Android native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);}});window.addEventListener(\"load\",function(event){try{webkit.messageHandlers.callbackHandler.postMessage({\"CSSName\":\"load\",\"height\":document.body.offsetHeight});}catch(err){console.log('The iOS native context does not exist yet load : '+document.body.offsetHeight);} try{if(typeof Android!='undefined') Android.postMobilePageLoadUpdate({\"CSSName\":\"load\",\"height\":document.body.offsetHeight});}catch(err){console.log('The Android native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);}});</script><style type=\"text/css\">@font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Regular');\n            font-weight:400;\n            font-style:normal\n        }\n        @font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Regular');\n            font-weight:500;\n            font-style:normal\n        }\n        @font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Semibold')\n            font-weight:700;\n            font-style:normal\n        }        @font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Bold');\n            font-weight:900;\n            font-style:normal\n        }"
                + mobileContentCss + brandCss + "</style></head><body><div class=\"Content\" id=\"content\">" + content
                + "</div><script type=\"text/javascript\">" + AppPreferences.getMobileContentJs() + formatScript;
    }

    /**
     * Uses the system display density and truncates. For example, 100 px at density 2.625 gives
     * 38.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Truncates toward zero, so 10 dp at density 2.625 gives 26 px rather than 26.25.
     */
    public static int dpToPxSystem(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Adds 0.5 so that a caller's later (int) cast rounds to the nearest pixel. For example, 10 dp
     * at density 2.625 returns 26.75, which casts to 27.
     */
    public static float dpToPxContext(float valueInDp, Context context) {
        return valueInDp * context.getResources().getDisplayMetrics().density + 0.5F;
    }

    /**
     * SRC_ATOP keeps the arrow's shape and alpha and replaces its colour with the brand colour.
     * API 29 and up uses BlendModeColorFilter and older versions use the PorterDuff overload, and
     * both give the same result.
     */
    public static Drawable getArrowDownDrawableBrand(Context ctx) {

        Drawable sortOrderArrowImg = ContextCompat.getDrawable(ctx, R.drawable.arrowdownbrand);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(AppPreferences.getBrandColorInt(), BlendMode.SRC_ATOP);
            sortOrderArrowImg.setColorFilter(filter);
        } else {
            sortOrderArrowImg.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP);
        }

        return sortOrderArrowImg;
    }

    /**
     * The same arrow as getArrowDownDrawableBrand, tinted white instead of the brand colour.
     */
    public static Drawable getWhiteArrowDownDrawable(Context ctx) {

        Drawable sortOrderArrowImg = ContextCompat.getDrawable(ctx, R.drawable.arrowdownbrand);
        int color = Color.WHITE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
            sortOrderArrowImg.setColorFilter(filter);
        } else {
            sortOrderArrowImg.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        return sortOrderArrowImg;
    }

    /**
     * Returns without doing anything when the context is null or DrawableUtils finds no drawable
     * for the id.
     */
    public static void tintDrawableBlack90(int drawable, Context ctx) {

        if (ctx == null) {
            return;
        }

        Drawable img = DrawableUtils.getDrawable(ctx, drawable);

        if (img == null) {
            return;
        }

        // The color resource is read from the given context, so the value can change with that
        // context's theme and configuration.
        int color = ctx.getColor(R.color.black_90);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
            img.setColorFilter(filter);
        } else {
            img.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * Same null guards and tint as tintDrawableBlack90, using plain black.
     */
    public static void tintDrawableBlackAlpha(int drawable, Context ctx) {

        if (ctx == null) {
            return;
        }

        Drawable img = DrawableUtils.getDrawable(ctx, drawable);

        if (img == null) {
            return;
        }

        int color = ctx.getColor(R.color.black);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
            img.setColorFilter(filter);
        } else {
            img.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        // Alpha 153 of 255 applies to the whole drawable on top of the colour filter.
        int alpha = 153;
        img.setAlpha(alpha);

    }

    /**
     * Strips one trailing occurrence, so "abc==" with "==" gives "abc". A null or empty value or
     * suffix, or a value without that ending, is returned unchanged.
     */
    public static String removeSuffix(String value, String suffix) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(suffix) && value.endsWith(suffix)) {
            return value.substring(0, value.length() - suffix.length());
        } else {
            return value;
        }
    }

    /**
     * Unlike the black tint helpers there is no null check, so a null context or a missing
     * drawable throws NullPointerException.
     */
    public static void applyCloseAllTint(Context ctx) {

        Drawable img = DrawableUtils.getDrawable(ctx, R.drawable.close_all);

        int color = ctx.getColor(R.color.stickwhite_90);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
            img.setColorFilter(filter);
        } else {
            img.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Tints the drawable the caller passes, in place, with the systemgrey2 color from the given
     * AppContext.
     */
    public static void applyGreyTint(AppContext appContext, Drawable img) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(appContext.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP);
            img.setColorFilter(filter);
        } else {
            img.setColorFilter(appContext.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * Treats the literal text "null", in any case, as missing, as well as null and "". For
     * example, "NULL" returns false, while " " returns true because nothing is trimmed.
     */
    public static boolean isValidText(String str) {
        if (str == null || str.isEmpty() || str.equalsIgnoreCase("null")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does nothing until a user time-zone name is stored. Otherwise the value is posted as text,
     * so 5 becomes "5".
     */
    public static void postLiveDataValue(int value) {

        if (AppUtils.isValidText(AppPreferences.getUserTimezoneName())) {
            String text = "" + value;
            // Registry.channels is keyed by int. Entry 0 is created on first use and stored, so
            // later calls reuse that one BusLiveData.
            SparseArray subjects = Registry.channels;
            BusLiveData liveData = (BusLiveData) subjects.get(0);
            if (liveData == null) {
                liveData = new BusLiveData();
                subjects.put(0, liveData);
            }
            liveData.setValue(text);
        }
    }

    /**
     * ctx must be an Activity, or the cast throws ClassCastException. Padding is applied only on
     * tablets whose display is wider than the reference width.
     */
    public static void applyScrollViewPadding(Context ctx, ScrollView scrollView) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = narrowScreenWidth;
        // The tag is cast to String before it is checked, so a view whose tag is another type
        // throws ClassCastException here.
        if (isValidText((String) scrollView.getTag()) && scrollView.getTag().equals("feed_recyclerview")) {
            screenWidth = feedRecyclerWidth;
        }

        if (AppUtils.isTabletDevice() && screenWidth < displayMetrics.widthPixels) {
            // clipToPadding(false) lets content scroll through the top padding instead of being
            // cut off at it.
            scrollView.setClipToPadding(false);
            // Scales 20 by densityDpi/160, so at 320 dpi the top padding is 40 px.
            int fiveDP = densityScaleDp(20);
            scrollView.setPadding(0, fiveDP, 0, 0);
        }

    }

    /**
     * The same rule as applyScrollViewPadding, applied to a NestedScrollView.
     */
    public static void applyNestedScrollPadding(Context ctx, NestedScrollView scrollView) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = narrowScreenWidth;
        if (isValidText((String) scrollView.getTag()) && scrollView.getTag().equals("feed_recyclerview")) {
            screenWidth = feedRecyclerWidth;
        }

        if (AppUtils.isTabletDevice() && screenWidth < displayMetrics.widthPixels) {
            scrollView.setClipToPadding(false);
            int fiveDP = densityScaleDp(20);
            scrollView.setPadding(0, fiveDP, 0, 0);
        }

    }

    public static void applyRecyclerPadding(Context ctx, RecyclerView recyclerView) {

        String[] carouselAdpaterNames = {"Album_Detail_PhotosnVideos_Fragment"};
        // A RecyclerView tagged with the carousel name, compared ignoring case, keeps its padding
        // and returns before the Activity cast.
        if (isValidText((String) recyclerView.getTag()) && ((String) recyclerView.getTag()).equalsIgnoreCase(carouselAdpaterNames[0])) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = narrowScreenWidth;
        if (isValidText((String) recyclerView.getTag()) && recyclerView.getTag().equals("feed_recyclerview")) {
            screenWidth = feedRecyclerWidth;
        }

        if (AppUtils.isTabletDevice() && screenWidth < displayMetrics.widthPixels) {
            recyclerView.setClipToPadding(false);
            // At 480 dpi this is 3 px on the sides and bottom and 60 px on top.
            int one = densityScaleDp(1);
            int fiveDP = densityScaleDp(20);
            recyclerView.setPadding(one, fiveDP, one, one);
        }

    }

    /**
     * Phones return false without touching ctx, so the Activity cast only happens on tablets. The
     * comparison always uses feedRecyclerWidth, whatever the view.
     */
    public static boolean isNarrowHeaderScreen(Context ctx) {

        boolean isNarrowScreen = false;
        if (AppUtils.isTabletDevice()) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int screenWidth = AppUtils.feedRecyclerWidth;

            if (AppUtils.isTabletDevice() && screenWidth < displayMetrics.widthPixels) {
                isNarrowScreen = true;
            }
        }
        return isNarrowScreen;
    }

    /**
     * True only on a tablet whose current configuration orientation is landscape. Any Context
     * works, because only its resources are read.
     */
    public static boolean isTabletLandscape(Context getApplicationContext) {

        boolean isTabletLanscape = false;

        if (isTabletDevice() && getApplicationContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isTabletLanscape = true;
        }
        return isTabletLanscape;
    }

    /**
     * On tablets, true when the display is wider than narrowScreenWidth. Phones always get false
     * without the cast.
     */
    public static boolean isNarrowScreen(Context ctx) {

        boolean isNarrowScreen = false;
        if (AppUtils.isTabletDevice()) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (narrowScreenWidth < displayMetrics.widthPixels) {
                isNarrowScreen = true;
            }
        }
        return isNarrowScreen;
    }

    /**
     * True when the item has a networks object with at least one of its three network fields
     * non-null.
     */
    public static boolean hasSocialNetworks(ActivityItem2 mActivityItem2) {

        if (mActivityItem2.getNetworks() != null) {
            if (mActivityItem2.getNetworks().getTwitter() != null || mActivityItem2.getNetworks().getLinkedin() != null || mActivityItem2.getNetworks().getFacebook() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when feed is on and the feed mode is neither "timeline" nor "timeline_comment",
     * compared ignoring case.
     */
    public static boolean shouldShowTimelineHeader() {

        boolean show = false;

        if (AppPreferences.isFeedOn()) {
            String feedMode = AppPreferences.getInstance().getFeedMode();
            String defaultFeedMode = FeedModes.DEFAULT;
            if (!feedMode.equalsIgnoreCase("timeline") &&
                    !AppPreferences.getInstance().getFeedMode().equalsIgnoreCase("timeline_comment")) {
                show = true;
            }
        }
        return show;
    }

    /**
     * ctx must be an AppCompatActivity, or the cast throws. The transaction object returned by
     * CommonUtils.beginTransaction receives the container id, the fragment and the fragment's
     * class name, in that order, before the final call on it.
     */
    public static void showFragment(Context ctx, BaseFragment fragment) {

        FragmentManager supportFragmentManager = ((AppCompatActivity) ctx).getSupportFragmentManager();
        androidx.fragment.app.a_2 addToBackStack = CommonUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
        addToBackStack.d(R.id.container_layout, fragment, null, 1);
        addToBackStack.c(fragment.getClass().getName());
        addToBackStack.h();
    }

    /**
     * Visible only on tablets wider than narrowScreenWidth. Phones always get GONE.
     */
    public static void setVisibilityByWidth(Context ctx, View view) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = narrowScreenWidth;

        if (AppUtils.isTabletDevice() && screenWidth < displayMetrics.widthPixels) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Tints the caller's placeholder in place, with no copy made, and shows it as the background
     * while Picasso loads. fit() makes Picasso wait until the view has been measured and then
     * resize to it, and centerCrop fills the view. The callback receives the view, the placeholder
     * and the mode value 6.
     */
    public static void loadPictureWithPlaceholder(String imageUrl, Context ctx, ImageView imageview, com.squareup.picasso.Picasso imageCacheInstance, Drawable placeHolderWithTint) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(ctx.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP);
            placeHolderWithTint.setColorFilter(filter);
        } else {
            placeHolderWithTint.setColorFilter(ctx.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);

        }
        imageview.setBackground(placeHolderWithTint);
        imageCacheInstance.load(imageUrl).fit().centerCrop()
                .into(imageview, new ImageViewCallback(imageview, placeHolderWithTint, 6));
    }


    public static void loadProfilePicture(String imageUrl, Context ctx, ImageView imageview, com.squareup.picasso.Picasso imageCacheInstance) {

        final Drawable placeHolder = DrawableUtils.getDrawable(ctx, R.drawable.profile_redesign_placeholder);
        // This is the same drawable object as placeHolder, so tinting it also changes placeHolder.
        Drawable placeHolderWithTint = placeHolder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(ctx.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP);
            placeHolderWithTint.setColorFilter(filter);
        } else {
            placeHolderWithTint.setColorFilter(ctx.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);
        }
        imageview.setBackground(placeHolderWithTint);

        // The same loading chain as loadPictureWithPlaceholder, with this method's own profile
        // placeholder and mode value 5.
        imageCacheInstance.load(imageUrl).fit().centerCrop()
                .into(imageview, new ImageViewCallback(imageview, placeHolderWithTint, 5));
    }

    public static int getBlack40Color(Context context) {
        return context.getColor(R.color.black_40a);
    }

    /**
     * Decides whether to ask for an app rating. The interval in days comes from the
     * "AppStoreRatingInterval" config value, taken from the activated configs, then the defaults,
     * and otherwise 30. The prompt is allowed only while the user has not rated and it has been
     * shown fewer than 3 times. The interval is then measured from the last time it was shown, or
     * from the install date when it has never been shown.
     */
    public static boolean shouldShowRatingPrompt() {

        // Reads the rating interval from the remote config, falling back to the defaults
        ConfigParameterHandler handler = app.remoteconfig.RemoteConfig.getInstance().parameterHandler;
        String intervalValue = ConfigParameterHandler.getStringFromCache(handler.activatedConfigs, "AppStoreRatingInterval");
        String intervalText = "";
        if (intervalValue == null) {
            intervalValue = ConfigParameterHandler.getStringFromCache(handler.defaultConfigs, "AppStoreRatingInterval");
            if (intervalValue == null) {
                ConfigParameterHandler.logParameterValueDoesNotExist("AppStoreRatingInterval", "String");
                intervalValue = "";
            }
        }

        int interval;
        // A missing or "null" config value takes the 30-day default below. A value that is valid
        // text but not an integer makes parseInt throw NumberFormatException.
        if (isValidText(intervalValue)) {
            ConfigParameterHandler intervalHandler = app.remoteconfig.RemoteConfig.getInstance().parameterHandler;
            String activatedValue = ConfigParameterHandler.getStringFromCache(intervalHandler.activatedConfigs, "AppStoreRatingInterval");
            if (activatedValue != null) {
                intervalText = activatedValue;
            } else {
                String defaultValue = ConfigParameterHandler.getStringFromCache(intervalHandler.defaultConfigs, "AppStoreRatingInterval");
                if (defaultValue != null) {
                    intervalText = defaultValue;
                } else {
                    ConfigParameterHandler.logParameterValueDoesNotExist("AppStoreRatingInterval", "String");
                }
            }
            interval = Integer.parseInt(intervalText);
        } else {
            interval = 30;
        }

        boolean showRatingPrompt = false;

        ReviewRating reviewRating = DatabaseCache.getInstance().getReviewRating();

        // For example, with interval 30: shown once, last shown 40 days ago gives true; last shown
        // 10 days ago gives false; shown 3 times gives false whatever the dates.
        if (reviewRating.getAlreadyRated() == 0 && reviewRating.getShownCount() < 3) {

            // When a last-shown date exists, it alone decides the result, and the install date is
            // not consulted.
            if (isValidText(reviewRating.getLastShownDate())) {
                return daysSince(reviewRating.getLastShownDate()) >= interval;
            }

            if (isValidText(reviewRating.getAppInstallDate()) && daysSince(reviewRating.getAppInstallDate()) >= interval) {
                showRatingPrompt = true;
            }

        }

        return showRatingPrompt;
    }

    /**
     * Parses with the Date(String) constructor, which throws IllegalArgumentException on text it
     * cannot read. Whole days are truncated toward zero, so 47.9 hours gives 1 and a future
     * timestamp gives 0 or less.
     */
    public static long daysSince(String timeStamp) {
        Date startDate = new Date(timeStamp);
        long diff = new Date().getTime() - startDate.getTime();
        long days = diff / (1000 * 60 * 60 * 24);

        return days;
    }

    /**
     * Shifts the current time to the user's time zone. The current UTC wall time is formatted,
     * then parsed back in the device zone, which subtracts the device offset. Adding the user's
     * offset in milliseconds then gives an instant that, shown in the device zone, reads as the
     * user's wall time. For example, with a device at UTC+2 and a user at UTC+5, the result is now
     * minus 2 hours plus 5 hours. Any failure returns the plain current time.
     */
    public static Date getServerDateNow() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            final Date localDateTime = new Date();
            final String utcTime = sdf.format(localDateTime.getTime());
            String dateString = utcTime;
            DateFormat format = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.getDefault());
            Date date = format.parse(dateString);
            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
            return new Date(batchTimeInMillis);
        } catch (Exception e) {
        }

        return new Date();

    }

    public static String generateEncryptedSessionKey() {
        String encodedUserKey = "";
        String orgId = AppPreferences.getOrgIdFromEmail();
        String userId = AppPreferences.getSfUserId();


        // 18-character ids are cut to their first 15 characters, and ids of any other length are
        // kept whole.
        if (orgId.length() == 18) {
            orgId = orgId.substring(0, 15);
        }

        if (userId.length() == 18) {
            userId = userId.substring(0, 15);
        }

        try {

            // Payload is timestamp#$#$#$orgId#$#$#$userId
            String key = new Date().getTime() + "#$#$#$" + orgId + "#$#$#$" + userId;
            // getBytes uses the platform default charset, and the same bytes feed both the SHA-512
            // hash and the cipher.
            byte[] keyBytes = key.getBytes();

            String ivKey = orgId + "IV_SALT_PLACEHOLDER";
            // The IV is the first 16 characters of orgId followed by a fixed suffix, so it is the
            // same for every key from one org. The suffix's length ensures substring(0, 16) never
            // runs short, even for an empty orgId.
            byte[] ivKeyBytes = ivKey.substring(0, 16).getBytes();

            // The AES key is the 32-byte SHA-256 of orgId, which gives AES-256. hashkeyforEnc is
            // the first 40 Base64 characters of the payload's SHA-512, and hashkeyforVerif is the
            // first 32 Base64 characters of that hash hashed again.
            byte[] orgIdHash = digestBytes("SHA-256", orgId.getBytes());
            byte[] keyHash = digestBytes("SHA-512", keyBytes);
            byte[] keyHashTwice = digestBytes("SHA-512", keyHash);
            String hashkeyforEnc = Base64.encodeToString(keyHash, Base64.NO_WRAP).substring(0, 40);
            String hashkeyforVerif = Base64.encodeToString(keyHashTwice, Base64.NO_WRAP).substring(0, 32);

            // The payload is AES/CBC encrypted with the SHA-256 of the org id as key
            String encryptedKey;
            try {
                IvParameterSpec iv = new IvParameterSpec(ivKeyBytes);
                SecretKeySpec skeySpec = new SecretKeySpec(orgIdHash, "AES");

                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
                encryptedKey = Base64.encodeToString(cipher.doFinal(keyBytes), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                SimpplrUtils.logException(e);
                // When encryption fails, encryptedKey is null, the replaceAll below throws, and
                // the outer catch logs it, so the method returns "".
                encryptedKey = null;
            }

            // Base64 padding is stripped and recorded as marker letters in front of the key
            String encodedKey = encryptedKey.replaceAll("\n", "");
            String pad;
            // Marker letters record the Base64 padding that was stripped: "C" when there was none,
            // "A" for "==" and "B" for a single "=". With "==", the first check leaves pad empty,
            // the second sets "A" and strips both signs, and the third no longer matches.
            if (!encodedKey.endsWith("=")) {
                pad = "C";
            } else {
                pad = "";
            }

            if (encodedKey.endsWith("==")) {
                pad = "A";
                encodedKey = removeSuffix(encodedKey, "==");
            }

            if (encodedKey.endsWith("=")) {
                pad = "B";
                encodedKey = removeSuffix(encodedKey, "=");
            }

            // The SHA-256 of orgId is 32 bytes, which Base64 always encodes as 44 characters
            // ending in one "=". So this key always adds the lowercase marker "b" and loses that
            // one sign.
            String hashkey = Base64.encodeToString(orgIdHash, Base64.NO_WRAP).replaceAll("\n", "");

            if (!hashkey.endsWith("=")) {
                pad = pad.concat("c");
            }

            if (hashkey.endsWith("==")) {
                pad = pad + "a";
                hashkey = removeSuffix(hashkey, "==");
            }

            if (hashkey.endsWith("=")) {
                pad = pad + "b";
                hashkey = removeSuffix(hashkey, "=");
            }

            // Final layout: the markers, then characters 0–31, 0–15 and, after the hash key, 16–31
            // of hashkeyforEnc, then the encrypted payload, the verification hash, and the mixed
            // org and user ids.
            String prefix = pad + hashkeyforEnc.substring(0, 32) + hashkeyforEnc.substring(0, 16) + hashkey + hashkeyforEnc.substring(16, 32);
            encodedUserKey = prefix + encodedKey + hashkeyforVerif + mixWithDigest(orgId) + mixWithDigest(userId);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);

        }

        return encodedUserKey;
    }

    // Interleaves each character of the value with the matching character of its SHA-256 Base64 digest
    public static String mixWithDigest(String str) {
        String finalString = "";
        try {
            // Text longer than 48 characters is returned as is, without mixing.
            if (str.length() > 48) {
                return str;
            }

            byte[] hashOrgId = digestBytes("SHA-256", str.getBytes());
            // Flag 2 is Base64.NO_WRAP, so the digest text has no line breaks.
            String stringHashOrgCode = android.util.Base64.encodeToString(hashOrgId, 2);

            // For "ab" the result is a, digest[0], b, digest[1]. The output is twice the input
            // length, and the digest's later characters are unused.
            for (Integer k = 0; k < str.length(); k++) {
                finalString += "" + str.charAt(k);
                finalString += "" + stringHashOrgCode.charAt(k);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);

        }

        return finalString;
    }

    /**
     * Upper-cases only the first character, so "hello world" becomes "Hello world". Null and ""
     * are returned unchanged.
     */
    public static String capitalize(final String line) {

        if (line == null || line.isEmpty()) {
            return line;
        }
        String value = line.substring(0, 1).toUpperCase() + line.substring(1);

        return value;

    }

    public static String formatServerDateTime(String dateToFormatISO) {
        String formattedDate = "";

        try {
            // The pattern stops at seconds and parse reads only a leading match, so trailing text
            // such as fractions or a zone is ignored and the rest is read in the device zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));

            Date date = format.parse(dateToFormatISO);

            long batchTime = date.getTime();
            AppPreferences.getInstance();
            // The user's offset in milliseconds is added before formatting, so the date shown can
            // roll to the next or previous day.
            final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();

            final Date dateTime = new Date(batchTimeInMillis);

            Calendar todayCal = Calendar.getInstance();
            todayCal.setTime(dateTime);

            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);

            SimpleDateFormat fmtOnlyDate = new SimpleDateFormat("MMM dd, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));

            formattedDate = fmtOnlyDate.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return "";

        }

        return formattedDate;
    }

    /**
     * The zone in the input is honoured by the Z field, and no user offset is added. Failure
     * returns "".
     */
    public static String formatIsoDateTimeMmm(String dateToFormatISO) {

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LegacyUtils.getLocaleFor(AppContext.appContext));
        String formattedDate = "";

        try {
            Date date = format.parse(dateToFormatISO);

            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime;
            final Date dateTime = new Date(batchTimeInMillis);

            SimpleDateFormat someDate = new SimpleDateFormat("MMM dd, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));
            formattedDate = someDate.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);

        }

        return formattedDate;

    }

    /**
     * Returns the localized "today" or "yesterday" when the parsed time falls on today's or
     * yesterday's calendar day in the device zone. Otherwise it returns the date prefixed with the
     * English text " on " whatever the locale. The input needs milliseconds after the seconds.
     */
    public static String formatRelativeDateTime(Context ctx, String datetimeStr) {
        String formattedDate = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", LegacyUtils.getLocaleFor(AppContext.appContext));

            Date date = format.parse(datetimeStr);

            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime;

            final Date dateTime = new Date(batchTimeInMillis);

            Calendar todayCal = Calendar.getInstance();
            todayCal.setTime(dateTime);

            Calendar today = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);

            // Day comparison uses year plus day-of-year, so the same day-of-year in another year
            // does not match. yesterday is computed with Calendar.add, which rolls correctly
            // across a year boundary.
            if (todayCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && todayCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                formattedDate = ctx.getString(R.string.common_today);
            } else if (todayCal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && todayCal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                formattedDate = ctx.getString(R.string.common_yesterday);
            } else {
                SimpleDateFormat fmtOnlyDate = new SimpleDateFormat("MMM dd, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));
                formattedDate = " on " + fmtOnlyDate.format(dateTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return formattedDate;

        }

        return formattedDate;
    }

    /**
     * Formats as weekday, month, day, then hour and minute with the am/pm strings from resources,
     * and no user offset. A parse failure is not caught but rethrown unchanged through
     * sneakyThrow, so the caller receives the ParseException.
     */
    public static String formatShortDateTime(Context ctx, String dateToFormatISO) {

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        String formattedDate = "";

        try {
            Date date = format.parse(dateToFormatISO);

            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime;
            final Date dateTime = new Date(batchTimeInMillis);

            Calendar todayCal = Calendar.getInstance();
            todayCal.setTime(dateTime);

            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);

            SimpleDateFormat someDate = new SimpleDateFormat("EEE MMM dd, h:mma", LegacyUtils.getLocaleFor(AppContext.appContext));

            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            // Replacing the AM/PM symbols makes the "a" field print the app's own localized
            // strings instead of the locale's defaults.
            symbols.setAmPmStrings(new String[]{ctx.getString(R.string.am), ctx.getString(R.string.pm)});
            someDate.setDateFormatSymbols(symbols);

            formattedDate = someDate.format(dateTime);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

        return formattedDate;

    }

    /**
     * Counts calendar days between two dates, ignoring the time of day. Both calendars are cloned
     * first, so the caller's objects are not moved.
     */
    public static int daysBetween(Calendar date1, Calendar date2) {
        date1 = (Calendar) date1.clone();
        date2 = (Calendar) date2.clone();
        if (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)) {
            return Math.abs(date1.get(Calendar.DAY_OF_YEAR) - date2.get(Calendar.DAY_OF_YEAR));
        } else {
            // Swapping makes date1 the later year. The loop then steps date1 back one year at a
            // time, adding that year's length in days.
            if (date2.get(Calendar.YEAR) > date1.get(Calendar.YEAR)) {
                Calendar temp = date2;
                date2 = date1;
                date1 = temp;
            }
            int dayOfYear = date1.get(Calendar.DAY_OF_YEAR);

            // Adds the length of every year between the two dates
            int diff = 0;
            while (date1.get(Calendar.YEAR) > date2.get(Calendar.YEAR)) {
                date1.add(Calendar.YEAR, -1);
                diff += date1.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            // For example, with date2 on day 365 of a 365-day year and date1 on day 1 of the next
            // year, the loop adds 365 and returns 365 - 365 + 1 = 1.
            return diff - date2.get(Calendar.DAY_OF_YEAR) + dayOfYear;
        }
    }

    /**
     * Each call builds a new client whose disk cache is the app's cache directory, capped at the
     * given number of bytes. CacheInterceptor runs as an application interceptor on every request.
     */
    public static okhttp3.OkHttpClient buildCachedHttpClient() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.cache(new okhttp3.Cache(AppContext.appContext.getCacheDir(), 10485760L));
        builder.addInterceptor(new CacheInterceptor());
        return builder.build();
    }

    /**
     * Queues two asynchronous downloads, for the CSS and then the JS, whose URLs differ only in
     * file_type. Each carries the app's package and release versions, and each callback is given
     * the file name it saves under. enqueue does not block, and the two can finish in either
     * order.
     */
    public static void downloadMobileContentAssets() {
        SyncManager cssManager = SyncManager.getInstance();
        AppPreferences.getInstance();
        String cssUrl = ServerAddress.of("https://services.portal.example/mobile/asset-download.php?app_version=") + AppPreferences.getPackageVersion()
                + "&file_type=css&release_version=" + AppPreferences.getReleaseVersion();
        ((retrofit2.Call) cssManager.externalApiService.downloadFileWithDynamicUrlSync(cssUrl)).enqueue(new ApiCallback2(0, cssManager, "mobileContent.css"));
        SyncManager jsManager = SyncManager.getInstance();
        AppPreferences.getInstance();
        String jsUrl = ServerAddress.of("https://services.portal.example/mobile/asset-download.php?app_version=") + AppPreferences.getPackageVersion()
                + "&file_type=js&release_version=" + AppPreferences.getReleaseVersion();
        ((retrofit2.Call) jsManager.externalApiService.downloadFileWithDynamicUrlSync(jsUrl)).enqueue(new ApiCallback2(0, jsManager, "mobileContent.js"));
    }


    /**
     * Formats the date as "MMM d, yyyy", and when addAtString is true appends the localized "at"
     * and an "h:mm a" time with the app's AM/PM strings. No user offset is added. A parse failure
     * returns "".
     */
    public static String formatDateTimeWithLabel(Context ctx, String dateToFormatISO, boolean addAtString) {

        String formattedDate = "";
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        try {
            Date date = format.parse(dateToFormatISO);
            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime;
            final Date dateTime = new Date(batchTimeInMillis);

            SimpleDateFormat someDate = new SimpleDateFormat("MMM d, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));
            SimpleDateFormat someTime = new SimpleDateFormat("h:mm a", LegacyUtils.getLocaleFor(AppContext.appContext));

            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            symbols.setAmPmStrings(new String[]{ctx.getString(R.string.am), ctx.getString(R.string.pm)});
            someTime.setDateFormatSymbols(symbols);

            String date1 = someDate.format(dateTime);
            String time1 = someTime.format(dateTime);

            if (addAtString) {
                formattedDate = date1 + " " + ctx.getResources().getString(R.string.common_at) + " " + time1;
            } else {
                formattedDate = date1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return formattedDate;

        }
        return formattedDate;
    }


    /**
     * Only the time is returned, with no space before the app's AM/PM string, after adding the
     * user's offset. For example, 15:05 gives "3:05" followed by the pm string.
     */
    public static String formatTimeAmPm(String dateToFormatISO) {

        String result = "";
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        try {

            Date date = f.parse(dateToFormatISO);
            long batchTime = date.getTime();
            AppPreferences.getInstance();
            final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
            final Date dateTime = new Date(batchTimeInMillis);


            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(dateTime);
            Calendar todayCal = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            SimpleDateFormat someDate = new SimpleDateFormat("h:mma", LegacyUtils.getLocaleFor(AppContext.appContext));

            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            symbols.setAmPmStrings(new String[]{AppContext.appContext.getString(R.string.am), AppContext.appContext.getString(R.string.pm)});
            someDate.setDateFormatSymbols(symbols);

            result = someDate.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return result;

        }
        return result;
    }

    /**
     * Month abbreviation and two-digit day, after adding the user's offset.
     */
    public static String formatYesterdayDayMonth(String dateToFormatISO) {

        String result = "";
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        try {

            Date date = f.parse(dateToFormatISO);
            long batchTime = date.getTime();
            AppPreferences.getInstance();
            final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
            final Date dateTime = new Date(batchTimeInMillis);


            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(dateTime);
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            SimpleDateFormat someDate = new SimpleDateFormat("MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));

            result = someDate.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return result;

        }
        return result;
    }

    /**
     * Weekday, month abbreviation and two-digit day, after adding the user's offset.
     */
    public static String formatYesterdayWeekday(String dateToFormatISO) {

        String result = "";
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        try {

            Date date = f.parse(dateToFormatISO);
            long batchTime = date.getTime();
            AppPreferences.getInstance();
            final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
            final Date dateTime = new Date(batchTimeInMillis);


            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(dateTime);
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            SimpleDateFormat someDate = new SimpleDateFormat("EEE MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));

            result = someDate.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return result;

        }
        return result;
    }

    /**
     * Same output as formatTimeAmPm but without the user's offset, so the parsed device-zone time
     * is shown as is.
     */
    public static String formatTimeAmPmNoOffset(String dateToFormatISO) {

        String result = "";
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        try {

            Date date = f.parse(dateToFormatISO);
            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime;
            final Date dateTime = new Date(batchTimeInMillis);


            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(dateTime);
            Calendar todayCal = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            SimpleDateFormat someDate = new SimpleDateFormat("h:mma", LegacyUtils.getLocaleFor(AppContext.appContext));

            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            symbols.setAmPmStrings(new String[]{AppContext.appContext.getString(R.string.am), AppContext.appContext.getString(R.string.pm)});
            someDate.setDateFormatSymbols(symbols);

            result = someDate.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return result;

        }
        return result;
    }

    public static boolean hasPrefix0f(String url) {

        boolean promote = false;

        if (isValidText(url)) {
            // Both prefix checks test the text returned by StringUtils.normalize, not the raw URL,
            // and return false for missing text.
            if (StringUtils.normalize(url).startsWith("0f")) {
                promote = true;
            }
        }

        return promote;
    }

    public static boolean hasPrefix00(String url) {

        boolean promote = false;

        if (isValidText(url)) {
            if (StringUtils.normalize(url).startsWith("00")) {
                promote = true;
            }
        }

        return promote;
    }

    /**
     * Formats as weekday, day, month abbreviation and year. Null or "" returns "" at once.
     */
    public static String formatEventDate(String dateToFormatISO) {

        String formattedDate = "";

        if (dateToFormatISO == null || dateToFormatISO.isEmpty()) {
            return formattedDate;
        }


        // When a user time-zone ISO value is stored, the parsed time is formatted without an
        // offset. Otherwise the user's offset is added.
        if (isValidText(AppPreferences.getUserTimezoneIso())) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
            Date date;
            try {
                date = f.parse(dateToFormatISO);
                long batchTime = date.getTime();
                final long batchTimeInMillis = batchTime;
                final Date dateTime = new Date(batchTimeInMillis);

                SimpleDateFormat someDate = new SimpleDateFormat("EEE dd MMM, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));

                formattedDate = someDate.format(dateTime);

            } catch (Exception e) {
                e.printStackTrace();
                SimpplrUtils.logException(e);
            }
        } else {

            DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
            Date date;
            try {
                // A trailing "Z" becomes "+0000", but the pattern stops at seconds, so parse
                // leaves anything after them unread either way.
                dateToFormatISO = dateToFormatISO.replaceAll("Z$", "+0000");
                date = f.parse(dateToFormatISO);

                long batchTime = date.getTime();
                AppPreferences.getInstance();
                final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
                final Date dateTime = new Date(batchTimeInMillis);

                SimpleDateFormat someDate = new SimpleDateFormat("EEE dd MMM, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));

                formattedDate = someDate.format(dateTime);

            } catch (Exception e) {
                e.printStackTrace();
                SimpplrUtils.logException(e);
            }
        }

        return formattedDate;
    }

    /**
     * Shows a creation date, or the edit date marked with the localized "edited" text when the
     * edit falls on a later calendar day. The edit date is used only when daysBetween of the two
     * is above 0. The dates are shifted by the user's offset when toLocalCurrentTimezone is true.
     */
    public static String formatEditedTimestamp(Context ctx, String dateToFormat, String editedDateToFormat, boolean toLocalCurrentTimezone) {


        String finalFormattedDate = "";

        TimeZone defaultTZ = TimeZone.getDefault();

        // This changes the default zone for the whole process, so other threads formatting dates
        // meanwhile also see UTC. The formats and calendars created after this line use UTC, and
        // the finally block restores the previous default even when parsing fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LegacyUtils.getLocaleFor(AppContext.appContext));

        try {

            // The input needs milliseconds and an RFC 822 zone after the seconds.
            Date date = f.parse(dateToFormat);
            Date editedDate = null;
            if (toLocalCurrentTimezone) {
                long batchTime = date.getTime();
                AppPreferences.getInstance();
                final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
                editedDate = new Date(batchTimeInMillis);
            } else {
                long batchTime = date.getTime();
                editedDate = new Date(batchTime);
            }

            SimpleDateFormat someDate = new SimpleDateFormat("EEE MMM dd, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));
            if (AppUtils.isValidText(editedDateToFormat)) {

                Date editedDateSaved = f.parse(editedDateToFormat);

                if (toLocalCurrentTimezone) {
                    long batchTime2 = editedDateSaved.getTime();
                    AppPreferences.getInstance();
                    final long batchTimeInMillis2 = batchTime2 + AppPreferences.getCurrentUserTimeZone();
                    editedDateSaved = new Date(batchTimeInMillis2);
                } else {
                    long batchTime2 = editedDateSaved.getTime();
                    editedDateSaved = new Date(batchTime2);
                }

                Calendar targetCal = Calendar.getInstance();
                targetCal.setTime(editedDateSaved);
                Calendar todayCal = Calendar.getInstance();
                todayCal.setTime(editedDate);

                if (daysBetween(targetCal, todayCal) > 0) {
                    finalFormattedDate = someDate.format(editedDateSaved) + " (" + ctx.getResources().getString(R.string.common_edited) + ")";
                } else {
                    finalFormattedDate = someDate.format(editedDate);
                }

            } else {
                Calendar targetCal = Calendar.getInstance();
                targetCal.setTime(editedDate);

                finalFormattedDate = someDate.format(editedDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
        } finally {
            TimeZone.setDefault(defaultTZ);
        }
        return finalFormattedDate;
    }

    /**
     * Uses the device's default locale for both patterns, unlike the neighbouring methods, and has
     * no offset. For example, input of year-month-day form gives the month abbreviation, day and
     * year.
     */
    public static String formatDateMmmDdYyyy(String dateString) {

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date date;

        String updatedDate = "";
        try {

            date = f.parse(dateString);
            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime;

            final Date firstDate = new Date(batchTimeInMillis);

            SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd, yyyy");
            updatedDate = sdf2.format(firstDate);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return updatedDate;

        }
        return updatedDate;

    }

    /**
     * Parses a full weekday name followed by month abbreviation and day, with no year, and returns
     * only the month abbreviation and day.
     */
    public static String formatDayMonth(String formattedDateMFR) {

        try {

            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));
            Date date = outputFormat.parse(formattedDateMFR);
            long batchTime = date.getTime();
            final long batchTimeInMillis = batchTime;
            final Date dateTime = new Date(batchTimeInMillis);
            SimpleDateFormat timeFormatHST = new SimpleDateFormat("MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));
            return timeFormatHST.format(dateTime);

        } catch (ParseException e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return "";

        }
    }

    /**
     * The two parts are joined with a space and parsed as "EEE, MMM dd yyyy". So the first must
     * hold the short weekday, month and day, and the second must begin with the year. The full
     * weekday name is then formatted from the parsed date.
     */
    public static String getDayOfWeekName(String startDate, String actualTime) {

        try {

            String startHour = startDate + " " + actualTime;
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMM dd yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));
            Date date = outputFormat.parse(startHour);
            SimpleDateFormat timeFormatHST = new SimpleDateFormat("EEEE", LegacyUtils.getLocaleFor(AppContext.appContext));
            return timeFormatHST.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return "";
        }
    }

    /**
     * For valid text, returns date, the localized "at" and time, without an offset.
     */
    public static String formatPostDate(androidx.fragment.app.FragmentActivity activity, String postTime) {

        if (AppUtils.isValidText(postTime)) {

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
            String formattedDate = "";

            try {
                Date date = format.parse(postTime);

                long batchTime = date.getTime();
                final long batchTimeInMillis = batchTime;

                final Date dateTime = new Date(batchTimeInMillis);

                SimpleDateFormat someDate = new SimpleDateFormat("MMM dd, yyyy",
                        LegacyUtils.getLocaleFor(AppContext.appContext));
                String date1 = someDate.format(dateTime);

                SimpleDateFormat someTime = new SimpleDateFormat("h:mma", LegacyUtils.getLocaleFor(AppContext.appContext));

                DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
                symbols.setAmPmStrings(new String[]{activity.getString(R.string.am), activity.getString(R.string.pm)});
                someTime.setDateFormatSymbols(symbols);
                String time1 = someTime.format(dateTime);
                formattedDate = date1 + " " + activity.getResources().getString(R.string.common_at) + " " + time1;

            } catch (ParseException e) {
                e.printStackTrace();
                SimpplrUtils.logException(e);
                return "";

            }
            return formattedDate;

        } else {

            // With no post time, the current moment is used. The date is formatted in UTC with no
            // offset.
            String formattedDate = "";

            DateFormat format = new SimpleDateFormat("MMM dd, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = format.format(new Date());

            SimpleDateFormat someTime = new SimpleDateFormat("h:mma", LegacyUtils.getLocaleFor(AppContext.appContext));
            someTime.setTimeZone(TimeZone.getTimeZone("UTC"));

            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            symbols.setAmPmStrings(new String[]{activity.getString(R.string.am), activity.getString(R.string.pm)});
            someTime.setDateFormatSymbols(symbols);
            AppPreferences.getInstance();
            // format(Object) accepts a millisecond Long. Adding the user's offset and formatting
            // in UTC prints the user's wall clock time, so 10:00 UTC with an offset of +5:30 shows
            // 3:30PM.
            String time1 = someTime.format(new Date().getTime() + AppPreferences.getCurrentUserTimeZone());

            formattedDate = formattedDate + " " + activity.getResources().getString(R.string.common_at) + " " + time1;
            return formattedDate;

        }
    }

    /**
     * Parses "EEE, MMM dd" text and returns only the two-digit day.
     */
    public static String formatDayOfMonthShort(String formattedDateMFR) {

        try {

            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));
            Date date = outputFormat.parse(formattedDateMFR);
            SimpleDateFormat timeFormatHST = new SimpleDateFormat("dd", LegacyUtils.getLocaleFor(AppContext.appContext));
            return timeFormatHST.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return "";

        }
    }

    public static String formatDayOfMonth(Context ctx, String formattedDateMFR, boolean toLocalCurrentTimezone) {


        try {

            Locale locale = LegacyUtils.getLocaleFor(AppContext.appContext);
            // Parsing in UTC reads the instant from the input's own zone field. The "dd" output is
            // then formatted in the device zone, after the optional user offset.
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = f.parse(formattedDateMFR);

            Date targetDate = null;
            if (toLocalCurrentTimezone) {
                long batchTime = date.getTime();
                AppPreferences.getInstance();
                final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
                targetDate = new Date(batchTimeInMillis);
            } else {
                long batchTime = date.getTime();
                targetDate = new Date(batchTime);
            }

            final Date dateTime = targetDate;

            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(dateTime);

            Calendar todayCal = Calendar.getInstance();


            SimpleDateFormat timeFormatHST = new SimpleDateFormat("dd",
                    LegacyUtils.getLocaleFor(AppContext.appContext));
            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            symbols.setAmPmStrings(new String[]{ctx.getString(R.string.am), ctx.getString(R.string.pm)});
            timeFormatHST.setDateFormatSymbols(symbols);
            return timeFormatHST.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return "";
        }
    }

    /**
     * Parses "EEE, MMM dd" text and returns the month abbreviation upper-cased with the default
     * locale's rules.
     */
    public static String formatMonthUpper(String formattedDateMFR) {

        try {

            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));
            Date date = outputFormat.parse(formattedDateMFR);
            SimpleDateFormat timeFormatHST = new SimpleDateFormat("MMM", LegacyUtils.getLocaleFor(AppContext.appContext));
            return timeFormatHST.format(date).toUpperCase();

        } catch (ParseException e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return "";

        }
    }

    /**
     * Returns the month abbreviation upper-cased, after adding the user's offset when
     * toLocalCurrentTimezone is true. A parse failure returns "".
     */
    public static String formatMonthUpperFromDate(String dateToFormatISO, boolean toLocalCurrentTimezone) {


        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        String formattedDate = "";

        try {
            Date date = format.parse(dateToFormatISO);
            Date targetDate = null;

            if (toLocalCurrentTimezone) {
                long batchTime = date.getTime();
                AppPreferences.getInstance();
                final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
                targetDate = new Date(batchTimeInMillis);
            } else {
                long batchTime = date.getTime();
                targetDate = new Date(batchTime);
            }

            final Date dateTime = targetDate;

            SimpleDateFormat someDate = new SimpleDateFormat("MMM", LegacyUtils.getLocaleFor(AppContext.appContext));

            formattedDate = someDate.format(dateTime).toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return formattedDate;

        }
        return formattedDate;

    }

    /**
     * Divides by the largest power of 1024 that does not exceed the size. For example, 2048 gives
     * "2 KB" and 1,572,864 gives "1.5 MB".
     */
    public static String formatFileSizeShort(long size) {
        final long[] dividers = new long[]{
                1024L * 1024L * 1024L * 1024L, // TB
                1024L * 1024L * 1024L, // GB
                1024L * 1024L, // MB
                1024L, // KB
                1L}; // B
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};

        // Sizes below 1 throw IllegalArgumentException instead of returning text.
        if (size < 1L) throw new IllegalArgumentException("Invalid file size: " + size);
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                final String unit = units[i];
                final double sizeCalculated;
                if (divider > 1L)
                    sizeCalculated = (double) size / divider;
                else
                    sizeCalculated = size;

                // KB and B are shown as whole numbers, and larger units keep one decimal.
                if (unit.equalsIgnoreCase("KB") || unit.equalsIgnoreCase("B")) {
                    result = new DecimalFormat("#,##0").format(sizeCalculated) + " " + unit;
                } else {
                    result = new DecimalFormat("#,##0.#").format(sizeCalculated) + " " + unit;
                }
                break;
            }
        }

        return result;
    }

    /**
     * Always keeps up to two decimals and uses "Bytes" for the smallest unit, so 1,500 gives "1.46
     * KB". Sizes below 1 throw.
     */
    public static String formatFileSizeBytes(long size) {
        final long[] dividers = new long[]{
                1024L * 1024L * 1024L * 1024L, // TB
                1024L * 1024L * 1024L, // GB
                1024L * 1024L, // MB
                1024L, // KB
                1L}; // B
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "Bytes"};

        if (size < 1L) throw new IllegalArgumentException("Invalid file size: " + size);
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                final String unit = units[i];
                final double sizeCalculated;
                if (divider > 1L)
                    sizeCalculated = (double) size / divider;
                else
                    sizeCalculated = size;

                result = new DecimalFormat("#,##0.##").format(sizeCalculated) + " " + unit;

                break;
            }
        }

        return result;
    }

    /**
     * Returns "" for zero or negative sizes and otherwise shows whole numbers only, so 1,500 gives
     * "1 KB" and 900 gives "900 bytes".
     */
    public static String formatFileSizeDecimal(long size) {
        if (size <= 0L) return "";

        final long[] dividers = new long[]{
                1024L * 1024L * 1024L * 1024L, // TB
                1024L * 1024L * 1024L, // GB
                1024L * 1024L, // MB
                1024L, // KB
                1L}; // B
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "bytes"};

        if (size < 1L) throw new IllegalArgumentException("Invalid file size: " + size);
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                final String unit = units[i];
                final double sizeCalculated;
                if (divider > 1L)
                    sizeCalculated = (double) size / divider;
                else
                    sizeCalculated = size;
                result = new DecimalFormat("#,##0").format(sizeCalculated) + " " + unit;
                break;
            }
        }
        return result;
    }

    /**
     * Any exception, including ActivityNotFoundException when nothing handles the URL, is printed
     * and swallowed, so the call silently does nothing.
     */
    public static void openIntentSafely(Context ctx, String url) {
        try {
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(url));
            ctx.startActivity(urlIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty URLs and a null context do nothing. Here a missing handler is not caught, so
     * ActivityNotFoundException reaches the caller.
     */
    public static void openUrlIfPresent(Context ctx, String url) {
        if (url != null && !url.isEmpty()) {
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(url));
            if (ctx != null) {
                ctx.startActivity(urlIntent);
            }
        }
    }

    public static boolean isSalesforceUrl(String url) {
        // Matches by substring after StringUtils.normalize, so a listed domain fragment anywhere
        // in the text, including the path or query, counts.
        if (isValidText(url) && (StringUtils.normalize(url).contains("force.com") ||
                StringUtils.normalize(url).contains("salesforce.com") || StringUtils.normalize(url).contains("documentforce.com") ||
                StringUtils.normalize(url).contains("visualforce.com"))) {
            return true;
        }

        return false;
    }

    /**
     * Scales by densityDpi/160 and truncates, so 20 at 420 dpi gives 52.5, returned as 52.
     * densityScaleDp below uses the same formula.
     */
    public static int densityScaleInt(float realPx) {
        int val1 = AppContext.appContext.getResources().getDisplayMetrics().densityDpi;
        int val2 = DisplayMetrics.DENSITY_DEFAULT;
        int densityScale = (int) (val1 / (float) val2 * realPx);
        return densityScale;
    }

    public static int densityScaleDp(float realPx) {
        int val1 = AppContext.appContext.getResources().getDisplayMetrics().densityDpi;
        int val2 = DisplayMetrics.DENSITY_DEFAULT;
        int densityScale = (int) (val1 / (float) val2 * realPx);
        return densityScale;
    }

    /**
     * Same scale as densityScaleInt without truncation, so 20 at 420 dpi gives 52.5.
     */
    public static float densityScaleFloat(float realPx) {
        float val1 = AppContext.appContext.getResources().getDisplayMetrics().densityDpi;
        int val2 = DisplayMetrics.DENSITY_DEFAULT;
        float densityScale = val1 / (float) val2 * realPx;
        return densityScale;
    }

    /**
     * False when appContext is null, or when either the connectivity service or the store from
     * ContextUtils.getSharedStore is null. Otherwise the answer comes from
     * NetworkChecker.isConnected.
     */
    public static boolean isConnectedToNetwork() {

        if (AppContext.appContext != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkChecker networkChecker = NetworkChecker.DEFAULT;

            final NetworkChecker oldChecker = helpers.ContextUtils.getSharedStore(AppContext.appContext);

            if (connectivityManager != null && oldChecker != null) {
                return NetworkChecker.isConnected(connectivityManager);
            }

        }
        return false;
    }

    /**
     * Whether the terms-of-use dialog is still due: true until the acceptance the dialog's accept
     * button stores ("isTermsAccepted") is found in the app preferences.
     */
    public static boolean shouldShowTerms() {
        // A missing key reads as false, so a fresh install always shows the dialog.
        return !AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isTermsAccepted", false);
    }

    /**
     * Adds a sign-in check to isConnectedToNetwork, so an empty or missing access token returns
     * false before any connectivity check.
     */
    public static boolean isNetworkAvailable() {
        if (AppContext.appContext != null) {

            // the signed-in token of the variant that runs (the second variant keeps its own)
            String accessToken = AppContext.instance.appType == 1 ? AppPreferences.getAccessToken() : app.net.AppPreferences.getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                return false;
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkChecker networkChecker = NetworkChecker.DEFAULT;

            final NetworkChecker oldChecker = helpers.ContextUtils.getSharedStore(AppContext.appContext);

            if (connectivityManager != null && oldChecker != null) {
                return NetworkChecker.isConnected(connectivityManager);
            }

        }
        return false;

    }

    /**
     * The value comes from a boolean resource, which resource qualifiers can set differently by
     * device. It needs AppContext.appContext to be set.
     */
    public static boolean isTabletDevice() {
        return AppContext.appContext.getResources().getBoolean(R.bool.isTablet);

    }

    /**
     * True for "gdrive" or "googledrive", compared ignoring case. Missing text and "null" are
     * false.
     */
    public static boolean isGoogleDriveLink(String type) {

        if (!isValidText(type)) {
            return false;
        }
        if (type.equalsIgnoreCase("gdrive") || type.equalsIgnoreCase("googledrive")) {
            return true;
        }
        return false;
    }

    /**
     * Returns everything after the first "&versionId=", including any later parameters, so
     * "x=1&versionId=7&y=2" gives "7&y=2". Returns null when the marker is absent or nothing
     * follows it.
     */
    public static String getVersionIdFromUrl(String url) {
        if (url != null && url.contains("&versionId=")) {
            String[] parts = url.split("&versionId=");
            if (parts.length > 1) {
                return parts[1];
            }
        }
        return null;
    }

    public static String buildThumbnailUrl(String fileId) {

        if (AppPreferences.getSmallPhotoUrl() != null) {
            // The stored prefix is joined straight to "services/...", so it has to end with "/".
            // The file id is not checked, and "" is returned when no prefix is stored.
            return AppPreferences.getSmallPhotoUrl() + "services/data/v43.0/connect/files/" + fileId + "/rendition?type=THUMB720BY480";
        }

        return "";
    }

    /**
     * Fallback order: the file's content URL when the id is non-empty, then the bare prefix when
     * it is non-empty, then "".
     */
    public static String buildSimpleFileContentUrl(String fileId) {

        if (AppPreferences.getSmallPhotoUrl() != null) {
            if (isNonEmpty(fileId)) {
                return AppPreferences.getSmallPhotoUrl() + "services/data/v43.0/connect/files/" + fileId + "/content";
            }
            if (!AppPreferences.getSmallPhotoUrl().isEmpty()) {
                return AppPreferences.getSmallPhotoUrl();
            }
        }

        return "";
    }

    /**
     * Fallback order: content URL with the version, then content URL without it, then the bare
     * prefix, then the base URL, then "".
     */
    public static String buildFileContentUrl(String fileId, String versionId) {

        if (AppPreferences.getSmallPhotoUrl() != null) {
            if (isNonEmpty(versionId) && isNonEmpty(fileId)) {
                return AppPreferences.getSmallPhotoUrl() + "services/data/v43.0/connect/files/" + fileId + "/content?versionID=" + versionId;
            } else if (isNonEmpty(fileId)) {
                return AppPreferences.getSmallPhotoUrl() + "services/data/v43.0/connect/files/" + fileId + "/content";
            }
            if (!AppPreferences.getSmallPhotoUrl().isEmpty()) {
                return AppPreferences.getSmallPhotoUrl();
            }
        }

        if (AppPreferences.getBaseUrl() != null) {

            return AppPreferences.getBaseUrl();

        }

        return "";
    }

    /**
     * When a landscape file exists, its 720×480 thumbnail is preferred, then its full image. If it
     * has neither, "" is returned, not item.getImg().
     */
    public static String getLandscapeImageUrl(ContentItem item) {

        if (item.getImgLandscapeFile() != null) {
            if (isValidText(item.getImgLandscapeFile().getImgTHUMB720BY480URL())) {
                return item.getImgLandscapeFile().getImgTHUMB720BY480URL();
            } else if (isValidText(item.getImgLandscapeFile().getImgFullURL())) {
                return item.getImgLandscapeFile().getImgFullURL();
            } else {
                return "";
            }
        }
        return item.getImg();
    }

    public static boolean isNonEmpty(String str) {
        return (str != null) && (!str.isEmpty());
    }

    /**
     * Uses the application window token, so the keyboard is hidden for the window that holds this
     * EditText. Null does nothing.
     */
    public static void hideKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Toggles the soft keyboard, showing it when hidden and hiding it when shown. SHOW_FORCED
     * keeps it up until it is hidden explicitly.
     */
    public static void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * A non-empty link is opened through a view intent with no catch, so a missing handler throws.
     * Afterwards a Home_BaseActivity shows its content views again when showBottomBar is true. An
     * empty or null link shows an "unsupported" dialog instead.
     */
    public static void openExternalLink(Context ctx, String deeplink, boolean showBottomBar) {

        String url = deeplink;

        if (url != null && !url.isEmpty()) {

            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(url));
            ctx.startActivity(urlIntent);

            if (showBottomBar && ctx instanceof Home_BaseActivity) {
                ((Home_BaseActivity) ctx).showContentViews();
            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle(ctx.getResources().getString(R.string.links_unsupported));
            builder.setMessage(ctx.getResources().getString(R.string.MyUtility_unsupported_link_message))
                    .setCancelable(true)
                    .setPositiveButton(ctx.getResources().getString(R.string.common_done), new DialogCancelListener(0));

            AlertDialog dialog = builder.show();
            // getButton returns null until the dialog has been shown, so the colour can only be
            // set after show().
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ctx.getColor(R.color.bluecolor));
        }
    }

    public static String ensureHttpsPrefix(String url) {

        int firstIndexHTTP = url.indexOf("://");
        if (firstIndexHTTP == -1) {
            url = "https://" + url;
        } else {
            int queryParam = url.indexOf('?');
            if (queryParam > 0 && queryParam < firstIndexHTTP) {
                url = "https://" + url;
            }

        }

        return url;
    }

    /**
     * Only URLs containing "list=" with a valid v parameter are rewritten to the embed address
     * with that id, dropping the playlist. Everything else, and any parse failure, returns the URL
     * unchanged.
     */
    public static String toEmbedYoutubeUrl(String url) {

        try {
            String youtubeUrl = url;
            if (youtubeUrl.contains("list=")) {
                Uri uri = Uri.parse(url);
                String id = uri.getQueryParameter("v");
                if (isValidText(id)) {
                    youtubeUrl = "https://www.youtube.com/embed/" + id;
                }

            }
            return youtubeUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Pauses and then resumes the view and its JavaScript timers, in that order, leaving them
     * running. pauseTimers and resumeTimers act on every WebView in the process, not only this
     * one. Failures from the reflective calls are logged and ignored.
     */
    public static void resumeWebViewTimers(AdvancedWebView webView) {
        try {
            WebView.class.getMethod("onPause").invoke(webView);
            webView.pauseTimers();
            WebView.class.getMethod("onResume").invoke(webView);
            webView.resumeTimers();
        } catch (Exception e) {
            SimpplrUtils.logException(e);

        }
    }

    /**
     * Builds the dialog but does not show it, so the caller calls show(). BackKeyListener receives
     * the dialog, the context and mode 0. The progress bar's progress, background and
     * indeterminate tints all use the brand colour.
     */
    public static Dialog createProgressDialog(Context ctx) {

        final Dialog dialog = new Dialog(ctx, R.style.MyTheme);
        View view = LayoutInflater.from(ctx).inflate(R.layout.sf_custom_progress, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new BackKeyListener(dialog, ctx, 0));
        ProgressBar progessBar = (ProgressBar) view.findViewById(R.id.progressBar1);

        AppPreferences.getInstance();
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());

        progessBar.setProgressTintList(colorStateList);
        progessBar.setBackgroundTintList(colorStateList);
        progessBar.setIndeterminateTintList(colorStateList);

        dialog.setContentView(view);

        return dialog;
    }

    /** Page the feed's hidden web view loads: the mobile content script, which converts links. */
    public static String getWebViewTemplate() {
        // Built fresh on each call from the stored mobile JS, so the page uses whatever script was
        // last saved.
        return buildYoutubeHtmlPage();
    }

    /** Analytics name of a content type (event, album, page, blog, file). */
    public static String getContentTypeName(String contentType) {
        return app.analytics4.AnalyticsLogger.contentTypeName(contentType);
    }

    /** True when feed is switched off for the org. */
    public static boolean isFeedDisabled() {
        return !AppPreferences.isFeedOn();
    }

    /**
     * A page whose body holds only the stored mobile JS, inline. If none has been stored, the
     * script block is empty apart from what getMobileContentJs returns.
     */
    public static String buildYoutubeHtmlPage() {
        AppPreferences.getInstance();
        String html = "<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" + "  <meta charset=\"UTF-8\">\n" + "  <meta name=\"viewport\" content=\"width=device-width; user-scalable=0;\" />\n" + "  <title>My HTML</title>\n" +

                "</head>\n" + "<body>  <script>" + AppPreferences.getMobileContentJs() + "</script>\n" + "\n" + "</body>\n" + "</html>";
        return html;
    }

    /**
     * Takes the text between the first "src=" plus its opening quote and the next double quote. So
     * `<iframe src="V" ...>` gives "V", and a snippet without "src=" gives "".
     */
    public static String extractIframeSrc(String iframe) {

        String src = "";
        int srcStartIndex = iframe.indexOf("src=");
        if (srcStartIndex != -1) {
            // The offset 5 skips the four characters of "src=" and one quote character.
            int srcEndIndex = iframe.substring(srcStartIndex + 5).indexOf("\"");
            if (srcEndIndex != -1) {
                src = iframe.substring(srcStartIndex + 5, srcStartIndex + 5 + srcEndIndex);
            }
        }

        return src;
    }

    /**
     * Checks only the ending after StringUtils.normalize, so an image URL followed by a query
     * string, such as one ending ".png?x=1", returns false.
     */
    public static boolean isImageUrl(String url) {

        if (url != null && (StringUtils.normalize(url).endsWith("png") || StringUtils.normalize(url).endsWith("jpg") || StringUtils.normalize(url).endsWith("jpeg") || StringUtils.normalize(url).endsWith("gif"))) {
            return true;
        }
        return false;
    }

    public static String stripFileScheme(String fileUrl) {
        String updatedUrl = fileUrl;
        if (updatedUrl.startsWith("file://") || updatedUrl.contains("file://")) {
            return "";
        }

        return updatedUrl;
    }

    /**
     * True only when the stored instance URL equals the label in the check, ignoring case.
     */
    public static boolean isStagingEnvironment() {
        if ((AppUtils.isValidText(AppPreferences.getInstanceUrl())) && AppPreferences.getInstanceUrl().equalsIgnoreCase("Mobile stg1")) {
            return true;
        }

        return false;
    }

    /**
     * Weekday, month, day and year after adding the user's offset. A parse failure returns "".
     */
    public static String formatYesterdayDate(String dateToFormatISO) {

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LegacyUtils.getLocaleFor(AppContext.appContext));
        String formattedDate = "";

        try {
            Date date = f.parse(dateToFormatISO);
            long batchTime = date.getTime();
            AppPreferences.getInstance();
            final long batchTimeInMillis = batchTime + AppPreferences.getCurrentUserTimeZone();
            final Date dateTime = new Date(batchTimeInMillis);

            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(dateTime);

            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);

            SimpleDateFormat someDate = new SimpleDateFormat("EEE MMM dd, yyyy", LegacyUtils.getLocaleFor(AppContext.appContext));
            formattedDate = someDate.format(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return formattedDate;

        }
        return formattedDate;
    }

    /**
     * Parses the URL and tests only its host. A malformed URL or a missing host, as in a relative
     * path, returns false.
     */
    public static boolean isMicrosoftStreamUrl(String url) {

        if (url == null) {
            return false;
        }

        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            return host != null && (host.contains("web.microsoftstream.com") || host.contains("microsoftstream.com"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tints with systemgrey2. Unlike the black tint helpers there are no null checks, so a missing
     * drawable throws.
     */
    public static void tintDrawableSystemGrey2(int vector, Context context) {

        Drawable img = DrawableUtils.getDrawable(context, vector);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(context.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP);
            img.setColorFilter(filter);
        } else {
            int color = context.getColor(R.color.systemgrey2);
            img.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Same as tintDrawableSystemGrey2 with systemgrey1.
     */
    public static void tintDrawableSystemGrey1(int vector, Context context) {

        Drawable img = DrawableUtils.getDrawable(context, vector);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(context.getColor(R.color.systemgrey1), BlendMode.SRC_ATOP);
            img.setColorFilter(filter);
        } else {
            int color = context.getColor(R.color.systemgrey1);
            img.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * setCancelable(false) means back presses and outside taps do not close it, so only the OK
     * button dismisses. Any failure, such as a context that can no longer show windows, is logged
     * and the dialog is skipped.
     */
    public static void showUnsupportedFileDialog(Context ctx) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setCancelable(false);
            builder.setTitle(ctx.getResources().getString(R.string.file_unsupported))
                    .setMessage(ctx.getResources().getString(R.string.file_unsupported_description))
                    .setPositiveButton("" + ctx.getResources().getString(R.string.common_ok), new DialogCancelListener(2));

            AlertDialog dialog = builder.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ctx.getColor(R.color.bluecolor));
        } catch (Exception e) {
            SimpplrUtils.logException(e);
        }
    }

    /**
     * Reads "brandcolor" from the preferences file, falling back to the theme's primary colour.
     */
    public static int getBrandColor() {

        SharedPreferences myPrefs = AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);

        String hexBrandColor = myPrefs.getString("brandcolor", AppPreferences.getThemePrimaryColor());
        // No branding loaded yet (a fresh install): the theme's primary colour, as the other brand colour readers fall back to.
        if (!isValidText(hexBrandColor)) {
            hexBrandColor = AppPreferences.getDarkPrimaryColorOrDefault();
        }
        // A seven-character "#RRGGBB" value gets the alpha byte 0x66 in front, so "#1A73E8"
        // becomes "#661A73E8". Other lengths reach parseColor unchanged, and it throws
        // IllegalArgumentException on text it cannot read.
        if (hexBrandColor.length() == 7) {
            hexBrandColor = "#66" + hexBrandColor.subSequence(1, hexBrandColor.length());
        }

        return Color.parseColor(hexBrandColor);
    }

    /**
     * Emits a toggle on LogListProvider's subject before logging the analytics event. The toggle
     * has expanded set to true, the id as its title, and selected set to isFollow.
     */
    public static void checkAndLogFollowEvent(String id, boolean isFollow) {

        TitledToggle toggle = new TitledToggle();
        toggle.expanded = true;
        toggle.title = id;
        toggle.selected = isFollow;
        ((PublishSubject) LogListProvider.getInstance().source).onNext(toggle);
        AnalyticsTracker.getInstance().logFollowEvent(id, isFollow);
    }

    /**
     * Shows a drawable, shrinking large renderings against a fixed byte limit. The bitmap branch
     * does not return, so drawing always continues below and the view's image is set a second
     * time.
     */
    public static void loadDrawableIntoView(Drawable drawable, ImageView imageView) {

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
            int SIZE_MAX = 99614720;
            int size = bitmapDrawable.getBitmap() != null ? bitmapDrawable.getBitmap().getByteCount() : 0;
            if (((BitmapDrawable) drawable).getBitmap() != null && size < SIZE_MAX) {
                imageView.setImageBitmap(bitmapDrawable.getBitmap());
            } else {
                imageView.setImageDrawable(drawable);
            }
        }
        Bitmap mutableBitmap;

        // A drawable with no intrinsic size, such as a ColorDrawable, is drawn into a 1×1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            mutableBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        drawable.draw(canvas);
        int SIZE_MAX = 99614720;
        // getByteCount of an ARGB_8888 bitmap is 4 bytes per pixel, so the limit is effectively a
        // pixel count.
        int size = mutableBitmap.getByteCount();

        if (size > SIZE_MAX) {
            // Oversized bitmaps are shrunk by the first digit of their width or height plus one
            int firstPlaceValue = 0;
            // Divides both sides by the leading digit plus one. For example, 4032×3024 has width
            // digit 4, so both are divided by 5 to 806×604. The height is then at most 1000, so
            // 806×604 is shown.
            if (mutableBitmap.getWidth() > 1000) {
                firstPlaceValue = Integer.parseInt("" + ("" + mutableBitmap.getWidth()).charAt(0));
                mutableBitmap = Bitmap.createScaledBitmap(mutableBitmap, mutableBitmap.getWidth() / (firstPlaceValue + 1), mutableBitmap.getHeight() / (firstPlaceValue + 1), false);
            }
            Bitmap scaledImageBitmap = null;
            // If the height is still above 1000 after the width pass, both sides are divided again
            // by the height's leading digit plus one, and that bitmap is shown.
            if (mutableBitmap.getHeight() > 1000) {
                firstPlaceValue = Integer.parseInt("" + ("" + mutableBitmap.getHeight()).charAt(0));
                scaledImageBitmap = Bitmap.createScaledBitmap(mutableBitmap, mutableBitmap.getWidth() / (firstPlaceValue + 1), mutableBitmap.getHeight() / (firstPlaceValue + 1), false);
                imageView.setImageBitmap(scaledImageBitmap);
                return;
            }
            imageView.setImageBitmap(mutableBitmap);

        } else {
            imageView.setImageDrawable(drawable);
        }


    }

    /**
     * Accepts six hex digits with or without "#", or three without, and adds "#" where missing, so
     * "1C1C1E" becomes "#1C1C1E". Missing text and anything else, including "#abc", become
     * "#ffffff".
     */
    public static String normalizeHexColor(String colorString) {

        if (!isValidText(colorString)) {
            return "#ffffff";
        }

        if (Pattern.compile("^(#?[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(colorString).matches()) {

            if (!colorString.contains("#")) {
                colorString = "#" + colorString;
            }
        } else {
            colorString = "#ffffff";
        }

        return colorString;
    }

    /**
     * Both shape helpers build the same object and differ only in where the grey colour comes
     * from: the application context here, the given context in the next one.
     */
    public static ViewHolderHelper buildSystemGreyShape() {

        com.google.android.material.internal.c0_2 shapeBuilder = new com.google.android.material.internal.c0_2();
        shapeBuilder.b();
        shapeBuilder.a();
        shapeBuilder.e = ColorStateList.valueOf(AppContext.appContext.getColor(R.color.systemgrey5));

        return new ViewHolderHelper(shapeBuilder);
    }

    public static ViewHolderHelper buildSystemGreyShapeForContext(Context ctx) {

        com.google.android.material.internal.c0_2 shapeBuilder = new com.google.android.material.internal.c0_2();
        shapeBuilder.b();
        shapeBuilder.a();
        shapeBuilder.e = ColorStateList.valueOf(ctx.getColor(R.color.systemgrey5));

        return new ViewHolderHelper(shapeBuilder);
    }

    /**
     * Tints the liked icon with the brand colour in place. It returns without doing anything when
     * the context is null or the drawable is missing.
     */
    public static void tintLikedIcon(Context ctx) {

        if (ctx == null) {
            return;
        }

        Drawable img = DrawableUtils.getDrawable(ctx, R.drawable.content_liked);

        if (img == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(AppPreferences.getBrandColorInt(), BlendMode.SRC_ATOP);
            img.setColorFilter(filter);
        } else {
            img.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * Returns the filter only, without applying it, using BlendModeColorFilter on API 29 and up
     * and PorterDuff before.
     */
    public static ColorFilter createTintColorFilter(int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
        } else {
            return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        }
    }

    /**
     * Doubles every single quote when any is present, so "it's" becomes "it''s". Null is returned
     * as null.
     */
    public static String escapeSingleQuotes(final String line) {

        if (line != null && line.contains("'")) {
            return line.replaceAll("'", "''");
        }

        if (line != null && line.contains("''")) {
            return line.replaceAll("''", "'");
        }

        return line;
    }

    /**
     * The reverse of escapeSingleQuotes: each "''" becomes "'", so "it''s" becomes "it's".
     */
    public static String unescapeSingleQuotes(final String line) {

        if (line != null) {
            if (line.contains("''")) {
                return line.replaceAll("''", "'");
            }
        }

        return line;

    }

    /**
     * Both map helpers return the same JSON text, built by JSONObject from the map's current
     * entries.
     */
    public static String mapToJsonString(WeakHashMap map) {

        String jsonString = new JSONObject(map).toString();
        return jsonString;
    }

    public static String mapToJsonObject(WeakHashMap map) {

        String jsonString = new JSONObject(map).toString();
        return jsonString;
    }

    /**
     * Missing text returns a fixed https address. For a URL containing "/services/", the authority
     * is replaced by that of the stored instance URL, keeping path, query and fragment.
     */
    public static String normalizeSecureUrl(String url) {

        if (!isValidText(url)) {
            return "https://portal.example";
        }

        String sfInstanceUrl = AppPreferences.getSmallPhotoUrl();

        if (url.contains("/services/")) {
            URI oldUri;
            try {
                oldUri = new URI(url);
                // getSmallPhotoUrl must be non-null here, since new URI(null) throws
                // NullPointerException, which this catch does not handle. A URISyntaxException
                // leaves the URL unchanged.
                URI sfUrlParsed = new URI(sfInstanceUrl);
                URI newUri = new URI(oldUri.getScheme(), sfUrlParsed.getAuthority(), oldUri.getPath(), oldUri.getQuery(), oldUri.getFragment());
                url = newUri.toString();

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }

        if (StringUtils.normalize(url).contains("https")) {
        } else if (StringUtils.normalize(url).contains("http")) {
            url = url.replaceFirst("^http:", "https:");
        } else {
            url = "https:" + url;
        }

        return url;
    }

    /**
     * A random UUID's text is always 36 characters long, so this is its first 10 characters: eight
     * hex digits, a hyphen and one more hex digit.
     */
    public static String randomShortId() {
        String uuid = UUID.randomUUID().toString();
        int length = uuid.length() < 10 ? uuid.length() : 10;
        StringBuilder builder = new StringBuilder(uuid.substring(0, length));
        while (builder.length() < 10) {
            builder.append("0");
        }
        return builder.toString();
    }

    /**
     * Starts from a fixed fallback and replaces it with the WebView's own user agent plus the app
     * marker and version name. If reading either fails, the fallback is kept and the error logged.
     */
    public static String buildUserAgent(androidx.fragment.app.FragmentActivity activity, AdvancedWebView webView) {
        String userAgent = "Mozilla/5.0 (Android" + Build.VERSION.RELEASE
                + ";) Version/4.0 Khrome/13.0.766.0 (Acme Native Mobile App - Android)";
        try {
            userAgent = webView.getSettings().getUserAgentString() + "Acme Native Mobile App - Android v"
                    + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + ")";
        } catch (Exception e) {
            SimpplrUtils.logException(e);
            e.printStackTrace();
        }
        return userAgent;
    }

    public AppUtils() {

    }

    /**
     * Gets AppUtils instance
     *
     * @return AppUtils instance
     */

    public static AppUtils getInstance() {

        // The check is repeated inside the lock so that two threads entering at once create only
        // one instance.
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }

        return instance;
    }

    /**
     * Shows the alert count with the singular string for exactly 1 and the plural string with the
     * number otherwise. The background colour comes from the config colour, then the cached colour
     * when signed in, then a dark default. When g_2.t is set, a fixed light value replaces that
     * choice.
     */
    public static void setAlertCountText(TextView txtAlertCount) {

        int count = AppPreferences.getInstance().getAlertCount();

        String countText = "";
        if (count == 1) {
            countText = txtAlertCount.getContext().getString(R.string.alert_count_single);
        } else {
            countText = txtAlertCount.getContext().getString(R.string.alert_count_multiple, "" + AppPreferences.getInstance().getAlertCount());
        }
        txtAlertCount.setVisibility(View.VISIBLE);
        txtAlertCount.setGravity(Gravity.CENTER_VERTICAL);
        txtAlertCount.setText(countText);

        AppPreferences.getInstance();
        String colorHex = "1C1C1E";

        if (isValidText(AppConfigStore.alertBackgroundColor)) {
            // A config colour of three or more characters is normalized, and anything that is not
            // a hex colour becomes "#ffffff". A shorter one sets colorHex to null.
            if (isValidText(AppConfigStore.alertBackgroundColor) && AppConfigStore.alertBackgroundColor.length() > 2) {
                String configColor = AppUtils.normalizeHexColor(AppConfigStore.alertBackgroundColor);
                if (!configColor.isEmpty()) {
                    colorHex = configColor;
                }
            } else {
                colorHex = null;
            }
        } else if (AppPreferences.isUserLoggedIn()) {
            // When signed in, the cached colour replaces the default only when non-empty, and is
            // then normalized.
            String cachedColor = DatabaseCache.getInstance().getCachedString("alertBackgroundColor");
            if (!cachedColor.isEmpty()) {
                colorHex = cachedColor;
            }
            colorHex = AppUtils.normalizeHexColor(colorHex);
        } else {
            colorHex = "#1C1C1E";
        }

        // The default "1C1C1E" has no "#", and this step adds it before parseColor.
        if (colorHex != null && !colorHex.contains("#")) {
            colorHex = "#" + colorHex;
        }

        int bgColor = Color.parseColor(com.google.firebase.crashlytics.internal.common.g_2.t ? "#F2F2F7" : colorHex);

        txtAlertCount.setBackgroundColor(bgColor);

        int alertTextColor = AppPreferences.getInstance().getAlertTextColorInt();

        txtAlertCount.setTextColor(alertTextColor);

        txtAlertCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alert_white, 0, 0, 0);
        txtAlertCount.setCompoundDrawablePadding(densityScaleDp(10));
        Drawable[] drawables = txtAlertCount.getCompoundDrawablesRelative();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // SRC_IN recolours the compound drawable entirely with the alert text colour,
                // keeping only its shape.
                drawable.setColorFilter(AppPreferences.getInstance().getAlertTextColorInt(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Does nothing unless g_2.t is set. Then the drawable is tinted stickwhite and set as the
     * view's background, not its image.
     */
    public static void setTintedBackground(Context ctx, SimpplrImageView imageView, int res) {
        if (com.google.firebase.crashlytics.internal.common.g_2.t) {
            Drawable image = DrawableUtils.getDrawable(ctx, res);

            int color = ctx.getColor(R.color.stickwhite);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
                image.setColorFilter(filter);
            } else {
                image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }

            imageView.setBackground(image);
        }
    }

    /**
     * Always sets the grey-tinted drawable as background. There is no null check, so a missing
     * drawable throws.
     */
    public static void setGreyTintedBackground(Context ctx, ImageView imageView, int res) {

        Drawable image = DrawableUtils.getDrawable(ctx, res);

        int color = ctx.getColor(R.color.systemgrey2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
            image.setColorFilter(filter);
        } else {
            image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        imageView.setBackground(image);
    }

    /**
     * The background is set untinted. The stickwhite filter goes on the ImageView itself, where it
     * affects only the image content, not the background.
     */
    public static void setTintedImageBackground(Context ctx, ImageView imageView, int res) {

        if (com.google.firebase.crashlytics.internal.common.g_2.t) {
            Drawable image = DrawableUtils.getDrawable(ctx, res);
            if (image != null) {
                imageView.setBackground(image);

                int color = ctx.getColor(R.color.stickwhite);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
                    imageView.setColorFilter(filter);
                } else {
                    imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    /**
     * Null or empty keywords do nothing. Otherwise the search screen opens with the keyword and
     * the comingFromLink flag.
     */
    public static void openSearchDetail(Context ctx, String searchKeyword) {

        if (searchKeyword != null && !searchKeyword.isEmpty()) {
            Intent searchDetailIntent = CommonUtils.newIntentWithExtra(ctx, SearchDetailBase_Activity.class, "contentType", "SeachDetail")
                    .putExtra("comingFromLink", true)
                    .putExtra("searchString", searchKeyword);
            ctx.startActivity(searchDetailIntent);
        }

    }

    /**
     * Returns null, after logging, when the algorithm name is unknown. Callers here then fail at
     * their next use of the result.
     */
    public static byte[] digestBytes(String algorithm, byte[] data) {
        try {
            MessageDigest messagediegest = MessageDigest.getInstance(algorithm);
            return messagediegest.digest(data);
        } catch (Exception e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
        }

        return null;
    }

    /**
     * Analytics names for six tabs. Any other tab, or null, gives "".
     */
    public static String getFeedAnalyticsName(NavigationTab feedTab) {

        String value = "";
        if (feedTab == NavigationTab.HOME) {
            value = "home_feed";
        } else if (feedTab == NavigationTab.SITE) {
            value = "site_feed";
        } else if (feedTab == NavigationTab.SEARCH) {
            value = "global_search";
        } else if (feedTab == NavigationTab.FAVORITE) {
            value = "favorite_screen";
        } else if (feedTab == NavigationTab.CONTENT) {
            value = "content_feed";
        } else if (feedTab == NavigationTab.REPLY) {
            value = "reply_feed";
        }

        return value;
    }

    /**
     * Parses "EEE, MMM dd" with a short weekday and returns month and day. formatDayMonth does the
     * same for a full weekday name.
     */
    public static String formatMonthDay(String formattedDateMFR) {

        try {

            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));
            Date date = outputFormat.parse(formattedDateMFR);
            SimpleDateFormat timeFormatHST = new SimpleDateFormat("MMM dd", LegacyUtils.getLocaleFor(AppContext.appContext));
            return timeFormatHST.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            SimpplrUtils.logException(e);
            return "";

        }
    }

    public static void trackPeopleFollowEvent(String id, boolean isFollow) {
        UrlState urlState = new UrlState();
        // loaded holds the negation of isFollow and url holds the person's id before the state is
        // emitted.
        urlState.loaded = !isFollow;
        urlState.url = id;

        ((PublishSubject) PeopleEventBus.getInstance().source).onNext(urlState);
        Bundle bundle = new Bundle();
        androidx.fragment.app.r_2.s(bundle, "user_id", "people_id", id);
        // action_type is "follow" or "unfollow", then the event is logged under the normalized
        // event name.
        bundle.putString("action_type", isFollow ? "follow" : "unfollow");
        AppContext.instance.analytics.logEvent(StringUtils.normalize("event_follow_people"), bundle);
    }

    /** Set by the splash screen: the widest the content area may be drawn, in px. */
    public static int maxWidthInPx;
    /** Set when the home screen is opened straight from the splash screen. */
    public static boolean homeStartFromSplash;

    /**
     * Atomic, so concurrent callers of getUniqueInt never receive the same value. After
     * Integer.MAX_VALUE it wraps to negative numbers.
     */
    private static final java.util.concurrent.atomic.AtomicInteger uniqueCounter = new java.util.concurrent.atomic.AtomicInteger(1);

    /** A shared Picasso whose downloads go through the cached HTTP client. */
    private static com.squareup.picasso.Picasso picasso;

    /**
     * Synchronized, so concurrent first calls build only one instance. It keeps the first Picasso
     * for the process.
     */
    public static synchronized com.squareup.picasso.Picasso getPicasso() {
        if (picasso == null) {
            picasso = new com.squareup.picasso.Picasso.Builder(AppContext.appContext)
                    .downloader(new com.squareup.picasso.OkHttp3Downloader(buildCachedHttpClient()))
                    .build();
        }
        return picasso;
    }

    /** A new weak map holding the one entry given. */
    public static WeakHashMap<String, Object> newWeakMap(String key, Object value) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put(key, value);
        return map;
    }

    /** Width of the screen the context is shown on, in px. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static Date currentDate() {
        return new Date();
    }

    /** The text without surrounding white space; null becomes an empty string. */
    public static String cleanText(String text) {
        return text == null ? "" : text.trim();
    }

    /** A number not handed out before in this process, starting at 1. */
    public static int getUniqueInt() {
        return uniqueCounter.getAndIncrement();
    }

    /** The device maker and model, e.g. "Google Pixel 7"; the model alone when it already names the maker. */
    public static String getDeviceName() {
        // Null fields become "". The prefix test ignores case in the root locale, so an empty
        // manufacturer matches any model and the model alone is returned.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static Drawable getDrawableCompat(int drawableRes, Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Opens this app's store page, in the store app when there is one, else in the browser. */
    public static void openPlayStore(Context context) {
        // The web fallback goes through openIntentSafely, so a device with no browser either does
        // not throw.
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openIntentSafely(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * The unchecked cast lets a checked exception escape without a throws clause, since T is
     * inferred as RuntimeException at the call site. The method never returns normally, and
     * callers write "throw sneakyThrow(e)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Whether the HTTP log leaves the Authorization header out (it is never written to the log). */
    public static volatile boolean hideAuthorizationHeader = true;

    /** Set once the update prompt has been shown this session, so it is not shown again. */
    public static volatile boolean updatePromptFlag;

    /** Loads a person's picture as a circle, grey until it arrives. */
    public static void loadProfileCircle(String url, Context context, ImageView view, com.squareup.picasso.Picasso picasso) {
        // Delegates to ViewUtils.loadProfileCircle with the same arguments.
        app.image2.ViewUtils.loadProfileCircle(url, context, view, picasso);
    }

    /** The month of an event date ("EEE, MMM dd") in capitals, e.g. "DEC". */
    public static String getMonthLabel(String monthDate) {
        // Calls util.AppUtils, a different class from this one, and returns null for null input
        // instead of calling it.
        return monthDate == null ? null : util.AppUtils.formatMonthUpper(monthDate);
    }

    /** The day of the month of an event date ("EEE, MMM dd"), e.g. "14". */
    public static String getDayLabel(String monthDate) {
        return monthDate == null ? null : util.AppUtils.formatDayNumber(monthDate);
    }

    /** The label of a content sub type (album, event, blog, else page). */
    public static String getSubTypeLabel(Context ctx, String subType) {
        // Same mapping as getContentListTypeLabel: album, event or blog, and page for anything
        // else.
        return getContentListTypeLabel(ctx, subType);
    }

    public static void logAnalyticsEvent(analytics2.AnalyticsEvent event, JSONObject properties) {
        app.analytics4.AnalyticsLogger.logAnalyticsEvent(event, properties);
    }

    /** An image address ready to load: absolute and https. */
    public static String prepareImageUrl(String url) {
        return normalizeSecureUrl(url);
    }

    /** The parameters as a JSON request body. */
    public static okhttp3.RequestBody toJsonBody(java.util.Map<String, Object> params) {
        // Gson serializes the map, and the body is sent as UTF-8 JSON.
        String json = new com.google.gson.Gson().toJson(params);
        return okhttp3.RequestBody.create(json, okhttp3.MediaType.parse("application/json; charset=utf-8"));
    }

    /** Opens a linked video the way {@link #openVideoLink} does, from its parts. */
    public static void startLinkVideosViewActivity(Context context, String videoUrl, String html, String providerName,
                                                   String vBrickVideoUrl, String imgThumb, String comingFrom) {
        // Same priority order as openVideoLink, but built from the separate fields, with
        // comingFrom passed in directly.
        String url;
        if (isValidText(videoUrl) && videoUrl.contains("youtube.com") && isYoutubePlaylist(videoUrl)) {
            url = toEmbedYoutubeUrl(videoUrl);
        } else if (isValidText(html)) {
            url = extractIframeSrc(html);
        } else if (providerName != null && providerName.equalsIgnoreCase("vbrick")) {
            url = vBrickVideoUrl;
        } else {
            url = videoUrl;
        }
        context.startActivity(CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl",
                isValidText(imgThumb) ? imgThumb : "").putExtra("comingFrom", comingFrom).putExtra("url", url));
    }

    /** setTintedBackground for a plain ImageView (the drawer icons of the other app variant). */
    public static void setTintedBackground(Context ctx, ImageView imageView, int res) {
        // Unlike the SimpplrImageView overload, this one applies the PorterDuff tint on every API
        // level.
        applyThemeBackground(ctx, imageView, res);
    }

    /**
     * Drawer icon of [res] for the current theme: in the dark theme it is drawn as the view's
     * background tinted white, as setTintedBackground draws it; the light theme keeps the image.
     */
    public static void applyThemeBackground(Context ctx, ImageView imageView, int res) {
        if (com.google.firebase.crashlytics.internal.common.g_2.t) {
            Drawable image = DrawableUtils.getDrawable(ctx, res);
            // The drawable is tinted in place before it becomes the background, and a missing
            // drawable throws here.
            image.setColorFilter(ctx.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            imageView.setBackground(image);
        }
    }

    /**
     * Drawer icon of [res] whose own colours are kept: in the dark theme it is drawn as the
     * view's background untinted; the light theme keeps the image.
     */
    public static void applyThemeBackgroundNoTint(Context ctx, ImageView imageView, int res) {
        if (com.google.firebase.crashlytics.internal.common.g_2.t) {
            imageView.setBackground(DrawableUtils.getDrawable(ctx, res));
        }
    }

    /** The same grey-tinted placeholder as background of any view (an image frame, a layout). */
    public static void setGreyTintedBackground(Context ctx, android.view.View view, int res) {
        // Works on any View and tints with the API-appropriate filter. A missing drawable throws.
        Drawable image = DrawableUtils.getDrawable(ctx, res);
        int color = ctx.getColor(R.color.systemgrey2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            image.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
        } else {
            image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        view.setBackground(image);
    }

    /**
     * A newly created post is a moment to ask for a rating, under the same interval and count
     * rules as after a shared page (see shouldShowRatingPrompt).
     */
    public static boolean shouldNotifyPostCreated() {
        // Same decision as shouldShowRatingPrompt, computed fresh on each call.
        return shouldShowRatingPrompt();
    }

    /** The first feed page last loaded online, kept in memory so the feed can show it offline. */
    public static final class FeedCache {
        /**
         * A plain ArrayList, so callers on more than one thread need their own locking.
         */
        public final java.util.ArrayList<com.oblalin.aurora.sfcore.model.feed.FeedPost> cachedFeeds = new java.util.ArrayList<>();
    }

    /**
     * One cache for the whole process. Every getFeedCache call returns this same object and its
     * mutable list.
     */
    private static final FeedCache FEED_CACHE = new FeedCache();

    public static FeedCache getFeedCache() {
        return FEED_CACHE;
    }
}
