/*
 * Walks the drawer of the variant 2 home screen. For Favorites and Must reads, it opens the drawer
 * without animation, taps the row and expects the drawer to close. Each tap must start a new
 * Home_BaseActivity whose Openitempos extra is the row's icon drawable id. Settings is checked
 * last and must start SettingsActivity. The tall screen qualifier gives the drawer room to lay out
 * every row being tapped.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import static com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest.replies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.simpplr.cb.arcfield.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2, signed in through SignIn: the drawer's items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DrawerJobsTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void drawerItemsLeadToTheirScreens() throws Exception {
        // Uses the shared replies from HomeJobsTest, with the feed and the carousel turned on.
        Activity home = SignIn.home(2, replies());
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Each pair holds a row label and the drawable id expected back as Openitempos.
        Object[][] screens = {{"Favorites", R.drawable.favourites_detail}, {"Must reads", R.drawable.must_read}};
        for (Object[] screen : screens) {
            // Opens without animation and idles the main looper, so the row is laid out and
            // clickable before the tap.
            drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.drawerRow(home, (String) screen[0]).performClick();
            // The drawer closes and asks a new home screen for the row's screen (named by the row's icon).
            assertTrue(!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
            Intent next = SignIn.next(home);
            assertEquals(Home_BaseActivity.class.getName(), next.getComponent().getClassName());
            // The row label is the failure message; a missing extra reads as 0 and fails.
            assertEquals((String) screen[0], screen[1], next.getIntExtra("Openitempos", 0));
        }
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.view.ViewGroup) com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.drawerRow(home, "Settings")).getChildAt(0).performClick();
        assertEquals(com.oblalin.aurora.zeus.settings.SettingsActivity.class.getName(), SignIn.next(home).getComponent().getClassName());
    }
}
