/*
 * Robolectric tests for SearchResultsAdapter that create and bind real rows inside an activity
 * themed with AppTheme. The first test checks that binding the row whose site carries the
 * preselected group id reports that site to the click listener and marks its position as selected,
 * and that a tap on another row reports that row and moves the selection. The second test checks
 * that a site parsed without a category still binds and shows its title.
 */
package app.sitesearch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsAdapterTest {

    /**
     * Holds the site names the listener received, in call order, so a single assertion covers both
     * the binding path and the click path.
     */
    private final List<String> picked = new ArrayList<>();
    private final IRecyclerViewClickListener<SiteItem> listener = site -> picked.add(site.getName());

    /**
     * Sites are parsed from JSON through Gson, so any field left out of the string, such as the
     * category, stays unset just as it would in a parsed reply.
     */
    private static SiteItem site(String name, String groupId) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"chatterGroupId\":\"" + groupId + "\"}", SiteItem.class);
    }

    @Test
    public void theSiteOfThePreselectedGroupIsPickedAndATapPicksAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any row is inflated, so themed attributes in the row layouts can
        // resolve.
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        // "g2" matches the chatterGroupId of the second site, so position 1 is the row expected to
        // be preselected.
        SearchResultsAdapter adapter = new SearchResultsAdapter(listener, "g2");
        adapter.setSites(Arrays.asList(site("Marketing", "g1"), site("Sales", "g2")));

        RecyclerView.ViewHolder first = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        RecyclerView.ViewHolder second = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        // Nothing has been tapped yet, but "Sales" is already listed, so binding the preselected
        // row is enough to call the listener.
        assertEquals(Arrays.asList("Sales"), picked);
        assertEquals(1, adapter.getSelectedPosition());

        // The tap on the first row appends "Marketing" after "Sales" and moves the selected
        // position from 1 to 0.
        first.itemView.performClick();
        assertEquals(Arrays.asList("Sales", "Marketing"), picked);
        assertEquals(0, adapter.getSelectedPosition());
    }

    /** A site without a category (the reply leaves it out) shows its row instead of crashing the binding. */
    @Test
    public void aSiteWithoutACategoryShowsItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // A null preselected group means no row starts out selected, so this test checks only the
        // binding.
        SearchResultsAdapter adapter = new SearchResultsAdapter(listener, null);
        adapter.setSites(Arrays.asList(site("Marketing", "g1")));

        SearchItemViewHolder row = (SearchItemViewHolder) adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Pending data-binding work is flushed here so that the title text is written before it is
        // read.
        row.getBinding().executePendingBindings();
        assertEquals("Marketing", row.getBinding().titleText.getText().toString());
    }
}
