package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest;

import java.io.File;
import java.net.URLDecoder;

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
        SearchDetailBase_ActivityTest.write(replies, SearchDetailBase_ActivityTest.SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"Content\":2},"
                + "\"listOfItems\":[{\"itemType\":\"Content\",\"item\":{\"id\":\"c1\",\"contentId\":\"c1\",\"title\":\"Quarterly report\",\"type\":\"Page\"}},"
                + "{\"itemType\":\"Content\",\"item\":{\"id\":\"c2\",\"contentId\":\"c2\",\"title\":\"Annual report\",\"type\":\"Page\"}}]}}");
        Fragment content = open(replies, "Content");
        SignIn.await(() -> content.getView() == null ? null : SignOutTest.find(content.getView(), "Annual report"));
        assertTrue(SignOutTest.find(content.getView(), "Quarterly report") != null);
        assertTrue(sent("searchForType=Content"), sent("searchForType=Content").contains("\"section\":\"Content\""));
    }

    @Test
    public void theFilesTabListsTheFilesFound() throws Exception {
        File replies = SignIn.replies(1);
        SearchDetailBase_ActivityTest.write(replies, SearchDetailBase_ActivityTest.SEARCH, "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"itemType\":\"File\",\"item\":{\"id\":\"f1\",\"title\":\"Budget report.xlsx\",\"size\":2048,\"type\":\"XLSX\",\"context\":\"intranet\",\"provider\":\"intranet\"}},"
                + "{\"itemType\":\"File\",\"item\":{\"id\":\"f2\",\"title\":\"Travel report.pdf\",\"size\":10240,\"type\":\"PDF\",\"context\":\"intranet\",\"provider\":\"intranet\"}}]}}");
        Fragment files = open(replies, "Files");
        SignIn.await(() -> files.getView() == null ? null : SignOutTest.find(files.getView(), "Travel report.pdf"));
        assertTrue(SignOutTest.find(files.getView(), "Budget report.xlsx") != null);
        assertTrue(sent("searchForType=File"), sent("searchForType=File").contains("\"section\":\"File\""));
    }

    /** Searches "report" from the home and opens the results' tab named {@code title}. */
    private static Fragment open(File replies, String title) throws Exception {
        SearchDetailFragment results = SearchDetailBase_ActivityTest.search(replies, home -> { });
        FolderActivityTest.tab(results.getActivity(), title);
        return results.viewPagerAdapter.getItem(results.tabLayout.getSelectedTabPosition());
    }

    /** The decoded body of the search request whose path names {@code section}, with the term searched. */
    private static String sent(String section) throws Exception {
        String body = SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains(section + "&") || r.getPath().endsWith(section))
                .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
        String decoded = URLDecoder.decode(body, "UTF-8");
        assertTrue(decoded, decoded.contains("\"term\":\"report\""));
        return decoded;
    }
}
