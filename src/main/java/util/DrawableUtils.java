package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.firebase.database.logging.c_2;
import com.oblalin.aurora.sfcore.home.mapper.BaseMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

/**
 * Drawables, tints, fragments, view models and scopes, URIs and the small checks the screens and
 * data classes share.
 */
public final class DrawableUtils {

    /** Disk cache keys: lower-case letters, digits, '_' and '-', at most 120 characters. */
    private static final Pattern CACHE_KEY = Pattern.compile("[a-z0-9_-]{1,120}");

    private DrawableUtils() {
    }

    // ---- drawables and views ----

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static void setImageTint(ImageView view, int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /** Large and extra-large screens count as tablets. */
    public static boolean isTablet(Resources resources) {
        int size = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void showToast(Context context, String message) {
        if (context == null || message == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Lets the keyboard commit content (images) of [mimeTypes] into the edited field. */
    public static void setContentMimeTypes(EditorInfo outAttrs, String[] mimeTypes) {
        EditorInfoCompat.setContentMimeTypes(outAttrs, mimeTypes);
    }

    // ---- fragments ----

    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds [fragment] over the whole content of [activity]. */
    public static void addFragment(FragmentActivity activity, Fragment fragment, String tag) {
        addFragment(activity, fragment, android.R.id.content, tag);
    }

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    // ---- view models and scopes ----

    public static ViewModel createViewModel(ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
                                            KClass<? extends ViewModel> type) {
        return new ViewModelProvider(owner, factory).get(JvmClassMappingKt.getJavaClass(type));
    }

    public static ViewModel getActivityViewModel(FragmentActivity activity, ViewModelProvider.Factory factory,
                                                 KClass<? extends ViewModel> type) {
        return createViewModel(activity, factory, type);
    }

    public static ViewModel getViewModelFromActivity(FragmentActivity activity, ViewModelProvider.Factory factory,
                                                     KClass<? extends ViewModel> type) {
        return createViewModel(activity, factory, type);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope toEmptyResource(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** A new builder of the network component; the caller sets its module and builds it. */
    public static c_2 componentBuilder() {
        return new c_2();
    }

    // ---- data ----

    /** The tile items [data] maps to through [mapper]. */
    @SuppressWarnings("unchecked")
    public static List<Object> mapTiles(BaseMapper mapper, Object data) {
        return (List<Object>) app.util4.StringUtilsKt.mapObject(mapper, data);
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery statement) {
        return DBUtil.query(database, statement, false, null);
    }

    /** Rejects a disk cache key the journal cannot hold. */
    public static void validate(String key) {
        if (key == null || !CACHE_KEY.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** The stream a download writes [file] through. */
    public static FileOutputStream createFileOutputStream(FileOutputStream stream, File file) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file);
    }

    // ---- uris ----

    public static boolean isRemoteUri(Uri uri) {
        return bindingutils.BindingAdapters.isRemoteUri(uri);
    }

    public static String getUriPath(Uri uri) {
        return bindingutils.BindingAdapters.getUriPath(uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return bindingutils.BindingAdapters.getFilePathFromUri(context, uri);
    }

    // ---- feed header spans ----

    public static app.mention.NavigationEvent userClickEvent(String userId) {
        return binding.BindingAdapters.createPeopleEvent(userId);
    }

    public static app.mention.NavigationEvent siteClickEvent(String siteName, String siteId) {
        return binding.BindingAdapters.createSiteEvent(siteName, siteId);
    }

    /** A tap on a shared post opens that post's feed item. */
    public static app.mention.NavigationEvent postClickEvent(String postId) {
        return new app.mention.NavigationEvent(postId, "post", null, null, postId, null, null, null, null);
    }

    /** A tap on what a post was posted on opens that content (its type, title and address). */
    public static app.mention.NavigationEvent postedOnClickEvent(String title, String id, String type, String url) {
        return new app.mention.NavigationEvent(id, "content", null, null, null, type, title, url, null);
    }

    public static void applyClickableSpan(android.text.style.ClickableSpan span, android.text.Spannable text, int start,
                                          int end, int color, android.graphics.Typeface typeface) {
        binding.BindingAdapters.applyClickSpan(span, text, start, end, color, typeface);
    }

    // ---- session ----

    /** The subscription of the screen that listens for date changes; kept while one is active. */
    public static io.reactivex.disposables.Disposable subscription;

    /** Writes the signed-in flag the launch checks read. */
    public static void setLoggedIn(boolean loggedIn) {
        base.AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                .putBoolean("setUserLoggedIn", loggedIn).apply();
    }

    /** Whether some installed app can open a web page. */
    public static boolean isAppAvailable(Context context) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
