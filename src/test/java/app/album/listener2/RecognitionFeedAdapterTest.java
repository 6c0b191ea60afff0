package app.album.listener2;

import static org.junit.Assert.assertEquals;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;

import app.diff.ListEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecognitionFeedAdapterTest {

    @Test
    public void bottomSheetRowsAddedLaterAreInsertedAfterTheShownOnes() {
        IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
            @Override public <T> void onItemClick(T data) { }
        };
        RecognitionFeedAdapter adapter = new RecognitionFeedAdapter(listener, new ArrayList<Object>(Arrays.asList("Edit", "Delete")));
        List<String> events = ListEvents.reportedBy(adapter);
        adapter.updateItems(new ArrayList<Object>(Arrays.asList("Share")));
        assertEquals(Arrays.asList("insert 2+1"), events);
        assertEquals(3, adapter.getItemCount());
    }
}
