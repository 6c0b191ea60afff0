/*
 * Builds a site list adapter on a real FragmentActivity, loads one site, and sends a follower
 * update for a different site id. It checks that the listed site's follower flag stays as it was.
 */
package app.contentlist;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.site.dashboard.SiteMembershipButtonHelper;
import app.site.dashboard.SiteMembershipRepository;
import com.google.gson.Gson;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.zeus.home.model.site.SiteItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import schedulers.SchedulerProvider;

@RunWith(RobolectricTestRunner.class)
public class SiteListAdapterTest {

    @Test
    public void aFollowChangeForASiteNotListedLeavesTheListedOnesAlone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A click listener that does nothing, because clicks play no part here.
        IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
            @Override public <T> void onItemClick(T data) { }
        };
        // The flag, membership helper, layout manager, activity and empty runnable are passed
        // straight to the constructor, and this test exercises none of them.
        SiteListAdapter adapter = new SiteListAdapter(listener, false,
                new SiteMembershipButtonHelper(new SiteMembershipRepository(), new SchedulerProvider()),
                new LinearLayoutManager(activity), activity, () -> { });
        // One site, id s1, not followed, parsed from JSON.
        adapter.setItems(Arrays.asList(new Gson().fromJson("{\"id\":\"s1\",\"isFollower\":false}", SiteItem.class)));
        // s2 is not in the list, so matching by id finds no row to change.
        adapter.updateFollowerState("s2", true);
        // s1 still reports isFollower false.
        assertEquals(Boolean.FALSE, adapter.getItems().get(0).isFollower());
    }
}
