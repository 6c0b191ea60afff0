/*
 * Checks the profile's expertise section on variant 1: a tap on a skill sends an endorsement and
 * raises its count, a second tap takes it back, and the expertise list is shown again after the
 * activity is recreated. Both tests write canned replies for the profile and the endorsements
 * before reaching the profile; endorseRequest reads the recorded endorsement requests in arrival
 * order.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PEOPLE;
import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE;
import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.profileOfAnn;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import signin.SignIn;

/** Expertise with endorsements on variant 1: from Ann's profile, endorse a skill of hers and take it back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileExpertiseJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** The path and query of the {@code n}th endorsement request the stand-in got. */
    public static String endorseRequest(int n) throws InterruptedException {
        // Waits until at least n + 1 paths under the endorsements prefix are recorded and returns
        // the one at zero-based index n, so n = 1 gives the second; the trailing slash in the
        // prefix keeps the plain endorsements list request out of the count.
        return await(() -> SignIn.server().requests().stream().map(r -> r.getPath())
            .filter(p -> p.startsWith("/v1/identity/people/endorsements/")).skip(n).findFirst().orElse(null));
    }

    @Test
    public void aTapOnASkillEndorsesItAndASecondTakesItBack() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        // Two skills, neither endorsed yet; only e1 has a reply for its like call.
        reply(replies, "GET/v1/identity/people/endorsements.json", "{'status':200,'result':{'listOfItems':["
            + "{'expertise':{'id':'e1','name':'Kotlin'},'count':2,'isEndorsed':false},{'expertise':{'id':'e2','name':'Print'},'count':1,'isEndorsed':false}]}}");
        reply(replies, "POST/v1/identity/people/endorsements/e1/like.json", "{'status':'success','result':true}");
        Activity screen = profileOfAnn(replies);
        TextView expertise = screen.findViewById(R.id.endorseTextView);
        // The label is drawn only once the endorsements reply has arrived, so the tap waits for
        // it.
        await(() -> expertise.isShown() && expertise.getText().toString().contains("Kotlin") ? expertise : null);

        expertise.performClick();
        View row = rowShowing(screen, "Kotlin");
        TextView count = row.findViewById(R.id.expertiseCount);
        // The count starts at the reply's 2.
        assertEquals("2", count.getText().toString());
        row.findViewById(R.id.expertiseSelect).performClick();
        String endorse = endorseRequest(0);
        // Only the part before '?' is compared; the query must name the add action, the skill e1
        // and the person p1.
        assertEquals("/v1/identity/people/endorsements/e1/like", endorse.substring(0, endorse.indexOf('?')));
        assertEquals(true, endorse.contains("action=addEndorsement") && endorse.contains("topicId=e1") && endorse.contains("sfUserId=p1"));
        // After the add the shown count rises from 2 to 3.
        assertEquals("3", count.getText().toString());

        row.findViewById(R.id.expertiseSelect).performClick();
        // The second endorsement request in order is the removal, and the count drops back to 2.
        assertEquals(true, endorseRequest(1).contains("action=removeEndorsement"));
        assertEquals("2", count.getText().toString());
    }

    /** A turned device makes Ann's open expertise screen again from its saved state, her skill listed. */
    @Test
    public void aTurnedExpertiseScreenListsTheSkillAgain() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "GET/v1/identity/people/endorsements.json", "{'status':200,'result':{'listOfItems':["
            + "{'expertise':{'id':'e1','name':'Kotlin'},'count':2,'isEndorsed':false}]}}");
        reply(replies, "POST/v1/identity/people/list.json", PEOPLE);
        // Called before SignIn.home so it is already in effect when home starts.
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        // Reaches the profile through the people tab and the person's row, keeping the
        // ActivityController so the screen can be recreated.
        home.findViewById(R.id.menu_people).performClick();
        rowShowing(home, "Ann Lee").findViewById(R.id.peopleLayout).performClick();
        ActivityController<DetailActivity_All> profile = Robolectric.buildActivity(DetailActivity_All.class, started(home, DetailActivity_All.class)).setup();
        TextView expertise = profile.get().findViewById(R.id.endorseTextView);
        await(() -> expertise.isShown() && expertise.getText().toString().contains("Kotlin") ? expertise : null).performClick();
        rowShowing(profile.get(), "Kotlin");
        // recreate destroys and rebuilds the activity from its saved state, as a turn does; the
        // skill row must then be shown again.
        profile.recreate();
        rowShowing(profile.get(), "Kotlin");
    }
}
