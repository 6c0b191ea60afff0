/*
 * Checks that the home carousel adapter reports one full reload, not per-row insertions, when its
 * first items arrive while it holds none.
 */
package app.carousal.adapter;

import static org.junit.Assert.assertEquals;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import app.diff.ListEvents;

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
        // A click listener that does nothing, because only list notifications matter here.
        IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
            @Override public void onItemClick(Object data) { }
        };
        CarousalAdapter adapter = new CarousalAdapter(listener, event -> { }, 1);
        // Recording starts before the update, so the list holds exactly what updateItems reports.
        List<String> events = ListEvents.reportedBy(adapter);
        // Two blank entities at index 0 into an empty adapter should give a single "reload" event
        // and an item count of 2.
        adapter.updateItems(0, new ArrayList<>(Arrays.asList(new HomeCarousalEntity(), new HomeCarousalEntity())));
        assertEquals(Arrays.asList("reload"), events);
        assertEquals(2, adapter.getItemCount());
    }
}
