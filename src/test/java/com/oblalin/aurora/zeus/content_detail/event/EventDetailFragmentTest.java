/*
 * Robolectric tests of an event's detail screen opened from the home of sign-in variant 2, run
 * under a runner that loads one app class inside the sandbox. Most tests write canned replies
 * keyed by method and path, sign in, tap the event titled Team offsite and wait for its location
 * text; event and open bundle those steps. Tests then click views by id. Some rewrite the detail
 * reply before a click, so the reload after it gets the new record. They assert on the screen text
 * and on the requests the server recorded.
 */
package com.oblalin.aurora.zeus.content_detail.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.simpplr.cb.arcfield.R;

import app.content.ui.EventDetailCallback;
import app.events.TransactCallback;
import app.feed.model2.NamedFlag;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** An event opened from the second variant's home (its latest content row): its detail shows. */
@RunWith(EventDetailFragmentTest.AppClassesRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EventDetailFragmentTest {
    /**
     * Robolectric loads every class under {@code kotlin.} outside its sandbox; the app's own
     * {@code kotlin.streams.jdk8.a_2} (html text, which the event date uses) is loaded inside it, with
     * the rest of the app's classes, as one loader does on a device. Nothing else changes.
     */
    public static class AppClassesRunner extends RobolectricTestRunner {
        public AppClassesRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Takes the parent's configuration and returns a copy that also acquires one class prefix;
         * every other setting is passed through.
         */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            // Built once so the instrumented packages and classes can be read from a finished
            // configuration; the other arguments come straight from the builder's fields.
            InstrumentationConfiguration built = b.build();
            try {
                // Both fields are read by reflection; if either lookup or read fails, the catch
                // below turns it into an AssertionError and the test fails at setup.
                java.lang.reflect.Field packages = InstrumentationConfiguration.class.getDeclaredField("instrumentedPackages");
                java.lang.reflect.Field classes = InstrumentationConfiguration.class.getDeclaredField("instrumentedClasses");
                packages.setAccessible(true);
                classes.setAccessible(true);
                // The arguments follow the constructor's parameter order, so a change there must
                // change this list too.
                return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, (List<String>) packages.get(built),
                        (java.util.Collection<String>) classes.get(built), b.classesToNotAcquire, b.packagesToNotAcquire,
                        b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
                    @Override
                    public boolean shouldAcquire(String name) {
                        // Names with this prefix are loaded by the sandbox; any other name falls
                        // back to the parent's rule.
                        return name.startsWith("kotlin.streams.jdk8.a_2") || super.shouldAcquire(name);
                    }
                };
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs after each test, even a failed one.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /**
     * An event in London seen by a user in New York (the profile's zone): its times show in the
     * user's zone; a yes goes out and the count is redrawn; a second yes sends nothing; the
     * attending row opens the attendees.
     */
    @Test
    public void anRsvpIsSentAndTheAttendingListOpens() throws Exception {
        File replies = SignIn.replies(2);
        // One latest-content row; its title is what the tap below looks for.
        ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':["
                + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'event'}]}}}");
        // The event runs 09:00 to 17:00 at offset +0000 in the London zone, with RSVP on, two of
        // ten places taken and no answer given yet.
        String event = "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event','status':'published','isPublished':true,'title':'Team offsite',"
                + "'body':'<p>Bring boots</p>','listOfInlineImages':[],'authoredBy':{'id':'p1','peopleId':'p1','name':'Ann Lee'},'startsAt':'2037-12-20T09:00:00.000+0000','endsAt':'2037-12-20T17:00:00.000+0000',"
                + "'timezoneIso':'Europe/London','timezoneName':'GMT','timezoneOffset':0,'location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'},"
                + "'hasRsvp':true,'rsvp':{'attendingCount':2,'capacityCount':10,'respondedWith':'none'}}}";
        ContentDetailTest.reply(replies, "GET/v1/content/detail", event);
        ContentDetailTest.reply(replies, "POST/v1/content/events/e1/attending", "{'status':'success','result':{'listOfItems':["
                + "{'id':'p2','peopleId':'p2','name':'Bo Chen'},{'id':'p3','peopleId':'p3','name':'Cy Diaz'}]}}");
        ContentDetailTest.reply(replies, "POST/v1/content/events/e1/rsvp", "{'status':'success','result':{}}");
        Activity home = SignIn.home(2, replies);
        ContentActionsTest.tap(home, "Team offsite");
        Activity detail = SignIn.start(SignIn.next(home));
        // await polls until the location text appears and returns the screen text; null keeps it
        // waiting.
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Lake House") ? SignIn.screen(detail) : null);
        // The profile's New York zone is EST, five hours behind. So 09:00 shows as 4:00 AM and
        // 17:00 as 12:00 PM, with the zone name in brackets.
        assertTrue(shown, shown.contains("Starts: Sun, Dec 20, 4:00 AM\nEnds: Sun, Dec 20, 12:00 PM") && shown.contains("(EST)")
                && shown.contains("Attending (2), Capacity (10)"));

        // The server's record after the answer: the count the screen redraws at once, and the answer.
        ContentDetailTest.reply(replies, "GET/v1/content/detail", event.replace("'attendingCount':2", "'attendingCount':3").replace("none", "y"));
        View yes = com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpYesTextView);
        yes.performClick();
        // Runs the tasks queued on the main looper, so the redraw after the click is on screen
        // before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(SignIn.screen(detail).contains("Attending (3), Capacity (10)"));
        // The request body carries only the choice, y.
        assertTrue(ContentActionsTest.sent("/v1/content/events/e1/rsvp").equals("{\"choice\":\"y\"}"));
        SignIn.settle(detail);
        // A second yes while the record already says y; the count of rsvp requests below stays at
        // one.
        yes.performClick();
        SignIn.settle(detail);
        assertTrue(SignIn.screen(detail).contains("Attending (3), Capacity (10)"));
        assertTrue(SignIn.server().requests().stream().filter(r -> r.getPath().endsWith("/rsvp")).count() == 1);

        // Tapping the attending row loads the attendees from the attending reply; the wait is for
        // one of the two names.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.listAttendingFrameLayout).performClick();
        shown = SignIn.await(() -> SignIn.screen(detail).contains("Cy Diaz") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("Bo Chen"));
    }

    /** A yes changed to no lowers the attending count; a no changed to maybe keeps it (neither attends); each sends its choice alone. */
    @Test
    public void aYesChangedToNoThenMaybeRedrawsTheCountAndSendsEachChoice() throws Exception {
        File replies = SignIn.replies(2);
        ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':["
                + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'event'}]}}}");
        // Here the user starts at yes with three attending and a maybe option; no zone fields are
        // given.
        String event = "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event','status':'published','isPublished':true,'title':'Team offsite',"
                + "'body':'<p>Bring boots</p>','listOfInlineImages':[],'authoredBy':{'id':'p1','peopleId':'p1','name':'Ann Lee'},'startsAt':'2037-12-20T09:00:00.000+0000',"
                + "'endsAt':'2037-12-20T17:00:00.000+0000','location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'},"
                + "'hasRsvp':true,'rsvp':{'attendingCount':3,'capacityCount':10,'hasMaybeOption':true,'respondedWith':'y'}}}";
        ContentDetailTest.reply(replies, "GET/v1/content/detail", event);
        ContentDetailTest.reply(replies, "POST/v1/content/events/e1/rsvp", "{'status':'success','result':{}}");
        Activity home = SignIn.home(2, replies);
        ContentActionsTest.tap(home, "Team offsite");
        Activity detail = SignIn.start(SignIn.next(home));
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Lake House") ? SignIn.screen(detail) : null);
        assertTrue(shown, shown.contains("Attending (3), Capacity (10)"));

        // Replacing 'y'} rather than y alone touches only respondedWith, the last field of the
        // rsvp object; the count drops to 2 for the reload after the no.
        ContentDetailTest.reply(replies, "GET/v1/content/detail", event.replace("'attendingCount':3", "'attendingCount':2").replace("'y'}", "'n'}"));
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpNoTextView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("Attending (2), Capacity (10)"));
        // The body is exactly the no choice.
        assertTrue(ContentActionsTest.sent("/v1/content/events/e1/rsvp").equals("{\"choice\":\"n\"}"));
        SignIn.settle(detail);

        // For maybe the reloaded count stays 2, since neither no nor maybe attends.
        ContentDetailTest.reply(replies, "GET/v1/content/detail", event.replace("'attendingCount':3", "'attendingCount':2").replace("'y'}", "'m'}"));
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpMaybeTextView).performClick();
        ShadowLooper.idleMainLooper();
        // skip(1) passes over the earlier no request and returns the second rsvp body, the maybe.
        String maybe = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().endsWith("/rsvp"))
                .map(r -> r.getBody().readUtf8()).skip(1).findFirst().orElse(null));
        assertTrue(maybe, maybe.equals("{\"choice\":\"m\"}"));
        SignIn.settle(detail);
        // Still 2 after settling, since a maybe adds no one.
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("Attending (2), Capacity (10)"));
    }

    /** A full event, to one who said no: it shows that it is full, and a yes is refused (nothing sent, the count kept). */
    @Test
    public void aFullEventRefusesAYesFromOneWhoSaidNo() throws Exception {
        // Ten of ten places are taken and the user's answer is n, so the screen shows the full
        // notice.
        Activity detail = event(",'hasRsvp':true,'rsvp':{'attendingCount':10,'capacityCount':10,'hasMaybeOption':true,'respondedWith':'n'}",
                "POST/v1/content/events/e1/rsvp");
        String shown = SignIn.screen(detail);
        assertTrue(shown, shown.contains("This event is full") && shown.contains("Attending (10), Capacity (10)"));
        // A yes at capacity; after settling the count is still 10 and no rsvp request was recorded
        // at all.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.rsvpYesTextView).performClick();
        SignIn.settle(detail);
        assertTrue(SignIn.screen(detail).contains("Attending (10), Capacity (10)"));
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().endsWith("/rsvp")));
    }

    /** An event made a favourite from its detail: the request names it an event. */
    @Test
    public void anEventsFavouriteGoesOutAsAnEvent() throws Exception {
        // No extra fields; only the favourite action is answered.
        Activity detail = event("", "POST/v1/content/favorite");
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, R.id.lLayoutfavriouite).performClick();
        String favourite = ContentActionsTest.sent("/v1/content/favorite");
        // The body must name the id, the favorite action and the type event.
        assertTrue(favourite, favourite.contains("\"id\":\"e1\"") && favourite.contains("\"action\":\"favorite\"") && favourite.contains("\"type\":\"event\""));
    }

    /** A second record (as the reload after an answer brings) keeps one listener per bus: a comment added counts once. */
    @Test
    public void aSecondRecordKeepsOneListenerSoACommentAddedCountsOnce() throws Exception {
        Activity detail = event("", "POST/v1/content/favorite");
        // The first fragment in the activity is taken to be the event detail.
        EventDetailFragment fragment = (EventDetailFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
        // A record with comments on and four posts, fed twice to the callback as two reloads
        // would.
        ContentDetailRecord record = new ContentDetailRecord();
        record.setContentId("e1");
        record.setFeedEnabled(true);
        record.setPostCount(4);
        new EventDetailCallback(fragment, 7).invoke(record);
        new EventDetailCallback(fragment, 7).invoke(record);
        NamedFlag added = new NamedFlag();
        added.name = "e1";
        // One added comment for e1 is pushed through the shared subject; with one listener the
        // count is 4 + 1 = 5, while two listeners would make it 6.
        TransactCallback.getInstance().subject.onNext(added);
        assertEquals("5", ((TextView) ContentDetailTest.view(detail, R.id.commentCount)).getText().toString());
    }

    /**
     * Opens event e1 (Team offsite) from the second variant's home, its detail with {@code more} fields after its
     * site, and the action at {@code actionPath} answered with success.
     */
    private static Activity event(String more, String actionPath) throws Exception {
        File replies = SignIn.replies(2);
        ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':["
                + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'event'}]}}}");
        // more is spliced in after the site object and before the closing braces, so when not
        // empty it must start with a comma.
        ContentDetailTest.reply(replies, "GET/v1/content/detail", "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event','status':'published',"
                + "'isPublished':true,'title':'Team offsite','body':'<p>Bring boots</p>','listOfInlineImages':[],'authoredBy':{'id':'p1','peopleId':'p1','name':'Ann Lee'},"
                + "'startsAt':'2037-12-20T09:00:00.000+0000','endsAt':'2037-12-20T17:00:00.000+0000','location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'}" + more + "}}");
        // The given action path is answered with success and an empty result.
        ContentDetailTest.reply(replies, actionPath, "{'status':'success','result':{}}");
        return open(replies);
    }

    /** Signs in on the second variant with {@code replies}, opens the event from the home's latest content and waits for its location. */
    private static Activity open(File replies) throws Exception {
        Activity home = SignIn.home(2, replies);
        ContentActionsTest.tap(home, "Team offsite");
        Activity detail = SignIn.start(SignIn.next(home));
        // Waits for the location text; the value returned is not used.
        SignIn.await(() -> SignIn.screen(detail).contains("Lake House") ? true : null);
        return detail;
    }

    @Test
    public void anEventOpensFromTheHomeAndShowsItsDetail() throws Exception {
        File replies = SignIn.replies(2);
        ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':["
                + "{'id':'e1','contentId':'e1','title':'Team offsite','type':'event','startsAt':'2037-12-20T09:00:00.000+0000','endsAt':'2037-12-20T17:00:00.000+0000'}]}}}");
        // Only a zone name is given here, with no offset or ISO zone field.
        ContentDetailTest.reply(replies, "GET/v1/content/detail", "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event','status':'published',"
                + "'isPublished':true,'title':'Team offsite','body':'<p>Bring boots</p>','listOfInlineImages':[],'authoredBy':{'id':'p1','peopleId':'p1','name':'Ann Lee'},"
                + "'startsAt':'2037-12-20T09:00:00.000+0000','endsAt':'2037-12-20T17:00:00.000+0000','timezoneName':'Europe/London','location':'Lake House',"
                + "'site':{'id':'s1','siteId':'s1','name':'Design'},'hasRsvp':true,'rsvp':{'attendingCount':3,'capacityCount':10,'hasMaybeOption':true}}}");
        ContentDetailTest.reply(replies, "POST/v1/content/events/e1/attending", "{'status':'success','result':{'listOfItems':["
                + "{'id':'p2','peopleId':'p2','name':'Bo Chen'},{'id':'p3','peopleId':'p3','name':'Cy Diaz'}]}}");
        Activity home = SignIn.home(2, replies);
        ContentActionsTest.tap(home, "Team offsite");
        Activity detail = SignIn.start(SignIn.next(home));
        // The event's own part shows once its record is loaded; its date text is the app's html text (a_2).
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("Lake House") ? SignIn.screen(detail) : null);
        // Each text must appear: the site, the author, the month badge, the day on its own line
        // and the start in this screen's date format.
        for (String text : new String[] {"Design", "Ann Lee", "DEC", "\n  20\n", "Starts: Sun 20 Dec, 2037"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The attendees are requested as the detail loads, with no tap on the attending row.
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/content/events/e1/attending")));
    }
}
