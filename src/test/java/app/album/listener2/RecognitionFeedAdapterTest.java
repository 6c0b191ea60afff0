/*
 * Exercises the recognition adapter's two row kinds: bottom-sheet options given as strings, and
 * feed types. The first two tests record the notifications the adapter sends on updateItems. The
 * third binds one row holder twice to check that a reused row shows the new item.
 */
package app.album.listener2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.oblalin.aurora.commons.model.recognition_hub.FeedType;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;

import app.diff.ListEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecognitionFeedAdapterTest {

    @Test
    public void bottomSheetRowsAddedLaterAreInsertedAfterTheShownOnes() {
        // The click listener does nothing, since the tests look only at list notifications and
        // bound text.
        IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
            @Override public <T> void onItemClick(T data) { }
        };
        RecognitionFeedAdapter adapter = new RecognitionFeedAdapter(listener, new ArrayList<Object>(Arrays.asList("Edit", "Delete")));
        List<String> events = ListEvents.reportedBy(adapter);
        adapter.updateItems(new ArrayList<Object>(Arrays.asList("Share")));
        // Appending "Share" to the two shown options must come out as one insertion at position 2,
        // after "Edit" and "Delete", and the count grows from 2 to 3.
        assertEquals(Arrays.asList("insert 2+1"), events);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void feedTypesReplacedByAShorterListAreReloaded() {
        IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
            @Override public <T> void onItemClick(T data) { }
        };
        RecognitionFeedAdapter adapter = new RecognitionFeedAdapter(new ArrayList<Object>(Arrays.asList(
                new FeedType(true, "Home feed", null, null, true, false), new FeedType(false, "Company feed", null, null, false, false))), listener);
        List<String> events = ListEvents.reportedBy(adapter);
        adapter.updateItems(new ArrayList<Object>(Arrays.asList(new FeedType(true, "Home feed", null, null, true, false))));
        // Going from two feed types to one must come out as one whole-list reload, not as a
        // removal of the second row.
        assertEquals(Arrays.asList("reload"), events);
    }

    /** A feed type row reused for another feed type shows that feed type's name. */
    @Test
    public void aReusedFeedTypeRowShowsItsNewFeedType() {
        IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
            @Override public <T> void onItemClick(T data) { }
        };
        RecognitionFeedAdapter adapter = new RecognitionFeedAdapter(new ArrayList<Object>(Arrays.asList(
                new FeedType(true, "Home feed", null, null, true, false), new FeedType(false, "Company feed", null, null, false, false))), listener);
        // A set-up activity gives the row a context to inflate its layout with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedTypeViewHolder row = (FeedTypeViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // executePendingBindings applies the bound values at once, so the text is current before
        // the next bind and before the assertion.
        row.getItemBinding().executePendingBindings();
        adapter.onBindViewHolder(row, 1);
        row.getItemBinding().executePendingBindings();
        assertEquals("Company feed", row.getItemBinding().getFeedTypeText().getText().toString());
    }
}
