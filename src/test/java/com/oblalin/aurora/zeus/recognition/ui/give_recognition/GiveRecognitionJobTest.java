package com.oblalin.aurora.zeus.recognition.ui.give_recognition;

import static com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionJobTest.row;
import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.idle;
import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.shows;
import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** Recognition given on the second variant: a colleague, an award and a message, posted. */
@RunWith(RobolectricTestRunner.class)
public class GiveRecognitionJobTest {
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    private GiveRecognitionActivity give;

    @Test
    public void theAwardIsPostedForThePickedColleagueWithTheMessage() throws Exception {
        JSONObject body = post("Great work");
        assertEquals("a1", body.getString("awardId"));
        assertEquals("p1", body.getJSONArray("recipients").getJSONObject(0).getString("id"));
        // the typed message is the post's text (it went to the award search before)
        assertTrue(body.getString("feedPost").contains("Great work"));
        // the giver is the signed-in user, by name
        assertEquals("Grace Hopper", body.getJSONObject("giver").getString("fullName"));
        assertTrue(SignIn.await(() -> give.isFinishing() ? true : null));
    }

    /** A message whose last word also comes earlier is sent once, not its first words again. */
    @Test
    public void aMessageEndingInAnEarlierWordIsSentOnce() throws Exception {
        String feedPost = post("Great work on the launch, great work").getString("feedPost");
        assertTrue(feedPost, feedPost.contains(" Great work on the launch, great work"));
        assertEquals(feedPost, 1, feedPost.split("Great work", -1).length - 1);
    }

    /** The award step's Next hides the award step; back and Next again show the one compose step. */
    @Test
    public void theComposeStepTakesTheAwardStepsPlaceAndComesBackOnce() throws Exception {
        CreateRecognitionFragment compose = compose();
        SelectAwardFragment awards = (SelectAwardFragment) give.getSupportFragmentManager().findFragmentByTag("SelectAwardFragment");
        assertTrue(awards.isHidden());
        give.onBackPressed();
        idle();
        assertFalse(awards.isHidden());
        assertTrue(compose.isHidden());
        awards.getBinding().emptyTitle.performClick();
        idle();
        assertTrue(awards.isHidden());
        assertFalse(compose.isHidden());
        int composers = 0;
        for (androidx.fragment.app.Fragment f : give.getSupportFragmentManager().getFragments()) if (f instanceof CreateRecognitionFragment) composers++;
        assertEquals(1, composers);
    }

    /** The award step's view made again, the step kept, lists the awards it already holds. */
    @Test
    public void theAwardStepsViewMadeAgainKeepsItsAwards() throws Exception {
        compose();
        SelectAwardFragment awards = (SelectAwardFragment) give.getSupportFragmentManager().findFragmentByTag("SelectAwardFragment");
        give.getSupportFragmentManager().beginTransaction().detach(awards).commitNow();
        give.getSupportFragmentManager().beginTransaction().attach(awards).commitNow();
        assertSame(awards.getAwardsAdapter(), awards.getBinding().feedList.getAdapter());
    }

    /** Signs in, picks Ann Lee and the first award, types the message, posts it and returns the request's body. */
    private JSONObject post(String message) throws Exception {
        CreateRecognitionFragment compose = compose();
        // no message: the post button is off
        assertFalse(compose.getBinding().headerView.isEnabled());
        compose.getBinding().commentInput.setText(message);
        idle();
        assertTrue(compose.getBinding().headerView.isEnabled());
        compose.getBinding().headerView.performClick();
        RecordedRequest post = SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals("/recognition/feedPost/create")) return r;
            return null;
        });
        return new JSONObject(post.getBody().readUtf8());
    }

    /** Picking and unpicking colleagues adds no observers of the flow's shared loading flag. */
    @Test
    public void pickingColleaguesAgainAddsNoObservers() throws Exception {
        UserSelectionFragment users = users();
        RecyclerView people = users.getMBinding().customList;
        row(people, 0).findViewById(R.id.peopleLayout).performClick();
        idle();
        java.lang.reflect.Field observers = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        Object registered = observers.get(users.getSharedViewModel().getAwardsLoading());
        int before = ((androidx.arch.core.internal.SafeIterableMap<?, ?>) registered).size();
        row(people, 0).findViewById(R.id.peopleLayout).performClick();
        row(people, 1).findViewById(R.id.peopleLayout).performClick();
        idle();
        assertEquals(before, ((androidx.arch.core.internal.SafeIterableMap<?, ?>) registered).size());
    }

    /** Signs in, picks Ann Lee and the first award, presses the award step's Next and returns the compose step. */
    private CreateRecognitionFragment compose() throws Exception {
        UserSelectionFragment users = users();
        row(users.getMBinding().customList, 0).findViewById(R.id.peopleLayout).performClick();
        users.getMBinding().getBtnNext().performClick();
        idle();

        SelectAwardFragment awards = (SelectAwardFragment) give.getSupportFragmentManager().findFragmentByTag("SelectAwardFragment");
        assertTrue(shows(awards.getBinding().feedList, "Leadership"));
        row(awards.getBinding().feedList, 0).performClick();
        // the award step's Next
        awards.getBinding().emptyTitle.performClick();
        idle();

        return (CreateRecognitionFragment) give.getSupportFragmentManager().findFragmentByTag("CreateRecognitionFragment");
    }

    /** Signs in and opens the flow on its colleague step, which lists Ann Lee and Bo Kim. */
    private UserSelectionFragment users() throws Exception {
        File replies = SignIn.replies(2);
        write(new File(replies, "POST/v1/identity/people.json"), "{\"status\":\"success\",\"result\":{\"listOfItems\":"
                + "[{\"peopleId\":\"p1\",\"name\":\"Ann Lee\"},{\"peopleId\":\"p2\",\"name\":\"Bo Kim\"}]}}");
        write(new File(replies, "GET/recognition/awards.json"), "{\"results\":[{\"id\":\"a1\",\"awardName\":\"Team work\",\"awardIcon\":\"star\"},"
                + "{\"id\":\"a2\",\"awardName\":\"Leadership\",\"awardIcon\":\"star\"}]}");
        write(new File(replies, "POST/recognition/feedPost/create.json"), "{\"status\":\"success\",\"result\":{\"id\":\"f1\"}}");
        Activity home = SignIn.home(2, replies);
        // Picasso's own content provider, which a device starts with the app
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        give = (GiveRecognitionActivity) SignIn.start(new Intent(home, GiveRecognitionActivity.class));
        idle();
        UserSelectionFragment users = (UserSelectionFragment) give.getSupportFragmentManager().findFragmentByTag("UserSelectionFragment");
        RecyclerView people = users.getMBinding().customList;
        assertTrue(shows(people, "Bo Kim"));
        // no colleague picked: Next is off
        assertFalse(users.getMBinding().getBtnNext().isEnabled());
        return users;
    }
}
