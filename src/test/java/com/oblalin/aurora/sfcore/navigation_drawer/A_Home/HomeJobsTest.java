package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import signin.SignIn;

/** Variant 1, signed in through SignIn: the home screen (carousel, latest content, pull to refresh) and the feed tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeJobsTest {
    static final String LATEST = "{'status':'success','result':{'nextPageTokenLatest':0,'latest':[%s]}}";
    static final String CONTENT = "{'id':'%s','title':'%s','type':'Page','authorName':'Ada Lee'}";

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    public static void reply(File replies, String name, String json) throws Exception {
        File file = new File(replies, name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes());
    }

    static String texts(View view) {
        if (!view.isShown()) return "";
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Runs the main looper until the screen shows every one of texts (at most 20 seconds); returns the screen's texts. */
    public static String await(Activity activity, String... texts) throws InterruptedException {
        String shown = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            shown = texts(activity.getWindow().getDecorView());
            String now = shown;
            if (java.util.Arrays.stream(texts).allMatch(now::contains)) return shown;
        }
        throw new AssertionError("not shown: " + String.join(", ", texts) + "\nscreen:\n" + shown);
    }

    /** What a pull on the layout does: it calls the refresh listener it was given. */
    public static void pull(View layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    public static List<RecordedRequest> sent(String path) {
        return SignIn.server().requests().stream().filter(r -> r.getPath().startsWith(path)).collect(Collectors.toList());
    }

    @Test
    public void feedTabShowsPostsWithAuthors() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Kickoff is on Monday','authoredBy':{'id':'p2','name':'Ada Lee'},'likeCount':2},"
                + "{'id':'f2','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','name':'Bo Chan'}}]}}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_feed).performClick();
        String shown = await(home, "Kickoff is on Monday", "Lunch menu is up");
        assertTrue(shown, shown.contains("Ada Lee") && shown.contains("Bo Chan"));
        assertTrue(sent("/v1/feed").get(0).getBody().readUtf8().contains("\"feedComingFrom\":\"HOME\""));
    }

    /** Runs the main looper until condition holds (at most 20 seconds). */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; sent " + SignIn.server().requests());
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static String body(RecordedRequest request) throws Exception {
        return java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }
}

