/*
 * Tests the screen where a site manager answers a private-site membership request. openRequest
 * signs in, starts the site detail activity with the notification extras for request r1 and waits
 * for the membership fragment to load its site from the private-site status reply. The approve and
 * reject tests tap a button, find the recorded action request, decode its body and wait for the
 * activity to finish; the reject test arrives from the notifications tab and checks that resuming
 * the tab asks for the notification list again. The remaining test runs the fragment's membership
 * flow by hand and checks which layouts are visible.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import java.io.File;
import java.net.URLDecoder;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A site manager answers a membership request (variant 1), opened with the extras its notification row sends. */
@RunWith(RobolectricTestRunner.class)
public class SiteMembershipRequestActivityTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theManagerApprovesTheRequestAndTheScreenCloses() throws Exception {
        File replies = SignIn.replies(1);
        // A pending status on a Private site, which the tests expect back as siteType in the
        // request body.
        reply(replies, "POST/apex/DataServerRW/MobileSiteDataServer/getPrivateSiteStatus.json", "{'status':'success','result':{'status':'pending',"
            + "'site':{'siteId':'s1','name':'Design Team','access':'Private'}}}");
        reply(replies, "POST/apex/DataServerRW/SiteDataServer/approveMembershipRequest.json", "{'status':'success','result':true}");
        SiteMembershipRequestActivity request = openRequest(replies);
        Activity screen = request.requireActivity();

        // The primary button approves.
        request.binding.primaryButton.performClick();
        // Scans every recorded request for the approve action and returns its path plus the
        // URL-decoded body; clone() reads a copy, so the recorded body is still readable when a
        // later pass of the wait reads it again.
        String sent = await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().contains("action=approveMembershipRequest")) return r.getPath() + " " + URLDecoder.decode(r.getBody().clone().readUtf8());
            }
            return null;
        });
        assertTrue(sent, sent.contains("requestId=r1") && sent.contains("\"siteType\":\"Private\""));
        // Approval closes the screen; the wait ends once the activity is finishing.
        await(() -> screen.isFinishing() ? screen : null);
    }

    /** The block that collects the request's own flow draws the request: a pending one keeps its approve and reject buttons. */
    @Test
    public void theRequestFlowDrawsAPendingRequest() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/apex/DataServerRW/MobileSiteDataServer/getPrivateSiteStatus.json", "{'status':'success','result':{'status':'pending',"
            + "'site':{'siteId':'s1','name':'Design Team','access':'Private'}}}");
        SiteMembershipRequestActivity request = openRequest(replies);

        // Launches observeMembershipFlow in the fragment's lifecycle scope with an empty context
        // and default start.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(request), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT, app.flow.ObserveMembershipFlowLambdaKt.observeMembershipFlow(request));
        // Five idle passes of the main looper let the coroutine collect and the UI updates it
        // posts run.
        for (int i = 0; i < 5; i++) org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Applies pending data-binding changes before the visibilities are read.
        request.binding.executePendingBindings();
        // For a pending request the main layout and the approve/reject row are visible and the
        // request section is hidden.
        org.junit.Assert.assertEquals(android.view.View.VISIBLE, request.binding.getLayoutMain().getVisibility());
        org.junit.Assert.assertEquals(android.view.View.VISIBLE, request.binding.getLayApproveReject().getVisibility());
        org.junit.Assert.assertEquals(android.view.View.GONE, request.binding.getLayRequestSection().getVisibility());
    }

    /** Signs in on the first variant with {@code replies} and opens request r1 with the extras its notification row sends, once its site is loaded. */
    private static SiteMembershipRequestActivity openRequest(File replies) throws Exception {
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);

        // The extras mirror those a notification row sends: content type, notification n1, site
        // s1, request r1, source and requesting user p3.
        Intent row = new Intent(home, SiteDetailBase_Activity.class).putExtra("contentType", "SiteApprovReject").putExtra("id", "n1")
            .putExtra("siteId", "s1").putExtra("privatesiterequestid", "r1").putExtra("site_source", "inapp_notification").putExtra("userid", "p3");
        Activity screen = Robolectric.buildActivity(SiteDetailBase_Activity.class, row).setup().get();
        // The membership screen is taken as the activity's first fragment.
        SiteMembershipRequestActivity request = (SiteMembershipRequestActivity) ((androidx.fragment.app.FragmentActivity) screen)
            .getSupportFragmentManager().getFragments().get(0);
        // Waits until the fragment holds site details, that is, until the status reply has been
        // read.
        await(() -> request.getSiteDetails());
        return request;
    }

    /** Opened from its notification row, the request is rejected; the screen closes and, back on the tab, the list is asked for again. */
    @Test
    public void aRequestOpenedFromItsNotificationIsRejected() throws Exception {
        File replies = SignIn.replies(1);
        // One actionable site request and one follow notification; only the first carries site s1
        // and request r1.
        reply(replies, "POST/v1/notifications.json", "{'status':'success','result':{'newCounts':{'activity':0,'actionable':1},'listOfItems':["
            + "{'id':'n1','type':'site','isActionable':true,'isRead':true,'text':'Bo asks to join Design','siteId':'s1','privateSiteRequestId':'r1','user':{'id':'p3'}},"
            + "{'id':'n2','type':'follow','isRead':true,'text':'Ann follows you','user':{'id':'p2'}}]}}");
        reply(replies, "POST/apex/DataServerRW/MobileSiteDataServer/getPrivateSiteStatus.json", "{'status':'success','result':{'status':'pending',"
            + "'site':{'siteId':'s1','name':'Design Team','access':'Private'}}}");
        reply(replies, "POST/apex/DataServerRW/SiteDataServer/rejectMembershipRequest.json", "{'status':'success','result':true}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        // Waits for both notification rows before tapping the request row.
        com.oblalin.aurora.sfcore.notification.fragment.NotificationFragmentTest.notificationRows(home, 2);
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(home, "Bo asks to join Design")
            .findViewById(com.simpplr.cb.arcfield.R.id.notificationContainer).performClick();
        // The row's tap starts an activity, whose intent must carry request r1.
        Intent row = await(() -> org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        org.junit.Assert.assertEquals("r1", row.getStringExtra("privatesiterequestid"));
        // Notification list calls so far, counted before the reject, so a later rise can only come
        // from the resume.
        long lists = SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/notifications")).count();

        Activity screen = Robolectric.buildActivity(SiteDetailBase_Activity.class, row).setup().get();
        SiteMembershipRequestActivity request = (SiteMembershipRequestActivity) ((androidx.fragment.app.FragmentActivity) screen)
            .getSupportFragmentManager().getFragments().get(0);
        await(() -> request.getSiteDetails());
        // The secondary button rejects.
        request.binding.secondaryButton.performClick();
        String sent = await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().contains("action=rejectMembershipRequest")) return r.getPath() + " " + URLDecoder.decode(r.getBody().clone().readUtf8());
            }
            return null;
        });
        assertTrue(sent, sent.contains("requestId=r1") && sent.contains("\"siteType\":\"Private\""));
        await(() -> screen.isFinishing() ? screen : null);

        // back on the tab, as the device resumes it
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, home, "performPause");
        // Activity's hidden performResume is called by reflection after the pause, with false and
        // the reason back, so the tab's resume callbacks run.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, home, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false), org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // Passes once more /v1/notifications requests are recorded than before the reject.
        await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/notifications")).count() > lists ? true : null);
    }
}
