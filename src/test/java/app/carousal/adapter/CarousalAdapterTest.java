package app.carousal.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarousalAdapterTest {

    @Test
    public void theFirstLoadIntoAnEmptyShowcaseIsAFullReload() {
        IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
            @Override public void onItemClick(Object data) { }
        };
        CarousalAdapter adapter = new CarousalAdapter(listener, event -> { }, 1);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { events.add("reload"); }
            @Override public void onItemRangeChanged(int start, int count) { events.add("change " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start + "+" + count); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start + "+" + count); }
        });
        adapter.updateItems(0, new ArrayList<>(Arrays.asList(new HomeCarousalEntity(), new HomeCarousalEntity())));
        assertEquals(Arrays.asList("reload"), events);
        assertEquals(2, adapter.getItemCount());
    }
}
