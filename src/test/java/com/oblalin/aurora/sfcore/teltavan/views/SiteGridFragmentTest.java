package com.oblalin.aurora.sfcore.teltavan.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import signin.SignIn;

/** The sites job of variant 1: the sites tab lists the sites, a site opens its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SiteGridFragmentTest {
    /** The site list and site detail replies, as the site grid and dashboard read them. */
    public interface Replies {
        String SITES = "{'status':'success','result':{'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team',"
            + "'memberCount':3,'followerCount':2},{'siteId':'s2','id':'s2','name':'Legal','isPrivate':true,'memberCount':1}]}}";
        String CATEGORIES = "{'status':'success','result':{'category':[{'id':'c1','name':'Teams'}]}}";
        String DETAIL = "{'status':'success','result':{'siteDetail':{'siteId':'s1','id':'s1','name':'Design Team',"
            + "'title':'Design Team','access':'Public','chatterGroupId':'g1','category':{'id':'c1','name':'Teams'}}}}";
    }

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Writes a reply file under the stand-in's folder (single quotes stand for double ones). */
    public static void reply(File replies, String name, String json) throws Exception {
        File file = new File(replies, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
    }

    /** Idles the main looper until {@code value} is non-null (at most 60 seconds). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            T t = value.get();
            if (t != null) return t;
            Thread.sleep(100);
        }
        throw new AssertionError("not shown; requests: " + SignIn.server().requests());
    }

    /**
     * Retrofit hands its callbacks to the main thread, as on a device: it picks its platform once, from the VM's
     * name, which Robolectric leaves as the JVM's (its callbacks then run on the network thread, where the screens'
     * views, animators and live data refuse them). Call before the sign-in.
     */
    public static void retrofitAsOnTheDevice() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        java.lang.reflect.Method get = Class.forName("retrofit2.Platform").getDeclaredMethod("get");
        get.setAccessible(true);
        assertEquals("Android", get.invoke(null).getClass().getSimpleName());
    }

    /** The row of a shown list of {@code activity} that shows {@code text} (the clock runs on, for the lists' layout passes). */
    public static View rowShowing(Activity activity, String text) throws InterruptedException {
        return SignIn.await(() -> rowShowing(activity.getWindow().getDecorView(), text));
    }

    public static View rowShowing(View view, String text) {
        if (!view.isShown() || !(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View row = view instanceof RecyclerView ? (shows(child, text) ? child : null) : rowShowing(child, text);
            if (row != null) return row;
        }
        return null;
    }

    /** The first row a list of the sites screen shows. */
    public static View firstRow(Activity activity, int list) throws InterruptedException {
        return await(() -> {
            RecyclerView rows = activity.findViewById(list);
            return rows != null && rows.getChildCount() > 0 ? rows.getChildAt(0) : null;
        });
    }

    /** Taps the "show all" of the sites tab's section that holds {@code list} (the section's clickable text) and returns the list screen it opens, once it shows a row. */
    public static TeltaVanFragmentShown showAll(Activity activity, int list) throws InterruptedException {
        android.view.ViewGroup section = (android.view.ViewGroup) firstRow(activity, list).getParent().getParent();
        for (int i = 0; i < section.getChildCount(); i++) if (section.getChildAt(i).hasOnClickListeners()) section.getChildAt(i).performClick();
        return await(() -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                RecyclerView rows = f.getView() == null ? null : f.getView().findViewById(R.id.teltaVanRecyclerView);
                if (rows != null && rows.getChildCount() > 0) return new TeltaVanFragmentShown(f.getView(), rows.getChildAt(0));
            }
            return null;
        });
    }

    /** A site list screen opened over the sites tab, and its first row. */
    public static final class TeltaVanFragmentShown {
        public final View view;
        public final View row;

        TeltaVanFragmentShown(View view, View row) {
            this.view = view;
            this.row = row;
        }

        public String header() {
            return ((TextView) view.findViewById(R.id.textviewHeader)).getText().toString();
        }

        /** A user's tap in the middle of the first row. */
        public void tapRow() {
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 2f, 0));
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The body of the first request since the {@code since}-th whose decoded body holds {@code text}. */
    public static String sentSince(int since, String text) throws InterruptedException {
        return await(() -> {
            java.util.List<RecordedRequest> all = SignIn.server().requests();
            for (RecordedRequest r : all.subList(Math.min(since, all.size()), all.size())) {
                String b = java.net.URLDecoder.decode(r.getBody().clone().readUtf8());
                if (b.contains(text)) return b;
            }
            return null;
        });
    }

    /** The last screen {@code activity} started, which must be a {@code type}. */
    public static Intent started(Activity activity, Class<?> type) {
        Intent last = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) last = i;
        assertEquals(type.getName(), last.getComponent().getClassName());
        return last;
    }

    /** Whether a shown text view under {@code view} reads {@code text}. */
    public static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (!(view instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        return false;
    }

    /** The site-detail request the stand-in got, its path and query. */
    public static String detailRequest() throws InterruptedException {
        return await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().startsWith("/v1/content/sites/detail")) return r.getPath();
            }
            return null;
        });
    }

    @Test
    public void theSitesTabListsTheSitesAndASiteOpensItsDashboard() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", Replies.SITES);
        reply(replies, "POST/v1/content/sites/categories.json", Replies.CATEGORIES);
        reply(replies, "GET/v1/content/sites/detail.json", Replies.DETAIL);
        Activity home = SignIn.home(1, replies);

        home.findViewById(R.id.menu_sites).performClick();
        View row = firstRow(home, R.id.featuredRecyclerView);
        assertEquals("Design Team", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.textViewNoOfPeople)).getText().toString());

        row.findViewById(R.id.main_layout).performClick();
        Intent site = started(home, SiteDetailBase_Activity.class);
        assertEquals("s1", site.getStringExtra("siteId"));
        Activity dashboard = Robolectric.buildActivity(SiteDetailBase_Activity.class, site).setup().get();
        assertTrue(detailRequest().contains("siteId=s1"));
        await(() -> shows(dashboard.getWindow().getDecorView(), "Design Team") ? dashboard : null);
    }
}
