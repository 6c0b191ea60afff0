/*
 * Adds FileDetailFileTabFragment for a native_video FileDetails to a plain FragmentActivity and
 * checks its preview. The thumbnail and play overlay show while the no-image layout is hidden.
 * Once the thumbnail from a local PNG loads, the preview's height and the overlay's minimum height
 * are both 16:9 of the screen width plus one. The test alternates short real sleeps with
 * paused-clock advances until the overlay gets a height. Firebase is initialised before each test.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.zeus.model.ContentDetails.File.FileDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FileDetailFileTabFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** A video file's tab shows its thumbnail and fits the play overlay to it once it is in. */
    @Test
    public void videoThumbnailLoadsAndThePlayOverlayTakesItsHeight() throws Exception {
        File image = new File(folder.newFolder("thumbs"), "video.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a real 16x9 PNG so the loader has an image to decode from disk.
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileDetails video = new FileDetails();
        video.setProvider("native_video");
        video.setThumbnailImg("file://" + image.getAbsolutePath());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileDetailFileTabFragment tab = new FileDetailFileTabFragment(new Files_Detail_Activity(), video);
        // commitNow builds the fragment's views at once, so the visibility checks can follow
        // directly.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertEquals(View.VISIBLE, tab.imagePreview.getVisibility());
        assertEquals(View.VISIBLE, tab.playButtonLayout.getVisibility());
        assertEquals(View.GONE, tab.noImageLayout.getVisibility());
        // Tries at most 100 rounds of 50 ms sleep plus 250 ms of clock, stopping once the
        // overlay's minimum height is non-zero.
        for (int i = 0; i < 100 && tab.playButtonLayout.getMinimumHeight() == 0; i++) {
            // The loader hands finished images on in batches after a short delay of the (paused) clock.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertNotNull(tab.imagePreview.getDrawable());
        // The thumbnail is given a 16:9 height of the screen's width, and the overlay takes it.
        int thumbnailHeight = (int) (activity.getResources().getDisplayMetrics().widthPixels * 9.0 / 16.0) + 1;
        // For example, a width of 320 px gives 320 × 9 / 16 = 180, plus 1, which is 181.
        assertEquals(thumbnailHeight, tab.imagePreview.getLayoutParams().height);
        assertEquals(thumbnailHeight, tab.playButtonLayout.getMinimumHeight());
    }
}
