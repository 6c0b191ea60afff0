/*
 * Drives the membership and follow buttons of a category's site rows through whole flows under
 * Robolectric. Each test writes JSON replies, signs in to the home screen, opens the sites tab and
 * taps the first category, then taps a row's btnFollow and, where one appears, the popup menu that
 * button raises. After each tap the test finds the request the app sent by its POST path, checks
 * its path or decoded body for the site id and action, and then waits for the button or row to
 * show the new state. The private helpers wait for the popup, check button labels and find and
 * decode sent requests; reply and firstRow come from SiteGridFragmentTest.
 */
package com.oblalin.aurora.sfcore.teltavan.views;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.firstRow;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.net.URLDecoder;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** Site membership of variant 1 from a category's site rows: an app manager joins a public site, asks to join a private one and leaves one. */
@RunWith(RobolectricTestRunner.class)
public class SiteMembershipJobTest {
    /**
     * JUnit runs this after every test, whether it passed or failed, so each test signs in afresh.
     */
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aPublicSiteIsJoinedAPrivateOneAskedForAndAThirdLeft() throws Exception {
        File replies = SignIn.replies(1);
        // The order of the three sites fixes the rows used below: row 0 is s1, public and not
        // joined; row 1 is s2, private; row 2 is s3, public with isMember true.
        reply(replies, "POST/v1/content/sites/search/call.json", "{'status':'success','result':{'listOfItems':["
            + "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','memberCount':3},"
            + "{'siteId':'s2','id':'s2','name':'Legal','access':'Private','memberCount':1},"
            + "{'siteId':'s3','id':'s3','name':'Sales','access':'Public','isMember':true,'memberCount':2}]}}");
        // Unlike Replies.CATEGORIES, this reply lists categories under listOfItems with a
        // categoryId, and its single category c1 becomes the first row tapped below.
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[{'categoryId':'c1','name':'Teams','siteCount':3}]}}");
        // The join, private-request and leave endpoints each answer success with result true, one
        // reply file per path.
        reply(replies, "POST/apex/DataServerRW/SiteDataServer/addPeople.json", "{'status':'success','result':true}");
        reply(replies, "POST/v1/content/sites/membership.json", "{'status':'success','result':true}");
        reply(replies, "POST/v1/content/sites/membership/leave.json", "{'status':'success','result':true}");
        Activity home = SignIn.home(1, replies);
        // This is set after the home screen is built and before any row is bound. The join path
        // below expects the menu to offer become-member, where the regular user in the third test
        // is offered request-membership instead.
        app.core.state.AppPreferences.setAppManager(true); // the role the sign-in's later polling would store
        home.findViewById(R.id.menu_sites).performClick();
        // Tapping the category opens the list screen. The next firstRow call only waits until that
        // list has a row before the rows are read.
        firstRow(home, R.id.categoriesRecyclerView).findViewById(R.id.main_layout).performClick();
        firstRow(home, R.id.teltaVanRecyclerView);
        RecyclerView rows = home.findViewById(R.id.teltaVanRecyclerView);

        // public, not a member: the follow menu offers to become a member
        View publicRow = SignIn.await(() -> rows.getChildAt(0));
        // button asserts the label first, so a public site the user has not joined must read
        // profile_follow before the tap.
        TextView join = button(publicRow, R.string.profile_follow);
        join.performClick();
        // menu waits for a showing popup. The label is a text inside a clickable parent, which is
        // why the parent receives the click next.
        TextView become = menu().getContentView().findViewById(R.id.requestMembershipButton);
        assertEquals(home.getString(R.string.site_user_role_become_member), become.getText().toString());
        ((View) become.getParent()).performClick();
        // The join goes to the data server path with target SiteDataServer. The action and site id
        // travel in the query, and the site id and membershipType travel in the decoded body.
        RecordedRequest joined = sent("/apex/DataServerRW?target=SiteDataServer");
        String body = body(joined);
        assertTrue(joined.getPath(), joined.getPath().contains("action=addPeople") && joined.getPath().contains("siteId=s1"));
        assertTrue(body, body.contains("\"siteId\":\"s1\"") && body.contains("\"membershipType\":\"member\""));
        // The label turns to site_user_role_member only after the reply is handled, so the test
        // waits for it rather than asserting at once.
        SignIn.await(() -> home.getString(R.string.site_user_role_member).contentEquals(join.getText()) ? join : null);

        // private: the row's own button asks to join, and the requested label shows
        View privateRow = SignIn.await(() -> rows.getChildAt(1));
        // A private site's own button reads request-membership and raises no menu. The request
        // names the site in its data query, for example data=s2.
        button(privateRow, R.string.site_user_role_request_membership).performClick();
        assertEquals("/v1/content/sites/membership?data=s2", sent("/v1/content/sites/membership?").getPath());
        SignIn.await(() -> privateRow.findViewById(R.id.membershipRequested).getVisibility() == View.VISIBLE ? privateRow : null);

        // a member: the menu's leave action
        View memberRow = SignIn.await(() -> rows.getChildAt(2));
        // The reply's isMember true for s3 makes its button read site_user_role_member.
        TextView leave = button(memberRow, R.string.site_user_role_member);
        leave.performClick();
        // The popup's followButton is read until it says leave_site, because the same button shows
        // other actions in other states.
        TextView action = SignIn.await(() -> {
            TextView b = menu().getContentView().findViewById(R.id.followButton);
            return home.getString(R.string.site_user_role_leave_site).contentEquals(b.getText()) ? b : null;
        });
        action.performClick();
        // The leave request names the site in its path, here siteId=s3.
        assertTrue(sent("/v1/content/sites/membership/leave").getPath().contains("siteId=s3"));
        // After leaving, the same button goes back to profile_follow.
        SignIn.await(() -> home.getString(R.string.profile_follow).contentEquals(leave.getText()) ? leave : null);
    }

    /** A regular user follows a public site from its row's menu, and unfollows it from the same menu. */
    @Test
    public void aPublicSiteIsFollowedAndUnfollowedFromItsRow() throws Exception {
        // No app manager role is set in this test, so the user acts as a regular user, and only
        // the first site, s1, is used.
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", "{'status':'success','result':{'listOfItems':["
            + "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','memberCount':3},{'siteId':'s2','id':'s2','name':'Legal','access':'Public'}]}}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[{'categoryId':'c1','name':'Teams','siteCount':2}]}}");
        // Follow and unfollow share this one path. Only the action in the body tells them apart.
        reply(replies, "POST/v1/content/sites/follow.json", "{'status':'success','result':true}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.categoriesRecyclerView).findViewById(R.id.main_layout).performClick();
        TextView follow = button(firstRow(home, R.id.teltaVanRecyclerView), R.string.profile_follow);

        follow.performClick();
        // menuAction waits until the popup's button reads site_follow before it is clicked.
        menuAction(home, R.string.site_follow).performClick();
        String body = body(sent("/v1/content/sites/follow"));
        assertTrue(body, body.contains("\"siteId\":\"s1\"") && body.contains("\"action\":\"followSite\""));
        // This label is checked right after the request is seen, with no wait.
        assertEquals(home.getString(R.string.sites_following), follow.getText().toString());

        follow.performClick();
        menuAction(home, R.string.site_unfollow).performClick();
        // sent would return the first follow request, the followSite one. This scan therefore
        // decodes every follow request and keeps the first whose body holds unFollowSite.
        String unfollowed = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/content/sites/follow"))
            .map(SiteMembershipJobTest::body).filter(b -> b.contains("unFollowSite")).findFirst().orElse(null));
        assertTrue(unfollowed, unfollowed.contains("\"siteId\":\"s1\""));
        assertEquals(home.getString(R.string.profile_follow), follow.getText().toString());
    }

    /** A regular user asks to join a public site from its row's menu: the request is sent, the code's notice shows and the row reads requested. */
    @Test
    public void aRegularUserAsksToJoinAPublicSiteFromItsMenu() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/search/call.json", "{'status':'success','result':{'listOfItems':[{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','memberCount':3}]}}");
        reply(replies, "POST/v1/content/sites/categories.json", "{'status':'success','result':{'listOfItems':[{'categoryId':'c1','name':'Teams','siteCount':1}]}}");
        reply(replies, "POST/v1/content/sites/membership.json", "{'status':'success','result':true}");
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_sites).performClick();
        firstRow(home, R.id.categoriesRecyclerView).findViewById(R.id.main_layout).performClick();
        View row = firstRow(home, R.id.teltaVanRecyclerView);

        // For a regular user the same button's menu offers request-membership, not become-member.
        button(row, R.string.profile_follow).performClick();
        TextView ask = menu().getContentView().findViewById(R.id.requestMembershipButton);
        assertEquals(home.getString(R.string.site_user_role_request_membership), ask.getText().toString());
        ((View) ask.getParent()).performClick();
        assertEquals("/v1/content/sites/membership?data=s1", sent("/v1/content/sites/membership?").getPath());
        // The notice is the latest dialog, and its text sits in the platform message view.
        TextView notice = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.site_membership_request_alert_description), notice.getText().toString());
        SignIn.await(() -> row.findViewById(R.id.membershipRequested).getVisibility() == View.VISIBLE ? row : null);
    }

    /** The shown menu's follow action, once it reads {@code label}. */
    private static TextView menuAction(Activity home, int label) {
        // The menu's followButton carries follow, unfollow and leave, so the label check is what
        // picks the intended action.
        return SignIn.await(() -> {
            TextView b = menu().getContentView().findViewById(R.id.followButton);
            return home.getString(label).contentEquals(b.getText()) ? b : null;
        });
    }

    /** The row's membership button, once it reads {@code label}. */
    private static TextView button(View row, int label) {
        // The label is asserted at once, with no wait, so the row must already be bound when this
        // is called.
        TextView button = row.findViewById(R.id.btnFollow);
        assertEquals(row.getContext().getString(label), button.getText().toString());
        return button;
    }

    private static PopupWindow menu() {
        // getLatestPopupWindow may return a popup that has already been dismissed. The isShowing
        // check keeps waiting until a shown one is found.
        return SignIn.await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
    }

    /**
     * Only POST requests whose path starts with pathStart count, and the earliest one in the log
     * wins. A later request with the same prefix is therefore never returned.
     */
    private static RecordedRequest sent(String pathStart) {
        return SignIn.await(() -> SignIn.server().requests().stream()
            .filter(r -> r.getMethod().equals("POST") && r.getPath().startsWith(pathStart)).findFirst().orElse(null));
    }

    private static String body(RecordedRequest r) {
        // Reading an okio buffer drains it, so the body is cloned first; the form-encoded text is
        // decoded so JSON quotes can be matched.
        return URLDecoder.decode(r.getBody().clone().readUtf8());
    }
}
