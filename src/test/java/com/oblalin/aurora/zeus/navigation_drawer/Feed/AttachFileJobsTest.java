/*
 * Drives the post-writing screen's attachment flow under Robolectric. Each test puts canned server
 * answers in a replies directory, opens the writer from the feed, and taps the plus icon and then
 * the attach-file option. It then builds the file-category screen from the intent the writer
 * started for a result, and passes each picker's result back by hand. The recorded request to the
 * comments endpoint shows which file ids went out. The last test checks that the two file-list
 * adapters leave no image loader threads running.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.until;
import static com.oblalin.aurora.zeus.navigation_drawer.Feed.WritePostJobsTest.writeFromTheFeed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import signin.SignIn;

/** Variant 2, signed in through SignIn: a post with a file attached. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AttachFileJobsTest {
    /**
     * Runs after every test, so one test's sign-in state does not carry over into the next.
     */
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /**
     * An intranet file picked on the category screen ends up at the head of the post body, as its
     * id and provider.
     */
    @Test
    public void aFilePickedInTheAttachmentScreensIsPosted() throws Exception {
        // A fresh replies directory; the answers below are added before writeFromTheFeed receives
        // it.
        File replies = HomeJobsTest.replies();
        // The search returns two files, and only file-1 (report.pdf) is picked, so the final
        // assertion can tell which one was sent.
        reply(replies, "POST/v1/content/files/attachments/search", "{'status':'success','result':{'listOfItems':["
                + "{'id':'file-1','title':'report.pdf','type':'pdf','provider':'intranet','size':2048},{'id':'file-2','title':'plan.docx','type':'docx','provider':'intranet','size':1024}]}}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'See the report','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        // Element 1 of the returned array is the writing screen.
        Activity write = writeFromTheFeed(replies)[1];
        // The attachment options, "attach file": the file categories, the intranet's files; one picked.
        write.findViewById(R.id.plusIcon).performClick();
        // The latest dialog is the attachment options sheet that the plus icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid).performClick();
        // The kept intent serves twice: it builds the category screen, and it later routes that
        // screen's result back to the writer.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        // Robolectric records started activities but does not run them, so the category screen is
        // built from the intent here.
        Activity listing = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing.class, pick.intent).setup().get();
        listing.findViewById(R.id.intranetfiles).performClick();
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(listing, "report.pdf").findViewById(R.id.parentLayout).performClick();
        // Results do not flow between activities on their own here, so the listing's result code
        // and data are handed to the writer explicitly.
        shadowOf(write).receiveResult(pick.intent, shadowOf(listing).getResultCode(), shadowOf(listing).getResultIntent());
        // The attachment label ends with the number of attached files, here (1).
        assertTrue(((TextView) write.findViewById(R.id.attachedFileTextView)).getText().toString().endsWith("(1)"));

        ((TextView) write.findViewById(R.id.inputText)).setText("See the report");
        // Posting opens a confirmation dialog; getButton(-1) on the next line is its positive
        // button.
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // The send happens asynchronously, so the test polls until a request to the comments
        // endpoint has been recorded.
        until(() -> !sent("/v1/feed/comments").isEmpty());
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8();
        // The exact prefix pins both the key order and the single entry: file-1 with provider
        // intranet.
        assertTrue(body, body.startsWith("{\"listOfAttachedFileId\":[{\"file_id\":\"file-1\",\"provider\":\"intranet\"}]"));
    }

    /** A photo picked through the attachment screen's device option is uploaded, and the post carries it. */
    @Test
    public void aFilePickedFromTheDeviceIsUploadedAndPosted() throws Exception {
        File replies = HomeJobsTest.replies();
        // The upload answer's id, 069F3, is the id the post must later carry.
        reply(replies, "POST/services/data/v44.0/connect/files/users/me", "{'id':'069F3','title':'photo','name':'photo.png','fileExtension':'png','contentDocumentId':'069F3'}");
        reply(replies, "POST/v1/feed/comments", "{'status':'success','result':{'id':'f9','postType':'post','body':'A photo','authoredBy':{'id':'p1','name':'Me Myself'}}}");
        // Borrows the photo uri from the share-extension test's shared-photo intent, to hand back
        // as if the system picker returned it.
        android.net.Uri photo = com.oblalin.aurora.share.ShareExtensionActivityTest.sharedPhoto().getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        Activity write = writeFromTheFeed(replies)[1];
        write.findViewById(R.id.plusIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        Activity listing = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing.class, pick.intent).setup().get();
        // The device option starts a further activity for a result from the category screen; the
        // next line answers it with the photo's uri.
        listing.findViewById(R.id.localfiles).performClick();
        // the system's picker hands back the photo's uri
        shadowOf(listing).receiveResult(shadowOf(listing).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new android.content.Intent().setData(photo));
        // Getting the photo back makes the category screen finish at once, with its result already
        // set.
        assertTrue(listing.isFinishing());
        shadowOf(write).receiveResult(pick.intent, shadowOf(listing).getResultCode(), shadowOf(listing).getResultIntent());
        // The upload must be recorded before posting is tried.
        until(() -> !sent("/services/data/v44.0/connect/files/users/me").isEmpty());
        // Waits for the post button to become enabled, so the tap below is not lost.
        until(() -> write.findViewById(R.id.postButton).isEnabled());

        ((TextView) write.findViewById(R.id.inputText)).setText("A photo");
        write.findViewById(R.id.postButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        until(() -> !sent("/v1/feed/comments").isEmpty());
        String body = sent("/v1/feed/comments").get(0).getBody().readUtf8();
        // Only the uploaded file's id is checked, wherever it sits in the body.
        assertTrue(body, body.contains("{\"file_id\":\"069F3\""));
    }

    /**
     * The attachment screen's "Owned by me" tab lists one's own files and folders; a folder opens on its own files,
     * and a file picked there goes back through the attachment screen to the writing screen.
     */
    @Test
    public void onesOwnFoldersAreListedAndAFileInOneIsAttached() throws Exception {
        File replies = HomeJobsTest.replies();
        // The first search returns a folder d1 (isDir true) and a plain file, so both rows can be
        // checked.
        reply(replies, "POST/v1/content/files/attachments/search", "{'status':'success','result':{'listOfItems':["
                + "{'id':'d1','title':'My plans','type':'Folder','provider':'intranet','isDir':true},{'id':'file-2','title':'notes.docx','type':'docx','provider':'intranet','size':1024}]}}");
        Activity write = writeFromTheFeed(replies)[1];
        write.findViewById(R.id.plusIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        Activity listing = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing.class, pick.intent).setup().get();
        listing.findViewById(R.id.intranetfiles).performClick();
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(listing, "Owned by me");
        // Each recorded body is cloned before it is read, so this check does not consume the body
        // that get(before) reads later.
        until(() -> sent("/v1/content/files/attachments/search").stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("\"owner\":\"owned_by_me\"")));
        // Index 1 of the pager's fragments is the Owned by me tab; its rows are looked up in that
        // fragment's own view.
        androidx.fragment.app.Fragment owned = ((com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing) listing).pagerAdapter.fragments.get(1);
        // The tab fills asynchronously, so the row is awaited; the folder row is kept to be tapped
        // later.
        android.view.View folder = SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(owned.getView(), "My plans"));
        SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(owned.getView(), "notes.docx"));
        // the folder's own files
        reply(replies, "POST/v1/content/files/attachments/search", "{'status':'success','result':{'listOfItems':["
                + "{'id':'file-3','title':'plan 2027.pdf','type':'pdf','provider':'intranet','size':2048},{'id':'file-4','title':'plan draft.docx','type':'docx','provider':'intranet','size':1024}]}}");
        // The folder's answer replaces the earlier search answer. Counting the requests before the
        // tap marks where the folder's request will land, so get(before) reads exactly that one.
        int before = sent("/v1/content/files/attachments/search").size();
        folder.findViewById(R.id.parentLayout).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(listing).getNextStartedActivityForResult();
        // The folder screen is started from the intent the listing launched for a result.
        Activity folderScreen = SignIn.start(open.intent);
        // Setting the listing as the caller gives the folder screen somewhere to return its
        // result.
        shadowOf(folderScreen).setCallingActivity(listing.getComponentName());
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(folderScreen, "plan draft.docx");
        String asked = sent("/v1/content/files/attachments/search").get(before).getBody().readUtf8();
        // The folder's search is scoped to directory d1.
        assertTrue(asked, asked.contains("\"directory\":\"d1\""));
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(folderScreen, "plan 2027.pdf").findViewById(R.id.parentLayout).performClick();
        // Picking a file finishes the folder screen. Passing its result up finishes the category
        // screen too, so the pick travels two hops back to the writer.
        assertTrue(folderScreen.isFinishing());
        shadowOf(listing).receiveResult(open.intent, shadowOf(folderScreen).getResultCode(), shadowOf(folderScreen).getResultIntent());
        assertTrue(listing.isFinishing());
        shadowOf(write).receiveResult(pick.intent, shadowOf(listing).getResultCode(), shadowOf(listing).getResultIntent());
        // The writer shows one attached file, as in the first test.
        assertTrue(((TextView) write.findViewById(R.id.attachedFileTextView)).getText().toString().endsWith("(1)"));
    }

    /** The attachment screen's file list and a folder's list build an adapter each; neither leaves image loader threads running. */
    @Test
    public void theFileListsLeaveNoImageLoaderThreadsRunning() throws Exception {
        File replies = HomeJobsTest.replies();
        // Only a folder comes back, which is enough to reach the folder screen.
        reply(replies, "POST/v1/content/files/attachments/search", "{'status':'success','result':{'listOfItems':[{'id':'d1','title':'My plans','type':'Folder','provider':'intranet','isDir':true}]}}");
        Activity write = writeFromTheFeed(replies)[1];
        write.findViewById(R.id.plusIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid).performClick();
        Activity listing = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing.class, shadowOf(write).getNextStartedActivityForResult().intent).setup().get();
        listing.findViewById(R.id.intranetfiles).performClick();
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(listing, "Owned by me");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment owned = (com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment)
            ((com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing) listing).pagerAdapter.fragments.get(1);
        // Builds the attachment-screen adapter with empty strings and an empty list; building it
        // alone must leave no image loader thread alive.
        assertEquals(java.util.List.of(), FeedListJobsTest.imageLoaderThreadsLeftBy(() -> new feed.attachment.FileListAdapter("", "", owned, new java.util.ArrayList())));
        SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(owned.getView(), "My plans")).findViewById(R.id.parentLayout).performClick();
        androidx.fragment.app.FragmentActivity folderScreen = (androidx.fragment.app.FragmentActivity) SignIn.start(shadowOf(listing).getNextStartedActivityForResult().intent);
        // Finds the folder screen's FolderFragment once it is attached, to pass to the folder
        // adapter below.
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment folder = SignIn.await(() -> folderScreen.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment)
            .map(f -> (com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment) f).findFirst().orElse(null));
        // Builds the folder adapter with the folder id d1 and applies the same check.
        assertEquals(java.util.List.of(), FeedListJobsTest.imageLoaderThreadsLeftBy(() -> new app.folder.ui.FileListAdapter("", "", "d1", "", folder, new java.util.ArrayList())));
    }
}
