/*
 * Tests the site membership request screen on variant 2, which SiteDetailBase_Activity hosts as
 * its first fragment when started with contentType SiteApprovReject and a request id. Both tests
 * register replies for the request lookup and the approval endpoint before signing in. They then
 * open the screen, wait for the requester's name, press a button, and read the approval POST body
 * recorded by the mock server. The second test reaches the screen from a notification row and also
 * checks that returning to the tab fetches the list again.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A site manager answers a membership request (variant 2), opened with the extras its notification row sends. */
@RunWith(RobolectricTestRunner.class)
public class SiteMembershipRequestActivityTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theManagerApprovesTheRequest() throws Exception {
        File replies = SignIn.replies(2);
        // The lookup reply describes a pending request in which the signed-in user is manager of
        // site s1.
        reply(replies, "GET/v1/content/sites/membership/request/r1.json", "{'status':'success','result':{'status':'pending',"
            + "'user':{'id':'p3','name':'Bo Chan','title':'Counsel'},'site':{'id':'s1','name':'Design Team','isManager':true}}}");
        reply(replies, "POST/v1/content/sites/s1/membership/approval.json", "{'status':'success','result':{}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the manifest's, as a device starts it

        // These extras match what the notification row sends, as the second test confirms for
        // privatesiterequestid. The request id r1 selects the lookup reply.
        Intent row = new Intent(home, SiteDetailBase_Activity.class).putExtra("contentType", "SiteApprovReject").putExtra("id", "n1")
            .putExtra("siteId", "s1").putExtra("privatesiterequestid", "r1").putExtra("site_source", "inapp_notification").putExtra("userid", "p3");
        Activity screen = Robolectric.buildActivity(SiteDetailBase_Activity.class, row).setup().get();
        await(() -> shows(screen.getWindow().getDecorView(), "Bo Chan") ? screen : null);
        assertTrue(shows(screen.getWindow().getDecorView(), "Design Team"));

        // The request screen is the host's first fragment, and its binding is reached directly to
        // press the buttons.
        SiteMembershipRequestActivity request = (SiteMembershipRequestActivity) ((androidx.fragment.app.FragmentActivity) screen)
            .getSupportFragmentManager().getFragments().get(0);
        request.binding.actionButton.performClick();
        // The body is read from a clone of the recorded buffer, so reading does not consume it for
        // later polls. The lambda yields null until the approval POST appears.
        String body = await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().equals("/v1/content/sites/s1/membership/approval")) return r.getBody().clone().readUtf8();
            }
            return null;
        });
        // Approving must send action approve with request_id r1. The body itself is the failure
        // message.
        assertTrue(body, body.contains("\"action\":\"approve\"") && body.contains("\"request_id\":\"r1\""));
        String approved = screen.getString(R.string.site_membership_request_approved);
        // Success shows by the author line switching to the approved string.
        await(() -> approved.contentEquals(request.binding.authorView.getText()) ? approved : null);
    }

    /** Opened from its row in the notifications tab, the request is rejected: the screen says so, and back on the tab the list is asked for again. */
    @Test
    public void aRequestOpenedFromItsNotificationIsRejected() throws Exception {
        File replies = SignIn.replies(2);
        // The list holds one actionable site membership item whose details name site s1 and
        // request r1.
        reply(replies, "POST/v1/notifications.json", "{'status':'success','result':{'counts':{'activity':0,'actionable':1},'listOfItems':["
            + "{'id':'n1','isActionable':true,'isRead':true,'category':'Site_Membership_Request','text':'Bo asks to join Design',"
            + "'details':{'siteId':'s1','siteMbrshpReqId':'r1'},'user':{'id':'p3'}}]}}");
        reply(replies, "GET/v1/content/sites/membership/request/r1.json", "{'status':'success','result':{'status':'pending',"
            + "'user':{'id':'p3','name':'Bo Chan','title':'Counsel'},'site':{'id':'s1','name':'Design Team','isManager':true}}}");
        reply(replies, "POST/v1/content/sites/s1/membership/approval.json", "{'status':'success','result':{}}");
        retrofitAsOnTheDevice();
        Activity first = SignIn.home(2, replies);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the manifest's, as a device starts it
        first.findViewById(R.id.menu_notification).performClick();
        // The tap only records the intent, so the tab activity is built from it through a
        // controller that the end of the test can pause and resume.
        org.robolectric.android.controller.ActivityController<com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity> tab =
            Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, await(() -> org.robolectric.Shadows.shadowOf(first).getNextStartedActivity())).setup();
        await(() -> {
            com.oblalin.aurora.zeus.notification.fragment.NotificationFragment f = tab.get().getNotificationFragment();
            androidx.recyclerview.widget.RecyclerView v = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            if (v != null) {
                // Each poll measures and lays out the recycler at 1080x1920 by hand, so it creates
                // child rows that can be searched.
                v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 1080, 1920);
            }
            return v != null && v.getChildCount() > 0 ? v : null;
        });
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(tab.get(), "Bo asks to join Design").findViewById(R.id.notificationContainer).performClick();
        Intent row = await(() -> org.robolectric.Shadows.shadowOf(tab.get()).getNextStartedActivity());
        org.junit.Assert.assertEquals("r1", row.getStringExtra("privatesiterequestid"));
        // List requests are counted before rejecting, so the final check needs at least one more
        // after the tab resumes.
        long lists = SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/notifications")).count();

        Activity screen = Robolectric.buildActivity(SiteDetailBase_Activity.class, row).setup().get();
        await(() -> shows(screen.getWindow().getDecorView(), "Bo Chan") ? screen : null);
        SiteMembershipRequestActivity request = (SiteMembershipRequestActivity) ((androidx.fragment.app.FragmentActivity) screen)
            .getSupportFragmentManager().getFragments().get(0);
        // The secondary button rejects the request, which must send action deny with request_id
        // r1.
        request.binding.secondaryButton.performClick();
        String body = await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().equals("/v1/content/sites/s1/membership/approval")) return r.getBody().clone().readUtf8();
            }
            return null;
        });
        assertTrue(body, body.contains("\"action\":\"deny\"") && body.contains("\"request_id\":\"r1\""));
        String rejected = screen.getString(R.string.site_membership_request_rejected);
        // The author line must switch to the rejected string.
        await(() -> rejected.contentEquals(request.binding.authorView.getText()) ? rejected : null);

        // Pausing and resuming the tab must ask the server for the notification list again.
        tab.pause().resume();
        await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/notifications")).count() > lists ? true : null);
    }
}
