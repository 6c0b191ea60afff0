package com.oblalin.aurora.sfcore.contentdetail.event;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** An event opened from a content row on the first variant: its detail, and an RSVP yes sent and counted. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailFragmentTest {
    static final String EVENT = "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event','status':'published',"
            + "'isPublished':true,'title':'Team offsite','body':'<p>Bring boots</p>','listOfInlineImages':[],'authoredBy':{'id':'p1','name':'Ann Lee'},"
            + "'startsAt':'2026-12-20T09:00:00.000+0000','endsAt':'2026-12-20T17:00:00.000+0000','location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'},"
            + "'hasRsvp':true,'rsvp':{'attendingCount':3,'capacityCount':10,'hasMaybeOption':true}}}";

    /** Signs in on the first variant with the event replies and opens the event as a home event row does (HomeNewFragment). */
    static Activity openEvent(String event, String attending) throws Exception {
        // the image loader's provider, which a device starts with the app (Robolectric runs no providers)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/SiteAddEventDataServer/get", event);
        ContentDetailTest.reply(replies, "POST/v1/content/events/e1/attending", "{'status':'success','result':{'listOfItems':[" + attending + "]}}");
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/EventDataServer/rsvp", "{'status':'success','result':{}}");
        Activity home = SignIn.home(1, replies);
        home.startActivity(new Intent(home, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                .putExtra("title", "Team offsite").putExtra("contentId", "e1").putExtra("mediaId", "").putExtra("screenName", "home"));
        Activity detail = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(detail).contains("Lake House") ? true : null);
        return detail;
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void anEventShowsItsDetailAndSendsAnRsvp() throws Exception {
        Activity detail = openEvent(EVENT, "");
        String shown = SignIn.screen(detail);
        assertTrue(shown, shown.contains("Team offsite") && shown.contains("Attending (3)"));

        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpYesTextView).performClick();
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("action=rsvp"))
                .map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("choice%22%3A%22yes") && sent.contains("e1"));
        SignIn.await(() -> SignIn.screen(detail).contains("Attending (4)") ? true : null);

        // A second yes changes nothing and sends nothing.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpYesTextView).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(SignIn.screen(detail).contains("Attending (4)"));
        assertTrue(SignIn.server().requests().stream().filter(r -> r.getPath().contains("action=rsvp")).count() == 1);
    }

    /** The event's attending row lists its attendees. */
    @Test
    public void theAttendingRowListsTheAttendees() throws Exception {
        Activity detail = openEvent(EVENT, "{'id':'p2','peopleId':'p2','name':'Bo Chen'},{'id':'p3','peopleId':'p3','name':'Cy Diaz'}");
        ContentDetailTest.view(detail, R.id.listAttendingFrameLayout).performClick();
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Cy Diaz") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("Bo Chen"));
    }
}
