package app.album.listener2;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;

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
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { events.add("reload"); }
            @Override public void onItemRangeChanged(int start, int count) { events.add("change " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start + "+" + count); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start + "+" + count); }
        });
        adapter.updateItems(new ArrayList<Object>(Arrays.asList("Share")));
        assertEquals(Arrays.asList("insert 2+1"), events);
        assertEquals(3, adapter.getItemCount());
    }
}
