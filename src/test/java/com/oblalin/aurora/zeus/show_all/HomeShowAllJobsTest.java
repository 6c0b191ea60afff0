package com.oblalin.aurora.zeus.show_all;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.reply;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.sent;
import static com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeTilesJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.databinding3.ItemListBinding;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.HomeJobsTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignIn;

/** Variant 2, signed in through SignIn: a home section's "show all" opens HomeShowAllActivity with the section's items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeShowAllJobsTest {

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void theLatestContentsShowAllListsTheLatestContent() throws Exception {
        File replies = HomeJobsTest.replies();
        StringBuilder latest = new StringBuilder();
        for (int i = 1; i <= 12; i++) latest.append(i > 1 ? "," : "").append("{'id':'c" + i + "','title':'Page " + i + "','type':'Page'}");
        reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':[" + latest + "]}}}");
        reply(replies, "POST/v1/content/sites/content/list", "{'status':'success','result':{'listOfItems':[{'contentId':'c21','title':'Travel policy','type':'Page'},"
                + "{'contentId':'c22','title':'Office move','type':'BlogPost'}]}}");
        Activity home = SignIn.home(2, replies);
        await(home, "Page 1", "(12)");
        // Past eleven items the section shows its count and its "show all".
        ItemListBinding section = DataBindingUtil.findBinding(find(home.getWindow().getDecorView(), "(12)"));
        section.titleView.performClick();
        Intent all = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(HomeShowAllActivity.class.getName()));
        assertEquals(4, all.getIntExtra("tile_type", 0));
        await(SignIn.start(all), "Travel policy", "Office move");
        String asked = sent("/v1/content/sites/content/list").get(0).getBody().readUtf8();
        assertTrue(asked, asked.contains("\"filter\":\"latest\""));
    }
}
