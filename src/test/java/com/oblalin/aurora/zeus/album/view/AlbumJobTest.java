package com.oblalin.aurora.zeus.album.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** An album opened from a content row on the first variant: its grid shows the media, an image opens the viewer, which swipes. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {
    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    @Test
    public void anAlbumShowsItsGridAndOpensItsImages() throws Exception {
        File replies = SignIn.replies(1);
        ContentDetailTest.reply(replies, "GET/v1/content/detail", ContentDetailTest.PAGE.replace("'type':'page'", "'type':'album'")
                .replace("Quarterly plan", "Summer party"));
        ContentDetailTest.reply(replies, "POST/v1/content/albums/media", "{'status':'success','result':{'listOfItems':["
                + "{'id':'m1','img':'{{server}}/m1.png','imgFullURL':'{{server}}/m1.png'},{'id':'m2','img':'{{server}}/m2.png','imgFullURL':'{{server}}/m2.png'}]}}");
        Activity home = SignIn.home(1, replies);
        home.startActivity(new Intent(home, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                .putExtra("title", "Summer party").putExtra("contentId", "c1").putExtra("siteid", "s1").putExtra("mediaId", "").putExtra("screenName", "home"));
        Activity detail = SignIn.start(SignIn.next(home));
        GridView grid = (GridView) ContentDetailTest.view(detail, R.id.gridView);
        SignIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 ? true : null);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewParent).performClick();
        Intent viewer = SignIn.next(detail);
        assertTrue(viewer.getComponent().getClassName(), viewer.getComponent().getClassName().endsWith("LanleTecActivity"));
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertTrue(viewer.getStringExtra("myjsons").contains("m2.png"));

        // The viewer opens on the tapped image; a swipe shows the other one.
        Activity images = SignIn.start(viewer);
        androidx.viewpager.widget.ViewPager pager = images.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }
}
