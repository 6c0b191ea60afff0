/*
 * Opens an event on the first variant whose content carries four files built by files(). It checks
 * that the detail screen lists three of them under "Attached files (4)", that show all reveals the
 * fourth, and that tapping the fourth starts DetailActivity_All for it.
 */
package com.oblalin.aurora.sfcore.contentdetail.event;

import static com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.clickable;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** An event's attached files on the first variant: three listed under "Attached files (4)", its show all lists the four, one opens. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class EventAttachedFilesTest {
    /** The files {@code names} as a content's {@code listOfFiles}, ids f1, f2, ... */
    public static String files(String... names) {
        StringBuilder files = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Each entry is a single-quoted JSON object with a comma before all but the first. Its
            // type is the text after the first dot, so "budget.xlsx" at index 1 gives id f2 and
            // type xlsx. A name without a dot gives indexOf -1 and keeps the whole name as its
            // type.
            files.append(i == 0 ? "" : ",").append("{'id':'f").append(i + 1).append("','title':'").append(names[i]).append("','type':'")
                .append(names[i].substring(names[i].indexOf('.') + 1)).append("','context':'intranet','provider':'intranet','size':2048}");
        }
        // The result starts with the empty inline-images list, so it can replace the fixture's
        // "'listOfInlineImages':[]" and add the files after it.
        return "'listOfInlineImages':[],'listOfFiles':[" + files + "]";
    }

    @Before
    public void retrofitOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void anEventsAttachedFilesAreListedAndShowAllOpensOne() throws Exception {
        // The replace only inserts files if EVENT contains that exact text.
        Activity detail = EventDetailFragmentTest.openEvent(EventDetailFragmentTest.EVENT.replace("'listOfInlineImages':[]",
                files("agenda.pdf", "budget.xlsx", "notes.docx", "photo.png")), "");
        // This polls until the third file, notes.docx, appears, so the list has rendered before
        // the text is checked.
        String shown = SignIn.await(() -> SignIn.screen(detail).contains("notes.docx") ? SignIn.screen(detail) : null);
        // photo.png is the fourth file and must be hidden before show all; the screen text is the
        // failure message.
        assertTrue(shown, shown.contains("Attached files (4)") && shown.contains("agenda.pdf") && !shown.contains("photo.png"));
        ContentDetailTest.view(detail, R.id.showallTextView).performClick();
        String all = SignIn.await(() -> SignIn.screen(detail).contains("photo.png") ? SignIn.screen(detail) : null);
        assertTrue(all, all.contains("Attached files (4)"));
        clickable(rowShowing(detail, "photo.png")).performClick();
        Intent file = started(detail, DetailActivity_All.class);
        // photo.png is the fourth name, so its id is f4, and files() gives every file the context
        // intranet.
        assertEquals("FileDetail f4 intranet", file.getStringExtra("contentType") + " " + file.getStringExtra("fileid") + " " + file.getStringExtra("context"));
    }
}
