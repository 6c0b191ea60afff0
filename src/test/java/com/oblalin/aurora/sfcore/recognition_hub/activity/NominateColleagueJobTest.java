package com.oblalin.aurora.sfcore.recognition_hub.activity;

import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment;
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionJobTest;
import com.oblalin.aurora.sfcore.recognition_hub.fragments.NominateColleagueFragment;
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment;
import com.simpplr.cb.arcfield.R;

import app.databinding4.MentionInputBinding;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A colleague nominated from the hub's nominations: the award's details, the colleague picker, then the reason, which is sent. */
@RunWith(RobolectricTestRunner.class)
public class NominateColleagueJobTest {
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    @Test
    public void aColleagueIsNominatedWithAReason() throws Exception {
        Activity hub = RecognitionHubFromNotificationTest.openFromNotification("NOMINATION_INSTANCE", "n-8", RecognitionShowAllActivity.class,
                "GET/recognition/hub/actions.json", RecognitionHubFromNotificationTest.ACTIONS,
                "GET/recognition/search/users.json", "{\"status\":\"success\",\"result\":["
                        + "{\"peopleId\":\"p1\",\"name\":\"Ann Lee\"},{\"peopleId\":\"p2\",\"name\":\"Bo Kim\"}]}",
                "POST/recognition/nominationInstance/n-8/nominate.json", "{\"success\":true,\"nomineeId\":\"p1\"}");
        RecyclerView nominations = RecognitionHubFromNotificationTest.shown(hub, "NominationColleagueShowAllFragment");
        GiveRecognitionJobTest.row(nominations, 1);
        // the second nomination's Nominate
        ((awards.NominationViewHolder) nominations.findViewHolderForAdapterPosition(1)).getBinding().nameText.performClick();
        Intent opened = SignIn.await(() -> shadowOf(hub).getNextStartedActivity());
        CollegueNominationActivity nominate = (CollegueNominationActivity) SignIn.start(opened);
        idle();
        // the award's details first; their Next goes on to the colleagues
        RecognitionHubDetailsFragment details = (RecognitionHubDetailsFragment) step(nominate, RecognitionHubDetailsFragment.class);
        assertTrue(SignIn.screen(nominate), SignIn.screen(nominate).contains("Innovator"));
        details.getBinding().headerText.performClick();
        idle();

        UserSelectionFragment people = (UserSelectionFragment) step(nominate, UserSelectionFragment.class);
        // the picker lists the people the recognition search found
        SignIn.await(() -> people.getBinding().suggestionsList.getAdapter().getItemCount() > 0 ? people.getBinding().suggestionsList : null);
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/recognition/search/users")));

        // picking Ann Lee and Next: the reason step, with her as the nominee
        ((app.album.listener2.ListItemBindingViewHolder) people.getBinding().suggestionsList.findViewHolderForAdapterPosition(0)).getBinding().rootLayout.performClick();
        idle();
        people.requireView().findViewById(R.id.btnNext).performClick();
        idle();
        NominateColleagueFragment reason = (NominateColleagueFragment) step(nominate, NominateColleagueFragment.class);
        // no reason yet: the submit stays off; with one, it is on and names the award
        MentionInputBinding form = reason.getBinding();
        assertFalse(form.getButton().isEnabled());
        form.messageInput.setText("She rebuilt the build in a week");
        idle();
        assertTrue(form.getButton().isEnabled());
        assertTrue(form.getButton().getText().toString(), form.getButton().getText().toString().contains("Innovator"));
        form.getButton().performClick();
        // the nomination goes out for the award, with Ann Lee and the reason
        RecordedRequest sent = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/recognition/nominationInstance/n-8/nominate")).findFirst().orElse(null));
        String body = sent.getBody().clone().readUtf8();
        assertEquals("POST", sent.getMethod());
        assertTrue(body, body.contains("\"nomineeId\":\"p1\"") && body.contains("Ann Lee") && body.contains("She rebuilt the build in a week"));
        // the nomination made: the screen closes back to the hub with status 2 and the award
        SignIn.await(() -> nominate.isFinishing() ? nominate : null);
        assertEquals(Activity.RESULT_OK, shadowOf(nominate).getResultCode());
        Intent result = shadowOf(nominate).getResultIntent();
        assertEquals(2, result.getIntExtra("status", 0));
        // the hub takes it and asks for its actions again
        long asked = actionsAsked();
        shadowOf(hub).receiveResult(opened, Activity.RESULT_OK, result);
        SignIn.await(() -> actionsAsked() > asked ? true : null);
    }

    private static long actionsAsked() {
        return SignIn.server().requests().stream().filter(r -> r.getPath().equals("/recognition/hub/actions")).count();
    }

    /** The visible step of the nomination flow of the given type. */
    private static Fragment step(CollegueNominationActivity activity, Class<?> type) {
        return SignIn.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return f;
            return null;
        });
    }
}
