/*
 * Feeds data messages to the app's Firebase messaging service. On a fresh install it clears the
 * user preferences and posts nothing. For a user signed in on variant 1 or 2, each handled kind
 * posts one notification whose tap intent names a screen and extras, while unhandled kinds post
 * nothing. post compares the notification list before and after a message, collecting the text and
 * tap intent of each new notification, and keeps the last pending intent for tap. sent polls the
 * local server for requests such as push-token updates. @After runs SignIn.cleanup.
 */
package com.oblalin.aurora.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class SimpplrFcmServiceTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPushOnAFreshInstallShowsNothingAndClearsWhatASignedOutDeviceKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences userPrefs = app.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE);
        // commit stores the key synchronously, so it is on disk before the message arrives.
        userPrefs.edit().putString("leftover", "from an earlier session").commit();

        SimpplrFcmService service = Robolectric.setupService(SimpplrFcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .setMessageId("m-1")
                .addData("notificationType", "alert")
                .addData("notificationText", "A new alert")
                .addData("notificationId", "n-1")
                .build());

        // Polls up to 50 times at 100 ms, about five seconds, idling the main looper each round,
        // because the clearing can finish after onMessageReceived returns.
        for (int i = 0; i < 50 && userPrefs.contains("leftover"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(userPrefs.contains("leftover"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification may be posted for a device with no signed-in user.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    /** A data message as the push service hands it on: its kind, text, id and the extra fields given. */
    private static RemoteMessage message(String kind, String text, String... fields) {
        // Ids are derived from the kind, for example m-follow and n-follow. The text goes under
        // notificationtext, which is the key that posts reads back.
        RemoteMessage.Builder message = new RemoteMessage.Builder("1234@fcm.googleapis.com").setMessageId("m-" + kind)
                .addData("notificationType", kind).addData("notificationtext", text).addData("notificationId", "n-" + kind);
        // fields alternates keys and values. An odd number of fields makes fields[i + 1] go past
        // the end of the array.
        for (int i = 0; i < fields.length; i += 2) message.addData(fields[i], fields[i + 1]);
        return message.build();
    }

    /** The last notification posted, as its tap. */
    private static android.app.PendingIntent tap;

    /** Taps the last notification posted (its pending intent is sent) and returns the screen it starts, set up. */
    private static android.app.Activity tap(android.app.Activity home) throws Exception {
        // Sending the pending intent starts its activity. SignIn.next picks the started intent
        // that has from_GCM set, and SignIn.start sets it up.
        tap.send();
        return SignIn.start(SignIn.next(home, i -> i.getBooleanExtra("from_GCM", false)));
    }

    /** The notifications the message posts, each as the intent its tap starts. */
    private static List<Intent> post(SimpplrFcmService service, RemoteMessage message, List<String> texts) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A snapshot of the notifications already up; only notifications missing from it are
        // treated as this message's.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        service.onMessageReceived(message);
        // Idles the main looper so that any notification the service posts there is in the list
        // before it is read.
        ShadowLooper.idleMainLooper();
        List<Intent> taps = new ArrayList<>();
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (before.contains(posted)) continue;
            texts.add(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
            // getSavedIntent is the intent wrapped in the pending intent, carrying the screen and
            // extras a tap would open.
            taps.add(shadowOf(posted.contentIntent).getSavedIntent());
            tap = posted.contentIntent;
        }
        return taps;
    }

    @Test
    public void aPushToASignedInCoreDevicePostsItsTextAndItsTapOpensTheScreenItNames() throws Exception {
        java.io.File replies = SignIn.replies(1);
        // Writes the profile that the follow notification's screen loads, before sign-in.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply(replies, "POST/v1/identity/people/info.json",
                com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE);
        android.app.Activity home = SignIn.home(1, replies);
        SimpplrFcmService service = Robolectric.setupService(SimpplrFcmService.class);
        List<String> texts = new ArrayList<>();

        Intent follow = post(service, message("follow", "Ann follows you", "sentById", "p-2"), texts).get(0);
        assertEquals("Ann follows you", texts.get(0));
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class.getName(), follow.getComponent().getClassName());
        assertEquals("OtherProfile", follow.getStringExtra("contentType"));
        assertEquals("p-2", follow.getStringExtra("peopleId"));
        assertTrue(follow.getBooleanExtra("from_GCM", false));
        // its tap opens the follower's profile
        android.app.Activity profile = tap(home);
        // Waits until the profile screen's text shows the name from PROFILE.
        SignIn.await(() -> SignIn.screen(profile).contains("Ann Lee") ? true : null);

        Intent survey = post(service, message("survey", "A new survey", "surveyInstanceId", "sv-1"), texts).get(0);
        assertEquals(com.oblalin.aurora.survey.ui.PulseSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("sv-1", survey.getStringExtra("contentId"));

        // an approval request for a site names who asked; without them nothing is posted
        assertTrue(post(service, message("site", "Join request", "siteId", "s-1", "isActionable", "true"), texts).isEmpty());
        // The two texts come from the follow and survey pushes; the actionable site request
        // without sentById added none.
        assertEquals(2, texts.size());

        // a new push token goes to the org server
        service.onNewToken("token-core");
        // Variant 1 sends the new token as query parameters on a RestAPIDataConsumer request.
        String path = sent("/apex/RestAPIDataConsumer").getPath();
        assertTrue(path, path.contains("object=tokenupdate") && path.contains("token=token-core"));
    }

    @Test
    public void aPushToASignedInZeusDevicePostsItsTextAndItsTapOpensTheScreenItNames() throws Exception {
        java.io.File replies = SignIn.replies(2);
        // Writes the page detail that the content tap loads; its title is checked below.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply(replies, "GET/v1/content/detail",
                com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.PAGE);
        android.app.Activity home = SignIn.home(2, replies);
        SimpplrFcmService service = Robolectric.setupService(SimpplrFcmService.class);
        List<String> texts = new ArrayList<>();

        Intent page = post(service, message("content", "A page for you", "contentType", "Page", "contentId", "c-1", "siteId", "s-1"), texts).get(0);
        assertEquals("A page for you", texts.get(0));
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class.getName(), page.getComponent().getClassName());
        assertEquals("PageDetail", page.getStringExtra("contentType"));
        assertEquals("c-1", page.getStringExtra("contentId"));
        // its tap opens the page
        android.app.Activity detail = tap(home);
        SignIn.await(() -> SignIn.screen(detail).contains("Quarterly plan") ? true : null);

        Intent site = post(service, message("site", "Site news", "siteId", "s-1"), texts).get(0);
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity.class.getName(), site.getComponent().getClassName());
        assertEquals("s-1", site.getStringExtra("siteId"));

        // this variant has no survey screen for a push, and content of an invalid type opens nothing
        assertTrue(post(service, message("survey", "A new survey", "surveyInstanceId", "sv-1"), texts).isEmpty());
        assertTrue(post(service, message("content", "Gone", "contentType", "INVALID", "contentId", "c-2"), texts).isEmpty());
        // Still two texts, from the page and site pushes; the survey and the INVALID content added
        // none.
        assertEquals(2, texts.size());

        service.onNewToken("token-zeus");
        // Variant 2 sends the new token inside a JSON request body.
        String body = sent("/v1/notification/device/tokens").getBody().readUtf8();
        assertTrue(body, body.contains("\"token-zeus\""));
    }

    /** Posts the message, checks that one notification with its text went up, and that its tap names the screen and the extra's value. */
    private static Intent posts(SimpplrFcmService service, RemoteMessage message, Class<?> screen, String extra, String value) {
        List<String> texts = new ArrayList<>();
        List<Intent> taps = post(service, message, texts);
        // Exactly one new notification, whose text equals the message's notificationtext value.
        assertEquals(List.of(message.getData().get("notificationtext")), texts);
        assertEquals(screen.getName(), taps.get(0).getComponent().getClassName());
        assertEquals(value, taps.get(0).getStringExtra(extra));
        return taps.get(0);
    }

    @Test
    public void eachOtherKindOfPushToACoreDeviceNamesItsScreen() throws Exception {
        java.io.File replies = SignIn.replies(1);
        // A cached content lookup answering Event, used later by the content push whose type is
        // INVALID.
        SignIn.reply(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getCacheContentById.json",
                "{\"status\":\"success\",\"result\":{\"contentType\":{\"type\":\"Event\"}}}");
        SignIn.home(1, replies);
        SimpplrFcmService service = Robolectric.setupService(SimpplrFcmService.class);

        Intent answer = posts(service, message("answer", "Bo answered", "siteId", "s-1", "questionId", "q-1", "answerId", "an-1"),
                com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity.class, "questionId", "q-1");
        assertEquals("an-1", answer.getStringExtra("answerId"));
        // A question push reaches the same screen but carries no answerId.
        assertEquals(null, posts(service, message("question", "Bo asked", "siteId", "s-1", "questionId", "q-2"),
                com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity.class, "questionId", "q-2").getStringExtra("answerId"));
        posts(service, message("album_media", "New photos", "contentId", "c-2", "fileId", "m-1"),
                com.oblalin.aurora.sfcore.album.view.LanleTecActivity.class, "mediaid", "m-1");
        // a share of one's content opens the shared post, its id the content's when no feed id came
        assertEquals("ContentFeedItem_sharedpost", posts(service, message("content", "Bo shared your page", "contentType", "Page",
                "category", "My_Content_Share", "contentId", "c-3"), com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity.class,
                "feedId", "c-3").getStringExtra("contentType"));
        assertEquals("EventDetail", posts(service, message("content", "An event for you", "contentType", "Event", "contentId", "c-4"),
                com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class, "contentId", "c-4").getStringExtra("contentType"));
        posts(service, message("home_feed", "Bo replied", "feedId", "f-1", "contentType", "FeedDetail"),
                com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity.class, "feedId", "f-1");
        posts(service, message("alert", "Office closed"), com.oblalin.aurora.sfcore.utils.AlertNotificationActivity.class, "comingFrom", "pushNotification");
        posts(service, message("recognition_hub", "You got an award", "category", "RECOGNITION", "objectId", "r-1"),
                com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity.class, "peerAwardId", "r-1");
        // Without the RECOGNITION category, a recognition push goes to the show-all screen with
        // tile_type 12.
        assertEquals(12, posts(service, message("recognition_hub", "You were nominated", "objectId", "r-2"),
                com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity.class, "id", "r-2").getIntExtra("tile_type", 0));
        assertEquals("SelfProfile", posts(service, message("endorse", "Ann endorsed you", "sentById", "p-1"),
                com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class, "strPeopleId", "p-1").getStringExtra("contentType"));
        // news of a site opens its dashboard; a request to join it, naming who asked, its approval
        posts(service, message("site", "Site news", "siteId", "s-1"), com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity.class, "siteid", "s-1");
        // With isActionable true and a sentById, the site push opens the approval, keyed by the
        // asking user's id.
        assertEquals("SiteApprovReject", posts(service, message("site", "Bo asks to join", "siteId", "s-1", "isActionable", "true", "sentById", "p-3"),
                com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity.class, "userid", "p-3").getStringExtra("contentType"));

        // content whose type the push could not give is looked up, then opened as the type the server names
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(message("content", "A changed page", "contentType", "INVALID", "contentId", "c-5"));
        // This notification only appears after the lookup answers. It is therefore awaited by its
        // contentId c-5, instead of reading the list straight away.
        Intent event = SignIn.await(() -> shadowOf(manager).getAllNotifications().stream().map(n -> shadowOf(n.contentIntent).getSavedIntent())
                .filter(i -> "c-5".equals(i.getStringExtra("contentId"))).findFirst().orElse(null));
        assertEquals("EventDetail", event.getStringExtra("contentType"));
        assertEquals("c-5", event.getStringExtra("contentId"));
    }

    @Test
    public void whileTheOrgsSegmentsAreSetUpOnlyAUserInASegmentGetsAPush() throws Exception {
        SignIn.home(1, SignIn.replies(1));
        SimpplrFcmService service = Robolectric.setupService(SimpplrFcmService.class);
        // Maintenance mode and segmentation in progress, with no segment id yet: a follow push
        // then posts nothing.
        app.core.state.AppPreferences.setMaintenanceModeEnabled(true);
        app.core.state.AppPreferences.setSegmentationInProgress(true);
        assertTrue(post(service, message("follow", "Ann follows you", "sentById", "p-2"), new ArrayList<>()).isEmpty());

        // Once a segment id is set, the same follow push posts its notification.
        app.core.state.AppPreferences.setSegmentId("sg-1");
        posts(service, message("follow", "Ann follows you", "sentById", "p-2"),
                com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class, "peopleId", "p-2");
    }

    @Test
    public void eachOtherKindOfPushToAZeusDeviceNamesItsScreen() throws Exception {
        SignIn.home(2, SignIn.replies(2));
        SimpplrFcmService service = Robolectric.setupService(SimpplrFcmService.class);

        posts(service, message("album_media", "New photos", "contentId", "c-2", "fileId", "m-1"),
                com.oblalin.aurora.zeus.album.view.LanleTecActivity.class, "mediaid", "m-1");
        assertEquals("SelfProfile", posts(service, message("endorse", "Ann endorsed you", "sentById", "p-1"),
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class, "strPeopleId", "p-1").getStringExtra("contentType"));
        posts(service, message("content_feed", "Bo replied", "feedId", "f-1", "contentType", "FeedDetail"),
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity.class, "feedId", "f-1");
        // The badge value 4 is expected to become the notification number checked below.
        assertEquals("OtherProfile", posts(service, message("follow", "Ann follows you", "peopleId", "p-2", "badge", "4"),
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class, "peopleId", "p-2").getStringExtra("contentType"));
        // the unread count the push carries is the number the notification shows
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Searches every notification, because the earlier ones in this test are still posted.
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> n.number == 4
                && "p-2".equals(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("peopleId"))));
        posts(service, message("alert", "Office closed"), com.oblalin.aurora.zeus.utils.AlertNotificationActivity.class, "comingFrom", "pushNotification");
        // a request to join a site names who asked, and opens the approval
        assertEquals("SiteApprovReject", posts(service, message("site", "Bo asks to join", "siteId", "s-1", "isActionable", "true", "sentById", "p-3"),
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity.class, "userid", "p-3").getStringExtra("contentType"));
    }

    /** The first request whose path starts with the given one, waiting for it for a few seconds. */
    static RecordedRequest sent(String pathStart) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // queued work can send the request. It then fails, listing every request that was sent.
        for (int i = 0; i < 100; i++) {
            for (RecordedRequest request : SignIn.server().requests()) {
                if (request.getPath().startsWith(pathStart)) return request;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no " + pathStart + " in " + SignIn.server().requests());
    }
}
