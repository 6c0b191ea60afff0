/*
 * Drives a site row's membership button through four cases: a private site's direct join request,
 * a regular user's request for a public site via the popup menu, a manager's join of a followed
 * public site, and a join whose request gets no canned answer. Each test writes canned replies
 * into the folder SignIn.replies(2) returns. It then builds the row with
 * TeltaVanFragmentTest.categoryRow and clicks. TeltaVanFragmentTest.sent waits for the request,
 * and SignIn.await, given a supplier that yields null until its condition holds, waits for the row
 * to change.
 */
package com.oblalin.aurora.zeus.teltavan.views;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import signin.SignIn;

/** Joining sites of variant 2 from the sites tab: a private site is asked to join; a manager becomes a member of a public site through its follow menu. */
@RunWith(RobolectricTestRunner.class)
public class SiteMembershipJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aPrivateSiteIsAskedToJoin() throws Exception {
        File replies = SignIn.replies(2);
        // A reply file is keyed by method plus path plus .json, so this one answers the POST that
        // sent matches below as /v1/content/sites/s1/membership.
        reply(replies, "POST/v1/content/sites/s1/membership.json", "{'status':'success','result':true}");
        // Private access makes the button itself read the request-membership label, so no menu
        // sits between the tap and the request.
        View row = TeltaVanFragmentTest.categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Private'}");
        TextView button = row.findViewById(R.id.btnFollow);
        assertEquals(row.getContext().getString(R.string.site_user_role_request_membership), button.getText().toString());

        button.performClick();
        TeltaVanFragmentTest.sent("POST", "/v1/content/sites/s1/membership");
        // Both conditions sit in one poll: the requested marker must be visible and the button
        // gone at the same time, which only holds once the success reply has been handled.
        SignIn.await(() -> row.findViewById(R.id.membershipRequested).getVisibility() == View.VISIBLE && button.getVisibility() == View.GONE ? row : null);
    }

    /** A regular user asks to join a public site from its follow menu: the request is sent, the code's notice shows and the row reads requested. */
    @Test
    public void aRegularUserAsksToJoinAPublicSiteThroughItsFollowMenu() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/sites/s1/membership.json", "{'status':'success','result':true}");
        // Public access without isFollower makes the button read the follow label; the membership
        // entry sits behind the popup it opens.
        View row = TeltaVanFragmentTest.categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public'}");
        TextView button = row.findViewById(R.id.btnFollow);
        assertEquals(row.getContext().getString(R.string.profile_follow), button.getText().toString());

        button.performClick();
        // The popup is read from the application's shadow as the latest popup window shown, polled
        // until one exists.
        android.widget.PopupWindow menu = SignIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        TextView ask = menu.getContentView().findViewById(R.id.requestMembershipButton);
        assertEquals(row.getContext().getString(R.string.site_user_role_request_membership), ask.getText().toString());
        ask.performClick();
        TeltaVanFragmentTest.sent("POST", "/v1/content/sites/s1/membership");
        // The notice is read from the platform message view of the most recent dialog, right after
        // the request has been seen.
        TextView notice = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(row.getContext().getString(R.string.site_membership_request_alert_description), notice.getText().toString());
        SignIn.await(() -> row.findViewById(R.id.membershipRequested).getVisibility() == View.VISIBLE ? row : null);
    }

    @Test
    public void aManagerBecomesAMemberOfAPublicSiteThroughItsFollowMenu() throws Exception {
        File replies = SignIn.replies(2);
        // The stock profile reply in the folder is read back and rewritten with isAppManager true.
        // With it, the same menu entry reads become-member rather than request-membership, as the
        // regular-user test shows.
        reply(replies, "GET/v1/identity/accounts/users/profile.json", new String(java.nio.file.Files.readAllBytes(new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath()))
            .replace("\"isAppManager\":false", "\"isAppManager\":true"));
        reply(replies, "POST/v1/content/sites/s1/membership.json", "{'status':'success','result':true}");
        // isFollower true makes the button read following before any tap.
        View row = TeltaVanFragmentTest.categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','isFollower':true}");
        TextView button = row.findViewById(R.id.btnFollow);
        assertEquals(row.getContext().getString(R.string.sites_following), button.getText().toString());

        button.performClick();
        android.widget.PopupWindow menu = SignIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        TextView join = menu.getContentView().findViewById(R.id.requestMembershipButton);
        assertEquals(row.getContext().getString(R.string.site_user_role_become_member), join.getText().toString());
        join.performClick();
        TeltaVanFragmentTest.sent("POST", "/v1/content/sites/s1/membership");
        // On success the button's label turns into the member label; contentEquals compares it
        // with the CharSequence the button holds.
        SignIn.await(() -> row.getContext().getString(R.string.site_user_role_member).contentEquals(button.getText()) ? button : null);
    }

    /** A refused join (the stand-in has no reply for it) leaves the row as it was: not a member. */
    @Test
    public void aRefusedJoinDoesNotShowTheSiteAsJoined() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/identity/accounts/users/profile.json", new String(java.nio.file.Files.readAllBytes(new File(replies, "GET/v1/identity/accounts/users/profile.json").toPath()))
            .replace("\"isAppManager\":false", "\"isAppManager\":true"));
        View row = TeltaVanFragmentTest.categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public','isFollower':true}");
        TextView button = row.findViewById(R.id.btnFollow);

        button.performClick();
        android.widget.PopupWindow menu = SignIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        menu.getContentView().findViewById(R.id.requestMembershipButton).performClick();
        // The request still goes out; only its answer is absent.
        TeltaVanFragmentTest.sent("POST", "/v1/content/sites/s1/membership");
        // A two-second wall-clock window: the poll below yields the row only once the clock passes
        // end, so the check after it runs after any handling of the failed call.
        long end = System.currentTimeMillis() + 2000;
        SignIn.await(() -> System.currentTimeMillis() > end ? row : null);
        // Following is the label from before the tap, so the row never switched to member.
        assertEquals(row.getContext().getString(R.string.sites_following), button.getText().toString());
    }
}
