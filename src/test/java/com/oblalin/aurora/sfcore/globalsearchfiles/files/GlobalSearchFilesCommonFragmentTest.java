/*
 * Signs in on the first variant with written replies (an empty general search, an org-change reply
 * saying Dropbox is connected, and an external search with two files), then runs a search and
 * finds the Dropbox tab by its text. Pulling that tab's list sends the Dropbox search, whose path
 * and decoded body are checked. The test then waits for both files, lays the list out and clicks
 * the first file's row, which must start the detail screen with that file's type, id, context and
 * root directory.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.SEARCH;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.search;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.write;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.find;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import java.io.File;
import java.net.URLDecoder;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/**
 * The first variant's file-service search tabs (a class of its own: the settings singletons keep the
 * preferences of the first test's application, so the connected account must reach this test's own).
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchFilesCommonFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** A connected Dropbox account has its search tab: pulled, it searches Dropbox for the term, lists the files, and a file opens its detail. */
    @Test
    public void theDropboxTabSearchesDropboxAndOpensAFile() throws Exception {
        File replies = SignIn.replies(1);
        // The general search reply is empty, so any listed file comes from the external search
        // reply.
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":[]}}");
        // the home's check for org changes says the user's Dropbox is connected
        write(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getOrgChangeInfo.json", "{\"status\":\"success\",\"result\":{\"hasConnectedDropboxAccount\":true}}");
        write(replies, "POST/apex/DataServerRW/ExternalSearchDataServer/externalSearch.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"itemType\":\"File\",\"item\":{\"id\":\"x1\",\"title\":\"report 2027.xlsx\",\"type\":\"xlsx\",\"context\":\"dropbox\",\"rootDirectory\":\"/team\"}},"
                + "{\"itemType\":\"File\",\"item\":{\"id\":\"x2\",\"title\":\"report draft.docx\",\"type\":\"docx\",\"context\":\"dropbox\"}}]}}");
        // The hook yields true only once the home has stored connectedDropBoxAccount as true in
        // simpplr_prefs, null before, so the search runs after the connected account is known.
        SearchDetailFragment results = search(replies, home -> SignIn.await(() ->
                home.getSharedPreferences("simpplr_prefs", 0).getBoolean("connectedDropBoxAccount", false) ? true : null));
        int at = -1;
        // The tab is found by its text, not a fixed index; the last match wins, and -1 stays when
        // none matches, which the next assert reports.
        for (int i = 0; i < results.tabLayout.getTabCount(); i++) if ("Dropbox".contentEquals(results.tabLayout.getTabAt(i).getText())) at = i;
        assertTrue("no Dropbox tab", at >= 0);
        results.tabLayout.getTabAt(at).view.performClick();
        GlobalSearchFilesCommonFragment dropbox = (GlobalSearchFilesCommonFragment) results.viewPagerAdapter.getItem(at);
        SignIn.await(() -> dropbox.getView() != null ? true : null);
        // In this test the pull is what sends the Dropbox search.
        HomeJobsTest.pull(dropbox.mBinding.refreshLayout);
        // Scans every recorded request for the DropboxFile search type, returning null while none
        // has arrived.
        RecordedRequest asked = SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) if (r.getPath().contains("searchForType=DropboxFile")) return r;
            return null;
        });
        assertTrue(asked.getPath(), asked.getPath().startsWith("/apex/DataServerRW?"));
        // The body is form-encoded, so it is URL-decoded before it is compared with the term
        // "report".
        assertEquals("data={\"term\":\"report\"}", URLDecoder.decode(asked.getBody().readUtf8(), "UTF-8"));
        RecyclerView list = dropbox.mBinding.recyclerView;
        SignIn.await(() -> list.getAdapter().getItemCount() == 2 ? true : null);
        // Measured and laid out at a fixed 1080 by 1920 so the rows exist as child views that find
        // can search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = SignIn.await(() -> find(list, "report 2027.xlsx"));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent file = started(DetailActivity_All.class);
        // The four extras joined by spaces: contentType FileDetail, then id x1, context dropbox
        // and rootDirectory /team from the first item of the reply.
        assertEquals("FileDetail x1 dropbox /team", file.getStringExtra("contentType") + " " + file.getStringExtra("fileid")
                + " " + file.getStringExtra("context") + " " + file.getStringExtra("rootDirectory"));
    }
}
