package com.oblalin.aurora.sfcore.favourites;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** The favourites job of the first variant: the drawer's Favorites opens the favourites by kind. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteBaseFragmentTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    static FavouriteBaseFragment favourites(Activity home) {
        return SignIn.await(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof FavouriteBaseFragment && f.getView() != null) return (FavouriteBaseFragment) f;
            }
            return null;
        });
    }

    /** The text view under {@code view} that reads {@code text}, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the drawer's Favorites (its first row), which starts the home again to show them. */
    public static android.content.Intent favouritesFromTheDrawer(Activity home) {
        androidx.recyclerview.widget.RecyclerView drawer = home.findViewById(R.id.list_view_drawer);
        drawer.scrollToPosition(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View row = find(drawer, home.getString(R.string.navigation_favorites));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return started(home.getClass());
    }

    @Test
    public void theDrawersFavoritesOpenTheFavouritesByKind() throws Exception {
        File replies = SignIn.replies(1);
        Activity home = SignIn.home(1, replies);
        home = SignIn.start(favouritesFromTheDrawer(home));
        FavouriteBaseFragment screen = favourites(home);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < screen.binding.tabLayout.getTabCount(); i++) tabs.append(screen.binding.tabLayout.getTabAt(i).getText()).append(',');
        assertEquals("Sites,People,Content,Favorite posts,Files,Videos,", tabs.toString());
        // each kind asks for its favourites
        for (String list : new String[] {"/v1/content/sites/favorites", "/v1/identity/people/favorites", "/v1/content/favorites"}) {
            SignIn.await(() -> {
                for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals(list)) return r;
                return null;
            });
        }
    }

    @Test
    public void theFavouriteContentShowsItsRows() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c1','title':'Benefits guide','type':'page','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page'}]}}");
        reply(replies, "POST/v1/content/favorite.json", "{'status':'success','result':{}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(1, replies)));
        FavouriteBaseFragment screen = favourites(home);
        screen.binding.tabLayout.getTabAt(2).select();
        SignIn.await(() -> shows(screen.getView(), "Benefits guide") ? true : null);
        // the row's favourite removes it from the favourites, a second tap adds it back
        View star = ((View) find(screen.getView(), "Benefits guide").getParent()).findViewById(R.id.rLayoutFavorite);
        star.performClick();
        java.util.function.Supplier<java.util.List<String>> sent = () -> {
            java.util.List<String> bodies = new java.util.ArrayList<>();
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals("/v1/content/favorite")) bodies.add(r.getBody().clone().readUtf8());
            return bodies;
        };
        SignIn.await(() -> sent.get().size() == 1 ? true : null);
        assertEquals("{\"recordId\":\"c1\",\"action\":\"unbookmark\"}", sent.get().get(0));
        star.performClick();
        SignIn.await(() -> sent.get().size() == 2 ? true : null);
        assertEquals("{\"recordId\":\"c1\",\"action\":\"bookmark\"}", sent.get().get(1));
        assertTrue(shows(screen.getView(), "Benefits guide"));
    }

    @Test
    public void theFavouriteSitesShowTheirRows() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/sites/favorites.json", "{'status':'success','result':{'nextPageToken':-1,'total':2,'listOfItems':["
                + "{'siteId':'s1','id':'s1','name':'Benefits site','title':'Benefits site','isFavorited':true},{'siteId':'s2','id':'s2','name':'Office site','title':'Office site'}]}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(1, replies)));
        FavouriteBaseFragment screen = favourites(home);
        SignIn.await(() -> shows(screen.getView(), "Benefits site") ? true : null);
    }

    /** The People tab lists the favourite people (their page read as the people reply); a row's star takes one off and puts it back. */
    @Test
    public void theFavouritePeopleShowTheirRowsAndOneIsTakenOffAndBack() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/identity/people/favorites.json", "{'status':'success','result':{'nextPageTokenPeople':0,'people':["
                + "{'peopleId':'p1','name':'Ann Lee','isFavorited':true},{'peopleId':'p2','name':'Bo Chan','isFavorited':true}]}}");
        reply(replies, "POST/v1/identity/people/p1/favorite.json", "{'status':'success','result':{}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(1, replies)));
        // the rows load the people's images through Picasso, whose provider a device starts with the app
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        FavouriteBaseFragment screen = favourites(home);
        screen.binding.tabLayout.getTabAt(1).select();
        SignIn.await(() -> shows(screen.getView(), "Ann Lee") && shows(screen.getView(), "Bo Chan") ? true : null);
        assertEquals("[unFavoritePeople, favoritePeople]", starredTwice(screen.getView(), "Ann Lee", "/v1/identity/people/p1/favorite").toString());
    }

    /** Taps twice the star of the row showing {@code name} (the view holding the row's ActionClickListener), the second
     * once the row is redrawn with its star off; the bodies sent on {@code path}, each as its action, or the body if it names none. */
    public static java.util.List<String> starredTwice(View screen, String name, String path) {
        java.util.function.Supplier<View> row = () -> {
            View r = find(screen, name);
            while (!(r.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) r = (View) r.getParent();
            return r;
        };
        java.util.function.Supplier<java.util.List<String>> sent = () -> {
            java.util.List<String> bodies = new java.util.ArrayList<>();
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals(path)) bodies.add(r.getBody().clone().readUtf8().replaceAll(".*\"action\":\"(\\w+)\".*", "$1"));
            return bodies;
        };
        assertTrue(row.get().findViewWithTag("enabled") != null);
        clicking(row.get()).performClick();
        SignIn.await(() -> sent.get().size() == 1 && row.get().findViewWithTag("enabled") == null ? true : null);
        clicking(row.get()).performClick();
        return SignIn.await(() -> sent.get().size() == 2 && row.get().findViewWithTag("enabled") != null ? sent.get() : null);
    }

    /** The Favorite posts tab lists the posts the user favourited, asked of the feed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void theFavouritePostsTabShowsTheFavouritedPosts() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/feed.json", "{'status':'success','result':{'total':2,'listOfItems':["
                + "{'id':'f1','postType':'post','body':'Lunch menu is up','authoredBy':{'id':'p3','name':'Bo Chan'}},"
                + "{'id':'f2','postType':'post','body':'Parking closed Friday','authoredBy':{'id':'p4','name':'Ann Lee'}}]}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(1, replies)));
        FavouriteBaseFragment screen = favourites(home);
        screen.binding.tabLayout.getTabAt(3).select();
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await(home, "Lunch menu is up", "Bo Chan", "Parking closed Friday");
        // the feed is asked for from the favourites
        String asked = sentTo("/v1/feed");
        assertTrue(asked, asked.contains("\"type\":\"favorites\"") && asked.contains("\"subjectId\":\"me\""));
    }

    /** The view under {@code view} whose click listener is the rows' ActionClickListener. */
    public static View clicking(View view) {
        if (org.robolectric.Shadows.shadowOf(view).getOnClickListener() instanceof app.album.listener2.ActionClickListener) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = clicking(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The body of the first request the stand-in got on {@code path}. */
    public static String sentTo(String path) {
        return SignIn.await(() -> {
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals(path)) return r.getBody().clone().readUtf8();
            return null;
        });
    }

    /** The fragment of {@code type} with a view under {@code activity}'s fragments, or null. */
    public static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
