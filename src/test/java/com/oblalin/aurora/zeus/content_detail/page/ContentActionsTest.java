package com.oblalin.aurora.zeus.content_detail.page;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/**
 * A page opened from the home's latest content row (the detail screen both variants show): commented on
 * from its own feed and shared (both variants); a blog post opened the same way (second variant).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class ContentActionsTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** The view showing {@code text} under {@code root}, or null. */
    public static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the row showing {@code text} as a user does: the nearest view around it that listens for
     * taps, or a home row's tap area ({@code lmainLayout}, beside the texts in this build's layout).
     */
    public static void tap(Activity activity, String text) {
        View view = SignIn.await(() -> find(activity.getWindow().getDecorView(), text));
        for (View area = view; !view.hasOnClickListeners(); view = (View) view.getParent()) {
            area = view.findViewById(R.id.lmainLayout);
            if (area != null && area.hasOnClickListeners()) view = area;
            if (view == area) break;
        }
        view.performClick();
    }

    /** Signs in on {@code variant}, taps the home's "Quarterly update" row and waits for the page's author. */
    public static Activity openPageFromHome(int variant, File replies) throws Exception {
        ContentDetailTest.reply(replies, "GET/v1/content/detail", ContentDetailTest.PAGE);
        String rows = "[{'id':'c1','contentId':'c1','title':'Quarterly update','type':'Page'},{'id':'c2','contentId':'c2','title':'Town hall notes','type':'Page'}]";
        if (variant == 1) ContentDetailTest.reply(replies, "POST/v1/content/list", "{'status':'success','result':{'latest':" + rows + "}}");
        else ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':" + rows + "}}}");
        Activity home = SignIn.home(variant, replies);
        tap(home, "Quarterly update");
        Activity detail = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(detail).contains("Ann Lee") ? true : null);
        return detail;
    }

    /** Types {@code text} into the writing screen and posts it (past the no-mention question, "post anyway"). */
    static void post(Activity write, String text) {
        ((TextView) write.findViewById(R.id.inputText)).setText(text);
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
    }

    public static String sent(String path) {
        return SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals(path))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
    }

    @Test
    public void aPageIsCommentedOnFromItsDetail() throws Exception {
        commentOnAPage(2);
    }

    @Test
    public void aPageIsCommentedOnFromItsDetailOnTheFirstVariant() throws Exception {
        commentOnAPage(1);
    }

    static void commentOnAPage(int variant) throws Exception {
        File replies = SignIn.replies(variant);
        ContentDetailTest.reply(replies, "POST/v1/feed/site", "{'status':'success','result':{'total':1,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Looks good','authoredBy':{'id':'p2','name':'Bo Chen'}}]}}");
        ContentDetailTest.reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'Agreed','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        Activity detail = openPageFromHome(variant, replies);

        // The comment button opens the page's own feed: its comments, asked for with the page's id.
        ContentDetailTest.view(detail, R.id.linearLayoutComment).performClick();
        Activity comments = SignIn.start(SignIn.next(detail));
        String shown = SignIn.await(() -> SignIn.screen(comments).contains("Looks good") ? SignIn.screen(comments) : null);
        assertTrue(shown, shown.contains("Bo Chen"));
        String asked = sent("/v1/feed/site");
        assertTrue(asked, asked.contains("\"contentId\":\"c1\"") && asked.contains("\"siteId\":\"s1\""));

        // Its write row opens the comment screen; the comment goes out on the page.
        comments.findViewById(R.id.rl_write_post).performClick();
        Activity write = SignIn.start(SignIn.next(comments));
        post(write, "Agreed");
        String comment = sent("/v1/feed/comments");
        // each variant's body names the page and its site in its own keys
        String content = variant == 1 ? "\"contentId\":\"c1\"" : "\"content_id\":\"c1\"", site = variant == 1 ? "\"siteId\":\"s1\"" : "\"site_id\":\"s1\"";
        assertTrue(comment, comment.contains("Agreed") && comment.contains(content) && comment.contains(site));
        SignIn.await(() -> write.isFinishing() ? true : null);
    }

    @Test
    public void aPageIsSharedFromItsDetail() throws Exception {
        shareAPage(1);
    }

    @Test
    public void aPageIsSharedFromItsDetailOnTheSecondVariant() throws Exception {
        shareAPage(2);
    }

    static void shareAPage(int variant) throws Exception {
        File replies = SignIn.replies(variant);
        ContentDetailTest.reply(replies, "POST/v1/content/share", "{'status':'success','result':{}}");
        Activity detail = openPageFromHome(variant, replies);

        // Share opens the writing screen with the page's card; the text goes out with the page's id.
        ContentDetailTest.view(detail, R.id.rlSharePost).performClick();
        Activity write = SignIn.start(SignIn.next(detail));
        String shown = SignIn.screen(write);
        assertTrue(shown, shown.contains("Share page") && shown.contains("Quarterly plan") && shown.contains("Shared in Design on Dec 1, 2026"));
        post(write, "Worth a read");
        String shared = sent("/v1/content/share");
        assertTrue(shared, shared.contains("\"contentId\":\"c1\"") && shared.contains("Worth a read") && shared.contains("\"action\":\"share\""));
        SignIn.await(() -> write.isFinishing() ? true : null);
    }

    /** A blog post opened from the second variant's home row shows its detail (the page screen, as a blog). */
    @Test
    public void aBlogPostOpensFromTheHome() throws Exception {
        File replies = SignIn.replies(2);
        ContentDetailTest.reply(replies, "GET/v1/content/detail", ContentDetailTest.PAGE.replace("'type':'page'", "'type':'BlogPost'").replace("Quarterly plan", "Team blog"));
        ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':["
                + "{'id':'c1','contentId':'c1','title':'Team blog','type':'BlogPost'},{'id':'c2','contentId':'c2','title':'Town hall notes','type':'Page'}]}}}");
        Activity home = SignIn.home(2, replies);
        tap(home, "Team blog");
        android.content.Intent open = SignIn.next(home);
        org.junit.Assert.assertEquals("BlogDetail c1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
        Activity detail = SignIn.start(open);
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Ann Lee") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("Team blog") && shown.contains("Design"));
    }
}
