/*
 * Robolectric test for variant 2 that checks a directory filter on the people tab. A custom-fields
 * reply marks department as displayable, so the tab shows it as a filter. Tapping it requests the
 * filter values, Design and Legal, and picking Design requests the people list again with
 * department set to Design. Replies are registered before sign-in, and each wait polls until its
 * condition holds.
 */
package com.oblalin.aurora.zeus.navigation_drawer.People;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.started;

import android.app.Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The directory's filters of variant 2: a field the custom-fields reply marks displayable is a filter of the people tab; tapped, it asks for its values, which fill the filter list, and a value picked there asks for the directory again, narrowed to it. */
@RunWith(RobolectricTestRunner.class)
public class PeopleFilterJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /**
     * The field is displayable but not custom, so its chip uses the built-in department label, not
     * a name from the reply.
     */
    @Test
    public void aDisplayableDepartmentIsAFilterThatAsksForItsValues() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "GET/v1/identity/custom-fields.json", "{'customFields':[{'mapping_key':'department','is_displayable':true,'is_custom':false}]}");
        reply(replies, "POST/v1/identity/people/list.json", PeopleTabFragmentTest.PEOPLE);
        reply(replies, "POST/v1/identity/people/filters.json", "{'status':'200','result':{'listOfItems':[{'id':'Design','name':'Design'},{'id':'Legal','name':'Legal'}]}}");
        retrofitAsOnTheDevice();
        Activity home = SignIn.home(2, replies);
        home.findViewById(R.id.menu_people).performClick();
        Activity people = Robolectric.buildActivity(Home_BaseActivity.class, started(home, Home_BaseActivity.class)).setup().get();

        rowShowing(people, people.getString(R.string.peopleFilter_department)).findViewById(R.id.filterButtonView).performClick();
        // SignIn.await polls until the supplier returns something other than null; here that means
        // a filters request has been sent.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/identity/people/filters")).findFirst().orElse(null));
        PeopleTabFragment tab = (PeopleTabFragment) ((androidx.fragment.app.FragmentActivity) people).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof PeopleTabFragment).findFirst().get();
        // Both names must be in the tab's filter data, and the recycler must hold at least the two
        // rows, before a row can be tapped.
        SignIn.await(() -> tab.getListOfFiltersHorizontal().stream().map(i -> i.getName()).collect(java.util.stream.Collectors.toList()).containsAll(java.util.Arrays.asList("Design", "Legal"))
            && tab.filtersDataRecyclerview.getAdapter().getItemCount() >= 2 ? tab : null);

        com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleFilterJobTest.filterRow(people, tab.filtersDataRecyclerview, "Design").performClick();
        // The list request body is URL-encoded, so it is decoded before checking that it carries
        // "department":"Design".
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/identity/people/list")
            && java.net.URLDecoder.decode(r.getBody().clone().readUtf8()).contains("\"department\":\"Design\"")) ? true : null);
    }
}
