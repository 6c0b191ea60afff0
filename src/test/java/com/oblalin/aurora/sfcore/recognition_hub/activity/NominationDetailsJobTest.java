/*
 * Tests that a nomination award in the hub opens a details screen listing its nominees with their
 * share of the votes, that a nominee's row opens their voters, and that a pull to refresh
 * returning no nominees empties the list. Each case stubs the server with pairs of a
 * "METHOD/path.json" key and a JSON body, opens the hub from a notification, and clicks the
 * award's row to start NominationDetailsActivity. findNominees digs the nominations tab out of the
 * child fragments of the details activity's fragments. The main looper is run through SignIn.await
 * until each expected screen or request appears.
 */
package com.oblalin.aurora.sfcore.recognition_hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A nomination award of the hub's awards: its nominees with their share of the votes, and a nominee's voters. */
@RunWith(RobolectricTestRunner.class)
public class NominationDetailsJobTest {
    /**
     * JUnit runs this after every case, including failed ones, so no case leaves its sign-in
     * behind for the next.
     */
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    @Test
    public void aNominationAwardOpensItsDetailsWithItsNominees() throws Exception {
        // The hub lists d-1 as a direct award and d-2 as a nomination award, so row 1 is the
        // nomination award opened below; the voters stub answers only for nominee p1.
        Activity hub = RecognitionHubFromNotificationTest.openFromNotification("DIRECT_INSTANCE", "d-2", RecognitionShowAllActivity.class,
                "GET/recognition/hub/actions.json", "{\"delegate\":["
                        + "{\"id\":\"d-1\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Team spirit\",\"awardIcon\":\"star\",\"type\":\"DIRECT\"}},"
                        + "{\"id\":\"d-2\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Innovator\",\"awardIcon\":\"star\",\"type\":\"NOMINATION\"}}]}",
                "GET/recognition/nominationInstance/d-2/nominations.json", "{\"totalVotes\":4,\"nominees\":["
                        + "{\"peopleId\":\"p1\",\"name\":\"Ann Lee\",\"votes\":3},{\"peopleId\":\"p2\",\"name\":\"Bo Kim\",\"votes\":1}]}",
                "GET/recognition/nominationInstance/d-2/nominations/p1.json", "{\"total\":2,\"nomineeData\":["
                        + "{\"peopleId\":\"p3\",\"name\":\"Cy Moss\"},{\"peopleId\":\"p4\",\"name\":\"Dee Park\"}]}");
        RecyclerView awards = RecognitionHubFromNotificationTest.shown(hub, "ManageAwardListShowAllFragment");
        // the nomination award's button opens its details
        GiveRecognitionJobTest.row(awards, 1);
        ((awards.BindingViewHolder) awards.findViewHolderForAdapterPosition(1)).getBinding().titleText.performClick();
        Intent opened = SignIn.await(() -> shadowOf(hub).getNextStartedActivity());
        // A nomination award must open the details screen, not the direct award's give screen.
        assertEquals(NominationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity details = SignIn.start(opened);
        // the nominations tab: each nominee with their share of the votes
        RecyclerView nominees = SignIn.await(() -> findNominees(details));
        GiveRecognitionJobTest.row(nominees, 0);
        String screen = SignIn.screen(details);
        // The share is each nominee's votes over totalVotes: Ann Lee's 3 of 4 is 0.75, shown as
        // "(75.0%)"; Bo Kim's 1 of 4 would be 25.0%.
        assertTrue(screen, screen.contains("Innovator") && screen.contains("Ann Lee") && screen.contains("(75.0%)"));
        // The trailing "?" requires the nominations fetch to carry a query string after its path,
        // which the ".json" stub key leaves out.
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/recognition/nominationInstance/d-2/nominations?")));

        // a nominee's row opens their voters, who are listed
        ((awards.ViewModelViewHolder) nominees.findViewHolderForAdapterPosition(0)).getBinding().itemLayout.performClick();
        Intent votersOpened = SignIn.await(() -> shadowOf(details).getNextStartedActivity());
        assertEquals(NominationVotersActivity.class.getName(), votersOpened.getComponent().getClassName());
        NominationVotersActivity voters = (NominationVotersActivity) SignIn.start(votersOpened);
        // Two rows match the two entries of p1's nomineeData stub.
        RecyclerView list = SignIn.await(() -> voters.binding.recyclerView.getAdapter().getItemCount() == 2 ? voters.binding.recyclerView : null);
        GiveRecognitionJobTest.row(list, 0);
        String shown = SignIn.screen(voters);
        // The voters screen shows the nominee's name next to the voters' names.
        assertTrue(shown, shown.contains("Ann Lee") && shown.contains("Cy Moss"));
        // Row 0 is Ann Lee, so the voters request must be for her id, p1.
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/recognition/nominationInstance/d-2/nominations/p1?")));
    }

    /** A pull to refresh that finds no nominees any more empties the list and ends the loading. */
    @Test
    public void aRefreshThatFindsNoNomineesEmptiesTheList() throws Exception {
        Activity hub = RecognitionHubFromNotificationTest.openFromNotification("DIRECT_INSTANCE", "d-2", RecognitionShowAllActivity.class,
                "GET/recognition/hub/actions.json", "{\"delegate\":["
                        + "{\"id\":\"d-1\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Team spirit\",\"awardIcon\":\"star\",\"type\":\"DIRECT\"}},"
                        + "{\"id\":\"d-2\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Innovator\",\"awardIcon\":\"star\",\"type\":\"NOMINATION\"}}]}",
                "GET/recognition/nominationInstance/d-2/nominations.json", "{\"totalVotes\":4,\"nominees\":["
                        + "{\"peopleId\":\"p1\",\"name\":\"Ann Lee\",\"votes\":3},{\"peopleId\":\"p2\",\"name\":\"Bo Kim\",\"votes\":1}]}");
        RecyclerView awards = RecognitionHubFromNotificationTest.shown(hub, "ManageAwardListShowAllFragment");
        GiveRecognitionJobTest.row(awards, 1);
        ((awards.BindingViewHolder) awards.findViewHolderForAdapterPosition(1)).getBinding().titleText.performClick();
        Activity details = SignIn.start(SignIn.await(() -> shadowOf(hub).getNextStartedActivity()));
        RecyclerView nominees = SignIn.await(() -> findNominees(details));
        // meanwhile the nominations were withdrawn; the user pulls to refresh
        java.lang.reflect.Field folder = orgserver.OrgServer.class.getDeclaredField("folder");
        folder.setAccessible(true);
        // The empty reply is written under the same key before the pull, so the refreshed fetch
        // receives it rather than the first reply.
        SignIn.reply((java.io.File) folder.get(SignIn.server()), "GET/recognition/nominationInstance/d-2/nominations.json", "{\"totalVotes\":0,\"nominees\":[]}");
        // Same walk as findNominees, but it keeps the tab fragment itself, whatever its row count,
        // because the pull and the loading check need it.
        com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment tab = null;
        for (androidx.fragment.app.Fragment f : ((NominationDetailsActivity) details).getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment t : f.getChildFragmentManager().getFragments())
                if (t instanceof com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment && t.getView() != null)
                    tab = (com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment) t;
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.pull(tab.binding.getRefreshLayout());
        // Waiting on the same adapter found earlier shows the refresh updates the list in place.
        SignIn.await(() -> nominees.getAdapter().getItemCount() == 0 ? true : null);
        // After an empty result the loading flag must be set back to false, so the refresh
        // indicator does not keep spinning.
        assertEquals(false, tab.getViewModel().loading.getValue());
    }

    /**
     * Returns null until the nominations tab has a view and more than one row, so SignIn.await
     * keeps polling until both stubbed nominees are bound; a list of one nominee would never
     * satisfy it.
     */
    private static RecyclerView findNominees(Activity details) {
        for (androidx.fragment.app.Fragment f : ((NominationDetailsActivity) details).getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment tab : f.getChildFragmentManager().getFragments())
                if (tab instanceof com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment && tab.getView() != null) {
                    RecyclerView list = ((com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment) tab).binding.recyclerView;
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() > 1) return list;
                }
        return null;
    }
}
