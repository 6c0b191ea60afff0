/*
 * Robolectric test that binds FeedTimelineAdapter in a horizontal RecyclerView, then measures it
 * and lays it out at 1080x800 so that its row holders exist. It checks each row's title, type
 * label, date, image and placeholder visibility, margins and click listener. It then waits for
 * Picasso to load a generated local PNG into the album row, running the main looper so that the
 * image can be delivered.
 */
package app.ui.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import model.content.ContentItem;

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
public class FeedTimelineAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Robolectric runs no content providers; the image library's own provider gives it its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The related-content strip of an event: an album row and a page row bound by the timeline adapter. */
    @Test
    public void groupedRowsBindTitleTypeDateAndImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A local image (its path holds "https", so the secure-URL rewrite leaves the file URL as it is).
        File image = new File(folder.newFolder("https-images"), "album.png");
        // A real 8x8 PNG is written so that the image loader has a file it can decode.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentItem album = new ContentItem();
        album.setTitle("Team offsite");
        album.setType("Album");
        album.setImgUrl("file://" + image.getAbsolutePath());
        album.setPublishAt("2026-12-14T10:00:00");
        ContentItem page = new ContentItem();
        page.setTitle("Travel policy");
        page.setType("Page");
        page.setPublishAt("2026-12-13T10:00:00");
        ArrayList<ContentItem> items = new ArrayList<>();
        items.add(album);
        items.add(page);

        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new FeedTimelineAdapter(0, app, items));
        // Exact measure specs followed by a layout pass make the RecyclerView create and bind its
        // rows. Without the layout pass, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);

        ContentItemViewHolder albumRow = (ContentItemViewHolder) list.findViewHolderForAdapterPosition(0);
        ContentItemViewHolder pageRow = (ContentItemViewHolder) list.findViewHolderForAdapterPosition(1);
        assertNotNull(albumRow);
        assertNotNull(pageRow);
        assertEquals("Team offsite", albumRow.getContentTitle().getText().toString());
        // The type label comes from string resources: "Album" maps to content_list_type_album and
        // "Page" maps to content_list_type_page.
        assertEquals(app.getString(R.string.content_list_type_album), albumRow.getContentTypeButton().getText().toString());
        assertEquals(View.VISIBLE, albumRow.getDateLabel().getVisibility());
        // The test checks only that some date text is present, not its exact format.
        assertTrue(albumRow.getDateLabel().getText().length() > 0);
        assertEquals("Travel policy", pageRow.getContentTitle().getText().toString());
        assertEquals(app.getString(R.string.content_list_type_page), pageRow.getContentTypeButton().getText().toString());
        // A page without a thumbnail shows its placeholder in place of the image.
        assertEquals(View.GONE, pageRow.getTitleImage().getVisibility());
        assertEquals(View.VISIBLE, pageRow.getPlaceholderFrame().getVisibility());
        // Every row starts 10dp after its neighbour; only the last one also ends 10dp from the edge.
        int tenDp = Math.round(10 * app.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams first = (ViewGroup.MarginLayoutParams) albumRow.getMainLayout().getLayoutParams();
        ViewGroup.MarginLayoutParams last = (ViewGroup.MarginLayoutParams) pageRow.getMainLayout().getLayoutParams();
        // The first row has a 10dp left margin and no right margin, while the last row has 10dp on
        // both sides.
        assertEquals(tenDp, first.leftMargin);
        assertEquals(0, first.rightMargin);
        assertEquals(tenDp, last.leftMargin);
        assertEquals(tenDp, last.rightMargin);
        // The click listener sits on the main layout, not on the itemView.
        assertTrue(albumRow.getMainLayout().hasOnClickListeners());

        // The album's image loads into the row and its placeholder gives way.
        for (int i = 0; i < 100 && albumRow.getPlaceholderFrame().getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.GONE, albumRow.getPlaceholderFrame().getVisibility());
        assertNotNull(albumRow.getTitleImage().getDrawable());
    }
}
