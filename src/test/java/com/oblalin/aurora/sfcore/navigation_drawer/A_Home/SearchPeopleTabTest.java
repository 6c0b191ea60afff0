package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The search's People tab (first variant): the people found, one opening their profile. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class SearchPeopleTabTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void thePeopleTabListsThePeopleFoundAndOneOpensTheirProfile() throws Exception {
        File replies = SignIn.replies(1);
        SearchDetailBase_ActivityTest.write(replies, SearchDetailBase_ActivityTest.SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"User\":2},"
                + "\"listOfItems\":[{\"itemType\":\"User\",\"item\":{\"name\":\"Ann Lee\",\"peopleId\":\"p1\"}},"
                + "{\"itemType\":\"User\",\"item\":{\"name\":\"Bo Chan\",\"peopleId\":\"p2\"}}]}}");
        SearchDetailFragment results = SearchDetailBase_ActivityTest.search(replies, home -> { });
        Activity screen = results.getActivity();
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "People");
        androidx.fragment.app.Fragment people = results.viewPagerAdapter.getItem(results.tabLayout.getSelectedTabPosition());
        SignIn.await(() -> people.getView() == null ? null : SignOutTest.find(people.getView(), "Bo Chan"));
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().contains("searchForType=User")));
        android.view.View row = SignOutTest.find(people.getView(), "Ann Lee");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        Intent person = SignIn.await(() -> org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals("p1", person.getStringExtra("peopleId"));
    }
}
