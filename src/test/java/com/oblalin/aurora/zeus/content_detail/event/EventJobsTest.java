package com.oblalin.aurora.zeus.content_detail.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import signin.SignIn;

/** The second variant's event screen: its attendees and its sentiment feedback. */
@RunWith(EventDetailFragmentTest.AppClassesRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EventJobsTest {
    static final String EVENT = "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event','status':'published','isPublished':true,'title':'Team offsite',"
            + "'body':'<p>Bring boots</p>','listOfInlineImages':[],'authoredBy':{'id':'p1','peopleId':'p1','name':'Ann Lee'},'startsAt':'2037-12-20T09:00:00.000+0000',"
            + "'endsAt':'2037-12-20T17:00:00.000+0000','location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'},"
            + "'hasRsvp':true,'rsvp':{'attendingCount':2,'capacityCount':10}}}";

    /** Signs in on the second variant and opens the event from the home's latest row. */
    static Activity openEvent(File replies, boolean sentiment) throws Exception {
        ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':["
                + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'event'},{'id':'c2','contentId':'c2','title':'Town hall notes','type':'Page'}]}}}");
        ContentDetailTest.reply(replies, "GET/v1/content/detail", EVENT);
        Activity home = SignIn.home(2, replies);
        // the org's listener suite is on (the add-on flag the sign-in keeps)
        app.core.prefs.AppPrefs.userPrefs.edit().putBoolean("isSAEnabled", sentiment).apply();
        ContentActionsTest.tap(home, "Team offsite");
        Activity detail = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(detail).contains("Lake House") ? true : null);
        return detail;
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** The custom question shows; a rating and its text go out; the thank-you sheet and the "You chose" block follow. */
    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        File replies = SignIn.replies(2);
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/sentiment/e1/configuration", "{'enabled':true,'customQuestion':'How was the offsite?'}");
        ContentDetailTest.reply(replies, "GET/sentiment-ai/v1/sentiment/e1", "{'enabled':true,'totalRatings':5}");
        ContentDetailTest.reply(replies, "POST/sentiment-ai/v1/sentiment/e1", "{'enabled':true,'rating':1,'ratedAt':'2026-12-15T10:00:00.000Z','totalRatings':6,"
                + "'ratings':{'veryPositive':1,'positive':3,'neutral':1,'negative':1,'veryNegative':0}}");
        Activity detail = openEvent(replies, true);
        SignIn.settle(detail);
        // the configuration's own question, in place of the default one
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("How was the offsite?"));

        // the first of the sentiment options (the list's rows)
        ContentActionsTest.tap(detail, "Very negative");
        Dialog sheet = SignIn.await(() -> ShadowDialog.getLatestDialog());
        ((EditText) sheet.findViewById(R.id.sendFeedbackEditText)).setText("Great day");
        sheet.findViewById(R.id.sendFeedbackButton).performClick();

        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/sentiment-ai/v1/sentiment/e1")
                && "POST".equals(r.getMethod())).map(r -> r.getBody().readUtf8()).findFirst().orElse(null));
        assertTrue(sent, sent.contains("\"feedback\":\"Great day\""));
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("You chose Very negative on") ? SignIn.screen(detail) : null);
        // the result sheet: the server's tally under the thanks
        android.widget.TextView title = SignIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_tittle));
        assertTrue(shown, title.getText().toString().equals("Thanks for your feedback"));
    }

    /** A tap on an attendee's row opens that person's profile. */
    @Test
    public void anAttendeesRowOpensTheirProfile() throws Exception {
        File replies = SignIn.replies(2);
        ContentDetailTest.reply(replies, "POST/v1/content/events/e1/attending", "{'status':'success','result':{'listOfItems':["
                + "{'id':'p2','peopleId':'p2','name':'Bo Chen'},{'id':'p3','peopleId':'p3','name':'Cy Diaz'}]}}");
        Activity detail = openEvent(replies, false);
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.listAttendingFrameLayout).performClick();
        // the row's own layout takes the tap (the row stands for the whole person)
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(detail, "Cy Diaz").findViewById(R.id.peopleLayout).performClick();
        android.content.Intent profile = SignIn.next(detail);
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class.getName(), profile.getComponent().getClassName());
        assertEquals("OtherProfile p3", profile.getStringExtra("contentType") + " " + profile.getStringExtra("peopleId"));
    }
}
