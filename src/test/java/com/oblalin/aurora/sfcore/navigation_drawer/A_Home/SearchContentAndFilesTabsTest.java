/*
 * Tests for the search's Content and Files tabs, built on helpers in
 * SearchDetailBase_ActivityTest. write stores one reply under the SEARCH path, and every section
 * request reads that reply. openTab signs in, searches "report" from the home and selects the
 * named tab. shown waits until the tab's view holds a text. sent waits for a search request whose
 * path names the section and asserts that its decoded body contains the term "report".
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertTrue;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.SEARCH;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.openTab;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.shown;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.write;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The search's Content and Files tabs (first variant): each lists what its section of the search finds. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class SearchContentAndFilesTabsTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void theContentTabListsThePagesFound() throws Exception {
        File replies = SignIn.replies(1);
        // There are two Page results, with a Content count of 2 and no next-page token.
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"Content\":2},"
                + "\"listOfItems\":[{\"itemType\":\"Content\",\"item\":{\"id\":\"c1\",\"contentId\":\"c1\",\"title\":\"Quarterly report\",\"type\":\"Page\"}},"
                + "{\"itemType\":\"Content\",\"item\":{\"id\":\"c2\",\"contentId\":\"c2\",\"title\":\"Annual report\",\"type\":\"Page\"}}]}}");
        Fragment content = openTab(replies, "Content");
        // Waiting for the second row first means the list is bound before the first row is
        // checked.
        shown(content, "Annual report");
        assertTrue(SignOutTest.find(content.getView(), "Quarterly report") != null);
        // sent is called twice, once for the message and once for the check. Each call waits and
        // asserts the term, and the body must also name the Content section.
        assertTrue(sent("searchForType=Content"), sent("searchForType=Content").contains("\"section\":\"Content\""));
    }

    /** A first page with more to come that fits the screen: at the list's end the tab asks for the next page. */
    @Test
    public void theContentTabAsksForTheNextPageAtTheListsEnd() throws Exception {
        File replies = SignIn.replies(1);
        // The count of 4 with only two items and a nextPageToken of "2" tells the tab that more
        // pages follow.
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"Content\":4},\"nextPageToken\":\"2\","
                + "\"listOfItems\":[{\"itemType\":\"Content\",\"item\":{\"id\":\"c1\",\"contentId\":\"c1\",\"title\":\"Quarterly report\",\"type\":\"Page\"}},"
                + "{\"itemType\":\"Content\",\"item\":{\"id\":\"c2\",\"contentId\":\"c2\",\"title\":\"Annual report\",\"type\":\"Page\"}}]}}");
        Fragment content = openTab(replies, "Content");
        shown(content, "Annual report");
        // The cast requires the Content tab to be a SearchContentFragment, since its binding holds
        // the list.
        androidx.recyclerview.widget.RecyclerView list = ((com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment) content).binding.recyclerList;
        // Scrolling to the adapter's last position reaches the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // This waits for a Content request whose decoded body carries the token "2" from the first
        // reply, which proves the tab asked for the next page.
        sent("searchForType=Content", "\"nextPageToken\":\"2\"");
    }

    @Test
    public void theFilesTabListsTheFilesFound() throws Exception {
        File replies = SignIn.replies(1);
        // The Files results carry a size, a type and a provider but no section counts.
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"itemType\":\"File\",\"item\":{\"id\":\"f1\",\"title\":\"Budget report.xlsx\",\"size\":2048,\"type\":\"XLSX\",\"context\":\"intranet\",\"provider\":\"intranet\"}},"
                + "{\"itemType\":\"File\",\"item\":{\"id\":\"f2\",\"title\":\"Travel report.pdf\",\"size\":10240,\"type\":\"PDF\",\"context\":\"intranet\",\"provider\":\"intranet\"}}]}}");
        Fragment files = openTab(replies, "Files");
        shown(files, "Travel report.pdf");
        assertTrue(SignOutTest.find(files.getView(), "Budget report.xlsx") != null);
        // The request for the File section must name the File section in its body as well as the
        // term.
        assertTrue(sent("searchForType=File"), sent("searchForType=File").contains("\"section\":\"File\""));
    }
}
