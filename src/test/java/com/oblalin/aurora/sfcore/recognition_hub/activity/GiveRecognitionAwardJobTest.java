package com.oblalin.aurora.sfcore.recognition_hub.activity;

import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding4.DelegateDetailBinding;
import app.databinding4.DelegateItemBinding;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment;
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment;
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionJobTest;
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment;
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment;
import com.simpplr.cb.arcfield.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A direct award of the hub's awards given to a colleague: the award's details, the colleague, the message, which is sent. */
@RunWith(RobolectricTestRunner.class)
public class GiveRecognitionAwardJobTest {
    @After
    public void signOut() {
        SignIn.cleanup();
        // the brand colour one case sets is a global of the app's config, so later tests start without it
        app.config.AppConfigStore.INSTANCE.setBrandColor("");
    }

    @Test
    public void aDirectAwardIsGivenToAColleague() throws Exception {
        Activity hub = RecognitionHubFromNotificationTest.openFromNotification("DIRECT_INSTANCE", "d-1", RecognitionShowAllActivity.class,
                "GET/recognition/hub/actions.json", "{\"delegate\":["
                        + "{\"id\":\"d-1\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Team spirit\",\"awardIcon\":\"star\",\"type\":\"DIRECT\"}},"
                        + "{\"id\":\"d-2\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Innovator\",\"awardIcon\":\"star\",\"type\":\"NOMINATION\"}}]}",
                "GET/recognition/search/users.json", "{\"status\":\"success\",\"result\":["
                        + "{\"peopleId\":\"p1\",\"name\":\"Ann Lee\"},{\"peopleId\":\"p2\",\"name\":\"Bo Kim\"}]}",
                "POST/recognition/directAwardInstance/d-1.json", "{}");
        RecyclerView awards = RecognitionHubFromNotificationTest.shown(hub, "ManageAwardListShowAllFragment");
        // the direct award's button opens the award screen on its details
        GiveRecognitionJobTest.row(awards, 0);
        ((awards.BindingViewHolder) awards.findViewHolderForAdapterPosition(0)).getBinding().titleText.performClick();
        Intent opened = SignIn.await(() -> shadowOf(hub).getNextStartedActivity());
        assertEquals(GiveRecognitionAwardActivity.class.getName(), opened.getComponent().getClassName());
        GiveRecognitionAwardActivity give = (GiveRecognitionAwardActivity) SignIn.start(opened);
        idle();
        RecognitionHubDetailsFragment details = (RecognitionHubDetailsFragment) step(give, RecognitionHubDetailsFragment.class);
        assertTrue(SignIn.screen(give), SignIn.screen(give).contains("Team spirit"));
        details.getBinding().headerText.performClick();
        idle();

        // the colleagues the recognition search found; Ann Lee picked, then Next
        UserSelectionFragment people = pickFirstColleague(give);
        people.requireView().findViewById(R.id.btnNext).performClick();
        idle();

        // no company values or expertise in this org: the message step, naming Ann Lee
        RecognitionHubGiveAwardFragment message = (RecognitionHubGiveAwardFragment) step(give, RecognitionHubGiveAwardFragment.class);
        assertTrue(SignIn.screen(give), SignIn.screen(give).contains("Ann Lee"));
        // no message yet: the send stays off
        assertFalse(message.getBinding().sendButton.isEnabled());
        message.getBinding().editTextMsg.setText("Thanks for the launch");
        idle();
        assertTrue(message.getBinding().sendButton.isEnabled());
        message.getBinding().sendButton.performClick();
        // the award goes out with Ann Lee as its winner and the message
        RecordedRequest sent = SignIn.await(() -> SignIn.server().requests().stream()
                .filter(r -> r.getPath().equals("/recognition/directAwardInstance/d-1")).findFirst().orElse(null));
        String body = sent.getBody().clone().readUtf8();
        assertEquals("POST", sent.getMethod());
        assertTrue(body, body.contains("\"p1\"") && body.contains("Ann Lee") && body.contains("Thanks for the launch"));
        // the screen closes back to the hub with the award given (status 2)
        SignIn.await(() -> give.isFinishing() ? give : null);
        assertEquals(Activity.RESULT_OK, shadowOf(give).getResultCode());
        assertEquals(2, shadowOf(give).getResultIntent().getIntExtra("status", 0));
    }

