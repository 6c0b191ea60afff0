package app.image3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import javax.crypto.Cipher;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import drawable.GradientFactory;
import app.image.DrawableHelper;
import app.image2.ViewUtils;

/**
 * Utility for creating GradientDrawable resources.
 */
public abstract class DrawableUtils {

    /**
     * One shared factory is built once for the whole class, and every caller goes through it.
     */
    public static final GradientFactory gradientFactory = new GradientFactory(5, 0);

    /** The shared image and placeholder binder, the same one DrawableHelper hands out. */
    public static final ViewUtils factory = DrawableHelper.factory;

    /** Set once a logout has cleared the session, so a second logout request is not run again. */
    public static boolean loggedOut = false;

    /**
     * Creates a gradient background drawable through the shared factory.
     */
    public static final GradientDrawable createGradient(int radiusDp) {
        // The radius is passed straight through without any clamping.
        return gradientFactory.createCornerBackground(radiusDp);
    }

    /** A drawable resource in the context's theme; null when the id is 0. */
    public static Drawable getDrawable(Context context, int id) {
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return getDrawable(context, id);
    }

    /** The scope that is cancelled when the view model is cleared. */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** A fresh job with no parent, for work that is cancelled as one unit. */
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }

    /** Tints a drawable (a wrapped copy, so the shared resource is left alone). */
    public static Drawable setTint(Drawable drawable, int color) {
        if (drawable == null) return null;
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static void setTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static void applyTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static boolean isTablet(Resources resources) {
        return (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static View firstChildOf(ViewGroup group) {
        return group.getChildAt(0);
    }

    /** Deletes a file or a whole directory tree; true when nothing is left. */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    /** A vertical list with a fixed size, the layout the launchpad lists use. */
    public static void configureRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
    }

    /** The view model of type in owner's store, made by factory the first time it is asked for. */
    public static <T extends ViewModel> T resolve(ViewModelStoreOwner owner, ViewModelProvider.Factory factory, KClass<T> type) {
        return new ViewModelProvider(owner, factory).get(JvmClassMappingKt.getJavaClass(type));
    }

    public static <T extends ViewModel> T provideViewModel(ViewModelStoreOwner owner, ViewModelProvider.Factory factory, KClass<T> type) {
        return resolve(owner, factory, type);
    }

    /** Adds fragment to the container view containerId of activity under tag. */
    public static void addFragmentToContainer(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    /** Puts fragment, under tag, in place of what the activity's container view shows. */
    public static void showFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.simpplr.cb.arcfield.R.id.container, fragment, tag).commit();
    }

    /** Adds fragment, under tag, on top of what the activity's container view shows. */
    public static void addFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(com.simpplr.cb.arcfield.R.id.container, fragment, tag).commit();
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        addFragmentToContainer(activity, fragment, containerId, tag);
    }

    /** Shows a fragment that was added before and hidden. */
    public static void showFragment(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    public static void hideFragment(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    public static void setImageTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    /** True for a string with at least one character. */
    public static boolean hasValue(String text) {
        return text != null && !text.isEmpty();
    }

    /** Negative, zero or positive as first is before, at or after second. */
    public static int compareDates(Calendar first, Calendar second) {
        return first.compareTo(second);
    }

    /** data encrypted with the already initialised cipher, as Base64 text for a preference file. */
    public static String encrypt(byte[] data, Cipher cipher) throws GeneralSecurityException {
        return android.util.Base64.encodeToString(cipher.doFinal(data), android.util.Base64.DEFAULT);
    }

    // ---- feed header spans ----

    /** A tap on a person's name opens their profile. */
    public static app.mention.NavigationEvent createPeopleEvent(String userId) {
        return binding.BindingAdapters.createPeopleEvent(userId);
    }

    public static app.mention.NavigationEvent createPersonEvent(String userId) {
        return createPeopleEvent(userId);
    }

    /** A tap on a site's name opens that site. */
    public static app.mention.NavigationEvent createSiteEvent(String siteName, String siteId) {
        return binding.BindingAdapters.createSiteEvent(siteName, siteId);
    }

    /** A tap on a shared post opens that post's feed item. */
    public static app.mention.NavigationEvent createPostEvent(String postId) {
        return new app.mention.NavigationEvent(postId, "post", null, null, postId, null, null, null, null);
    }

    /** A tap on what a post was posted on opens that content (its type, title and address). */
    public static app.mention.NavigationEvent createPostedOnEvent(String title, String id, String type, String url) {
        return new app.mention.NavigationEvent(id, "content", null, null, null, type, title, url, null);
    }

    // ---- drawables and web views ----

    public static Drawable resolveDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** Whether web views can be drawn dark (force dark exists from Android 10). */
    public static boolean isEnabled() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    }

    // ---- files ----

    /** stream, wrapped so that writes to file are traced. */
    public static java.io.FileOutputStream wrapOutputStream(java.io.FileOutputStream stream, File file)
            throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file);
    }

    /** Makes start..end of text tappable through span, drawn in color with typeface. */
    public static void setClickableSpan(android.text.style.ClickableSpan span, android.text.Spannable text, int start, int end, int color, android.graphics.Typeface typeface) {
        app.ui.UiUtils.setClickableSpan(span, text, start, end, color, typeface);
    }
}
