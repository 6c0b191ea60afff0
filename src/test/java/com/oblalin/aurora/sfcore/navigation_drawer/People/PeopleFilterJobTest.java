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

/** The directory's filters of variant 1: the department, shown when the app settings say so, is a filter of the people tab; tapped, it asks for its values, which fill the filter list. */
@RunWith(RobolectricTestRunner.class)
public class PeopleFilterJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    @Test
    public void theDepartmentTheSettingsShowIsAFilterThatAsksForItsValues() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/app/config/changes.json", "{'status':'success','result':{'result':{'isDepartmentDisplayOn':true}}}");
        reply(replies, "POST/v1/identity/people/list.json", PeopleTabFragmentTest.PEOPLE);
        reply(replies, "POST/v1/identity/people/filters.json", "{'status':'success','result':{'listOfItems':[{'id':'Design','name':'Design'},{'id':'Legal','name':'Legal'}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(1, replies);
        home.findViewById(R.id.menu_people).performClick();

        rowShowing(home, home.getString(R.string.peopleFilter_department)).findViewById(R.id.filterButtonView).performClick();
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/identity/people/filters")).findFirst().orElse(null));
        PeopleTabFragment tab = (PeopleTabFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof PeopleTabFragment).findFirst().get();
        SignIn.await(() -> tab.getFilterItems().size() >= 2 && tab.getFiltersDataRecyclerView().getAdapter().getItemCount() >= 2 ? tab : null);
    }
}
