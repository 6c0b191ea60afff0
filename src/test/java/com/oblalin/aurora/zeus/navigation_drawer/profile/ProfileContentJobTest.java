package com.oblalin.aurora.zeus.navigation_drawer.profile;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE;
import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.body;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** A person's profile on variant 2 goes on to load what they published. */
@RunWith(RobolectricTestRunner.class)
public class ProfileContentJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void aPersonsProfileListsWhatTheyPublished() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/identity/people/list.json", "{'status':'200','result':{'totalRecords':1,'listOfItems':["
            + "{'id':'p1','peopleId':'p1','sfUserId':'u1','firstName':'Ann','lastName':'Lee','title':'Designer'}]}}");
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "POST/v1/content/list.json", "{'status':'success','result':{'totalRecords':2,'listOfItems':["
            + "{'id':'c1','title':'Style guide','type':'Page'},{'id':'c2','title':'Print plan','type':'Page'}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_people).performClick();
        Activity people = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();
        rowShowing(people, "Ann Lee").findViewById(R.id.peopleLayout).performClick();
        Activity screen = Robolectric.buildActivity(DetailActivity_All.class, started(people, DetailActivity_All.class)).setup().get();

        rowShowing(screen, "Style guide");
        String sent = body("/v1/content/list");
        assertTrue(sent, sent.contains("\"peopleId\":\"p1\"") && sent.contains("\"filter\":\"author\""));
    }
}
