/*
 * Tests endorsing a skill on Ann's profile on the second variant. It uses the shared profileOfAnn
 * setup and the endorse-request helper from the first variant's expertise test. The endorsements
 * reply lists two skills, and tapping the expertise summary opens their list. Two taps on Print's
 * select control must send an add request and then a remove request, and move its count from 3 to
 * 4 and back.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE;
import static com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseJobTest.endorseRequest;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileContentJobTest.profileOfAnn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** Expertise with endorsements on variant 2: Ann's profile opens the first variant's expertise screen in this variant's host. */
@RunWith(RobolectricTestRunner.class)
public class ProfileExpertiseJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aTapOnASkillEndorsesItAndASecondTakesItBack() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "GET/v1/identity/people/endorsements.json", "{'status':200,'result':{'listOfItems':["
            + "{'expertise':{'id':'e1','name':'Kotlin'},'count':1,'isEndorsed':true},{'expertise':{'id':'e2','name':'Print'},'count':3,'isEndorsed':false}]}}");
        // Only e2's like path gets a reply. The first tap's request is checked to use that path,
        // with the action in its query.
        reply(replies, "POST/v1/identity/people/endorsements/e2/like.json", "{'status':'success','result':true}");
        Activity screen = profileOfAnn(replies);
        TextView expertise = screen.findViewById(R.id.endorseTextView);
        // Waits until the summary is on screen and names Print, which shows the endorsements reply
        // has been bound.
        await(() -> expertise.isShown() && expertise.getText().toString().contains("Print") ? expertise : null);

        expertise.performClick();
        View row = rowShowing(screen, "Print");
        // The count view is taken before the taps and read after each one, so the row must update
        // in place.
        TextView count = row.findViewById(R.id.expertiseCount);
        row.findViewById(R.id.expertiseSelect).performClick();
        assertTrue(endorseRequest(0).startsWith("/v1/identity/people/endorsements/e2/like?"));
        assertTrue(endorseRequest(0).contains("action=addEndorsement"));
        assertEquals("4", count.getText().toString());

        // A second tap on the same skill must send removeEndorsement as the second endorse request
        // and take the count back to 3.
        row.findViewById(R.id.expertiseSelect).performClick();
        assertTrue(endorseRequest(1).contains("action=removeEndorsement"));
        assertEquals("3", count.getText().toString());
    }
}
