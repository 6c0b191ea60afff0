package com.oblalin.aurora.zeus.navigation_drawer.orgchart;

import static com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest.PROFILE;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragmentTest;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileContentJobTest;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The org chart, opened from a person's profile: their manager above, their reports below, and moving up and down the chart. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class OrgChartJobTest {
    /** Ann Lee's chart: Max Boss her manager (Gus Top his), Rae Doe (with one report) and Sam Roe her reports. */
    public static final String CHART = "{'status':200,'result':{'userNode':{'siblings':[],'person':{'user':{'peopleId':'p1','name':'Ann Lee'},'childCount':2}},"
        + "'parent':{'siblings':[],'person':{'user':{'peopleId':'m1','name':'Max Boss'},'childCount':1}},"
        + "'grandparent':{'siblings':[],'person':{'user':{'peopleId':'g1','name':'Gus Top'},'childCount':1}},"
        + "'children':[{'user':{'peopleId':'r1','name':'Rae Doe'},'childCount':1},{'user':{'peopleId':'r2','name':'Sam Roe'},'childCount':0}]}}";

    /** The reply folder of the test's stand-in. */
    static File replies;

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** Opens the org chart from Ann Lee's profile on {@code variant} and waits for her manager's column. */
    static Activity chartOfAnn(int variant) throws Exception {
        replies = SignIn.replies(variant);
        reply(replies, "POST/v1/identity/people/info.json", PROFILE.replace("'email'", "'isActive':true,'email'"));
        reply(replies, "POST/v1/identity/people/org-chart.json", CHART);
        Activity screen = variant == 1 ? PeopleTabFragmentTest.profileOfAnn(replies) : ProfileContentJobTest.profileOfAnn(replies);
        View link = SignIn.await(() -> screen.findViewById(R.id.viewOrgChart_layout).hasOnClickListeners() ? screen.findViewById(R.id.viewOrgChart_layout) : null);
        link.performClick();
        SignIn.await(() -> ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof OrgChartFragment && f.isResumed()).findFirst().orElse(null));
        SignIn.await(() -> card(screen, "Max Boss"));
        return screen;
    }

    /** The shown card of the chart that reads {@code name}. */
    public static View card(Activity screen, String name) {
        return card(screen.getWindow().getDecorView(), name);
    }

    private static View card(View view, String name) {
        if (!view.isShown()) return null;
        if (view.getParent() instanceof RecyclerView && view.findViewById(R.id.userContainer) != null && shows(view, name)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View card = card(((ViewGroup) view).getChildAt(i), name);
            if (card != null) return card;
        }
        return null;
    }

    /** The body of the last org chart request the stand-in got. */
    public static String lastChartRequest() {
        String body = null;
        for (RecordedRequest r : SignIn.server().requests()) {
            if (r.getPath().startsWith("/v1/identity/people/org-chart")) body = r.getBody().clone().readUtf8();
        }
        return body;
    }

    /**
     * The chart shows the person with their manager above and their reports below; the manager's link moves the chart up to
     * the manager's own, and tapping a report moves it back down to theirs.
     */
    @Test
    public void theChartShowsTheManagerAndReportsAndMovesUpAndDown() throws Exception {
        Activity screen = chartOfAnn(2);
        assertTrue(lastChartRequest(), lastChartRequest().contains("\"includeParent\":true"));
        SignIn.await(() -> card(screen, "Ann Lee"));
        SignIn.await(() -> card(screen, "Rae Doe"));
        SignIn.await(() -> card(screen, "Sam Roe"));

        reply(replies, "POST/v1/identity/people/org-chart.json", "{'status':200,'result':{'userNode':{'siblings':[],"
            + "'person':{'user':{'peopleId':'m1','name':'Max Boss'},'childCount':1}},'parent':{'siblings':[],'person':{'user':{'peopleId':'g1','name':'Gus Top'},'childCount':1}}}}");
        TextView manager = card(screen, "Max Boss").findViewById(R.id.tvManager);
        assertTrue(shows(manager, screen.getString(R.string.profile_details_manager)));
        manager.performClick();
        SignIn.await(() -> card(screen, "Gus Top"));
        String up = lastChartRequest();
        assertTrue(up, up.contains("\"peopleId\":\"m1\"") && up.contains("\"includeParent\":true"));

        reply(replies, "POST/v1/identity/people/org-chart.json", "{'status':200,'result':{'userNode':{'siblings':[],"
            + "'person':{'user':{'peopleId':'r1','name':'Rae Doe'},'childCount':1}},'children':[{'user':{'peopleId':'t1','name':'Tim Poe'},'childCount':0}]}}");
        card(screen, "Rae Doe").findViewById(R.id.userContainer).performClick();
        SignIn.await(() -> card(screen, "Tim Poe"));
        String sent = lastChartRequest();
        assertTrue(sent, sent.contains("\"peopleId\":\"r1\"") && sent.contains("\"includeChildren\":true"));
    }

    /** On the first variant the profile's chart is this screen too, under that variant's detail screen. */
    @Test
    public void theFirstVariantOpensTheChartFromAProfile() throws Exception {
        Activity screen = chartOfAnn(1);
        SignIn.await(() -> card(screen, "Rae Doe"));
    }

    /** The chart's levels, an adapter each, load their pictures through one image loader rather than one each. */
    @Test
    public void theLevelsShareOneImageLoader() throws Exception {
        Activity screen = chartOfAnn(2);
        SignIn.await(() -> card(screen, "Rae Doe"));
        java.util.Set<Object> loaders = new java.util.HashSet<>();
        java.util.List<View> views = new java.util.ArrayList<>(java.util.List.of(screen.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof app.orgchart.OrgChartAdapter) {
                loaders.add(((app.orgchart.OrgChartAdapter) ((RecyclerView) view).getAdapter()).getImageLoader());
            }
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
        }
        assertEquals(1, loaders.size());
    }
}
