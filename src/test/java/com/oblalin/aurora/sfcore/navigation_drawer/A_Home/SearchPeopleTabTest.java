/*
 * One test for the search's People tab. It writes two User results, opens the tab with openTab and
 * waits for both names with shown. It then taps the first person's row through tapRowOf, which
 * climbs from the text's view to the nearest ancestor with a click listener. It checks that the
 * started activity's peopleId is that person's.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.SEARCH;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.openTab;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.shown;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.tapRowOf;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_ActivityTest.write;

import android.content.Intent;

import androidx.fragment.app.Fragment;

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
        write(replies, SEARCH, "{\"status\":\"success\",\"result\":{\"sectionCounts\":{\"User\":2},"
                + "\"listOfItems\":[{\"itemType\":\"User\",\"item\":{\"name\":\"Ann Lee\",\"peopleId\":\"p1\"}},"
                + "{\"itemType\":\"User\",\"item\":{\"name\":\"Bo Chan\",\"peopleId\":\"p2\"}}]}}");
        Fragment people = openTab(replies, "People");
        shown(people, "Bo Chan");
        // Only the request path is checked here: unlike sent, this does not check the body for the
        // term.
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().contains("searchForType=User")));
        tapRowOf(shown(people, "Ann Lee"));
        // The supplier returns null until the tap has started an activity, so SignIn.await takes
        // the first intent that appears.
        Intent person = SignIn.await(() -> org.robolectric.Shadows.shadowOf(people.getActivity()).getNextStartedActivity());
        assertEquals("p1", person.getStringExtra("peopleId"));
    }
}
