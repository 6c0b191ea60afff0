/*
 * Turns server timestamps (yyyy-MM-dd'T'HH:mm:ss) into display text, usually after adding the
 * user's time-zone offset from AppPreferences. It also formats file sizes, normalizes links and
 * routes them to the browser, other apps or in-app screens, tints drawables, pads views on wide
 * tablet windows, and builds HTML pages for content web views and an encrypted request token. Many
 * helpers read AppContext.context, so it must be set before they run. Shared mutable state is the
 * public static fields: baseWidth and feedWidth feed the tablet width checks, and volatile flags
 * are set and read elsewhere. The later methods mostly forward to app.util.AppUtils,
 * strings.StringUtils and similar helpers under the names callers already use.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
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
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.LiveDataBus;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

import activity.model.ActivityItem2;
import app.analytics4.AnalyticsLogger;
import bundles.BundleUtils;
import app.api.model3.Campaign;
import app.view.ViewHolderHelper;
import app.common.CommonUtils;
import base.AppContext;
import crash.CrashReporter;
import app.util.DialogCancelListener;
import app.util2.FeedType2;
import app.feed.model2.SelectionState;
import app.feed.model2.TitledFlag;
import favorites.FavoriteEventBus;
import follows.FollowEventBus;
import app.image3.DrawableUtils;
import helpers.ContextUtils;
import app.image2.ImageViewCallback;
import io.reactivex.subjects.PublishSubject;
import contentmodel2.ExternalLink;
import app.state2.NetworkChecker;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.net.AppPreferences;
import app.content.callbacks.ResourceCallback;
import app.content.callbacks.SyncServerOperations;
import strings.StringUtils;
import theme.ThemeUtils;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Almost every member is static; the only instance state is the items list of the eagerly created
 * instance.
 */
public final class AppUtils {

    /** Log tag of the shared helpers. */
    public static final String TAG = "AppUtils";
    /**
     * LOG_TAG and tag are the same string as TAG, so logging under any of the three names gives
     * one tag.
     */
    public static final String LOG_TAG = TAG;
    public static final String tag = TAG;

