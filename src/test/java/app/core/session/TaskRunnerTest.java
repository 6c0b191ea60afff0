package app.core.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.imageload.PicassoRequest;
import app.ui.holders.ContentItemViewHolder;

import com.bumptech.glide.load.engine.t_2;
import com.google.firebase.FirebaseApp;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.PicassoProvider;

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
public class TaskRunnerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Robolectric runs no content providers; the image library's own provider gives it its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** A timeline album row as its adapter requests the image: the row's callbacks hear the load. */
    @Test
    public void albumRowDropsItsPlaceholderOnceTheImageHasLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A local image (its path holds "https", so the secure-URL rewrite leaves the file URL as it is).
        File image = new File(folder.newFolder("https-images"), "album.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentItemViewHolder row = new ContentItemViewHolder(LayoutInflater.from(app)
                .inflate(R.layout.sf_feed_adapter_timeline_grouped_item, new LinearLayout(app), false));
        row.getPlaceholderFrame().setVisibility(View.VISIBLE);

        PicassoRequest request = new PicassoRequest("file://" + image.getAbsolutePath(), row.getTitleImage(), 1);
        request.setTag(new t_2(row, 0));
        TaskRunner.runTask(request);

        for (int i = 0; i < 100 && row.getPlaceholderFrame().getVisibility() != View.GONE; i++) {
            // The loader hands finished images on in batches after a short delay of the (paused) clock.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.GONE, row.getPlaceholderFrame().getVisibility());
        assertEquals(View.VISIBLE, row.getTitleImage().getVisibility());
        assertNotNull(row.getTitleImage().getDrawable());
    }
}
