package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A page opened from a content row, signed in on the first variant: its detail shows, it is liked, made a favourite (the star redrawn) and taken back. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {
    public static final String PAGE = "{'status':'success','result':{'id':'c1','contentId':'c1','type':'page','status':'published',"
            + "'isPublished':true,'language':'en','title':'Quarterly plan','body':'<p>Plans for <b>Q3</b></p>','listOfInlineImages':[],"
            + "'authoredBy':{'id':'p1','peopleId':'p1','name':'Ann Lee'},'publishAt':'2026-12-01T10:00:00.000Z','likeCount':4,"
            + "'postCount':2,'isFeedEnabled':true,'site':{'id':'s1','siteId':'s1','name':'Design','isMember':true},"
            + "'listOfTopics':[{'id':'t1','name':'Planning'},{'id':'t2','name':'Budget'}]}}";

    public static void reply(File replies, String name, String json) throws Exception {
        File file = new File(replies, name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
    }

    /** Signs in on {@code variant}, opens the page as a site's page row does (SitePageViewHolder) and waits for its author. */
    public static Activity openPage(int variant) throws Exception {
        File replies = SignIn.replies(variant);
        reply(replies, "GET/v1/content/detail", PAGE);
        reply(replies, variant == 1 ? "POST/v1/content/favorites/toggle" : "POST/v1/content/favorite", "{'status':'success','result':{}}");
        return openPage(SignIn.home(variant, replies));
    }

    /** Opens the page (its reply written) from {@code home}, signed in, as a site's page row does, and waits for its author. */
    public static Activity openPage(Activity home) throws Exception {
        home.startActivity(new Intent(home, home.getClass().getName().contains(".zeus.")
                ? com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class : DetailActivity_All.class)
                .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", "Quarterly plan")
                .putExtra("contentId", "c1").putExtra("siteId", "s1").putExtra("screenName", "site_pages"));
        Activity detail = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(detail).contains("Ann Lee") ? true : null);
        return detail;
    }

    /** The HTML loaded into a web view of the detail screen's fragment (one that holds a {@code <p>}), or null. */
    public static String body(Activity detail) {
        java.util.ArrayDeque<android.view.View> all = new java.util.ArrayDeque<>(java.util.List.of(((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0).requireView()));
        while (!all.isEmpty()) {
            android.view.View v = all.pop();
            if (v instanceof android.webkit.WebView) {
                org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
                if (page != null && page.data != null && page.data.contains("<p>")) return page.data;
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all.push(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** Waits for the first variant's favourite request for the page c1 with {@code action} (its content screens' toggle, SyncManager's). */
    public static void favouriteSent(String action) {
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/content/favorites/toggle?")
                && java.util.Set.of(r.getPath().split("\\?")[1].split("&")).equals(java.util.Set.of("recordId=c1", "action=" + action))) ? true : null);
    }

    /** The view {@code id} of the detail screen's fragment, where its listeners are. */
    public static android.view.View view(Activity detail, int id) {
        return ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(id);
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void aPageShowsItsDetailIsLikedAndBecomesAFavourite() throws Exception {
        Activity detail = openPage(1);
        String shown = SignIn.screen(detail);
        for (String text : new String[] {"Quarterly plan", "Design", "Dec 1, 2026", "Planning and Budget", "\n  4\n", "\n  2\n"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/content/detail?contentId=c1&siteId=s1")));
        // The body's HTML is rendered in the detail's web view.
        String body = SignIn.await(() -> body(detail));
        assertTrue(body, body.contains("Plans for <b>Q3</b>"));

        // A like goes out with the page's site (SyncServerOperations.likeContent).
        view(detail, com.simpplr.cb.arcfield.R.id.linearLayoutLike).performClick();
        String liked = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/content/like?siteId=s1"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(liked, liked.contains("\"id\":\"c1\"") && liked.contains("\"action\":\"like\""));

        // Made a favourite: the request names the page, as the first variant's content screens send it (SyncManager's toggle).
        view(detail, R.id.lLayoutfavriouite).performClick();
        favouriteSent("bookmark");
        // The star is redrawn as a favourite, and the next tap takes the favourite back.
        android.view.View star = view(detail, R.id.favriouiteImage);
        org.junit.Assert.assertEquals("enabled", star.getTag());
        org.junit.Assert.assertEquals(R.drawable.favouritesselected_detail,
                org.robolectric.Shadows.shadowOf(star.getBackground()).getCreatedFromResId());
        view(detail, R.id.lLayoutfavriouite).performClick();
        favouriteSent("unbookmark");
        org.junit.Assert.assertEquals("disabled", star.getTag());
    }

    /** A blog post opened from its row in the home's latest list shows its detail (the page screen, as a blog). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aBlogPostOpensFromTheHome() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/content/detail", PAGE.replace("'type':'page'", "'type':'BlogPost'").replace("Quarterly plan", "Team blog"));
        reply(replies, "POST/v1/content/list", "{'status':'success','result':{'latest':[{'id':'c1','contentId':'c1','title':'Team blog','type':'BlogPost'},"
                + "{'id':'c2','contentId':'c2','title':'Town hall notes','type':'Page'}]}}");
        Activity home = SignIn.home(1, replies);
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable(
                com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(home, "Team blog")).performClick();
        Intent open = SignIn.next(home);
        org.junit.Assert.assertEquals("BlogDetail c1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
        Activity detail = SignIn.start(open);
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Ann Lee") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("Team blog") && shown.contains("Planning and Budget"));
    }
}
