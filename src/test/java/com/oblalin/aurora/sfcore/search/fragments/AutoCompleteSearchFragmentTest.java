package com.oblalin.aurora.sfcore.search.fragments;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;

import java.io.File;
import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** The first variant's search field: popular and recent searches, and suggestions that open their screen. */
@RunWith(RobolectricTestRunner.class)
public class AutoCompleteSearchFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** The row of the search list showing {@code text}, scrolled to (the list shows a row or two at a time). */
    static View row(AutoCompleteSearchFragment search, String text) {
        RecyclerView list = search.mBinding.getRvSearch();
        return SignIn.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                for (int c = 0; c < list.getChildCount(); c++) if (shows(list.getChildAt(c), text)) return list.getChildAt(c);
            }
            return null;
        });
    }

    /** Taps the home's search field, which opens the search (its suggestions) over the home. */
    static AutoCompleteSearchFragment tapSearch(Home_BaseActivity home) {
        home.getSearchEditText().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, home.getSearchEditText().getRight(), 0, 0));
        return SignIn.await(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof AutoCompleteSearchFragment && f.isResumed()) return (AutoCompleteSearchFragment) f;
            }
            return null;
        });
    }

    @Test
    public void suggestionsOpenTheirScreensAndComeBackAsRecentSearches() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/apex/DataServerRO/ExternalSearchDataServer/externalAutoComplete.json", "{'status':'success','result':["
                + "{'resourceType':'person','name':'Ann Lee','id':'p1'},{'resourceType':'content','type':'Page','title':'Annual plan','id':'c1'}]}");
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(1, replies);
        // Picasso's own content provider, which a device starts with the app
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        AutoCompleteSearchFragment search = tapSearch(home);
        // typed text asks for suggestions; a person's opens the profile, a page's the page
        home.getSearchEditText().setText("ann");
        RecordedRequest asked = SignIn.await(() -> {
            for (RecordedRequest r : SignIn.server().requests()) if (r.getPath().contains("externalAutoComplete")) return r;
            return null;
        });
        assertEquals("data={\"term\":\"ann\"}", URLDecoder.decode(asked.getBody().readUtf8(), "UTF-8"));
        row(search, "Ann Lee").performClick();
        assertEquals("p1", started(DetailActivity_All.class).getStringExtra("peopleId"));
        row(search, "Annual plan").performClick();
        assertEquals("c1", started(DetailActivity_All.class).getStringExtra("contentId"));

        // the search opened again lists them as recent searches
        home.findViewById(com.simpplr.cb.arcfield.R.id.cancelBtn).performClick();
        AutoCompleteSearchFragment closed = search;
        SignIn.await(() -> closed.isAdded() ? null : true);
        AutoCompleteSearchFragment again = tapSearch(home);
        row(again, home.getString(com.simpplr.cb.arcfield.R.string.common_recent));
        row(again, "Ann Lee").performClick();
        assertEquals("p1", started(DetailActivity_All.class).getStringExtra("peopleId"));
    }
    /** The people synced at the sign-in (v1/identity/people/all) are suggested from the device when the search is typed offline. */
    @Test
    public void offlineThePeopleSyncedAtTheSignInAreSuggested() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/all.json", "{'status':'success','result':{'result':["
                + "{'peopleId':'p1','name':'Ann Lee','userType':'Standard','isActivated':true,'showInSimpplr':'Yes'},"
                + "{'peopleId':'p2','name':'Bo Chan','userType':'Standard','isActivated':true,'showInSimpplr':'Yes'}]}}");
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(1, replies);
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // the sync stores the people and keeps their count
        SignIn.await(() -> app.core.prefs.AppPrefs.userPrefs.getInt("PeopleCount", 0) == 2 ? true : null);
        // the search opened, the network goes
        AutoCompleteSearchFragment search = tapSearch(home);
        com.oblalin.aurora.sfcore.NetworkActivityTest.network(home, false);
        home.getSearchEditText().setText("ann");
        row(search, "Ann Lee");
        org.junit.Assert.assertFalse(shows(search.getView(), "Bo Chan"));
    }

    /** The org's popular searches, asked for at the sign-in, are listed when the search opens; one tapped is searched. */
    @Test
    public void popularSearchesFromTheServerAreListedAndATapSearchesIt() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "GET/v1/search/popular.json", "{'status':'success','result':[{'name':'holiday calendar','count':9},{'name':'benefits','count':4}]}");
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(1, replies);
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        AutoCompleteSearchFragment search = tapSearch(home);
        row(search, home.getString(com.simpplr.cb.arcfield.R.string.common_popular_searches));
        row(search, "benefits");
        row(search, "holiday calendar").performClick();
        assertEquals("holiday calendar", started(SearchDetailBase_Activity.class).getStringExtra("searchString"));
    }
}