    public static String cachedValue;
    public static boolean isLoading = true;
    public static boolean hasError;
    public static boolean enabled;
    public static boolean isVisible = true;
    public static boolean isRefreshing;
    /**
     * baseWidth and feedWidth are the reference widths the tablet checks compare with the window
     * width. feedWidth is used for views tagged feed_recyclerview and baseWidth for everything
     * else. While they keep their default of 0, any tablet window counts as wider.
     */
    public static int baseWidth;
    public static int feedWidth;
    /**
     * Six drawable ids in a fixed order. The array reference is final, but its entries can still
     * be reassigned by any caller.
     */
    public static final Integer[] placeholderIcons = {
            R.drawable.favourites_detail,
            R.drawable.events,
            R.drawable.must_read,
            R.drawable.socialcampaign_big,
            R.drawable.ic_survey_icon,
            R.drawable.launch_pad_icon
    };
    public static boolean debugMode = false;
    /**
     * Filled when the class loads, so getInstance builds a new object only if something has set
     * this field back to null.
     */
    public static AppUtils instance = new AppUtils();
    /**
     * A raw, untyped list owned by the single instance rather than by the class. The reference is
     * final, but callers may change its contents.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Loads the close-all drawable and gives it the stick-white 90 tint with SRC_ATOP, which
     * paints the colour over the drawable's opaque pixels and keeps its transparency. The tinted
     * drawable is neither returned nor set on a view.
     */
    public static final void tintCloseAllIcon(Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, R.drawable.close_all);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite_90), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(R.color.stickwhite_90), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** Tints the given drawable like the close-all icon (stick white at 90%). */
    public static final void tintCloseAllIcon(int drawableRes, Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, drawableRes);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.stickwhite_90), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(R.color.stickwhite_90), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** A server hire date ("yyyy-MM-dd") as shown on the profile, e.g. "Mar 4, 2019"; "" when it does not parse. */
    public static final String hireDateFormat(String hireDate) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(hireDate);
            return new SimpleDateFormat("MMM d, yyyy", ContextUtils.getLocaleFor(AppContext.context)).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The answer comes from the isTablet boolean resource, so it follows resource qualifiers
     * rather than a measurement of the screen.
     */
    public static final boolean isTablet() {
        return AppContext.context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Builds the same SRC_ATOP tint the other helpers apply inline, but as a filter object.
     * BlendModeColorFilter exists only from API 29, so older releases get a PorterDuffColorFilter
     * with the matching mode.
     */
    public static final ColorFilter createTintFilter(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
        } else {
            return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * True when the item has a networks object with at least one of its Twitter, LinkedIn or
     * Facebook entries set. A null networks object gives false; a null item throws.
     */
    public static final boolean hasSocialNetworks(ActivityItem2 item) {
        return item.getNetworks() != null && (item.getNetworks().getTwitter() != null
                || item.getNetworks().getLinkedin() != null
                || item.getNetworks().getFacebook() != null);
    }

    /**
     * Counts calendar days using only year and day-of-year, so the time of day is ignored and the
     * argument order does not matter. Both calendars are cloned first because the cross-year
     * branch moves one of them back year by year, and the caller's objects must stay untouched.
     */
    public static final int daysBetween(Calendar firstDay, Calendar secondDay) {
        Calendar day1 = (Calendar) firstDay.clone();
        Calendar day2 = (Calendar) secondDay.clone();
        // Within one year the result is the day-of-year difference, made positive.
        if (day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)) {
            return Math.abs(day1.get(Calendar.DAY_OF_YEAR) - day2.get(Calendar.DAY_OF_YEAR));
        } else {
            Calendar laterDate;
            Calendar earlierDate;
            // Chooses the calendar with the later year. Equal years never reach this branch.
            if (day2.get(Calendar.YEAR) > day1.get(Calendar.YEAR)) {
                laterDate = day2;
                earlierDate = day1;
            } else {
                laterDate = day1;
                earlierDate = day2;
            }
            int startDay = laterDate.get(Calendar.DAY_OF_YEAR);
            int totalDaysDiff = 0;
            // Steps the later date back one year at a time and adds the length of each year it
            // lands in. It then subtracts the earlier day-of-year and adds the later one. Example:
            // from day 365 of a 366-day year to day 5 of the next year, one step adds 366, then
            // 366 − 365 + 5 = 6.
            while (laterDate.get(Calendar.YEAR) > earlierDate.get(Calendar.YEAR)) {
                laterDate.add(Calendar.YEAR, -1);
                totalDaysDiff += laterDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            totalDaysDiff -= earlierDate.get(Calendar.DAY_OF_YEAR);
            return totalDaysDiff + startDay;
        }
    }

    /**
     * Same test as the ActivityItem2 overload, applied to a campaign's networks.
     */
    public static final boolean hasSocialNetworks(Campaign campaign) {
        return campaign.getNetworks() != null
                && (campaign.getNetworks().getTwitter() != null
                || campaign.getNetworks().getLinkedin() != null
                || campaign.getNetworks().getFacebook() != null);
    }

    /**
     * Starts two downloads, the minified content stylesheet and script, both addressed relative to
     * the base internal-link URL. enqueue returns at once. Each ResourceCallback gets the
     * operations object and is tagged css or js so the two results can be told apart.
     */
    public static final void downloadMobileContentAssets() {
        SyncServerOperations operations = SyncServerOperations.getInstance();
        String cssUrl = AppPreferences.getBaseUrlInternalLink() + "mobileContent.min.css";
        operations.api.downloadFileWithDynamicUrlSync(cssUrl)
                .enqueue(new ResourceCallback(operations, "css", 0));
        operations = SyncServerOperations.getInstance();
        String jsUrl = AppPreferences.getBaseUrlInternalLink() + "mobileContent.min.js";
        operations.api.downloadFileWithDynamicUrlSync(jsUrl)
                .enqueue(new ResourceCallback(operations, "js", 0));
    }

    /**
     * An Integer counts only when above zero, and a String only when isValidString accepts it. Any
     * other type, including Long, gives false. Examples: 5 → true, 0 → false, "null" → false.
     */
    public static final boolean isPositiveIntOrNonBlankString(Object value) {
        return (value instanceof Integer
                && (Integer) value > 0)
                || (value instanceof String
                && isValidString((String) value));
    }

    /**
     * Shows a drawable in the view and shrinks it when its rendered bitmap is larger than 99614720
     * bytes. A BitmapDrawable is set first: its bitmap when there is one under that size,
     * otherwise the drawable. The method then carries on through the rendering steps below, which
     * set the view again.
     */
    public static final void setScaledDrawable(Drawable drawable, ImageView view) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            int initialByteCount = bitmapDrawable.getBitmap() != null ? bitmapDrawable.getBitmap().getByteCount() : 0;
            if (bitmapDrawable.getBitmap() != null && initialByteCount < 99614720) {
                view.setImageBitmap(bitmapDrawable.getBitmap());
            } else {
                view.setImageDrawable(drawable);
            }
        }
        Bitmap bitmap;
        // A drawable without an intrinsic size (a plain colour reports -1, for example) is drawn
        // into a 1×1 bitmap, so createBitmap never gets a zero or negative dimension.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas so the drawable fills the bitmap when drawn.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // The rendered bitmap is used only above the byte limit. Otherwise the original drawable
        // is set and the bitmap drawn above is dropped.
        if (bitmap.getByteCount() > 99614720) {
            // The divisor is the width's first decimal digit plus one. A width of 4032 gives 4 + 1
            // = 5, so the width becomes 806 and the height is divided by 5 too. Widths of 1000 or
            // less keep their size.
            if (bitmap.getWidth() > 1000) {
                int scaleFactor = Integer.parseInt(String.valueOf(String.valueOf(bitmap.getWidth())
                        .charAt(0))) + 1;
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        bitmap.getWidth() / scaleFactor,
                        bitmap.getHeight() / scaleFactor, false);
            }
            // The height, after any width scaling, follows the same first-digit rule: 3024 gives a
            // divisor of 4, and the scaled copy is shown. A height of 1000 or less shows the
            // bitmap as it is.
            if (bitmap.getHeight() > 1000) {
                int scaleFactor2 = Integer.parseInt(String.valueOf(String.valueOf(bitmap.getHeight())
                        .charAt(0))) + 1;
                view.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
                        bitmap.getWidth() / scaleFactor2,
                        bitmap.getHeight() / scaleFactor2, false));
            } else {
                view.setImageBitmap(bitmap);
            }
        } else {
            view.setImageDrawable(drawable);
        }
    }

    /**
     * Builds a one-line token from the current time, the org id and the people id. The token text
     * is encrypted with AES-CBC under a SHA-256 key made from the org id. The cipher text is then
     * joined with slices of two SHA-512 digests, the encoded key and the interleaved ids. Any
     * failure in the outer block is reported and leaves the empty string as the result.
     */
    public static final String buildTokenString() {
        String finalTokenString = "";
        String orgId = AppPreferences.getOrgIdFromEmail();
        String userId = AppPreferences.getPeopleIdValue();
        String trimmedOrgId = orgId;
        // Ids of 18 or more characters are cut to their first 15. Shorter ids, including 16- and
        // 17-character ones, are kept whole.
        if (orgId.length() >= 18) {
            trimmedOrgId = orgId.substring(0, 15);
        }
        String trimmedUserId = userId;
        if (userId.length() >= 18) {
            trimmedUserId = userId.substring(0, 15);
        }
        try {
            // The plain text is epoch milliseconds, org id and people id joined by a fixed
            // separator. Because it starts with the current time, each call gives a different
            // token.
            String tokenValue = (new Date()).getTime() + "#$#$#$" + trimmedOrgId + "#$#$#$" + trimmedUserId;
            byte[] bytes = tokenValue.getBytes();

            String cipherToken;

            // The IV is the first 16 characters of the org id followed by a fixed 7-character
            // suffix, which gives AES-CBC the 16 bytes it needs when the id is ASCII. An org id
            // shorter than nine characters makes substring throw, so the outer handler returns an
            // empty token.
            String ivValue = (trimmedOrgId + "ACMEAPP").substring(0, 16);
            byte[] ivBytes = ivValue.getBytes();

            // The 32-byte SHA-256 digest of the org id is the AES key, which makes this AES-256.
            // The SHA-512 digest of the plain text, and a SHA-512 of that digest, supply the check
            // slices used below.
            byte[] secretKeyBytes1 = digest2("SHA-256", trimmedOrgId.getBytes());
            byte[] messageDigestCompare = digest2("SHA-512", bytes);
            byte[] messageDigestCompareCompare = digest2("SHA-512", messageDigestCompare);

            // Flag 2 is Base64.NO_WRAP, so none of these encodings contain line breaks. Only the
            // first 40 characters of the plain-text digest are kept.
            String ENCODED_MESSAGE_DIGEST = Base64.encodeToString(messageDigestCompare, 2);

            String MESSAGE_DIGEST = ENCODED_MESSAGE_DIGEST.substring(0, 40);

            String ENCODED_MESSAGE_DIGEST_COMPARE_COMPARE = Base64.encodeToString(messageDigestCompareCompare, 2);

            // Only the first 32 characters of the double digest go into the token.
            String ENCODED_MESSAGE_DIGEST_COMPARE = ENCODED_MESSAGE_DIGEST_COMPARE_COMPARE.substring(0, 32);

            try {
                IvParameterSpec iv = new IvParameterSpec(ivBytes);
                SecretKeySpec skeySpec = new SecretKeySpec(secretKeyBytes1, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding makes the cipher text a whole
                // number of 16-byte blocks, and its length modulo 3 decides the Base64 padding
                // handled below.
                cipher.init(1, skeySpec, iv);
                byte[] encryptedBytes = cipher.doFinal(bytes);
                cipherToken = Base64.encodeToString(encryptedBytes, 2);
            } catch (Exception encryptException) {
                encryptException.printStackTrace();
                CrashReporter.report(encryptException);
                // Without a cipher text the outer handler takes over and an empty token is returned
                cipherToken = null;
            }

            String encodedCipherText = cipherToken.replaceAll("\n", "");
            String equalSignSuffix = "";

            // Base64 padding is swapped for a marker letter: no '=' gives C, '==' gives A and a
            // single '=' gives B, and the padding is removed. Once '==' is stripped no '=' is
            // left, so exactly one letter is chosen.
            if (!encodedCipherText.endsWith("=")) {
                equalSignSuffix = "C";
            }
            if (encodedCipherText.endsWith("==")) {
                equalSignSuffix = "A";
                encodedCipherText = removeSuffix(encodedCipherText, "==");
            }
            if (encodedCipherText.endsWith("=")) {
                equalSignSuffix = "B";
                encodedCipherText = removeSuffix(encodedCipherText, "=");
            }

            String encodedSecretKeyBytes = Base64.encodeToString(secretKeyBytes1, 2);

            String encodedSecretKeyBytesReplaced = encodedSecretKeyBytes.replaceAll("\n", "");
            // The key gets lowercase markers the same way. A 32-byte key always encodes to 44
            // characters ending in one '=', so its marker is b and 43 characters remain.
            if (!encodedSecretKeyBytesReplaced.endsWith("=")) {
                equalSignSuffix = equalSignSuffix.concat("c");
            }
            if (encodedSecretKeyBytesReplaced.endsWith("==")) {
                equalSignSuffix = equalSignSuffix + "a";
                encodedSecretKeyBytesReplaced = removeSuffix(encodedSecretKeyBytesReplaced, "==");
            }
            if (encodedSecretKeyBytesReplaced.endsWith("=")) {
                equalSignSuffix = equalSignSuffix + "b";
                encodedSecretKeyBytesReplaced = removeSuffix(encodedSecretKeyBytesReplaced, "=");
            }

            // Three overlapping slices come from the 40-character digest prefix: characters 0–31,
            // 0–15 and 16–31.
            String MESSAGE_DIGEST_SUBSTRING_32 = MESSAGE_DIGEST.substring(0, 32);
            String MESSAGE_DIGEST_SUBSTRING_16 = MESSAGE_DIGEST.substring(0, 16);
            String MESSAGE_DIGEST_SUBSTRING_16_32 = MESSAGE_DIGEST.substring(16, 32);
            String hashOfOrgId2 = interleaveHash(trimmedOrgId);
            String hashOfPeopleId2 = interleaveHash(trimmedUserId);

            // Final layout, in order: the two marker letters, digest 0–31, digest 0–15, the
            // stripped key, digest 16–31, the stripped cipher text, the 32-character double
            // digest, then the interleaved org id and the interleaved people id. Changing this
            // order or any slice length changes the token format.
            finalTokenString = equalSignSuffix + MESSAGE_DIGEST_SUBSTRING_32 + MESSAGE_DIGEST_SUBSTRING_16 +
                    encodedSecretKeyBytesReplaced + MESSAGE_DIGEST_SUBSTRING_16_32 + encodedCipherText +
                    ENCODED_MESSAGE_DIGEST_COMPARE + hashOfOrgId2 + hashOfPeopleId2;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return finalTokenString;
    }

    /**
     * A null or empty address, or a null context, does nothing. Otherwise an ACTION_VIEW intent
     * lets the system pick the handler for the URI's scheme. Nothing here catches a launch
     * failure.
     */
    public static final void openUrlInBrowser(Context context, String uriToBeOpened) {
        if (uriToBeOpened != null && !uriToBeOpened.isEmpty()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(uriToBeOpened));
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns the text after the first '&versionId=' marker, stopping at a second marker if there
     * is one. "a&versionId=7&x=1" gives "7&x=1". A null URL, a URL without the marker, or one with
     * nothing after it gives null, because split drops the trailing empty part.
     */
    public static final String extractVersionId(String url) {
        String versionId;
        if (url != null && url.contains("&versionId=")) {
            String[] parts = url.split("&versionId=");
            if (parts.length > 1) {
                versionId = parts[1];
            } else {
                versionId = null;
            }
        } else {
            versionId = null;
        }
        return versionId;
    }

    /**
     * An /embed/ path is first turned into the plain path. When the com.microsoft.stream package
     * is installed, the link opens in that package in a new task. Otherwise its store page opens
     * through the market: scheme, falling back to the web store address when no app handles
     * market:.
     */
    public static final void openInMicrosoftStream(Context context, String url) {
        try {
            String platViewId = url;
            if (url.contains("/embed/")) {
                platViewId = url.replace("/embed/", "/");
            }
            String MICROSOFT_STREAM_PACKAGE_NAME = "com.microsoft.stream";
            PackageManager packageManager = context.getPackageManager();
            PackageInfo PI = packageManager.getPackageInfo(MICROSOFT_STREAM_PACKAGE_NAME, PackageManager.GET_META_DATA);
            // getPackageInfo throws NameNotFoundException instead of returning null for a missing
            // package, so the store fallback sits in the catch.
            if (PI != null) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(platViewId));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(PI.packageName);
                context.startActivity(intent);
            }

        } catch (PackageManager.NameNotFoundException e) {
            String MICROSOFT_STREAM_PACKAGE_NAME = "com.microsoft.stream";
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + MICROSOFT_STREAM_PACKAGE_NAME));
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + MICROSOFT_STREAM_PACKAGE_NAME));
                context.startActivity(intent);
            }
        }
    }

    /**
     * Only playlist links are rewritten. When the URL has list= and a usable v parameter, the
     * result is the embed address for that single video: watch?v=abc&list=xyz becomes the address
     * ending in /embed/abc. Without list=, without v, or on a parse failure the input comes back
     * unchanged. A null input fails inside the try and comes back as null.
     */
    public static final String normalizeYoutubeUrl(String str) {
        String embedUrl;
        try {
            embedUrl = str;
            if (str.contains("list=")) {
                Uri uri = Uri.parse(str);
                if (isValidString(uri.getQueryParameter("v"))) {
                    embedUrl = "https://www.youtube.com/embed/" + uri.getQueryParameter("v");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            embedUrl = str;
        }
        return embedUrl;
    }

    /** Whether a youtube.com link is one the video screen plays in its embed form (a playlist link). */
    public static boolean isYoutubeVideoUrl(String url) {
        return isYoutubePlaylist(url);
    }

    /** The youtube link in the form the video screen plays it. */
    public static String toYoutubeUrl(String url) {
        return normalizeYoutubeUrl(url);
    }

    /**
     * Maps the three feed types to the names sent as comingFrom. Any other value, null included,
     * gives the empty string.
     */
    public static final String feedTypeName(FeedType2 feedType) {
        if (feedType == FeedType2.HOME) {
            return "homeFeed";
        }
        if (feedType == FeedType2.SITE) {
            return "siteFeed";
        }
        if (feedType == FeedType2.CONTENT) {
            return "content";
        }
        return "";
    }

    /**
     * Reads the value of the first src= attribute. The start index skips the four characters of
     * src= plus one more for the opening quote, then reads up to the next double quote: <iframe
     * src="v/e1"> gives v/e1. No src=, or no later double quote, gives the empty string.
     */
    public static final String extractImageSrc(String html) {
        String imageSrc = "";
        String start = "src=";
        int startIndex = html.indexOf(start);
        if (startIndex != -1) {
            // skip the opening quote of the attribute value as well
            int fromIndex = startIndex + start.length() + 1;
            int fromIndex2 = html.substring(fromIndex).indexOf("\"");
            if (fromIndex2 != -1) {
                return html.substring(fromIndex, fromIndex + fromIndex2);
            }
        }
        return imageSrc;
    }

    public static final String ensureHttpsScheme(String url) {
        int startIndex = url.indexOf("://");
        String scheme;
        if (startIndex == -1) {
            scheme = "https://".concat(url);
        } else {
            int queryMarkIndex = url.indexOf('?');
            if (queryMarkIndex > 0 && queryMarkIndex < startIndex) {
                scheme = "https://".concat(url);
            } else {
                scheme = url;
            }
        }
        return scheme;
    }

    /**
     * Publishes a pending SelectionState carrying the person's id, with selected equal to
     * isFollowed, on the FavoriteEventBus subject. The same id and value then go to the analytics
     * logger. The subject is used as a PublishSubject, so only subscribers already attached
     * receive the state; nothing is replayed to later ones.
     */
    public static final void notifyFollowChanged(String userPeopleId, boolean isFollowed) {
        SelectionState selectionState = new SelectionState();
        selectionState.pending = true;
        selectionState.id = userPeopleId;
        selectionState.selected = isFollowed;
        ((PublishSubject) FavoriteEventBus.getInstance().subject).onNext(selectionState);
        AnalyticsLogger.getInstance().logPeopleFavorite(userPeopleId, isFollowed);
    }

    /**
     * Parses the server timestamp in the device's default time zone without the user offset. It
     * prints weekday, month, day and a 12-hour time with no space before the marker, using the
     * app's AM/PM strings. A parse failure is rethrown through sneakyThrow, so callers get the
     * checked ParseException unchecked and without a throws clause.
     */
    public static final String formatDateTimeAmPm(Context context, String dateText) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));

            Date tempDate = inputFormat.parse(dateText);
            Date dateTimeObj = new Date(tempDate.getTime());
            Calendar.getInstance().setTime(dateTimeObj);
            Calendar.getInstance().add(Calendar.DATE, -1);

            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE MMM dd, h:mma", ContextUtils.getLocaleFor(AppContext.context));

            // setDateFormatSymbols replaces the whole symbol set. Month and weekday names
            // therefore come from Locale.getDefault(), not from the locale passed to the format,
            // and only the AM/PM strings come from app resources.
            DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
            String[] AM_PMStrings = new String[]{context.getString(R.string.am), context.getString(R.string.pm)};
            dfs.setAmPmStrings(AM_PMStrings);
            outputFormat.setDateFormatSymbols(dfs);

            return outputFormat.format(dateTimeObj);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Posts a TitledFlag to the follow bus with the people id as its title and selectedFlag set to
     * the opposite of isFollowed. It then logs the normalized follow-people event, whose bundle
     * holds the id (handed to BundleUtils with the user_id and people_id key names) and
     * action_type follow or unfollow.
     */
    public static final void trackFollowPeople(String userPeopleId, boolean isFollowed) {
        TitledFlag titledFlag = new TitledFlag();
        titledFlag.selectedFlag = !isFollowed;
        titledFlag.titleText = userPeopleId;
        ((PublishSubject) FollowEventBus.getInstance().subject).onNext(titledFlag);
        AnalyticsLogger.getInstance();
        Bundle bundle = new Bundle();
        BundleUtils.putBundleStrings(bundle, "user_id", "people_id", userPeopleId);
        bundle.putString("action_type", isFollowed ? "follow" : "unfollow");
        AppContext.instance.analytics.logEvent(StringUtils.normalize("event_follow_people"), bundle);
    }

    /**
     * Returns the created date, or the edited date with the localized edited marker when the edit
     * fell on a different calendar day. Both timestamps have a trailing Z turned into +0000 and
     * are shifted by the user's time-zone offset before they are compared, so the day test runs on
     * the user's local days. Any failure is reported and gives the empty string.
     */
    public static final String formatEditedDate(Context context, String createdDate, String enteredDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));

        try {
            Date dateTimeObj = inputFormat.parse(createdDate.replaceAll("Z$", "+0000"));
            AppPreferences.getInstance();
            long actualTime = dateTimeObj.getTime() + AppPreferences.getCurrentUserTimeZone();

            Date enteredDateObj = new Date(actualTime);

            SimpleDateFormat displayFormat = new SimpleDateFormat("EEE MMM dd, yyyy",
                    ContextUtils.getLocaleFor(AppContext.context));

            if (isValidString(enteredDate)) {
                Date dateTimeObj2 = inputFormat.parse(enteredDate.replaceAll("Z$", "+0000"));
                AppPreferences.getInstance();
                long actualTime2 = dateTimeObj2.getTime() + AppPreferences.getCurrentUserTimeZone();
                Date enteredDateObj2 = new Date(actualTime2);

                Calendar updatedCal = Calendar.getInstance();
                updatedCal.setTime(enteredDateObj2);
                Calendar createdCal = Calendar.getInstance();
                createdCal.setTime(enteredDateObj);

                int DaysBetween = daysBetween(updatedCal, createdCal);
                // Needs at least one calendar day of difference and different text. Example:
                // creation on day 60 and edit on day 62 of the same year gives 2, so the edited
                // date is shown with the marker. An edit on the same day shows only the created
                // date.
                if (DaysBetween > 0 && !createdDate.equals(enteredDate)) {
                    return displayFormat.format(enteredDateObj2) + " (" +
                            context.getResources().getString(R.string.common_edited) + ")";
                } else {
                    return displayFormat.format(enteredDateObj);
                }
            } else {
                Calendar.getInstance().setTime(enteredDateObj);
                return displayFormat.format(enteredDateObj);
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }

        return "";
    }

    /**
     * Removes one copy of the suffix from the end. Null or empty inputs, and strings that do not
     * end with the suffix, come back unchanged. Example: "ab==" with "=" gives "ab=".
     */
    public static final String removeSuffix(String str, String suffix) {
        boolean noSuffix = TextUtils.isEmpty(str) || TextUtils.isEmpty(suffix)
                || !str.endsWith(suffix);
        return noSuffix ? str : str.substring(0, str.length() - suffix.length());
    }

    /**
     * Unlike the void tint helpers, this one returns the brand-tinted arrow for the caller to set.
     * The colour is read from preferences on every call.
     */
    public static final Drawable getArrowDownDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.arrowdownbrand);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(AppPreferences.getBrandColor(), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    /**
     * Posts the number as a string on channel 0 of the LiveDataBus registry and creates that
     * channel the first time. Nothing is posted until a user time-zone name is stored.
     */
    public static final void postLiveDataValue(int nextPageToken) {
        if (isValidString(AppPreferences.getUserTimezoneName())) {
            String value = "" + nextPageToken;
            SparseArray channels = LiveDataBus.Registry.channels;
            androidx.lifecycle.MutableLiveData liveData = (LiveDataBus.BusLiveData) channels.get(0);
            if (liveData == null) {
                liveData = new LiveDataBus.BusLiveData();
                channels.put(0, liveData);
            }
            // LiveData.setValue must run on the main thread, so this helper must be called from
            // there.
            liveData.setValue(value);
        }
    }

    /**
     * Unlike openUrlInBrowser, it does not check the address. Any failure, such as no activity for
     * the scheme or a null context, is caught and only printed.
     */
    public static final void openUri(Context context, String linkUrl) {
        try {
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            browserIntent.setData(Uri.parse(linkUrl));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the server timestamp as UTC and prints it in the user's ISO time zone as a medium
     * date. When showAMPM is set, it adds the localized at word and a 12-hour time with the app's
     * AM/PM strings. Errors are reported and give the empty string.
     */
    public static final String formatDateTimeUtc(Context context, String dateText, boolean showAMPM) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
        try {
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date tempDate = parser.parse(dateText);
            Date dateTimeObj = new Date(tempDate.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", ContextUtils.getLocaleFor(AppContext.context));
            SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", ContextUtils.getLocaleFor(AppContext.context));

            DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
            String[] AM_PMStrings = new String[]{context.getString(R.string.am), context.getString(R.string.pm)};
            dfs.setAmPmStrings(AM_PMStrings);
            timeFormat.setDateFormatSymbols(dfs);

            // TimeZone.getTimeZone falls back to GMT for an unknown id, so an unrecognised user
            // zone prints UTC times rather than failing.
            TimeZone timezoneObj = TimeZone.getTimeZone(AppPreferences.getUserTimezoneIso());
            dateFormat.setTimeZone(timezoneObj);
            timeFormat.setTimeZone(timezoneObj);

            String date = dateFormat.format(dateTimeObj);
            String time = timeFormat.format(dateTimeObj);
            if (showAMPM) {
                return date + " " + context.getResources().getString(R.string.common_at) + " " + time;
            } else {
                return date;
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }

        return "";
    }

    /**
     * Every branch opens the link video screen with the thumbnail (or an empty string) and the
     * feed name as comingFrom. The url extra comes from the first rule that matches: a youtube.com
     * playlist link is rewritten to its embed form; otherwise the embed HTML is reduced to the src
     * of its first element; otherwise the vbrick provider gets its dedicated video address;
     * otherwise the raw link URL is used.
     */
    public static final void openLinkVideo(ExternalLink link, Context context, FeedType2 feedType) {
        String imageUrl = isValidString(link.getThumbnailUrl()) ? link.getThumbnailUrl() : "";
        if (isValidString(link.getUrl()) && link.getUrl().contains("youtube.com")
                && isYoutubePlaylist(link.getUrl())) {
            Intent intent = CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", imageUrl)
                    .putExtra("comingFrom", feedTypeName(feedType))
                    .putExtra("url", normalizeYoutubeUrl(link.getUrl()));
            context.startActivity(intent);
        } else if (isValidString(link.getHtml())) {
            Intent intent2 = CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", imageUrl)
                    .putExtra("comingFrom", feedTypeName(feedType))
                    .putExtra("url", extractImageSrc(link.getHtml()));
            context.startActivity(intent2);
        } else if (link.getProviderName() != null && link.getProviderName().equalsIgnoreCase("vbrick")) {
            Intent intent3 = CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", imageUrl)
                    .putExtra("comingFrom", feedTypeName(feedType))
                    .putExtra("url", link.getvBrickVideoUrl());
            context.startActivity(intent3);
        } else {
            Intent intent4 = CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", imageUrl)
                    .putExtra("comingFrom", feedTypeName(feedType))
                    .putExtra("url", link.getUrl());
            context.startActivity(intent4);
        }

    }

    /**
     * Wraps the content script stored under MobileContentJS in the NextPageTokenPopular
     * preferences in a minimal page. With nothing stored, the page has an empty script tag.
     */
    public static final String buildMobileContentHtmlShell() {
        AppPreferences.getInstance();
        SharedPreferences mypreferences = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
        String mobileContentJS = mypreferences.getString("MobileContentJS", "");
        return "<!DOCTYPE html>\n<html>\n<head>\n  <meta charset=\"UTF-8\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width; user-scalable=0;\" />\n  <title>My HTML</title>\n</head>\n" +
                "<body>" +
                "  <script>" + mobileContentJS + "</script>\n\n" +
                "</body>\n</html>";
    }

    /**
     * The grey-tinted placeholder becomes the view's background while Picasso loads the image into
     * the view itself. fit waits until the view has been measured, and centerCrop then fills those
     * bounds. The callback gets the view, the placeholder and the code 14.
     */
    public static final void loadImageWithPlaceholder(String imageUrl, Context context, ImageView imageView, Picasso picasso, Drawable placeholder) {
        if (Build.VERSION.SDK_INT >= 29) {
            placeholder.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP));
        } else {
            placeholder.setColorFilter(context.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);
        }
        imageView.setBackground(placeholder);
        RequestCreator request = picasso.load(imageUrl);
        request.fit();
        request.centerCrop();
        request.into(imageView, new ImageViewCallback(imageView, placeholder, 14));
    }

    /**
     * Formats in the user's time-zone name with the app's AM/PM strings. The activity only
     * supplies those two strings.
     */
    public static final String formatDateWithPattern(Date date, String dateFormatString, FragmentActivity fragmentActivity) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(dateFormatString, ContextUtils.getLocaleFor(AppContext.context));
        dateTimeFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.getUserTimezoneName()));

        DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
        String[] AM_PMStrings = new String[]{fragmentActivity.getString(R.string.am), fragmentActivity.getString(R.string.pm)};
        dfs.setAmPmStrings(AM_PMStrings);
        dateTimeFormat.setDateFormatSymbols(dfs);

        return dateTimeFormat.format(date);
    }

    /**
     * Same flow as loadImageWithPlaceholder, using the profile placeholder and callback code 13.
     */
    public static final void loadProfileImage(String imageUrl, Context context, ImageView imageView, Picasso picasso) {
        Drawable placeholder = DrawableUtils.getDrawable(context, R.drawable.profile_redesign_placeholder);

        // A missing placeholder skips the tint but is still passed to setBackground, which then
        // clears the background.
        if (placeholder != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                placeholder.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP));
            } else {
                placeholder.setColorFilter(context.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);
            }
        }
        imageView.setBackground(placeholder);
        // An empty address becomes null because Picasso rejects an empty path but accepts null. A
        // null path starts no request and leaves the placeholder background visible.
        if (imageUrl != null && imageUrl.isEmpty()) {
            imageUrl = null;
        }
        RequestCreator request = picasso.load(imageUrl);
        request.fit();
        request.centerCrop();
        request.into(imageView, new ImageViewCallback(imageView, placeholder, 13));
    }

    /**
     * Expects a full weekday, month and day text (EEEE, MMM dd) and prints only month and day. The
     * input has no year, so the parser's default year is used internally and never appears in the
     * output.
     */
    public static final String formatShortDate(String dateText) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd", ContextUtils.getLocaleFor(AppContext.context));
        try {
            Date tempDate = sdf.parse(dateText);
            Date dateTimeObj = new Date(tempDate.getTime());
            sdf = new SimpleDateFormat("MMM dd", ContextUtils.getLocaleFor(AppContext.context));
            String time = sdf.format(dateTimeObj);
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }

        return "";
    }

    /**
     * Doubles every apostrophe, the escaping that SQL string literals use: it's becomes it''s.
     * Text that already holds doubled quotes matches the first test and is doubled again. Null
     * comes back as null.
     */
    public static final String escapeSingleQuotes(String text) {
        if (text != null && text.contains("\'")) {
            text = text.replaceAll("\'", "\'\'");
        } else if (text != null && text.contains("\'\'")) {
            text = text.replaceAll("\'\'", "\'");
        }

        return text;
    }

    /**
     * Returns the two-digit day of the month. Here showAMPM only decides whether the user's
     * time-zone offset is added first, and that can move the day past midnight: 23:30 plus a
     * two-hour offset prints the next day.
     */
    public static final String formatDayOfMonth(Context context, String dateText, boolean showAMPM) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
            Date dateObj = inputFormat.parse(dateText);
            Date dateTimeObj;
            if (showAMPM) {
                long time = dateObj.getTime();
                AppPreferences.getInstance();
                long actualTime = time + AppPreferences.getCurrentUserTimeZone();
                dateTimeObj = new Date(actualTime);
            } else {
                long actualTime3 = dateObj.getTime();
                dateTimeObj = new Date(actualTime3);
            }

            Calendar givenCal = Calendar.getInstance();
            givenCal.setTime(dateTimeObj);
            Calendar.getInstance();

            SimpleDateFormat fmtOut = new SimpleDateFormat("dd", ContextUtils.getLocaleFor(AppContext.context));

            DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
            String[] AM_PMStrings = new String[]{context.getString(R.string.am), context.getString(R.string.pm)};
            dfs.setAmPmStrings(AM_PMStrings);
            fmtOut.setDateFormatSymbols(dfs);

            return fmtOut.format(dateTimeObj);
        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
     * SHOW_FORCED keeps a shown keyboard up until it is hidden explicitly.
     */
    public static final void toggleKeyboard() {
        InputMethodManager iMM = (InputMethodManager) AppContext.context.getSystemService("input_method");
        iMM.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Expects an abbreviated weekday, month and day (EEE, MMM dd) and returns only the two-digit
     * day.
     */
    public static final String formatDayNumber(String dateText) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd", ContextUtils.getLocaleFor(AppContext.context));
        try {
            Date tempDate = sdf.parse(dateText);
            sdf = new SimpleDateFormat("dd", ContextUtils.getLocaleFor(AppContext.context));

            return sdf.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * Ids longer than 48 characters come back unchanged. Shorter ones alternate each character
     * with the character at the same position in the Base64 SHA-256 digest of the id, so a
     * 15-character id becomes 30 characters: id[0], digest[0], id[1], digest[1] and so on. A
     * failure is reported and returns what had been built up to that point.
     */
    public static final String interleaveHash(String organizationID) {
        String tokenValueWithHash = "";
        try {
            if (organizationID.length() > 48) {
                return organizationID;
            }
            byte[] digestUnicode = digest2("SHA-256", organizationID.getBytes());
            String ENCODED_DIGEST = Base64.encodeToString(digestUnicode, 2);
            for (Integer index = 0; index < organizationID.length(); index = Integer.valueOf(index + 1)) {
                char i = organizationID.charAt(index);
                char j = ENCODED_DIGEST.charAt(index);
                tokenValueWithHash = tokenValueWithHash + i + j;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }

        return tokenValueWithHash;
    }

    /**
     * Same input pattern as formatDayNumber. Returns the month abbreviation upper-cased with the
     * default locale's casing rules.
     */
    public static final String formatMonthUpper(String dateText) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd", ContextUtils.getLocaleFor(AppContext.context));
        try {
            Date tempDate = sdf.parse(dateText);
            sdf = new SimpleDateFormat("MMM", ContextUtils.getLocaleFor(AppContext.context));
            String time = sdf.format(tempDate);
            return time.toUpperCase();
        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * Builds the address of the file's 720×480 thumbnail rendition under the instance URL. It is
     * empty when no instance URL is stored.
     */
    public static final String buildThumbnailUrl(String fullObject) {
        if (AppPreferences.getInstanceUrl() != null) {
            return AppPreferences.getInstanceUrl() + "services/data/v43.0/connect/files/"
                    + fullObject + "/rendition?type=THUMB720BY480";
        }
        return "";
    }

    /**
     * Works like formatDayOfMonth but returns the upper-cased month abbreviation. The user offset
     * is added only when showAMPM is set.
     */
    public static final String formatMonthAbbrev(String dateText, boolean showAMPM) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
        try {
            Date dateObj = inputFormat.parse(dateText);

            Date dateTimeObj;
            long actualTime2;
            if (showAMPM) {
                long time = dateObj.getTime();
                AppPreferences.getInstance();
                actualTime2 = time + AppPreferences.getCurrentUserTimeZone();
                dateTimeObj = new Date(actualTime2);
            } else {
                actualTime2 = dateObj.getTime();
                dateTimeObj = new Date(actualTime2);

            }

            SimpleDateFormat fmtOut = new SimpleDateFormat("MMM", ContextUtils.getLocaleFor(AppContext.context));
            return fmtOut.format(dateTimeObj).toUpperCase();

        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. The
     * transaction comes from CommonUtils.beginTransaction on the support fragment manager. It is
     * given the container_layout id and the fragment, and then the fragment's class name.
     */
    public static final void replaceFragment(Context context, BaseFragment fragmentToLoad) {
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
        transaction.d(R.id.container_layout, fragmentToLoad, null, 1);
        transaction.c(fragmentToLoad.getClass().getName());
        transaction.h();
    }

    /**
     * The second argument is appended after a space and must supply the yyyy part of the input
     * pattern. The output is the full weekday name of that date, worked out from the date rather
     * than copied from the input.
     */
    public static final String formatWeekdayFull(String dateText, String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, MMM dd yyyy", ContextUtils.getLocaleFor(AppContext.context));
        try {
            Date dateObj = inputFormat.parse(dateText + " " + time);

            SimpleDateFormat fmtOut = new SimpleDateFormat("EEEE", ContextUtils.getLocaleFor(AppContext.context));

            return fmtOut.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * Calls onPause and then onResume on the WebView through reflection, pausing and resuming the
     * JavaScript timers in between, so the web view ends up running even if it had been paused.
     * pauseTimers and resumeTimers act on every WebView in the process, not just this one. A
     * reflection failure is reported and leaves whatever state was reached.
     */
    public static final void resumeWebView(AdvancedWebView webView) {
        try {
            Method pause = WebView.class.getMethod("onPause");
            pause.invoke(webView);
            webView.pauseTimers();

            Method resume = WebView.class.getMethod("onResume");
            resume.invoke(webView);
            webView.resumeTimers();
        } catch (Exception ex) {
            CrashReporter.report(ex);
        }
    }

    public static final String formatMonthDay(String dateText) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd", ContextUtils.getLocaleFor(AppContext.context));
        try {
            Date tempDate = sdf.parse(dateText);
            sdf = new SimpleDateFormat("MMM dd", ContextUtils.getLocaleFor(AppContext.context));
            String time = sdf.format(tempDate);
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }

        return "";
    }

    /**
     * Returns the most specific address the inputs allow. With an instance URL, a file id and a
     * version id, it is the content address with versionID. With only a file id, it is the plain
     * content address. With neither, it is the instance URL itself when that is not empty. Without
     * an instance URL it falls back to the base URL, and then to the empty string.
     */
    public static final String buildFileUrl(String fileId, String fileVersionId) {
        if (AppPreferences.getInstanceUrl() != null) {
            if (isNonEmpty(fileVersionId) && isNonEmpty(fileId)) {
                return AppPreferences.getInstanceUrl() + "services/data/v43.0/connect/files/"
                        + fileId + "/content?versionID=" + fileVersionId;
            } else if (isNonEmpty(fileId)) {
                return AppPreferences.getInstanceUrl() + "services/data/v43.0/connect/files/" + fileId + "/content";
            } else if (!AppPreferences.getInstanceUrl().isEmpty()) {
                return AppPreferences.getInstanceUrl();
            }
        }
        if (AppPreferences.getBaseUrl() != null) {
            return AppPreferences.getBaseUrl();
        }
        return "";
    }

    /**
     * Adds the user offset and prints the full weekday name. A parse failure gives the empty
     * string.
     */
    public static final String formatWeekdayName(String dateText) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
            Date dateObj = inputFormat.parse(dateText);
            long time = dateObj.getTime();
            AppPreferences.getInstance();
            long actualTime = time + AppPreferences.getCurrentUserTimeZone();
            Date dateTimeObj = new Date(actualTime);
            SimpleDateFormat fmtOut = new SimpleDateFormat("EEEE", ContextUtils.getLocaleFor(AppContext.context));
            return fmtOut.format(dateTimeObj);

        } catch (ParseException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    public static final String normalizeBaseUrl(String url) {
        if (isValidString(url)) {
            if (StringUtils.normalize(url).contains("https")) {
                return url;
            } else if (StringUtils.normalize(url).contains("http")) {
                return url.replaceFirst("^http:", "https:");
            } else {
                return CommonUtils.concatTwo("https:", url);
            }
        } else {
            return "https://acme.example";
        }
    }

    public static final String stripFileUrl(String url) {
        if (url.startsWith("file://") || url.contains("file://")) {
            return "";
        }
        return url;
    }

    /**
     * Double-checked locking on the class. Because the field is filled at class load, the lock is
     * taken only after some caller has set instance to null.
     */
    public static AppUtils getInstance() {
        if (AppUtils.instance == null) {
            synchronized (AppUtils.class) {
                if (AppUtils.instance == null) {
                    AppUtils.instance = new AppUtils();
                }
            }
        }

        return AppUtils.instance;
    }

    /**
     * A dialog that cannot be cancelled, so the OK button with DialogCancelListener(6) is the only
     * way out. Button -1 is the positive button, recoloured with bluecolor after show because it
     * exists only once the dialog is shown. Failures, such as a context that cannot host a dialog,
     * are only reported.
     */
    public static final void showUnsupportedFileDialog(Context context) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setCancelable(false);
            String title = context.getResources().getString(R.string.file_unsupported);
            alertDialogBuilder.setTitle(title)
                    .setMessage(context.getResources().getString(R.string.file_unsupported_description))
                    .setPositiveButton("" + context.getResources().getString(R.string.common_ok),
                            new DialogCancelListener(6)).show().getButton(-1)
                    .setTextColor(context.getColor(R.color.bluecolor));
        } catch (Exception e) {
            CrashReporter.report(e);
        }
    }

    public static final List splitUrlPath(String url) {
        return Arrays.asList(url.split("\\?")[0].split("\\//")[1].split("\\/")).stream()
                .filter(new PathSegmentFilter())
                .collect(Collectors.toList());
    }

    /**
     * The context must be an Activity. The view is shown only on a tablet whose window width, read
     * from the metrics object passed to r_2.r, is larger than baseWidth. Phones always get GONE.
     */
    public static final void setVisibilityByWidth(Context context, View view) {
        DisplayMetrics dpMeterZeusTabConst = new DisplayMetrics();
        androidx.fragment.app.r_2.r((Activity) context, dpMeterZeusTabConst);

        int baseWidth = AppUtils.baseWidth;

        if (isTablet() && baseWidth < dpMeterZeusTabConst.widthPixels) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Adds the user offset and prints month, two-digit day and year. Any failure is reported and
     * gives the empty string.
     */
    public static final String formatDateMonthYear(String dateText) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
            Date dateObj = inputFormat.parse(dateText);

            long time = dateObj.getTime();
            AppPreferences.getInstance();
            long actualTime2 = time + AppPreferences.getCurrentUserTimeZone();
            Date dateTimeObj = new Date(actualTime2);
            Calendar.getInstance().setTime(dateTimeObj);
            Calendar nowCal = Calendar.getInstance();
            nowCal.add(Calendar.DATE, -1);
            SimpleDateFormat fmtOut = new SimpleDateFormat("MMM dd, yyyy", ContextUtils.getLocaleFor(AppContext.context));
            return fmtOut.format(dateTimeObj);

        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }

        return "";
    }

    /**
     * On a tablet wider than the reference width, the scroll view gets 20dp of top padding with
     * clipToPadding off, so content scrolls through the padded strip instead of being cut at it.
     * Nothing is reset on narrower windows, so padding set earlier stays.
     */
    public static final void applyScrollPadding(Context context, ScrollView sv) {
        DisplayMetrics dpMeterZeusTabConst = new DisplayMetrics();
        androidx.fragment.app.r_2.r((Activity) context, dpMeterZeusTabConst);

        // The tag is cast to String, so a tag of another type throws ClassCastException. The feed
        // tag selects feedWidth; any other tag, or none, selects baseWidth.
        int width = isValidString((String) sv.getTag()) && sv.getTag().equals("feed_recyclerview")
                ? feedWidth : baseWidth;

        if (isTablet() && width < dpMeterZeusTabConst.widthPixels) {
            sv.setClipToPadding(false);
            sv.setPadding(0, dpToPxInt(20.0f), 0, 0);
        }
    }

    public static final String formatDateWithWeekday(String dateText) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
            Date dateObj = inputFormat.parse(dateText);

            long time = dateObj.getTime();
            AppPreferences.getInstance();
            long actualTime2 = time + AppPreferences.getCurrentUserTimeZone();
            Date dateTimeObj = new Date(actualTime2);
            Calendar.getInstance().setTime(dateTimeObj);
            Calendar nowCal = Calendar.getInstance();
            nowCal.add(Calendar.DATE, -1);
            SimpleDateFormat fmtOut = new SimpleDateFormat("EEE MMM dd, yyyy", ContextUtils.getLocaleFor(AppContext.context));
            return fmtOut.format(dateTimeObj);

        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }

        return "";
    }

    /**
     * Same rule and padding as applyScrollPadding, for a NestedScrollView.
     */
    public static final void applyNestedScrollPadding(Context context, NestedScrollView sv) {
        DisplayMetrics dpMeterZeusTabConst = new DisplayMetrics();
        androidx.fragment.app.r_2.r((Activity) context, dpMeterZeusTabConst);

        int v = isValidString((String) sv.getTag()) && sv.getTag().equals("feed_recyclerview")
                ? feedWidth : baseWidth;

        if (isTablet() && v < dpMeterZeusTabConst.widthPixels) {
            sv.setClipToPadding(false);
            sv.setPadding(0, dpToPxInt(20.0f), 0, 0);
        }
    }

    /**
     * Adds the user offset and prints month and two-digit day. Any failure is reported and gives
     * the empty string.
     */
    public static final String formatMonthDayShort(String dateText) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
            Date dateObj = inputFormat.parse(dateText);

            long time = dateObj.getTime();
            AppPreferences.getInstance();
            long actualTime2 = time + AppPreferences.getCurrentUserTimeZone();
            Date dateTimeObj = new Date(actualTime2);
            Calendar.getInstance().setTime(dateTimeObj);
            Calendar nowCal = Calendar.getInstance();
            nowCal.add(Calendar.DATE, -1);
            SimpleDateFormat fmtOut = new SimpleDateFormat("MMM dd", ContextUtils.getLocaleFor(AppContext.context));
            return fmtOut.format(dateTimeObj);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * Recycler views tagged with the album photos-and-videos name (case ignored) are left as they
     * are. The others follow the same width test as applyScrollPadding.
     */
    public static final void applyRecyclerPadding(Context context, RecyclerView rv) {
        String[] arr2 = new String[]{"Album_Detail_PhotosnVideos_Fragment"};
        if (isValidString((String) rv.getTag()) && ((String) rv.getTag()).equalsIgnoreCase(arr2[0])) {
            return;
        }

        DisplayMetrics dpMeterZeusTabConst2 = new DisplayMetrics();
        androidx.fragment.app.r_2.r((Activity) context, dpMeterZeusTabConst2);

        int width = isValidString((String) rv.getTag()) && rv.getTag().equals("feed_recyclerview")
                ? feedWidth : baseWidth;

        if (isTablet() && width < dpMeterZeusTabConst2.widthPixels) {
            rv.setClipToPadding(false);
            // Wide tablets get 1dp on the sides and bottom and 20dp on top, with clipping to
            // padding turned off.
            int horizontalPad = dpToPxInt(1.0f);
            rv.setPadding(horizontalPad, dpToPxInt(20.0f), horizontalPad, horizontalPad);
        }
    }

    public static final String formatWeekdayMonthDay(String dateText) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
            Date dateObj = inputFormat.parse(dateText);

            long time = dateObj.getTime();
            AppPreferences.getInstance();
            long actualTime2 = time + AppPreferences.getCurrentUserTimeZone();
            Date dateTimeObj = new Date(actualTime2);
            Calendar.getInstance().setTime(dateTimeObj);
            Calendar nowCal = Calendar.getInstance();
            nowCal.add(Calendar.DATE, -1);
            SimpleDateFormat fmtOut = new SimpleDateFormat("EEE MMM dd", ContextUtils.getLocaleFor(AppContext.context));
            return fmtOut.format(dateTimeObj);

        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * True only on a tablet whose window is wider than baseWidth. The metrics call is skipped on
     * phones.
     */
    public static final boolean isWideLayout(Context context) {
        boolean isWideLayout = isTablet();
        if (isWideLayout) {
            DisplayMetrics metrics = new DisplayMetrics();
            androidx.fragment.app.r_2.r((Activity) context, metrics);
            if (baseWidth < metrics.widthPixels) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the digest bytes, or null after reporting when MessageDigest does not know the
     * algorithm.
     */
    public static byte[] digest2(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return null;
    }

    /**
     * Same test as isWideLayout, but compared against feedWidth.
     */
    public static final boolean isWideLayoutAlt(Context context) {
        boolean isWidth1 = isTablet();
        if (isWidth1) {
            DisplayMetrics dpMeterAsTabConsts = new DisplayMetrics();
            androidx.fragment.app.r_2.r((Activity) context, dpMeterAsTabConsts);
            int width = feedWidth;
            if (isTablet() && width < dpMeterAsTabConsts.widthPixels) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Twelve-hour time with no space before the marker and the app's AM/PM strings, in the device
     * zone with no user offset. Parse failures are reported and give the empty string.
     */
    public static final String formatTimeAmPm(String dateText) {
        SimpleDateFormat fmtOut = null;
        Date dateTimeObj = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ContextUtils.getLocaleFor(AppContext.context));
            Date dateObj = inputFormat.parse(dateText);
            dateTimeObj = new Date(dateObj.getTime());
            Calendar.getInstance().setTime(dateTimeObj);
            Calendar.getInstance();
            Calendar.getInstance().add(Calendar.DATE, -1);
            fmtOut = new SimpleDateFormat("h:mma", ContextUtils.getLocaleFor(AppContext.context));
            DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
            String[] AM_PMStrings = {AppContext.context.getString(R.string.am), AppContext.context.getString(R.string.pm)};
            dfs.setAmPmStrings(AM_PMStrings);
            fmtOut.setDateFormatSymbols(dfs);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
            return "";
        }
        return fmtOut.format(dateTimeObj);
    }

    /**
     * The search is logged as a global search before the text is checked, so empty and null
     * searches are logged too. Only non-empty text opens the search screen; searchString is the
     * text passed through r_2.k with double-quote characters.
     */
    public static final void openGlobalSearch(Context context, String searchString) {
        AnalyticsLogger.getInstance().logSearch(searchString, "globalsearch");
        if (searchString != null && !searchString.isEmpty()) {
            String quotedSearch = androidx.fragment.app.r_2.k("\"", searchString, '"');
            Intent intent = CommonUtils.newIntentWithExtra(context, SearchDetailBase_Activity.class,
                    "contentType", "SearchDetail")
                    .putExtra("searchString", quotedSearch);
            context.startActivity(intent);
        }
    }

    /**
     * The systemgrey5 colour is wrapped in a ColorStateList and stored on the builder, and the
     * builder is then handed to ViewHolderHelper.
     */
    public static final ViewHolderHelper buildChipDrawable(Context context) {
        com.google.android.material.internal.c0_2 builder3 = new com.google.android.material.internal.c0_2();
        builder3.b();
        builder3.a();
        int colorRes = context.getColor(R.color.systemgrey5);
        builder3.e = ColorStateList.valueOf(colorRes);

        ViewHolderHelper viewHolderHelper2 = new ViewHolderHelper(builder3);
        return viewHolderHelper2;

    }


    /**
     * Opens the same search screen as openGlobalSearch, but passes the text as it is and logs
     * nothing.
     */
    public static final void openSearch(Context context, String searchString) {
        if (searchString != null && !searchString.isEmpty()) {
            Intent intent = CommonUtils.newIntentWithExtra(context, SearchDetailBase_Activity.class, "contentType", "SearchDetail")
                    .putExtra("searchString", searchString);
            context.startActivity(intent);
        }
    }

    /**
     * Reads brandcolor, with ThemeUtils.getDarkPrimaryColor() as the default. A seven-character
     * #RRGGBB value becomes #66RRGGBB by adding the alpha byte 0x66; other lengths are parsed as
     * stored. Example: #1A73E8 becomes #661A73E8. Color.parseColor throws IllegalArgumentException
     * for text it cannot read.
     */
    public static final int getBrandColorWithAlpha() {
        SharedPreferences mypreferences = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);

        String brandColor = mypreferences.getString("brandcolor", ThemeUtils.getDarkPrimaryColor());
        if (brandColor.length() == 7) {
            brandColor = "#66" + brandColor.subSequence(1, brandColor.length());
        }
        return Color.parseColor(brandColor);
    }

    /**
     * Input must carry milliseconds and a literal Z. The quoted 'Z' is matched as plain text, so
     * the time is read in the device zone, not in UTC.
     */
    public static final String formatIsoDate(String isoDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ContextUtils.getLocaleFor(AppContext.context));
        try {
            Date tempDate = sdf.parse(isoDate);
            Date dateTimeObj = new Date(tempDate.getTime());
            sdf = new SimpleDateFormat("MMM dd, yyyy", ContextUtils.getLocaleFor(AppContext.context));
            String time = sdf.format(dateTimeObj);
            return time;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * Starts from a fixed fallback built from the Android release. When both the web view's own
     * user agent and the package version can be read, it is replaced by that agent followed by the
     * app name and version.
     */
    public static final String buildUserAgent(FragmentActivity activity, AdvancedWebView webView) {
        String userAgent = CommonUtils.appendTwoStrings(new StringBuilder("Mozilla/5.0 (Android"),
                Build.VERSION.RELEASE, ";) Version/4.0 Khrome/13.0.766.0" +
                " (Acme Native Mobile App - Android)");
        try {
            // The suffix is appended straight after the web view's string, with no space between
            // them.
            userAgent = webView.getSettings().getUserAgentString()
                    + "Acme Native Mobile App - Android v" +
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + ")";
        } catch (Exception e) {
            CrashReporter.report(e);
            e.printStackTrace();
        }
        return userAgent;
    }

    /**
     * Upper-cases only the first character, using the default locale. Null and the empty string
     * come back unchanged.
     */
    public static final String capitalize(String text) {
        if (text != null && !text.isEmpty()) {
            text = text.substring(0, 1).toUpperCase() + text.substring(1);
            return text;
        }
        return text;
    }

    /**
     * Turns each doubled apostrophe back into one. This undoes escapeSingleQuotes for text that
     * was escaped once.
     */
    public static final String unescapeSingleQuotes(String text) {
        if (text != null && text.contains("\'\'")) {
            text = text.replaceAll("\'\'", "\'");
        }
        return text;
    }

    /**
     * Only the ending is checked after StringUtils.normalize, so a query string after the
     * extension makes the result false.
     */
    public static final boolean isImageUrl(String url) {
        return url != null && (StringUtils.normalize(url).endsWith("png")
                || StringUtils.normalize(url).endsWith("jpg")
                || StringUtils.normalize(url).endsWith("jpeg")
                || StringUtils.normalize(url).endsWith("gif"));
    }


    /**
     * Builds the page for rich content, in this order: a head script that sends CSS,
     * DOMContentLoaded and load events with the body height to the Android or iOS bridge; font
     * faces; the stored content CSS; the branding variables; the content inside the div with id
     * content; the stored content script; and a tail that runs the formatting function on that div
     * with baseUrl set to the host and defines openImage.
     */
    public static final String buildHtmlContent(String linkedContent,
                                                String getCurrentUserOrgDomainUrl) {
        String getCurrentUserOrgNameUrl = getCurrentUserOrgDomainUrl;
        String htmlString;
        try {
            // The host of the base internal-link address replaces the given domain. If that
            // address cannot be parsed, the passed value is kept and the error is reported.
            String schoolUrl = AppPreferences.getBaseUrlInternalLink();
            URL url = new URL(schoolUrl);
            getCurrentUserOrgNameUrl = url.getHost();
        } catch (Exception e) {
            CrashReporter.report(e);
        }

        String scriptTail = CommonUtils.concatThree("</script><script type=\"text/javascript\">window.simpplrFormatContent(document.getElementById('content'), {\n                mentionsUrlMap: {                people: '/people/:peopleId:',                     sites: '/site/:siteId:',                    topics: '/topic/:topicId:&term=:text:',                },                navigationCallback: function(json) {                     try {                        if (typeof Android != 'undefined') Android.internalLinkClickedCallBack(JSON.stringify(json))                    } catch (err) {                        console.log('The Android native context does not exist yet')                    }                },                baseUrl:'",
                getCurrentUserOrgNameUrl,
                "'});</script>                <script type=\"text/javascript\"> function openImage(img){                                         Android.openImage(img);                                    }</script></body></html>");
        // The brand colour is masked to its RGB bits and written as six hex digits, for example
        // 0xFF1A73E8 → #1A73E8. The same value fills both the light and dark variables.
        String brandingCss = ":root {\n--branding-primary-color: "
                + String.format("#%06X", Integer.valueOf(AppPreferences.getBrandColor() & 0xffffff))
                + ";\n--branding-primary-color-dark-mode: "
                + String.format("#%06X", Integer.valueOf(AppPreferences.getBrandColor() & 0xffffff)) + ";\n}";
        AppPreferences.getInstance();
        String mobileContentCSS = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getString("MobileContentCSS", "");
        AppPreferences.getInstance();
        // The stored script is placed before the tail, so the formatting function the tail calls
        // is already defined when the tail runs.
        htmlString = "<!DOCTYPE html><html class=\"no-js\" lang=\"en-US\"><head><meta charset=\"UTF-8\" /><meta content=\"IE=edge,chrome=1\" http-equiv=\"X-UA-Compatible\" /><meta content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no, viewport-fit=cover\" name=\"viewport\" /><script type=\"text/javascript\">function cssLoaded(cssType){try{webkit.messageHandlers.callbackHandler.postMessage({\"CSSName\":cssType,\"height\":document.body.offsetHeight});}catch(err){console.log('The iOS native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);} try{if(typeof Android!='undefined') Android.postMobilePageLoadUpdate({\"CSSName\":cssType,\"height\":document.body.offsetHeight});}catch(err){console.log('The Android native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);}} document.addEventListener(\"DOMContentLoaded\",function(event){try{webkit.messageHandlers.callbackHandler.postMessage({\"CSSName\":\"DOMContentLoaded\",\"height\":document.body.offsetHeight});}catch(err){console.log('The iOS native context does not exist yet DOMContentLoaded : '+document.body.offsetHeight);} try{if(typeof Android!='undefined') Android.postMobilePageLoadUpdate({\"CSSName\":\"DOMContentLoaded\",\"height\":document.body.offsetHeight});}catch(err){console.log('The Android native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);}});window.addEventListener(\"load\",function(event){try{webkit.messageHandlers.callbackHandler.postMessage({\"CSSName\":\"load\",\"height\":document.body.offsetHeight});}catch(err){console.log('The iOS native context does not exist yet load : '+document.body.offsetHeight);} try{if(typeof Android!='undefined') Android.postMobilePageLoadUpdate({\"CSSName\":\"load\",\"height\":document.body.offsetHeight});}catch(err){console.log('The Android native context does not exist yet CSSName : '+cssType+\" height : \"+document.body.offsetHeight);}});</script><style type=\"text/css\">@font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Regular');\n            font-weight:400;\n            font-style:normal\n        }\n        @font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Regular');\n            font-weight:500;\n            font-style:normal\n        }\n        @font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Semibold')\n            font-weight:700;\n            font-style:normal\n        }        @font-face{\n            font-family:'SimpplrFont';\n            src: local('.SFNSText-Bold');\n            font-weight:900;\n            font-style:normal\n        }"
                + mobileContentCSS + brandingCss + "</style></head><body><div class=\"Content\" id=\"content\">" + linkedContent
                + "</div><script type=\"text/javascript\">"
                + AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("MobileContentJS", "")
                + scriptTail;
        return htmlString;
    }

    /**
     * densityDpi / 160 gives the scale, and the product is truncated: 20dp at 420 dpi is 52.5,
     * which becomes 52.
     */
    public static final int dpToPx(float dips) {
        Resources resources = AppContext.context.getResources();
        return (int) ((float) resources.getDisplayMetrics().densityDpi / 160.0F * dips);
    }

    public static final Drawable getWhiteArrowDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.arrowdownbrand);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    public static final int dpToPxInt(float dpValue) {
        Resources resources = AppContext.context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return (int) ((displayMetrics.densityDpi / 160.0f) * dpValue);
    }

    /**
     * Reads density from Resources.getSystem(), so it works without AppContext. Density 2.75 ×
     * 16dp gives 44.
     */
    public static final int dpToPxSystem(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final float dpToPxFloat(float dips) {
        Resources resources = AppContext.context.getResources();
        return (float) resources.getDisplayMetrics().densityDpi / 160.0F * dips;
    }

    /**
     * Adds 0.5 so a later int cast rounds to the nearest pixel: 10dp at density 2.625 gives 26.75,
     * which casts to 26.
     */
    public static final float dpToPxWithContext(float dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (dp * scale + 0.5F);
    }

    /**
     * A non-empty link opens in whatever handles ACTION_VIEW. A null or empty link shows a
     * cancellable unsupported-link dialog instead, with a Done button coloured bluecolor.
     */
    public static final void openLink(Context context, String linkUrl, boolean showContent) {
        if (linkUrl != null && !linkUrl.isEmpty()) {
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            browserIntent.setData(Uri.parse(linkUrl));
            context.startActivity(browserIntent);
            // The home activity's content views are shown only when showContent is set and the
            // context really is that activity, after the launch has been requested.
            if (showContent && context instanceof Home_BaseActivity) {
                ((Home_BaseActivity) context).showContentViews();
                return;
            }
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        String title = context.getResources().getString(R.string.links_unsupported);
        alertDialog.setTitle(title);
        alertDialog.setMessage(context.getResources().getString(R.string.MyUtility_unsupported_link_message))
                .setCancelable(true)
                .setPositiveButton(context.getResources().getString(R.string.common_done),
                        new DialogCancelListener(4))
                .show().getButton(-1).setTextColor(context.getColor(R.color.bluecolor));
    }

    /**
     * Picks the largest unit the size reaches and prints it with no decimals. DecimalFormat rounds
     * half to even by default, so 1536 bytes (1.5 KB) prints 2 KB and 1023 prints 1,023 bytes.
     * Sizes of zero or less give the empty string.
     */
    public static final String formatFileSizeShort(long sizeInBytes) {
        long BYTES_IN_TERABYTE = 1099511627776L;
        long BYTES_IN_GIGABYTE = 1073741824L;
        long BYTES_IN_MEGABYTE = 1048576L;
        long BYTES_IN_KILOBYTE = 1024L;
        long BYTES_IN_B = 1L;

        String TERABYTE = "TB";
        String GIGABYTE = "GB";
        String MEGABYTE = "MB";
        String KIBIBYTE = "KB";
        String BYTE = "bytes";

        String formattedSize = "";

        if (sizeInBytes > 0L) {
            long[] BYTES = new long[]{
                    BYTES_IN_TERABYTE,
                    BYTES_IN_GIGABYTE,
                    BYTES_IN_MEGABYTE,
                    BYTES_IN_KILOBYTE,
                    BYTES_IN_B
            };
            String[] SIZE_UNITS = new String[]{
                    TERABYTE,
                    GIGABYTE,
                    MEGABYTE,
                    KIBIBYTE,
                    BYTE
            };

            if (sizeInBytes < 1L) {
                throw new IllegalArgumentException(CommonUtils.concatLong("Invalid file size: ", sizeInBytes));
            }

            // Units are tried from largest to smallest, and the first divider not above the size
            // wins. The last divider is 1 byte, so every positive size returns inside the loop.
            for (int i = 0; i < 5; i++) {
                long currentDivider = BYTES[i];
                if (sizeInBytes >= currentDivider) {
                    String unit = SIZE_UNITS[i];
                    double size;
                    if (currentDivider > 1L) {
                        size = (double) sizeInBytes / currentDivider;
                    } else {
                        size = sizeInBytes;
                    }
                    String pattern = "#,##0";

                    DecimalFormat decimalFormat = new DecimalFormat(pattern);
                    String decimalFormatted = decimalFormat.format(size);
                    String spaceSeparatedUnit = " " + unit;
                    formattedSize = decimalFormatted + spaceSeparatedUnit;
                    return formattedSize;
                }
            }
            return null;
        }
        return formattedSize;
    }

    public static final void hideKeyboard(EditText editText) {
        if (editText != null) {
            Object systemService = AppContext.context.getSystemService("input_method");
            InputMethodManager imm = (InputMethodManager) systemService;
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Chooses the unit the same way as formatFileSizeShort, but MB and larger keep one decimal:
     * 1572864 gives 1.5 MB, 1536 gives 2 KB and 500 gives 500 B. Sizes below 1 throw
     * IllegalArgumentException.
     */
    public static final String formatFileSize(long sizeInBytes) {
        long BYTES_IN_TERABYTE = 1099511627776L;
        long BYTES_IN_GIGABYTE = 1073741824L;
        long BYTES_IN_MEGABYTE = 1048576L;
        long BYTES_IN_KILOBYTE = 1024L;
        long BYTES_IN_B = 1L;

        String TERABYTE = "TB";
        String GIGABYTE = "GB";
        String MEGABYTE = "MB";
        String KIBIBYTE = "KB";
        String BYTE = "B";

        long[] BYTES = new long[]{
                BYTES_IN_TERABYTE,
                BYTES_IN_GIGABYTE,
                BYTES_IN_MEGABYTE,
                BYTES_IN_KILOBYTE,
                BYTES_IN_B
        };
        String[] SIZE_UNITS = new String[]{
                TERABYTE,
                GIGABYTE,
                MEGABYTE,
                KIBIBYTE,
                BYTE
        };

        if (sizeInBytes < 1L) {
            throw new IllegalArgumentException(CommonUtils.concatLong("Invalid file size: ", sizeInBytes));
        }

        for (int i = 0; i < 5; i++) {
            long currentDivider = BYTES[i];
            if (sizeInBytes >= currentDivider) {
                String unit = SIZE_UNITS[i];
                double size = sizeInBytes;
                if (currentDivider > 1L) {
                    size /= (double) currentDivider;
                }

                DecimalFormat decimalFormat;
                String decimalFormatted;
                String spaceSeparatedUnit;
                // Only KB and B are printed as whole numbers.
                if (!unit.equalsIgnoreCase(KIBIBYTE) && !unit.equalsIgnoreCase(BYTE)) {
                    decimalFormat = new DecimalFormat("#,##0.#");
                } else {
                    decimalFormat = new DecimalFormat("#,##0");
                }
                decimalFormatted = decimalFormat.format(size);
                spaceSeparatedUnit = " " + unit;
                return decimalFormatted + spaceSeparatedUnit;
            }
        }
        return null;
    }

    /**
     * Both formats use the default locale and time zone, not the user's locale as most helpers
     * here do. Failures are reported and give the empty string.
     */
    public static final String formatDateOnly(String dateText) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date tempDate = sdf.parse(dateText);
            Date dateTimeObj = new Date(tempDate.getTime());
            sdf = new SimpleDateFormat("MMM dd, yyyy");
            String time = sdf.format(dateTimeObj);
            return time;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        return "";
    }

    /**
     * Every unit keeps up to two decimals: 1500000 bytes is 1.4305… MB and prints 1.43 MB, and
     * 1536 prints 1.5 KB. Sizes below 1 throw IllegalArgumentException.
     */
    public static final String formatFileSizeDecimal(long sizeInBytes) {
        String TERABYTE = "TB";
        String GIGABYTE = "GB";
        String MEGABYTE = "MB";
        String KIBIBYTE = "KB";
        String BYTE = "B";

        long BYTES_IN_TERABYTE = 1099511627776L;
        long BYTES_IN_GIGABYTE = 1073741824L;
        long BYTES_IN_MEGABYTE = 1048576L;
        long BYTES_IN_KILOBYTE = 1024L;
        long BYTES_IN_B = 1L;

        long[] bytes = new long[]{
                BYTES_IN_TERABYTE,
                BYTES_IN_GIGABYTE,
                BYTES_IN_MEGABYTE,
                BYTES_IN_KILOBYTE,
                BYTES_IN_B
        };
        String[] sizeUnits = new String[]{TERABYTE, GIGABYTE, MEGABYTE, KIBIBYTE, BYTE};

        if (sizeInBytes < 1L) {
            throw new IllegalArgumentException(CommonUtils.concatLong("Invalid file size: ", sizeInBytes));
        }

        for (int j = 0; j < 5; j++) {
            long divider = bytes[j];
            if (sizeInBytes >= divider) {
                String unit = sizeUnits[j];
                double size = sizeInBytes;
                double scaledSize = divider > 1L ? size / divider : size;
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
                String roundedSize = decimalFormat.format(scaledSize);
                return roundedSize + " " + unit;
            }
        }
        return null;
    }

    /**
     * Every call builds a new client with its own Cache on the app cache directory, capped at
     * 10485760 bytes. CacheInterceptor is added as an application interceptor, so it sees each
     * call once, before the cache and network layers.
     */
    public static final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new Cache(AppContext.context.getCacheDir(), 10485760L));
        builder.addInterceptor(new CacheInterceptor());
        return builder.build();
    }

    /**
     * Applies the black 90 tint with the same API split as the other tint helpers. The drawable is
     * neither returned nor set.
     */
    public static final void tintBlack90Icon(int resId, Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, resId);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.black_90), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(R.color.black_90), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Unlike the void tint helpers, the tinted drawable is set as the view's background, not its
     * image.
     */
    public static final void setTintedIcon(Context context, ImageView view, int resId) {
        Drawable drawable = DrawableUtils.getDrawable(context, resId);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);
        }
        view.setBackground(drawable);
    }

    /**
     * True only when the app context exists, the running variant has a non-empty access token, and
     * both the connectivity service and the shared store are present; NetworkChecker then decides.
     * A signed-out user always counts as offline.
     */
    public static final boolean isNetworkAvailable() {
        if (AppContext.context != null) {
            // the signed-in token of the variant that runs (the first variant keeps its own)
            String token = AppContext.instance.appType == 1 ? app.core.state.AppPreferences.getAccessToken() : AppPreferences.getAccessToken();
            if (token != null && !token.isEmpty()) {
                ConnectivityManager connManager = (ConnectivityManager) AppContext.context.getSystemService("connectivity");
                NetworkChecker checker = ContextUtils.getSharedStore(AppContext.context);
                if (connManager != null && checker != null) {
                    return NetworkChecker.isConnected(connManager);
                }
            }
        }
        return false;
    }

    /**
     * A black tint plus alpha 153 out of 255, which leaves the icon partly transparent.
     */
    public static final void setBlackIconDimmed(int resId, Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, resId);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.black), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        drawable.setAlpha(153);
    }

    /**
     * Same check as isNetworkAvailable without the token requirement, so it answers for signed-out
     * users too.
     */
    public static final boolean isConnected() {
        Context appContext = AppContext.context;
        if (appContext != null) {
            ConnectivityManager connManager = (ConnectivityManager) appContext.getSystemService("connectivity");
            NetworkChecker checker = ContextUtils.getSharedStore(AppContext.context);
            if (connManager != null && checker != null) {
                return NetworkChecker.isConnected(connManager);
            }
        }
        return false;
    }

    /**
     * Brand-colour tint on the liked icon. The colour is read from preferences on each call.
     */
    public static final void tintLikedIcon(Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, R.drawable.content_liked);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(AppPreferences.getBrandColor(), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /** Tints the given drawable like the liked icon (brand colour). */
    public static final void tintLikedIcon(int drawableRes, Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, drawableRes);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(AppPreferences.getBrandColor(), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The text is parsed with java.net.URI, and the host must contain microsoftstream.com, which
     * also covers the web subdomain. Null, empty, hostless or unparsable text gives false.
     */
    public static final boolean isMicrosoftStreamUrl(String url) {
        if (url != null && !url.isEmpty()) {
            try {
                URI localUri = new URI(url);
                String host = localUri.getHost();
                if (host != null && (host.contains("web.microsoftstream.com")
                        || host.contains("microsoftstream.com"))) {
                    return true;
                }
                return false;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * Forgets what a signed-out device kept: the user and app settings files and the cached
     * files, so a later sign-in starts clean.
     */
    public static void clearSharePreferencesAndCache() {
        // apply writes both preference files in the background, so the clear may finish after this
        // method returns. The cache directory itself is kept; only its contents are deleted.
        Context context = base.AppContext.context;
        context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE).edit().clear().apply();
        deleteContents(context.getCacheDir());
    }

    /**
     * Depth-first: a directory's contents go before the directory itself, because File.delete
     * fails on a directory that is not empty. listFiles returns null for a non-directory or an I/O
     * error, which ends that branch.
     */
    private static void deleteContents(java.io.File dir) {
        java.io.File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (java.io.File file : files) {
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }

    /** Shows the unread alert count ("1 alert", "3 alerts") in the alert banner text. */
    public static void setAlertCountText(android.widget.TextView textView) {
        int count = app.core.state.AppPreferences.Companion.getAlertCount();
        Context context = textView.getContext();
        // A count of 1 uses the singular string. Every other value, zero included, uses the plural
        // string with the number filled in.
        textView.setText(count == 1 ? context.getString(R.string.alert_count_single)
                : context.getString(R.string.alert_count_multiple, String.valueOf(count)));
    }

    /**
     * Accepts two spellings, ignoring case. A null provider throws.
     */
    public static final boolean isGoogleDrive(String provider) {
        return provider.equalsIgnoreCase("gdrive") || provider.equalsIgnoreCase("googledrive");
    }

    public static final void tintGray1Icon(int resId, Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, resId);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.systemgrey1), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(R.color.systemgrey1), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** Shows a custom radio button (ring and fill) as chosen or not. */
    public static void setRadioSelection(View ring, ImageView fill, boolean selected) {
        widgets.RadioButtonHelper.setSelected(ring, fill, selected);
    }

    /** Placeholder icons share the grey 2 tint. */
    public static final void tintPlaceholderIcon(int resId, Context context) {
        tintGray2Icon(resId, context);
    }

    public static final void tintGray2Icon(int resId, Context context) {
        Drawable drawable = DrawableUtils.getDrawable(context, resId);
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.systemgrey2), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Phones always give false.
     */
    public static final boolean isLandscape(Context context) {
        return isTablet() && context.getResources().getConfiguration().orientation == 2;
    }

    /**
     * Tints the drawable the caller passes in, so unlike the resource-id helpers the caller keeps
     * the result.
     */
    public static final void tintDrawable(AppContext appContext, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(appContext.getColor(R.color.systemgrey2),
                    BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(appContext.getColor(R.color.systemgrey2), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The stored flag value is used only when the flag's status is 2. With no feature flags at
     * all, or any other status, the survey counts as on.
     */
    public static final Boolean getSurveyEnabled() {
        return AppContext.instance.featureFlags != null
                && AppContext.instance.featureFlags.getFlag("surveyEnabledOnZeus").status == 2 ?
                AppContext.instance.featureFlags.getFlagValue("surveyEnabledOnZeus") : true;
    }

    /**
     * Opens a link the app cannot show itself in the browser; with needToClose the home screen
     * goes back to its content views behind it.
     */
    public static final void openRedirectUrl(Context context, String url, boolean needToClose) {
        app.util.AppUtils.openExternalLink(context, url, needToClose);
    }

    /** Opens the fragment over the current screen, with back returning to it. */
    public static final void openFragment(Context context, androidx.fragment.app.Fragment fragment) {
        common.SfUtils.openFragment(context, fragment);
    }

    /** Tells the user the linked file cannot be opened any more. */
    public static final void showFileUnavailable(Context context) {
        if (context != null) {
            android.widget.Toast.makeText(context, R.string.file_no_longer_available, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows everything tagged with the topic, through the search screen. */
    public static final void openTopic(Context context, String topic) {
        openSearch(context, topic);
    }

    /** True when the link points at the organisation's own site, which the app can show itself. */
    public static final boolean isInAppLink(String url) {
        // Hosts are compared without regard to case against the base URL's host. If either has no
        // host, as with a relative link, the answer is false.
        if (!isValidString(url)) return false;
        String linkHost = Uri.parse(url).getHost();
        String appHost = Uri.parse(AppPreferences.getBaseUrl()).getHost();
        return linkHost != null && appHost != null && linkHost.equalsIgnoreCase(appHost);
    }

    /** Routes an in-app link through the deep link handler, which opens the matching screen. */
    public static final void openInApp(Context context, String url) {
        // The deep-link activity gets the URL as the intent's data.
        Intent intent = new Intent(context, com.oblalin.aurora.deeplink.DeepLinkHandlerActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static final boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static final void openUrl(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    /** Chatter group (site) ids start with the "0F9" key prefix. */
    public static final boolean isChatterGroupId(String id) {
        return id != null && id.startsWith("0F9");
    }

    /**
     * Also rejects the text null in any letter case, which isNonEmpty and isNotEmpty accept.
     */
    public static final boolean isValidString(String text) {
        return text != null && !text.isEmpty()
                && !text.equalsIgnoreCase("null");
    }

    public static final boolean isNonEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Any valid text containing list= qualifies; the host is not checked here.
     */
    public static final boolean isYoutubePlaylist(String url) {
        return isValidString(url) && url.contains("list=");
    }

    public static final int getBlack40Color(Context context) {
        return context.getColor(R.color.black_40a);
    }

    public static final boolean isSalesforceId(String id) {
        return isValidString(id) && StringUtils.normalize(id).startsWith("0f");
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception is
        // thrown unchanged. Callers get T inferred as RuntimeException, and the RuntimeException
        // return type lets them write throw sneakyThrow(e), so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }

    // ---- shared helpers of app.util.AppUtils that callers of this class use ----

    /**
     * The PKCE code verifier of this sign-in: 32 random bytes, base64url without padding. The
     * authorize request sends its S256 challenge and the token request sends this value.
     */
    public static final String codeVerifier = newCodeVerifier();

    /**
     * 32 random bytes encode to 43 base64url characters once the padding is dropped. The value is
     * made when the class is first initialized and stays the same for the rest of the process.
     */
    private static String newCodeVerifier() {
        byte[] bytes = new byte[32];
        new java.security.SecureRandom().nextBytes(bytes);
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    /** Set when the next start should open the home screen rather than resume. */
    public static volatile boolean shouldOpenHome;

    /** The message waiting to be shown in a snackbar once the next screen is up. */
    public static volatile String snackbarMessage;

    /** Flags of the app-lock timer: whether data was returned, counted and cached this session. */
    public static volatile boolean returnData;
    public static volatile boolean counter;
    public static volatile boolean cache;

    public static android.graphics.drawable.Drawable loadDrawable(int resId, Context context) {
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }

    /** A file size in bytes as "1.2 MB" and the like. */
    public static String convertbytetoSizeDetail(long sizeInBytes) {
        // Delegates to formatFileSizeShort, which prints whole numbers and returns an empty string
        // for sizes of zero or less.
        return formatFileSizeShort(sizeInBytes);
    }

    /** An address with an https:// prefix when it has no scheme. */
    public static String fixURLPrefix(String url) {
        return app.util.AppUtils.ensureHttpsPrefix(url);
    }

    /** An address ready for a web view: https:// is put in front when it has no scheme. */
    public static String formatUrl(String url) {
        // Null passes through as null instead of reaching ensureHttpsScheme, which would throw on
        // it.
        return url == null ? null : ensureHttpsScheme(url);
    }

    public static String fixUrlPrefix(String url) {
        return app.util.AppUtils.ensureHttpsPrefix(url);
    }

    public static String getJson(Object value) {
        return toJson(value);
    }

    /** The end date of a multi-day event with its year, e.g. "Mar 05, 2024", in the user's time zone. */
    public static String getMultiDayEvent_DateFromat_new_2(String dateText) {
        return formatServerDate(dateText, "MMM dd, yyyy", true);
    }

    /** The start date of a multi-day event without the year, e.g. "Mar 03". */
    public static String getMultiDayEventDateWithoutYear(String dateText) {
        return formatServerDate(dateText, "MMM dd", true);
    }

    /** The clock time of a server timestamp as sent, without the user's time zone offset, e.g. "9:30 AM". */
    public static String getTime_new_withoutOffset(String dateText) {
        return formatServerDate(dateText, "h:mm a", false);
    }

    /**
     * Shared by the three wrappers above. The input is read in the device zone with the user's
     * locale, the user offset is added only when asked for, and null input or a parse failure
     * gives the empty string. Example: a T09:30:00 time with h:mm a and no offset prints 9:30 AM
     * in an English locale.
     */
    private static String formatServerDate(String dateText, String pattern, boolean userOffset) {
        if (dateText == null) return "";
        try {
            java.util.Locale userLocale = ContextUtils.getLocaleFor(AppContext.context);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", userLocale);
            Date date = inputFormat.parse(dateText);
            if (date == null) return "";
            long time = date.getTime();
            if (userOffset) time += AppPreferences.getCurrentUserTimeZone();
            return new SimpleDateFormat(pattern, userLocale).format(new Date(time));
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** App-lock state kept across background and foreground moves (see the lifecycle observer). */
    public static volatile boolean isAnimationEnabled = true;
    public static volatile boolean isLoggingEnabled = true;
    public static volatile boolean isLegacyMode;
    public static volatile boolean isDebugMode;
    public static volatile boolean isFirstLaunch;

    /** Set when the app comes back from the background past its lock window (AppEventHandler): the second variant's screens ask for the passcode on resume (utils.AppUtils.enabled). */
    public static volatile boolean flag;

    /** Set once the app's active time has been counted for this foreground stay. */
    public static volatile boolean count;

    /** The app's bundle code (the org's access code), "" when none is stored. */
    public static String getAppCode() {
        return AppPreferences.getBundleCode();
    }

    /**
     * This and getHttpClient both build a new client through ViewUtils on every call.
     */
    public static okhttp3.OkHttpClient getOkHttpClient() {
        return app.image2.ViewUtils.createHttpClient();
    }

    public static okhttp3.OkHttpClient getHttpClient() {
        return app.image2.ViewUtils.createHttpClient();
    }

    /**
     * Picasso.get() returns the process-wide shared instance, not a new one.
     */
    public static com.squareup.picasso.Picasso getPicasso() {
        return com.squareup.picasso.Picasso.get();
    }

    public static android.graphics.drawable.Drawable getDrawable(int resId, Context context) {
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }

    public static void hideView(android.view.View view) {
        if (view != null) view.setVisibility(android.view.View.GONE);
    }

    public static void logException(Throwable e) {
        app.crash.CrashReporter.report(e);
    }

    public static void logInfo(String tag, String message) {
        app.crash.CrashReporter.log(tag, message);
    }

    /** A size in bytes as "1.2 MB" and the like. */
    public static String convertbytetoSize(long sizeInBytes) {
        return formatFileSizeShort(sizeInBytes);
    }

    /** Opens the soft keyboard for the focused field. */
    public static void showSoftKeyboard() {
        // Uses the application context and toggles the keyboard, so if it is already up this call
        // hides it.
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                base.AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Needs both a context and a window token; if either is null it returns without doing
     * anything.
     */
    public static void closeInputMethod(Context context, android.os.IBinder windowToken) {
        if (context == null || windowToken == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(windowToken, 0);
    }

    /** The first link (href, else src) in [html]; the text itself when it holds none. */
    public static String extractUrlFromHtml(String html) {
        if (html == null) return "";
        // The pattern allows spaces around the equals sign and either kind of quote, and takes the
        // first href or src in text order: <img src = 'a.png'> gives a.png. Text with no such
        // attribute comes back trimmed, so a bare address passes straight through.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:href|src)\\s*=\\s*[\"']([^\"']+)[\"']").matcher(html);
        return m.find() ? m.group(1) : html.trim();
    }

    public static boolean isNotBlank(String text) {
        return strings.StringUtils.isNotBlank(text);
    }

    public static boolean hasValue(String text) {
        return strings.StringUtils.hasValue(text);
    }

    public static boolean isNotNullOrEmpty(String text) {
        return strings.StringUtils.isNotNullOrEmpty(text);
    }

    public static String getCurrentUserId() {
        return app.core.session.SessionUtils.getPeopleId();
    }

    /**
     * A new Gson with default settings is built on each call.
     */
    public static String toJson(Object value) {
        return new com.google.gson.Gson().toJson(value);
    }

    /** An image address as an absolute https address. */
    public static String getImageUrl(String url) {
        return concurrency.CoroutineLauncher.resolveImageUrl(url);
    }

    public static boolean isValidText(String str) {
        return app.util.AppUtils.isValidText(str);
    }

    public static int densityScaleInt(float realPx) {
        return app.util.AppUtils.densityScaleInt(realPx);
    }

    public static void tintDrawableSystemGrey2(int vector, android.content.Context context) {
        app.util.AppUtils.tintDrawableSystemGrey2(vector, context);
    }

    public static void tintDrawableBlackAlpha(int drawable, android.content.Context ctx) {
        app.util.AppUtils.tintDrawableBlackAlpha(drawable, ctx);
    }

    public static String buildFileContentUrl(String fileId, String versionId) {
        return app.util.AppUtils.buildFileContentUrl(fileId, versionId);
    }

    public static void setGreyTintedBackground(android.content.Context ctx, android.widget.ImageView imageView, int res) {
        app.util.AppUtils.setGreyTintedBackground(ctx, imageView, res);
    }

    public static boolean isTabletDevice() {
        return app.util.AppUtils.isTabletDevice();
    }

    public static int densityScaleDp(float realPx) {
        return app.util.AppUtils.densityScaleDp(realPx);
    }

    public static float densityScaleFloat(float realPx) {
        return app.util.AppUtils.densityScaleFloat(realPx);
    }

    public static String mapToJsonString(java.util.WeakHashMap map) {
        return app.util.AppUtils.mapToJsonString(map);
    }

    public static String buildSimpleFileContentUrl(String fileId) {
        return app.util.AppUtils.buildSimpleFileContentUrl(fileId);
    }

    public static void tintDrawableBlack90(int drawable, android.content.Context ctx) {
        app.util.AppUtils.tintDrawableBlack90(drawable, ctx);
    }

    public static void loadProfilePicture(String imageUrl, android.content.Context ctx, android.widget.ImageView imageview, com.squareup.picasso.Picasso imageCacheInstance) {
        app.util.AppUtils.loadProfilePicture(imageUrl, ctx, imageview, imageCacheInstance);
    }

    public static app.view.ViewHolderHelper buildSystemGreyShapeForContext(android.content.Context ctx) {
        return app.util.AppUtils.buildSystemGreyShapeForContext(ctx);
    }

    public static boolean hasPrefix0f(String url) {
        return app.util.AppUtils.hasPrefix0f(url);
    }

    public static String formatEditedTimestamp(android.content.Context ctx, String dateToFormat, String editedDateToFormat, boolean toLocalCurrentTimezone) {
        return app.util.AppUtils.formatEditedTimestamp(ctx, dateToFormat, editedDateToFormat, toLocalCurrentTimezone);
    }

    public static String ensureHttpsPrefix(String url) {
        return app.util.AppUtils.ensureHttpsPrefix(url);
    }

    public static String formatEventDate(String dateToFormatISO) {
        return app.util.AppUtils.formatEventDate(dateToFormatISO);
    }

    public static float dpToPxContext(float valueInDp, android.content.Context context) {
        return app.util.AppUtils.dpToPxContext(valueInDp, context);
    }

    public static void openIntentSafely(android.content.Context ctx, String url) {
        app.util.AppUtils.openIntentSafely(ctx, url);
    }

    public static String formatFileSizeBytes(long size) {
        return app.util.AppUtils.formatFileSizeBytes(size);
    }

    public static String normalizeSecureUrl(String url) {
        return app.util.AppUtils.normalizeSecureUrl(url);
    }

    public static String mapToJsonObject(java.util.WeakHashMap map) {
        return app.util.AppUtils.mapToJsonObject(map);
    }

    public static android.app.Dialog createProgressDialog(android.content.Context ctx) {
        return app.util.AppUtils.createProgressDialog(ctx);
    }

    public static void tintDrawableSystemGrey1(int vector, android.content.Context context) {
        app.util.AppUtils.tintDrawableSystemGrey1(vector, context);
    }

    public static boolean shouldShowTimelineHeader() {
        return app.util.AppUtils.shouldShowTimelineHeader();
    }

    public static boolean isNarrowScreen(android.content.Context ctx) {
        return app.util.AppUtils.isNarrowScreen(ctx);
    }

    public static void resumeWebViewTimers(com.oblalin.aurora.sfcore.views.AdvancedWebView webView) {
        app.util.AppUtils.resumeWebViewTimers(webView);
    }

    public static String buildYoutubeHtmlPage() {
        return app.util.AppUtils.buildYoutubeHtmlPage();
    }

    public static boolean isConnectedToNetwork() {
        return app.util.AppUtils.isConnectedToNetwork();
    }

    public static String toEmbedYoutubeUrl(String url) {
        return app.util.AppUtils.toEmbedYoutubeUrl(url);
    }

    public static String extractIframeSrc(String iframe) {
        return app.util.AppUtils.extractIframeSrc(iframe);
    }

    public static boolean isTabletLandscape(android.content.Context getApplicationContext) {
        return app.util.AppUtils.isTabletLandscape(getApplicationContext);
    }

    public static boolean isGoogleDriveLink(String type) {
        return app.util.AppUtils.isGoogleDriveLink(type);
    }

    public static void loadDrawableIntoView(android.graphics.drawable.Drawable drawable, android.widget.ImageView imageView) {
        app.util.AppUtils.loadDrawableIntoView(drawable, imageView);
    }

    /** Shows the second variant's offline/error banner for the error [key] on [activity]. */
    public static void showZeusNetworkError(String key, com.oblalin.aurora.zeus.NetworkActivity activity) {
        // A null activity is skipped silently. The key becomes the message of a new Throwable,
        // which is what showNetworkFailError receives.
        if (activity != null) {
            activity.showNetworkFailError(new Throwable(key));
        }
    }

    /** A flag stored as text ("true"/"false"); anything else, or none, is off. */
    public static boolean isFlagEnabled(String flag) {
        // Spaces around the text and letter case are ignored: " TRUE " is on, while "yes" and null
        // are off.
        return flag != null && flag.trim().equalsIgnoreCase("true");
    }

    /** Tells the user about a failed action with a short toast of the message [resId]. */
    public static void showError(int resId) {
        // Uses the application context, so no activity is needed. Toast needs a thread with a
        // Looper, normally the main thread.
        android.widget.Toast.makeText(AppContext.context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Videos the Microsoft Stream app plays; the carousels and media tiles hand them to it. */
    public static boolean isInAppVideoUrl(String url) {
        return isMicrosoftStreamUrl(url);
    }

    public static void openInAppVideo(Context context, String url) {
        openInMicrosoftStream(context, url);
    }

    /** Panopto videos play on the Panopto site, in the browser. */
    public static void openPanoptoVideo(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    /** Media of other providers open in the browser. */
    public static void openExternalMedia(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    /**
     * An alert over the screen with message and an OK button; a failure, when given, adds its own
     * text below. Nothing is shown without a context or a message.
     */
    public static void showAlertDialog(Context context, String message, Throwable failure) {
        if (context == null || message == null) {
            return;
        }
        // A failure without a message adds nothing. When it has one, the message follows the main
        // text after a blank line.
        String text = failure != null && failure.getMessage() != null ? message + "\n\n" + failure.getMessage() : message;
        // The OK button has a null listener, so it only dismisses the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Drops the feed posts kept for offline display, so a new post is not hidden behind a stale page. */
    public static void clearFeedPostCache() {
        // Empties the list in place, so every holder of the same cachedFeeds object sees it empty.
        app.util.AppUtils.getFeedCache().cachedFeeds.clear();
    }
}
