/*
 * Drives one's own profile screen under Robolectric on both app variants, with server replies
 * written per request path into a replies file before the screen opens. ownProfile is the shared
 * entry for most tests. It signs in, taps the drawer's profile row, starts the detail activity
 * from the intent that tap recorded, and waits for the about text from self's reply. The edit,
 * photo, contact-sheet, chat-link and cover tests build on ownProfile and then read the last
 * dialog or started intent from Robolectric shadows. The follow and fields-adapter tests work on
 * their classes directly, without a screen. Replies must be registered before ownProfile runs, and
 * SignIn.cleanup ends every test.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.body;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** One's own profile, on both variants (the first variant's detail screen shows this profile too): the about text, the photo, the contact buttons' actions. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentNewTest {
    /**
     * Runs after every test, failed ones included, so no signed-in state or reply setup carries
     * into the next test.
     */
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** The signed-in user's own profile reply. */
    static String self(String peopleId, String name) {
        // The about text "Likes maps" is what ownProfile waits for. Tests add fields by replacing
        // the 'email' key with their extra plus that key, so an extra such as 'mobile':'5550100'
        // lands just before email. {{server}} stays in the image addresses:
        // theCoverPhotoOpensFullScreen shows it becomes the test server's url, and the photo test
        // then looks for /me.png on that server.
        return "{'status':'success','result':{'id':'" + peopleId + "','peopleId':'" + peopleId + "','name':'" + name + "','firstName':'A','lastName':'B',"
            + "'title':'Engineer','email':'me@company.example','about':'Likes maps','profileImageUrlOriginal':'{{server}}/me.png',"
            + "'timezoneDetails':{'id':5},'language':{'id':2}}}";
    }

    /** Signs in on {@code variant} and opens one's own profile from the drawer's profile row. */
    static Activity ownProfile(int variant, File replies, String name) throws Exception {
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(variant, replies);
        androidx.recyclerview.widget.RecyclerView drawer = home.findViewById(R.id.list_view_drawer);
        // The profile row sits at the top of the drawer list, so scrolling to position 0 lets
        // findViewById reach its view.
        drawer.scrollToPosition(0);
        // The lambda yields null until the row's view exists, so the click happens only once the
        // drawer has bound the row.
        SignIn.await(() -> (android.view.View) drawer.findViewById(R.id.viewProfileTxt)).performClick();
        // Variant 1 opens the sfcore detail activity and any other variant opens the zeus one. The
        // intent recorded for that class is taken from home and must carry contentType
        // SelfProfile.
        Intent self = started(home, variant == 1 ? com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class
            : com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class);
        assertEquals("SelfProfile", self.getStringExtra("contentType"));
        // A click under Robolectric only records the intent, so the profile is launched by hand
        // from it.
        Activity screen = SignIn.start(self);
        try {
            // Waiting for the about text means every caller gets a screen that has already applied
            // the profile reply.
            SignIn.await(() -> shows(screen.getWindow().getDecorView(), "Likes maps") ? screen : null);
        } catch (AssertionError e) {
            // The timeout is rethrown with SignIn.screen's rendering of the screen, so a failure
            // shows what was on it.
            throw new AssertionError(SignIn.screen(screen), e);
        }
        return screen;
    }

    /** A follow that fails records nothing; one that succeeds records the person as followed, and a failed unfollow after it leaves that. */
    @Test
    public void onlyASucceededFollowIsRecorded() throws Exception {
        // Each FollowStateCollector.emit is run to completion inside runBlocking, with done as its
        // continuation, and getParams is read only after each one finishes.
        app.profile.FollowViewModel model = new app.profile.FollowViewModel(new mention.viewmodel.FollowUnfollowRepository());
        // An error result for p2 with third argument 0 must leave no follow entry.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, done) -> new app.profile.FollowStateCollector(model, "p2", 0).emit(new app.base2.ErrorResult(null, "refused", null), done));
        assertEquals(null, model.getParams().get("follow"));
        // A success with third argument 0 records p2 as followed; an error with third argument 1
        // after it must leave p2 and true unchanged.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, done) -> new app.profile.FollowStateCollector(model, "p2", 0).emit(new app.base2.SuccessResult<>(true, null), done));
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, done) -> new app.profile.FollowStateCollector(model, "p2", 1).emit(new app.base2.ErrorResult(null, "refused", null), done));
        assertEquals("p2 true", model.getParams().get("peopleId") + " " + model.getParams().get("follow"));
    }

    /** The profile's fields adapter, built each time the profile shows, leaves no image loader running but its text helper's. */
    @Test
    public void theFieldsAdapterLeavesOnlyItsTextsImageLoaderRunning() throws Exception {
        // The count of loader threads left by building just an ExpandableTextHelper is the
        // baseline. The adapter, built on an empty list, passes only if it leaves no more than
        // that.
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedListJobsTest.imageLoaderThreadsLeftBy(() -> new app.util.ExpandableTextHelper(null, 4, "")),
            com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedListJobsTest.imageLoaderThreadsLeftBy(
                () -> new app.profile.ui.ProfileFieldsAdapter(org.robolectric.RuntimeEnvironment.getApplication(), new java.util.ArrayList())));
    }

    /** Edits the about text on {@code variant}: the editor opens on the shown text, saves the new one and the profile shows it. */
    static void editsTheAbout(int variant, String peopleId, String name) throws Exception {
        // Replies for this variant are registered first, since ownProfile loads the profile from
        // them as the screen opens.
        File replies = SignIn.replies(variant);
        reply(replies, "POST/v1/identity/people/info.json", self(peopleId, name));
        // The two variants get different reply shapes for the save: variant 1 a bare true, the
        // other the saved text inside result.body.
        reply(replies, "POST/v1/identity/people/about.json", variant == 1 ? "{'status':'success','result':true}" : "{'status':200,'result':{'body':{'about':'Likes trains'}}}");
        Activity screen = ownProfile(variant, replies, name);
        screen.findViewById(R.id.edit_about_layout).performClick();
        TextView text = SignIn.await(() -> (TextView) screen.findViewById(R.id.editText));
        // The editor must start from the about text supplied by self's reply.
        assertEquals("Likes maps", text.getText().toString());
        text.setText("Likes trains");
        screen.findViewById(R.id.textViewAboutSave).performClick();
        try {
            // The step is done only when the new text shows and the editor's field is gone from
            // the view tree, meaning the editor closed after saving.
            SignIn.await(() -> shows(screen.getWindow().getDecorView(), "Likes trains") && screen.findViewById(R.id.editText) == null ? screen : null);
        } catch (AssertionError e) {
            throw new AssertionError(SignIn.screen(screen), e);
        }
        // The body is URL-decoded first, so the check holds whether or not the text was sent
        // form-encoded.
        assertTrue(java.net.URLDecoder.decode(body("/v1/identity/people/about"), "UTF-8").contains("Likes trains"));
    }

    @Test
    public void firstVariantEditsTheAbout() throws Exception {
        editsTheAbout(1, "people-1", "Ada Lovelace");
    }

    @Test
    public void secondVariantEditsTheAbout() throws Exception {
        editsTheAbout(2, "people-2", "Grace Hopper");
    }

    /** Taps one's own photo on {@code variant}: the full screen viewer opens on it and loads it. */
    static void opensTheOwnPhoto(int variant, String peopleId, String name) throws Exception {
        File replies = SignIn.replies(variant);
        reply(replies, "POST/v1/identity/people/info.json", self(peopleId, name));
        Activity screen = ownProfile(variant, replies, name);
        // Tapping the photo must record a ProfileImageFullScreenActivity intent with type profile,
        // which is then started by hand.
        screen.findViewById(R.id.peopleProfilePic).performClick();
        Intent full = started(screen, ProfileImageFullScreenActivity.class);
        assertEquals("profile", full.getStringExtra("type"));
        Activity photo = SignIn.start(full);
        // The viewer must request /me.png from the test server, the address that {{server}}/me.png
        // in self's reply turned into.
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> "/me.png".equals(r.getPath())) ? true : null);
        // The top progress bar turning GONE is taken as the photo having finished loading.
        SignIn.await(() -> photo.findViewById(R.id.progress_bar_top_detail).getVisibility() == android.view.View.GONE ? true : null);
    }

    @Test
    public void theOwnPhotoOpensFullScreen() throws Exception {
        opensTheOwnPhoto(1, "people-1", "Ada Lovelace");
    }

    @Test
    public void theSecondVariantsOwnPhotoOpensFullScreen() throws Exception {
        opensTheOwnPhoto(2, "people-2", "Grace Hopper");
    }

    @Test
    public void theMobileButtonOffersACallThatOpensTheDialer() throws Exception {
        File replies = SignIn.replies(1);
        // The mobile number is spliced in just before the email key, with its own trailing comma.
        reply(replies, "POST/v1/identity/people/info.json", self("people-1", "Ada Lovelace").replace("'email'", "'mobile':'5550100','email'"));
        Activity screen = ownProfile(1, replies, "Ada Lovelace");
        screen.findViewById(R.id.profileMobileButton).performClick();
        // The sheet is the last dialog Robolectric saw shown, polled until the tap has produced
        // one.
        android.app.Dialog sheet = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertEquals("5550100", ((TextView) sheet.findViewById(R.id.value)).getText().toString());
        sheet.findViewById(R.id.clickAction).performClick();
        // The call action must start a VIEW intent on tel:5550100, read from the profile
        // activity's shadow.
        Intent dial = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:5550100", dial.getData().toString());
    }

    /** The sheet of a contact button of one's own profile on the first variant, its value shown; {@code extra} goes into the profile reply. */
    static android.app.Dialog contactSheet(int button, String extra, String value) throws Exception {
        File replies = SignIn.replies(1);
        // The comma before 'email' is added here, so extra must be a key:value pair without a
        // trailing comma. tapsTeams, by contrast, expects its extra to bring its own comma.
        reply(replies, "POST/v1/identity/people/info.json", self("people-1", "Ada Lovelace").replace("'email'", extra + ",'email'"));
        Activity screen = ownProfile(1, replies, "Ada Lovelace");
        screen.findViewById(button).performClick();
        android.app.Dialog sheet = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // The sheet's value field must show the expected text before the sheet is handed to the
        // caller.
        assertEquals(value, ((TextView) sheet.findViewById(R.id.value)).getText().toString());
        return sheet;
    }

    /** The mobile's sheet also copies the number, adds it to the contacts and texts it. */
    @Test
    public void theMobileSheetCopiesAddsToContactsAndTexts() throws Exception {
        android.app.Dialog sheet = contactSheet(R.id.profileMobileButton, "'mobile':'5550100'", "5550100");
        sheet.findViewById(R.id.copyAction).performClick();
        // The copy action must put the number on the system clipboard.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) sheet.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("5550100", clipboard.getText().toString());
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        // The queue of started intents is cleared first, so each read below can only come from the
        // tap just before it.
        app.clearNextStartedActivities();
        sheet.findViewById(R.id.addToContactAction).performClick();
        Intent contact = app.getNextStartedActivity();
        assertEquals(android.provider.ContactsContract.Intents.Insert.ACTION, contact.getAction());
        // Add-to-contacts must start the contacts insert action with the number in its PHONE
        // extra.
        assertEquals("5550100", contact.getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE));
        sheet.findViewById(R.id.sendAction).performClick();
        // The send action must text the number through an sms: URI.
        assertEquals("sms:5550100", app.getNextStartedActivity().getData().toString());
    }

    /** A landline with an extension shows the number with it, and the call dials both. */
    @Test
    public void theLandlineShowsItsExtensionAndCallsIt() throws Exception {
        // The expected text is built from the app's own extension separator resource: 5550199,
        // that separator, then 12.
        String number = "5550199" + org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.profile_landline_extension) + "12";
        android.app.Dialog sheet = contactSheet(R.id.profileLandlineButton, "'phone':'5550199','phoneExtension':'12'", number);
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        sheet.findViewById(R.id.clickAction).performClick();
        Intent dial = app.getNextStartedActivity();
        // The number is compared as the scheme-specific part, the decoded text after tel:, so the
        // dialled text must equal the shown number including its extension.
        assertEquals("tel", dial.getData().getScheme());
        assertEquals(number, dial.getData().getSchemeSpecificPart());
    }

    /** The email's sheet writes an email to the address, only when the device has an email app. */
    @Test
    public void theEmailButtonWritesAnEmailWhenThereIsAnEmailApp() throws Exception {
        // The email sheet keeps its send row GONE.
        android.app.Dialog sheet = contactSheet(R.id.profileEmailButton, "'phone':'5550199'", "me@company.example");
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.sendActionLayout).getVisibility());
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        // With no app registered for SENDTO mailto:, the same tap must start nothing.
        sheet.findViewById(R.id.clickAction).performClick();
        assertEquals(null, app.getNextStartedActivity());

        // A resolver entry registered for the exact SENDTO mailto: intent makes the package
        // manager report an email app for the second tap.
        android.content.pm.ResolveInfo mail = new android.content.pm.ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        org.robolectric.Shadows.shadowOf(sheet.getContext().getPackageManager())
            .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")), mail);
        // The same tap must now start the compose intent, with the profile's address as the first
        // EXTRA_EMAIL entry.
        sheet.findViewById(R.id.clickAction).performClick();
        Intent email = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getData().toString());
        assertEquals("me@company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** An instant-messaging entry of the profile is listed under its service's name, and its sheet opens its link. */
    @Test
    public void anInstantMessagingEntryOpensItsLink() throws Exception {
        File replies = SignIn.replies(1);
        // The entry carries an id and a link. The row is then found by a display name the app
        // shows for that id, which differs from the raw id.
        reply(replies, "POST/v1/identity/people/info.json", self("people-1", "Ada Lovelace")
            .replace("'email'", "'listOfIMDetails':[{'instantMessagingId':'SLACK','instantMessagingName':'https://slack.example/team/ada'}],'email'"));
        Activity screen = ownProfile(1, replies, "Ada Lovelace");
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "Slack").performClick();
        android.app.Dialog sheet = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // The sheet's type field must show that display name, and its value field the link.
        assertEquals("Slack", ((TextView) sheet.findViewById(R.id.type)).getText().toString());
        assertEquals("https://slack.example/team/ada", ((TextView) sheet.findViewById(R.id.value)).getText().toString());
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        // The sheet's main action must open the stored link as a VIEW intent.
        sheet.findViewById(R.id.clickAction).performClick();
        Intent open = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://slack.example/team/ada", open.getData().toString());
    }

    /** Taps the Teams icon of one's own profile (first variant), whose reply carries {@code extra}. */
    static Activity tapsTeams(String extra) throws Exception {
        File replies = SignIn.replies(1);
        // No comma is added before 'email' here, so a non-empty extra must end with its own comma;
        // an empty one leaves self's reply unchanged.
        reply(replies, "POST/v1/identity/people/info.json", self("people-1", "Ada Lovelace").replace("'email'", extra + "'email'"));
        Activity screen = ownProfile(1, replies, "Ada Lovelace");
        // The queue of started intents is cleared before the tap, so the next started activity can
        // only be what the icon started.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(R.id.iconMsTeam).performClick();
        return screen;
    }

    @Test
    public void theTeamsIconOpensAChatWithTheConnectedTeamsAccount() throws Exception {
        tapsTeams("'microsoftTeamsConnectedAs':'ada@company.example',");
        Intent chat = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The connected account is URL-encoded into the chat link's users parameter, so @ becomes
        // %40.
        assertEquals("https://teams.microsoft.com/l/chat/0/0?users=ada%40company.example", chat.getData().toString());
    }

    /** Without a connected Teams account the icon shows the code's error and opens nothing. */
    @Test
    public void withoutATeamsAccountTheTeamsIconSaysSoAndOpensNothing() throws Exception {
        Activity screen = tapsTeams("");
        // With no connected account, the tap must show a dialog holding the generic error string
        // and start no activity.
        android.app.Dialog error = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(shows(error.getWindow().getDecorView(), screen.getString(R.string.error_something_went_wrong_try_later)));
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A profile whose cover image address is empty shows, without a cover photo. */
    @Test
    public void aProfileWithAnEmptyCoverShows() throws Exception {
        File replies = SignIn.replies(2);
        // An empty cover address must not stop the screen: ownProfile still finds the about text.
        reply(replies, "POST/v1/identity/people/info.json", self("people-2", "Grace Hopper").replace("'email'", "'coverImageUrlOriginal':'','email'"));
        Activity screen = ownProfile(2, replies, "Grace Hopper");
        // The cover view must end up with no drawable.
        assertEquals(null, ((android.widget.ImageView) screen.findViewById(R.id.profileCoverImage)).getDrawable());
    }

    /** A profile's cover photo opens full screen, as a cover, and loads it. */
    @Test
    public void theCoverPhotoOpensFullScreen() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/info.json", self("people-1", "Ada Lovelace").replace("'email'", "'coverImageUrlOriginal':'{{server}}/cover.png','email'"));
        Activity screen = ownProfile(1, replies, "Ada Lovelace");
        screen.findViewById(R.id.profileCoverImage).performClick();
        Intent full = started(screen, ProfileImageFullScreenActivity.class);
        assertEquals("cover", full.getStringExtra("type"));
        // The full-screen intent carries the cover address, with {{server}} replaced by the test
        // server's url.
        assertEquals(SignIn.server().url() + "/cover.png", full.getStringExtra("imageUrl"));
        Activity cover = SignIn.start(full);
        // The image view must be visible at once; the progress bar turning GONE marks the load as
        // done.
        assertEquals(android.view.View.VISIBLE, cover.findViewById(R.id.imageViewFullScreen).getVisibility());
        SignIn.await(() -> cover.findViewById(R.id.progress_bar_top_detail).getVisibility() == android.view.View.GONE ? true : null);
    }

    /**
     * A cover photo picked from the device on one's own profile is shown as the cover at once, and uploaded: a file path
     * asked for, the picture put there, and that file set as the person's cover.
     */
    @Test
    public void aCoverPhotoPickedFromTheDeviceIsShownAndUploadedAsTheCover() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/identity/people/info.json", self("people-2", "Grace Hopper"));
        // The upload takes three canned steps. The path request returns file id f7 and an upload
        // URL on the test server, the PUT goes to that URL, and then f7 is set as the cover.
        reply(replies, "POST/v1/content/files/path.json", "{'status':'success','result':{'file_id':'f7','upload_url':'{{server}}/upload/f7'}}");
        reply(replies, "PUT/upload/f7.json", "{}");
        reply(replies, "POST/v1/content/files/f7/cover-image.json", "{'status':'success','result':{}}");
        Activity screen = ownProfile(2, replies, "Grace Hopper");
        // The image-read permission is granted before the tap, so the picking flow can proceed.
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        screen.findViewById(R.id.profileCoverAddButton).performClick();
        android.app.Dialog dialog = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // In this dialog, text3 is the choice that starts a chooser for result on the screen.
        dialog.findViewById(R.id.text3).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // The chooser wraps the pick intent in EXTRA_INTENT, and that intent must be a GET_CONTENT
        // for any image type.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A real 40x30 PNG is written to the cache dir, so readable image bytes sit behind the
        // file uri handed back.
        File picked = new File(screen.getCacheDir(), "beach.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.widget.ImageView cover = screen.findViewById(R.id.profileCoverImage);
        // There is no cover yet, so a drawable appearing later can only come from the pick.
        assertEquals(null, cover.getDrawable());
        // Handing the file uri back as the chooser's result starts the cover handling on the
        // screen.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        assertTrue(body("/v1/content/files/path").contains("image/png"));
        assertTrue(body("/upload/f7").length() > 0);
        // The path request must name the PNG type, the PUT must carry bytes, and the cover call
        // must name people-2, the signed-in person from self's reply.
        assertTrue(body("/v1/content/files/f7/cover-image"), body("/v1/content/files/f7/cover-image").contains("\"profileId\":\"people-2\""));
        SignIn.await(() -> cover.getDrawable() != null ? true : null);
    }

    /** Opens the cropper from one's own profile (second variant), hands it a picked picture and confirms the frame; returns the cropper once it closes. */
    static Activity cropAPickedPhoto(File replies) throws Exception {
        return cropAPickedPhoto(replies, false);
    }

    /** As above; {@code turned} turns the device once the picture shows, before the frame is confirmed. */
    static Activity cropAPickedPhoto(File replies, boolean turned) throws Exception {
        reply(replies, "POST/v1/identity/people/info.json", self("people-2", "Grace Hopper"));
        Activity screen = ownProfile(2, replies, "Grace Hopper");
        // The picture add button opens the choice dialog; this time text3 must record a
        // CropImageActivity intent.
        screen.findViewById(R.id.profilePicAddButton).performClick();
        android.app.Dialog dialog = SignIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        dialog.findViewById(R.id.text3).performClick();
        Intent crop = started(screen, com.oblalin.aurora.zeus.views.cropper.CropImageActivity.class);
        // The cropper is built through an ActivityController, so turned can later recreate it the
        // way a device rotation does.
        org.robolectric.android.controller.ActivityController<com.oblalin.aurora.zeus.views.cropper.CropImageActivity> controller =
            Robolectric.buildActivity(com.oblalin.aurora.zeus.views.cropper.CropImageActivity.class, crop).setup();
        Activity cropper = controller.get();
        // The cropper asks for the picture itself, and its GET_CONTENT request is the one answered
        // below.
        Intent pick = org.robolectric.Shadows.shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // the picker hands back a picture as a gallery does: a content uri its provider serves
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        // The uri is only a key for the shadow content resolver; the supplier serves the PNG's
        // bytes in a new stream each time the uri is opened.
        org.robolectric.Shadows.shadowOf(cropper.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        org.robolectric.Shadows.shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        if (turned) {
            // The device is turned only once the picture has loaded, with sourceUri set and no
            // loadTask pending, so recreate starts from a cropper that holds a picture.
            SignIn.await(() -> cropView(cropper).sourceUri != null && cropView(cropper).loadTask == null ? true : null);
            controller.recreate();
        }
        // After recreate, controller.get returns the new instance, so shown may differ from
        // cropper.
        Activity shown = controller.get();
        com.oblalin.aurora.zeus.views.cropper.CropImageView view = cropView(shown);
        // The wait is repeated on the current instance, so the confirm only happens once that
        // instance also has the picture loaded.
        SignIn.await(() -> view.sourceUri != null && view.loadTask == null ? true : null);
        // The confirm button is found by the platform's OK label through find's walk of the view
        // tree.
        find(shown.getWindow().getDecorView(), shown.getString(android.R.string.ok)).performClick();
        SignIn.await(() -> shown.isFinishing() ? true : null);
        return shown;
    }

    static com.oblalin.aurora.zeus.views.cropper.CropImageView cropView(Activity cropper) {
        // This assumes the content view's first child holds the CropImageView as its own first
        // child; any other layout makes the cast fail.
        return (com.oblalin.aurora.zeus.views.cropper.CropImageView)
            ((android.view.ViewGroup) ((android.view.ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aPickedPhotoIsCroppedAndUploaded() throws Exception {
        File replies = SignIn.replies(2);
        // The cropper's upload is answered with file id f9 and an upload URL on the test server.
        reply(replies, "POST/v1/content/files/path.json", "{'status':'success','result':{'file_id':'f9','upload_url':'{{server}}/upload/f9'}}");
        reply(replies, "PUT/upload/f9.json", "{}");
        Activity cropper = cropAPickedPhoto(replies);
        // The cropped picture goes up as a JPEG even though a PNG was picked. The cropper then
        // finishes with RESULT_OK and f9 as crop_file_id.
        assertTrue(body("/v1/content/files/path").contains("image/jpeg"));
        assertTrue(body("/upload/f9").length() > 0);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(cropper).getResultCode());
        assertEquals("f9", org.robolectric.Shadows.shadowOf(cropper).getResultIntent().getStringExtra("crop_file_id"));
    }

    @Test
    public void aPhotoCroppedAfterTheDeviceTurnsIsUploaded() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/files/path.json", "{'status':'success','result':{'file_id':'f9','upload_url':'{{server}}/upload/f9'}}");
        reply(replies, "PUT/upload/f9.json", "{}");
        // Here the device turns before the frame is confirmed, and the upload and result must come
        // through all the same.
        Activity cropper = cropAPickedPhoto(replies, true);
        assertTrue(body("/upload/f9").length() > 0);
        assertEquals("f9", org.robolectric.Shadows.shadowOf(cropper).getResultIntent().getStringExtra("crop_file_id"));
    }

    /**
     * Depth-first search for the first Button whose text equals the given text. It returns null
     * when none matches, so the caller's click would then throw.
     */
    static android.widget.Button find(android.view.View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) return (android.widget.Button) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Button b = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