    /** An expertise picked before a search is still what Done commits after the search. */
    @Test
    public void anExpertisePickedBeforeASearchIsKeptOnDone() throws Exception {
        Activity hub = RecognitionHubFromNotificationTest.openFromNotification("DIRECT_INSTANCE", "d-1", RecognitionShowAllActivity.class,
                "GET/recognition/hub/actions.json", "{\"delegate\":[{\"id\":\"d-1\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Team spirit\",\"awardIcon\":\"star\",\"type\":\"DIRECT\"}}]}",
                "GET/recognition/search/users.json", "{\"status\":\"success\",\"result\":[{\"peopleId\":\"p1\",\"name\":\"Ann Lee\"}]}",
                "GET/recognition/tenant/00D5g000001ACME/config.json", "{\"isExpertiseEnabled\":true}",
                "POST/apex/DataServerRW/ExpertiseDataServer/search.json", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                        + "{\"id\":\"e1\",\"name\":\"Kotlin\"},{\"id\":\"e2\",\"name\":\"Design\"}]}}");
        RecyclerView awards = RecognitionHubFromNotificationTest.shown(hub, "ManageAwardListShowAllFragment");
        GiveRecognitionJobTest.row(awards, 0);
        ((awards.BindingViewHolder) awards.findViewHolderForAdapterPosition(0)).getBinding().titleText.performClick();
        GiveRecognitionAwardActivity give = (GiveRecognitionAwardActivity) SignIn.start(SignIn.await(() -> shadowOf(hub).getNextStartedActivity()));
        idle();
        ((RecognitionHubDetailsFragment) step(give, RecognitionHubDetailsFragment.class)).getBinding().headerText.performClick();
        idle();
        UserSelectionFragment people = pickFirstColleague(give);
        // an org with its brand colour, which the expertise step's Done text takes
        app.config.AppConfigStore.INSTANCE.setBrandColor("#1f6fb2");
        people.requireView().findViewById(R.id.btnNext).performClick();
        idle();

        // the expertise step: Kotlin picked, then a search typed, then Done once the search is back
        ExpertiseListFragment expertise = (ExpertiseListFragment) step(give, ExpertiseListFragment.class);
        RecyclerView list = w("the two expertise rows", () -> expertise.getBinding().getExpertiseRecyclerView().getAdapter().getItemCount() == 2
                ? expertise.getBinding().getExpertiseRecyclerView() : null);
        GiveRecognitionJobTest.row(list, 0).performClick();
        expertise.getBinding().getSearchLayout().searchEditText.setText("Des");
        w("the search's expertise request", () -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("ExpertiseDataServer")).count() >= 2
                && !expertise.getViewModel().getActiveRequest() ? list : null);
        idle();
        expertise.getBinding().getDoneButton().performClick();
        assertEquals(java.util.Collections.singleton("e1"), expertise.getViewModel().getSelectedUsers().keySet());
    }

    /** An award without an icon of its own (a default-icon award) still shows its details. */
    @Test
    public void anAwardWithoutAnIconShowsItsDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DelegateDetailBinding details = DelegateDetailBinding.inflate(LayoutInflater.from(activity), null, false);
        details.setDelegateItem(new Gson().fromJson("{\"id\":\"d-1\",\"award\":{\"awardName\":\"Team spirit\",\"type\":\"DIRECT\"}}", DelegateItem.class));
        details.setPosition(0xff336699);
        details.executePendingBindings();
        assertEquals("Team spirit", details.titleText.getText().toString());
    }

    /** The message step's award row of an award without an icon of its own shows the award. */
    @Test
    public void anAwardWithoutAnIconShowsItsAwardRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DelegateItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.recognition_hub_award_layout, null, false);
        row.setDelegateItem(new Gson().fromJson("{\"id\":\"d-1\",\"award\":{\"awardName\":\"Team spirit\",\"type\":\"DIRECT\"}}", DelegateItem.class));
        row.executePendingBindings();
        assertEquals("Team spirit", row.titleText.getText().toString());
    }

    /** {@code what} within 20 seconds of running the main looper (a stalled expertise step fails fast). */
    private static <T> T w(String what, java.util.function.Supplier<T> v) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            T t = v.get();
            if (t != null) return t;
        }
        throw new AssertionError(what + " not within 20 seconds; requests: " + SignIn.server().requests());
    }

    /** The visible step of the award flow of the given type. */
    private static Fragment step(GiveRecognitionAwardActivity activity, Class<?> type) {
        return SignIn.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return f;
            return null;
        });
    }

    /** The colleagues step: waits for the search's rows and picks the first. */
    private static UserSelectionFragment pickFirstColleague(GiveRecognitionAwardActivity give) throws Exception {
        UserSelectionFragment people = (UserSelectionFragment) step(give, UserSelectionFragment.class);
        SignIn.await(() -> people.getBinding().suggestionsList.getAdapter().getItemCount() > 0 ? people.getBinding().suggestionsList : null);
        GiveRecognitionJobTest.row(people.getBinding().suggestionsList, 0);
        people.getBinding().suggestionsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        return people;
    }
}
