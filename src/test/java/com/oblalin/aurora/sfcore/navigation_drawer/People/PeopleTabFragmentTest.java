package com.oblalin.aurora.sfcore.navigation_drawer.People;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.await;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The people job of variant 1: the people tab lists the directory, a person opens their profile screen, which follows them. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTabFragmentTest {
    /** The directory reply, as the people tab reads it. */
    public static final String PEOPLE = "{'status':'success','result':{'totalRecords':2,'listOfItems':["
        + "{'id':'p1','peopleId':'p1','sfUserId':'u1','name':'Ann Lee','title':'Designer','department':'Design'},"
        + "{'id':'p2','peopleId':'p2','sfUserId':'u2','name':'Bo Chan','title':'Counsel','department':'Legal'}]}}";

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** A person's profile reply, as the profile screen reads it. */
    public static final String PROFILE = "{'status':'success','result':{'id':'p1','peopleId':'p1','sfUserId':'u1','name':'Ann Lee',"
        + "'firstName':'Ann','lastName':'Lee','title':'Designer','department':'Design','email':'ann@company.example'}}";

    /** The body of the first request the stand-in got on {@code path}. */
    public static String body(String path) throws InterruptedException {
        return await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) {
                if (r.getPath().startsWith(path)) return r.getBody().clone().readUtf8();
            }
            return null;
        });
    }

    @Test
    public void thePeopleTabListsThePeopleAndAPersonOpensTheirProfile() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/list.json", PEOPLE);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE);
        reply(replies, "POST/v1/identity/people/follow/p1.json", "{'status':'success','result':true}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);

        home.findViewById(R.id.menu_people).performClick();
        View row = rowShowing(home, "Ann Lee");
        assertTrue(((TextView) row.findViewById(R.id.peopleDesignation)).getText().toString().contains("Designer"));
        assertTrue(java.net.URLDecoder.decode(body("/v1/identity/people/list"), "UTF-8").contains("\"term\":\"\""));

        row.findViewById(R.id.peopleLayout).performClick();
        Intent profile = started(home, DetailActivity_All.class);
        assertEquals("p1", profile.getStringExtra("peopleId"));
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        Activity screen = Robolectric.buildActivity(DetailActivity_All.class, profile).setup().get();
        await(() -> shows(screen.getWindow().getDecorView(), "Ann Lee") ? screen : null);

        screen.findViewById(R.id.btnFollow).performClick();
        await(() -> SignIn.server().requests().stream().filter(r -> "/v1/identity/people/follow/p1".equals(r.getPath())).findFirst().orElse(null));
    }
}
