package com.oblalin.aurora.sfcore.navigation_drawer.People;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;

import android.app.Activity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/**
 * The directory's filters of variant 1: the department and the locations, shown when the app settings say so, and the
 * expertise are filters of the people tab; the department, tapped, asks for its values, which fill the filter list, and a
 * value picked there asks for the directory again, narrowed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleFilterJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theDepartmentTheSettingsShowIsAFilterThatAsksForItsValues() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/app/config/changes.json", "{'status':'success','result':{'result':{'isDepartmentDisplayOn':true,'isCityDisplayOn':true}}}");
        reply(replies, "POST/v1/identity/people/list.json", PeopleTabFragmentTest.PEOPLE);
        reply(replies, "POST/v1/identity/people/filters.json", "{'status':'success','result':{'listOfItems':[{'id':'Design','name':'Design'},{'id':'Legal','name':'Legal'}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_people).performClick();

        rowShowing(home, home.getString(R.string.peopleFilter_locations));
        rowShowing(home, home.getString(R.string.profile_expertise));
        rowShowing(home, home.getString(R.string.peopleFilter_department)).findViewById(R.id.filterButtonView).performClick();
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/identity/people/filters")).findFirst().orElse(null));
        PeopleTabFragment tab = (PeopleTabFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof PeopleTabFragment).findFirst().get();
        SignIn.await(() -> tab.getFilterItems().size() >= 2 && tab.getFiltersDataRecyclerView().getAdapter().getItemCount() >= 2 ? tab : null);

        filterRow(home, tab.getFiltersDataRecyclerView(), "Design").performClick();
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/identity/people/list")
            && java.net.URLDecoder.decode(r.getBody().clone().readUtf8()).contains("\"department\":\"Design\"")) ? true : null);
    }

    /**
     * The row of the filter value list {@code list} that names {@code value}, once the end drawer that holds the list is open
     * (its slide runs on the draw passes a device makes, here the drawer's computeScroll).
     */
    public static android.view.View filterRow(Activity screen, androidx.recyclerview.widget.RecyclerView list, String value) throws InterruptedException {
        androidx.drawerlayout.widget.DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        SignIn.await(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(androidx.core.view.GravityCompat.END) ? drawer : null;
        });
        return SignIn.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView name = list.getChildAt(i).findViewById(R.id.departmentNameTextView);
                if (name != null && name.isShown() && value.contentEquals(name.getText())) return list.getChildAt(i).findViewById(R.id.parentLayoutFilter);
            }
            return null;
        });
    }
}
