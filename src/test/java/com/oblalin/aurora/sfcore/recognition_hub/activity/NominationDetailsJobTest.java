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

/** A nomination award of the hub's awards: its nominees with their share of the votes. */
@RunWith(RobolectricTestRunner.class)
public class NominationDetailsJobTest {
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    @Test
    public void aNominationAwardOpensItsDetailsWithItsNominees() throws Exception {
        Activity hub = RecognitionHubFromNotificationTest.openFromNotification("DIRECT_INSTANCE", "d-2", RecognitionShowAllActivity.class,
                "GET/recognition/hub/actions.json", "{\"delegate\":["
                        + "{\"id\":\"d-1\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Team spirit\",\"awardIcon\":\"star\",\"type\":\"DIRECT\"}},"
                        + "{\"id\":\"d-2\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Innovator\",\"awardIcon\":\"star\",\"type\":\"NOMINATION\"}}]}",
                "GET/recognition/nominationInstance/d-2/nominations.json", "{\"totalVotes\":4,\"nominees\":["
                        + "{\"peopleId\":\"p1\",\"name\":\"Ann Lee\",\"votes\":3},{\"peopleId\":\"p2\",\"name\":\"Bo Kim\",\"votes\":1}]}");
        RecyclerView awards = RecognitionHubFromNotificationTest.shown(hub, "ManageAwardListShowAllFragment");
        // the nomination award's button opens its details
        GiveRecognitionJobTest.row(awards, 1);
        ((awards.BindingViewHolder) awards.findViewHolderForAdapterPosition(1)).getBinding().titleText.performClick();
        Intent opened = SignIn.await(() -> shadowOf(hub).getNextStartedActivity());
        assertEquals(NominationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity details = SignIn.start(opened);
        // the nominations tab: each nominee with their share of the votes
        RecyclerView nominees = SignIn.await(() -> findNominees(details));
        GiveRecognitionJobTest.row(nominees, 0);
        String screen = SignIn.screen(details);
        assertTrue(screen, screen.contains("Innovator") && screen.contains("Ann Lee") && screen.contains("(75.0%)"));
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/recognition/nominationInstance/d-2/nominations?")));
    }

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
