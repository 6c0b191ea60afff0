/*
 * Follows content shared into the app with ACTION_SEND, from ShareExtensionActivity through the
 * home to WritePostActivity, and on to the post request the mock server receives. Each test writes
 * replies to disk, then signs in on the first or second variant with SignIn.home or starts signed
 * out. It then walks the chain of started intents with SignIn.next, building each activity from
 * the intent the previous one started. Photos and sharedPhoto provide a content provider and send
 * intent for a real PNG. postTheUploadedPhoto waits for that photo's upload before it confirms the
 * post.
 */
package com.oblalin.aurora.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity;
import com.simpplr.cb.arcfield.R;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class ShareExtensionActivityTest {

    /**
     * Firebase is initialised by hand because, under Robolectric, its provider-based start does
     * not happen.
     */
    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs after every test, passed or failed, so SignIn.cleanup undoes whatever the test set up.
     */
    @After
    public void stopTheStandIn() {
        SignIn.cleanup();
    }

    @Test
    public void sharingTextWhileSignedInOpensTheWritingScreenWithTheTextAndPostsIt() throws Exception {
        // The field and reply below are written before SignIn.home, which signs in against these
        // replies.
        java.io.File replies = SignIn.replies(1);
        // the org lets posts carry files, which a share into the app needs
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"allowFileUpload\":\"file\"");
        // The feed post reply gives only a success status and an id.
        SignIn.reply(replies, "POST/v1/feed/comments.json", "{\"status\":\"success\",\"result\":{\"id\":\"f-9\"}}");
        SignIn.home(1, replies);
        // A plain-text share as another app sends it, with the text in EXTRA_TEXT.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this");
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, send).setup().get();

        // Signed in, the share screen finishes and hands the share to the home, which in turn
        // opens the writing screen.
        Intent home = SignIn.next(share);
        assertTrue(share.isFinishing());
        assertEquals(Home_BaseActivity.class.getName(), home.getComponent().getClassName());
        Intent write = SignIn.next(Robolectric.buildActivity(Home_BaseActivity.class, home).setup().get());
        assertEquals(WritePostActivity.class.getName(), write.getComponent().getClassName());
        Activity writer = Robolectric.buildActivity(WritePostActivity.class, write).setup().get();
        // Lets queued main-thread work run before the text box is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Look at this", ((TextView) writer.findViewById(R.id.inputText)).getText().toString());

        // the post goes out with the shared text, once the screen's "post anyway" question is confirmed
        writer.findViewById(R.id.postButton).performClick();
        // Idling lets the confirmation dialog appear; its positive button (-1 is BUTTON_POSITIVE)
        // is then pressed to send the post.
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // The body is cloned before reading because readUtf8 consumes the okio Buffer, and await
        // may run this lambda many times; reading the original would leave later polls an empty
        // body.
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/feed/comments"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        // On failure the whole body is the message; both the text and the share flag must be in
        // it.
        assertTrue(sent, sent.contains("\"textBody\":\"Look at this\"") && sent.contains("\"isShare\":true"));
        assertTrue(writer.isFinishing());
    }

    @Test
    public void sharingTextWhileSignedInOnTheSecondVariantOpensTheWritingScreenWithTheTextAndPostsIt() throws Exception {
        // The second variant's replies come from HomeJobsTest; only the post reply is added to
        // them.
        java.io.File replies = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies();
        SignIn.reply(replies, "POST/v1/feed/comments.json", "{\"status\":\"success\",\"result\":{\"id\":\"f9\",\"postType\":\"post\",\"body\":\"Look at this\"}}");
        SignIn.home(2, replies);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this");
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, send).setup().get();

        Intent home = SignIn.next(share);
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class.getName(), home.getComponent().getClassName());
        // The predicate picks the writing screen's intent from what the second variant's home
        // starts, passing over any other intents.
        Intent write = SignIn.next(Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, home).setup().get(),
                i -> i.getComponent() != null && WritePostActivity.class.getName().equals(i.getComponent().getClassName()));
        Activity writer = Robolectric.buildActivity(WritePostActivity.class, write).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Look at this", ((TextView) writer.findViewById(R.id.inputText)).getText().toString());

        writer.findViewById(R.id.postButton).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        String sent = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/feed/comments"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        // For this variant only the shared text is checked.
        assertTrue(sent, sent.contains("Look at this"));
    }

    @Test
    public void aTextSharedWhileSignedOutOnTheSecondVariantReachesTheWritingScreenAfterTheSignIn() throws Exception {
        // Signed out: the server is given replies, but nothing signs in, and the app type is set
        // to the second variant by hand.
        SignIn.startServer(com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies());
        com.oblalin.aurora.application.App.setAppType(2);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this");
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, send).setup().get();
        // The share leads to email verification, and verification leads to the second variant's
        // login screen.
        Activity verifyEmail = SignIn.start(SignIn.next(share));
        org.robolectric.android.controller.ActivityController<com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity> login =
                Robolectric.buildActivity(com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity.class, SignIn.next(verifyEmail)).setup();
        // The login opens a VIEW intent for the sign-in page; the sign-in's redirect is then
        // delivered back to the same login activity through newIntent.
        SignIn.next(login.get(), i -> Intent.ACTION_VIEW.equals(i.getAction()));
        login.newIntent(SignIn.redirect(2));

        // the sign-in (PostLoginRouter) opens the home with the share, which hands it to the writing screen
        Intent home = SignIn.next(login.get(), i -> i.getComponent() != null
                && com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class.getName().equals(i.getComponent().getClassName()));
        Intent write = SignIn.next(Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, home).setup().get(),
                i -> i.getComponent() != null && WritePostActivity.class.getName().equals(i.getComponent().getClassName()));
        Activity writer = Robolectric.buildActivity(WritePostActivity.class, write).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Look at this", ((TextView) writer.findViewById(R.id.inputText)).getText().toString());
    }

    /** The sharing app's side of a shared photo: one file, its name, size and bytes, as a device's media provider gives them. */
    public static class Photos extends android.content.ContentProvider {
        /**
         * Set by sharedPhoto before the provider is registered; query and openFile both read it,
         * so it must be set first.
         */
        static java.io.File photo;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        /**
         * Every query gets the same single row, whatever the uri, projection or selection. The row
         * holds the columns a media provider gives: display name, size in bytes and file path.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_display_name", "_size", "_data"});
            cursor.addRow(new Object[] {"photo.png", photo.length(), photo.getPath()});
            return cursor;
        }
        /**
         * Always opened read-only; the mode asked for is not used.
         */
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(photo, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Nothing is inserted, deleted or updated.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A photo shared from another app (its provider, the storage permission given): the send intent. */
    public static Intent sharedPhoto() throws Exception {
        // The default photo is 4 x 4 pixels.
        return sharedPhoto(4, 4);
    }

    /** A shared photo of the given size in pixels: the send intent. */
    public static Intent sharedPhoto(int width, int height) throws Exception {
        // Each call writes a new temp file and points Photos at it, so the photo served is the one
        // from the latest send intent.
        Photos.photo = java.io.File.createTempFile("photo", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(Photos.photo)) {
            // PNG is lossless, so the quality of 100 has no effect, and the file decodes back to
            // exactly width by height.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(Photos.class).create("photos.example");
        // Grants the media read permissions so the app may read the shared image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        android.net.Uri uri = android.net.Uri.parse("content://photos.example/photo.png");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri);
        // The uri also goes into the ClipData, which is where the platform carries uri grants for
        // a send intent.
        send.setClipData(android.content.ClipData.newRawUri("", uri));
        return send;
    }

    @Test
    public void sharingAPhotoWhileSignedInUploadsItFromTheWritingScreenAndPostsItWithTheFile() throws Exception {
        java.io.File replies = SignIn.replies(1);
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"allowFileUpload\":\"file\"");
        // The upload reply's id, 069F1, is what the post must carry.
        SignIn.reply(replies, "POST/services/data/v44.0/connect/files/users/me.json",
                "{\"id\":\"069F1\",\"title\":\"photo\",\"name\":\"photo.png\",\"fileExtension\":\"png\",\"contentDocumentId\":\"069F1\"}");
        SignIn.reply(replies, "POST/v1/feed/comments.json", "{\"status\":\"success\",\"result\":{\"id\":\"f-9\"}}");
        SignIn.home(1, replies);
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, sharedPhoto()).setup().get();

        // The home comes first, then the writing screen it opens; the helper below does the upload
        // and the post.
        Intent write = SignIn.next(Robolectric.buildActivity(Home_BaseActivity.class, SignIn.next(share)).setup().get());
        String sent = postTheUploadedPhoto(write);
        // the post carries the uploaded file (the upload reply's id)
        assertTrue(sent, sent.contains("\"fileId\":\"069F1\"") && sent.contains("\"isShare\":true"));
    }

    @Test
    public void aPhotoSharedWhileSignedInOnTheSecondVariantIsUploadedAndPostedWithIt() throws Exception {
        java.io.File replies = com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies();
        SignIn.reply(replies, "POST/services/data/v44.0/connect/files/users/me.json",
                "{\"id\":\"069F2\",\"title\":\"photo\",\"name\":\"photo.png\",\"fileExtension\":\"png\",\"contentDocumentId\":\"069F2\"}");
        SignIn.reply(replies, "POST/v1/feed/comments.json", "{\"status\":\"success\",\"result\":{\"id\":\"f9\",\"postType\":\"post\",\"body\":\"\"}}");
        SignIn.home(2, replies);
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, sharedPhoto()).setup().get();

        Intent write = SignIn.next(Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class, SignIn.next(share)).setup().get(),
                i -> i.getComponent() != null && WritePostActivity.class.getName().equals(i.getComponent().getClassName()));
        String sent = postTheUploadedPhoto(write);
        // the post carries the uploaded file (the upload reply's id)
        assertTrue(sent, sent.contains("\"listOfAttachedFileId\":[{\"file_id\":\"069F2\""));
    }

    @Test
    public void aLargeSharedPhotoIsUploadedAtMost1280PixelsOnItsLongerSide() throws Exception {
        java.io.File replies = SignIn.replies(1);
        SignIn.field(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"allowFileUpload\":\"file\"");
        SignIn.reply(replies, "POST/services/data/v44.0/connect/files/users/me.json",
                "{\"id\":\"069F3\",\"title\":\"photo\",\"name\":\"photo.png\",\"fileExtension\":\"png\",\"contentDocumentId\":\"069F3\"}");
        SignIn.home(1, replies);
        // At 2000 x 1000 the longer side is over 1280, so the upload must be scaled.
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, sharedPhoto(2000, 1000)).setup().get();
        Intent write = SignIn.next(Robolectric.buildActivity(Home_BaseActivity.class, SignIn.next(share)).setup().get());
        Robolectric.buildActivity(WritePostActivity.class, write).setup();

        // The body is read with readByteArray rather than readUtf8 so the image bytes survive, and
        // is cloned so later polls still find it.
        byte[] upload = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/services/data/v44.0/connect/files/users/me"))
                .map(r -> r.getBody().clone().readByteArray()).findFirst().orElse(null));
        // the uploaded image (the form's file part, after its headers) is the photo scaled down to 1280 x 640
        String form = new String(upload, java.nio.charset.StandardCharsets.ISO_8859_1);
        // ISO-8859-1 maps each byte to one char, so string indices are byte offsets into upload.
        // The image starts after the blank line (\r\n\r\n, 4 bytes) that ends the headers of the
        // fileData part.
        int image = form.indexOf("\r\n\r\n", form.indexOf("name=\"fileData\"")) + 4;
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        // Only the bounds are decoded, not the pixels. Scaling 2000 x 1000 so its longer side is
        // 1280 uses a factor of 0.64, which gives 1280 x 640.
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(upload, image, upload.length - image, bounds);
        assertEquals(1280, bounds.outWidth);
        assertEquals(640, bounds.outHeight);
    }

    /** The writing screen of {@code write}: the shared photo is uploaded to the org's file store, and the post is sent; its body. */
    private static String postTheUploadedPhoto(Intent write) throws Exception {
        WritePostActivity writer = (WritePostActivity) Robolectric.buildActivity(WritePostActivity.class, write).setup().get();
        // the photo is attached and uploaded to the org's file store
        String upload = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/services/data/v44.0/connect/files/users/me"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        // The upload is a multipart form whose file part is named fileData.
        assertTrue(upload.contains("name=\"fileData\""));
        // Holds off posting until the post button is enabled; the lambda returns null while it is
        // not.
        SignIn.await(() -> writer.postButton.isEnabled() ? true : null);

        writer.findViewById(R.id.postButton).performClick();
        // Idling shows the confirmation dialog, whose positive button sends the post.
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // Returns the body of the first post request the server recorded.
        return SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().equals("/v1/feed/comments"))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
    }

    @Test
    public void aShareWhereTheOrgAllowsNoFilesInPostsIsToldSoAndOpensNoWritingScreen() throws Exception {
        // These replies leave out allowFileUpload, so the org allows no files in posts.
        SignIn.home(1, SignIn.replies(1));
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this");
        ShareExtensionActivity share = Robolectric.buildActivity(ShareExtensionActivity.class, send).setup().get();
        Activity home = Robolectric.buildActivity(Home_BaseActivity.class, SignIn.next(share)).setup().get();
        // A second of main-looper time lets the home show its alert.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The alert's message must be the media-upload-disabled string.
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.externalShare_alert_media_upload_disabled),
                shadowOf(alert).getMessage().toString());
        // Drains every intent the home started. Any may be implicit, with no component, but none
        // may name WritePostActivity. On failure the intent itself is the message.
        Intent started;
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            assertTrue(started.toString(), started.getComponent() == null || !WritePostActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
