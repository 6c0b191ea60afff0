package com.oblalin.aurora.sfcore.recognition.ui.give_recognition;

import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.idle;
import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.shows;
import static com.oblalin.aurora.survey.ui.PulseSurveyJobTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.oblalin.aurora.commons.recognition_hub.fragment.FeedTypeSelectionFragment;
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment;
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest;

import signin.SignIn;

/** Recognition given from the hub's button: a colleague, an award and a message, saved. */
@RunWith(RobolectricTestRunner.class)
public class GiveRecognitionJobTest {
    @After
    public void signOut() {
        SignIn.cleanup();
    }


    /** Signed in with two colleagues, two awards and the recognition add-on; the hub's give-recognition button opens the flow. */
    private static GiveRecognitionActivity give(String... more) throws Exception {
        File replies = SignIn.replies(1);
        write(new File(replies, "POST/apex/DataServerRO/peopledataserver/search.json"), "{\"status\":\"success\",\"result\":{\"totalRecords\":2,"
                + "\"listOfItems\":[{\"peopleId\":\"p1\",\"id\":\"p1\",\"name\":\"Ann Lee\"},{\"peopleId\":\"p2\",\"id\":\"p2\",\"name\":\"Bo Kim\"}]}}");
        write(new File(replies, "GET/recognition/awards.json"), "{\"results\":[{\"id\":\"a1\",\"awardName\":\"Team work\",\"awardIcon\":\"star\"},"
                + "{\"id\":\"a2\",\"awardName\":\"Leadership\",\"awardIcon\":\"star\"}]}");
        write(new File(replies, "POST/recognition/create.json"), "{\"id\":\"r1\"}");
        write(new File(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json"), "{\"status\":\"success\",\"result\":"
                + "{\"sfUserId\":\"u1\",\"peopleId\":\"people-1\",\"primaryColor\":\"#1565C0\",\"addOns\":[\"recognition\"]}}");
        for (int i = 0; i < more.length; i += 2) write(new File(replies, more[i] + ".json"), more[i + 1]);
        Activity home = SignIn.home(1, replies);
        // Picasso's own content provider, which a device starts with the app
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // the recognition hub's give-recognition button
        GiveRecognitionActivity give = (GiveRecognitionActivity) SignIn.start(new Intent(home, GiveRecognitionActivity.class).putExtra("isRecognitionHub", true));
        idle();
        return give;
    }

    /** Ann Lee picked, then the first award: the compose step with its message typed. */
    private static CreateRecognitionFragment compose(GiveRecognitionActivity give) throws Exception {
        RecyclerView people = give.findViewById(R.id.recyclerViewPeopleList);
        row(people, 0).performClick();
        assertTrue(give.findViewById(R.id.btnNext).isEnabled());
        give.findViewById(R.id.btnNext).performClick();
        idle();
        SelectAwardFragment awards = (SelectAwardFragment) step(give, SelectAwardFragment.class);
        assertTrue(shows(awards.getBinding().searchList, "Leadership"));
        row(awards.getBinding().searchList, 0).performClick();
        // the award step's Next goes on to the message (no company values or expertise are set up)
        awards.getBinding().titleText.performClick();
        idle();
        CreateRecognitionFragment compose = (CreateRecognitionFragment) step(give, CreateRecognitionFragment.class);
        compose.getBinding().commentInput.setText("Great work");
        return compose;
    }

    /** The save request, once sent. */
    private static JSONObject saved() {
        RecordedRequest save = SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals("/recognition/create")) return r;
            return null;
        });
        try {
            return new JSONObject(save.getBody().readUtf8());
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAwardIsSavedForThePickedColleagueWithTheMessage() throws Exception {
        GiveRecognitionActivity give = give();
        RecyclerView people = give.findViewById(R.id.recyclerViewPeopleList);
        assertTrue(shows(people, "Ann Lee"));
        // no colleague picked: Next is off
        assertFalse(give.findViewById(R.id.btnNext).isEnabled());
        CreateRecognitionFragment compose = compose(give);
        assertTrue(shows(compose.getView(), "Team work"));
        compose.getBinding().authorText.performClick();
        JSONObject body = saved();
        // the org's recognition settings were asked for under its id
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/recognition/tenant/00D5g000001ACME/config")));
        assertEquals("a1", body.getString("awardId"));
        assertEquals("[\"p1\"]", body.getJSONArray("recipientIds").toString());
        assertTrue(body.getJSONObject("message").getString("payload").contains("Great work"));
        // a saved recognition closes the flow
        assertTrue(SignIn.await(() -> give.isFinishing() ? true : null));
    }

    /** Shared in a site's feed: the compose step's feed choice lists the home and site feeds, the site feed row opens the site picker, and the site picked there goes with the saved recognition. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aRecognitionSharedInASitePickedInThePickerGoesToThatSite() throws Exception {
        GiveRecognitionActivity give = give("POST/apex/DataServerRO/SiteDataServer/search", "{\"status\":\"success\",\"result\":{\"listOfItems\":["
                + "{\"siteId\":\"s1\",\"chatterGroupId\":\"g1\",\"name\":\"Design\",\"memberCount\":4,\"category\":{\"name\":\"Teams\"}},"
                + "{\"siteId\":\"s2\",\"chatterGroupId\":\"g2\",\"name\":\"Finance\",\"memberCount\":9,\"category\":{\"name\":\"Teams\"}}]}}");
        CreateRecognitionFragment compose = compose(give);
        // share in a feed switched on, then its feed chosen
        compose.getBinding().getShareOnFeedLayout().getShareSwitch().performClick();
        assertTrue(compose.getBinding().getShareOnFeedLayout().getShareSwitch().isChecked());
        compose.getBinding().getShareOnFeedLayout().getFeedType().performClick();
        idle();
        FeedTypeSelectionFragment feeds = (FeedTypeSelectionFragment) step(give, FeedTypeSelectionFragment.class);
        SignIn.await(() -> SiteGridFragmentTest.rowShowing(feeds.getView(), "Site feed")).performClick();
        SiteGridFragmentTest.rowShowing(give, "Finance").performClick();
        QuesSelectSiteFragment picker = (QuesSelectSiteFragment) step(give, QuesSelectSiteFragment.class);
        picker.getBinding().getBtnNext().performClick();
        idle();
        // back on the compose step, which names the site; the saved recognition is shared in its feed
        assertEquals("Finance", compose.getBinding().getShareOnFeedLayout().getFeedType().getText().toString());
        compose.getBinding().authorText.performClick();
        JSONObject share = saved().getJSONObject("share");
        assertEquals("site g2", share.getString("shareTo") + " " + share.getString("siteId"));
    }

    /** The award step's view made again, the step kept, lists the awards it already holds. */
    @Test
    public void theAwardStepsViewMadeAgainKeepsItsAwards() throws Exception {
        GiveRecognitionActivity give = give();
        row(give.findViewById(R.id.recyclerViewPeopleList), 0).performClick();
        give.findViewById(R.id.btnNext).performClick();
        idle();
        SelectAwardFragment awards = (SelectAwardFragment) step(give, SelectAwardFragment.class);
        give.getSupportFragmentManager().beginTransaction().detach(awards).commitNow();
        give.getSupportFragmentManager().beginTransaction().attach(awards).commitNow();
        assertSame(awards.getAwardsAdapter(), awards.getBinding().searchList.getAdapter());
    }

    /** A search that leaves only the second award: its row shows that award's icon, not the first's. */
    @Test
    public void aSearchedAwardsRowShowsItsOwnIcon() throws Exception {
        GiveRecognitionActivity give = give("GET/recognition/awards", "{\"results\":[{\"id\":\"a1\",\"awardName\":\"Team work\",\"awardIcon\":\"TEAMWORK\"},"
                + "{\"id\":\"a2\",\"awardName\":\"Leadership\",\"awardIcon\":\"LEADERSHIP\"}]}");
        row(give.findViewById(R.id.recyclerViewPeopleList), 0).performClick();
        give.findViewById(R.id.btnNext).performClick();
        idle();
        SelectAwardFragment awards = (SelectAwardFragment) step(give, SelectAwardFragment.class);
        RecyclerView list = awards.getBinding().searchList;
        assertTrue(shows(list, "Team work"));
        assertEquals(R.drawable.ic_recognition_team_work, iconOf(list));
        awards.getBinding().searchInput.setText("Lead");
        idle();
        assertTrue(shows(row(list, 0), "Leadership"));
        assertEquals(R.drawable.ic_recognition_leadership, iconOf(list));
    }

    /** The resource the first award row's icon was drawn from, once its bindings have run. */
    private static int iconOf(RecyclerView list) {
        app.awards.adapter.AwardHolder holder = (app.awards.adapter.AwardHolder) list.getChildViewHolder(row(list, 0));
        holder.getBinding().executePendingBindings();
        return org.robolectric.Shadows.shadowOf(holder.getBinding().awardImage.getDrawable()).getCreatedFromResId();
    }

    private static Fragment step(GiveRecognitionActivity give, Class<?> type) {
        for (Fragment f : give.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }
}
