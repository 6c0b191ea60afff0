package com.oblalin.aurora.sfcore.launchpad.view;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.drawerRow;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signin.SignIn;

/** The launchpad (the drawer's Apps) of an org that has it: the org's apps, listed from the reply. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LaunchpadJobTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    static File replies(boolean launchpad) throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo", "{'status':'success','result':"
                + "{'sfUserId':'u1','peopleId':'people-1','primaryColor':'#1565C0','launchpadEnabled':" + launchpad + "}}");
        return replies;
    }

    @Test
    public void theOrgsAppsAreListed() throws Exception {
        File replies = replies(true);
        reply(replies, "POST/v1/account/launchpad/apps/list", "{'status':'success','result':{'listOfLinks':[],'listOfApps':["
                + "{'name':'Payroll','url':'https://payroll.example/'},{'name':'Wiki','url':'https://wiki.example/'}]}}");
        Activity home = SignIn.home(1, replies);
        tapDrawerItem(home, "Apps");
        // the drawer opens the home screen again, at the chosen entry
        await(SignIn.start(SignIn.next(home)), "Payroll", "Wiki");
        assertEquals(1, sent("/v1/account/launchpad/apps/list").size());
    }

    @Test
    public void anOrgWithoutTheLaunchpadHasNoAppsEntry() throws Exception {
        Activity home = SignIn.home(1, replies(false));
        assertNull(drawerRow(home, "Apps"));
    }
}
