/*
 * Checks the Files and People tabs of the second variant's favourites screen. The tests cover rows
 * listed from the written replies, favourite toggles from a row's star or from a file's detail,
 * and the body each toggle sends. They also cover how a refused toggle and a reply with no body
 * are shown. Each test opens favourites from the drawer, selects tab 4 (Files) or tab 1 (People)
 * and waits for text to show. favouriteFiles() is shared setup that returns a supplier which looks
 * up the first file row's holder on every call, so a rebound row is found again. The file-detail
 * test pauses the favourites activity through an ActivityController while the detail runs, then
 * resumes it.
 */
package com.oblalin.aurora.zeus.favourites;

import static com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragmentTest.favouritesFromTheDrawer;
import static com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragmentTest.fragment;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragmentTest.sentTo;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import signin.SignIn;

/** The second variant's favourite files and people. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteFilesAndPeopleTest {
    /** Retrofit calls back on the main thread as on the device only when set before its first use in the JVM. */
    @org.junit.Before
    public void retrofitOnTheMainThread() throws Exception {
        // Running this before every test, rather than inside one test, keeps the setting in place
        // whatever order the tests run in.
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** The Files tab lists the favourite files; one taken off on its detail leaves the list on coming back. */
    @Test
    public void theFavouriteFilesShowTheirRowsAndOneTakenOffOnItsDetailLeavesTheList() throws Exception {
        File replies = SignIn.replies(2);
        // Two favourite files, f1 report.pdf and f2 plan.docx; the test opens and unfavourites f1,
        // and f2 must stay.
        reply(replies, "POST/v1/content/files/favorites.json", "{'status':'success','result':{'nextPageToken':0,'listOfItems':["
                + "{'id':'f1','title':'report.pdf','type':'pdf','context':'intranet','size':2048,'isFavorited':true},"
                + "{'id':'f2','title':'plan.docx','type':'docx','context':'intranet','size':1024,'isFavorited':true}]}}");
        // The detail reply gives f1 a provider, intranet, which reappears in the unfavorite body
        // checked below.
        reply(replies, "GET/v1/content/files/f1.json", "{'status':'success','result':{'id':'f1','title':'report.pdf','provider':'intranet',"
                + "'type':'docx','fileType':'DOCX','isFavorited':true}}");
        Intent favourites = favouritesFromTheDrawer(SignIn.home(2, replies));
        ActivityController<? extends Activity> controller = Robolectric
                .buildActivity(Class.forName(favourites.getComponent().getClassName()).asSubclass(Activity.class), favourites).setup();
        Activity home = controller.get();
        // Index 4 is the Files tab.
        FavouriteBaseFragmentTest.favourites(home).binding.tabLayout.getTabAt(4).select();
        FavoriteFileFragment files = SignIn.await(() -> fragment(((FragmentActivity) home).getSupportFragmentManager(), FavoriteFileFragment.class));
        SignIn.await(() -> shows(files.getView(), "report.pdf") && shows(files.getView(), "plan.docx") ? true : null);
        // the row opens the file's detail, whose star takes it off the favourites
        ((app.ui.holders2.PrimaryViewHolder) files.binding.listView.findViewHolderForAdapterPosition(0)).getBinding().bodyLayout.performClick();
        // The favourites activity is paused and stopped after the row's tap, as when a detail
        // covers it, so the restart below is what a return to the list looks like.
        controller.pause().stop();
        Activity detail = SignIn.start(started(DetailActivity_All.class));
        Files_Detail_Activity file = SignIn.await(() -> fragment(((FragmentActivity) detail).getSupportFragmentManager(), Files_Detail_Activity.class));
        // The tag becomes enabled once the detail shows f1 as a favourite, so the star's tap takes
        // it off.
        SignIn.await(() -> "enabled".equals(file.favouriteImage.getTag()) ? true : null);
        file.favouriteLayout.performClick();
        // A toggle from the detail sends id, provider and action; the list star's body below has
        // no provider.
        assertEquals("{\"id\":\"f1\",\"provider\":\"intranet\",\"action\":\"unfavorite\"}", sentTo("/v1/content/files/favorite"));
        // back on the list, the file is gone
        detail.finish();
        controller.restart().resume().postResume();
        // f1 must be gone and f2 still shown, so an emptied list does not pass.
        SignIn.await(() -> !shows(files.getView(), "report.pdf") && shows(files.getView(), "plan.docx") ? true : null);
    }

    /** The Files tab's star takes a file off the favourites and a second tap puts it back, the star redrawn each time. */
    @Test
    public void aFilesStarTakesItOffAndPutsItBack() throws Exception {
        File replies = SignIn.replies(2);
        reply(replies, "POST/v1/content/files/favorite.json", "{'status':'success','result':{}}");
        java.util.function.Supplier<app.ui.holders2.PrimaryViewHolder> row = favouriteFiles(replies);
        // The expected string holds two entries, each a path followed by its body: unfavorite
        // first, then favorite, both naming f1.
        assertEquals("[/v1/content/files/favorite{\"id\":\"f1\",\"action\":\"unfavorite\"}, /v1/content/files/favorite{\"id\":\"f1\",\"action\":\"favorite\"}]",
                com.oblalin.aurora.sfcore.favourites.FavouriteFilesJobTest.starredTwice(() -> row.get().getBinding().iconEnd,
                        () -> row.get().getBinding().footerLayout, "/v1/content/files/favorite").toString());
    }

    /** A toggle the server refuses (no reply: 404) leaves the file a favourite: its star is drawn on again. */
    @Test
    public void aStarTheServerRefusesIsDrawnOnAgain() throws Exception {
        // No reply is written for the toggle path, so the toggle gets the 404.
        java.util.function.Supplier<app.ui.holders2.PrimaryViewHolder> row = favouriteFiles(SignIn.replies(2));
        row.get().getBinding().footerLayout.performClick();
        // row.get() looks up the holder again on each check, and the wait needs all three: the
        // request was sent, the tag is back to enabled, and the background was created from
        // favourite_colour_28.
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/content/files/favorite"))
                && "enabled".equals(row.get().getBinding().iconEnd.getTag()) && org.robolectric.Shadows.shadowOf(row.get().getBinding().iconEnd.getBackground())
                .getCreatedFromResId() == com.simpplr.cb.arcfield.R.drawable.favourite_colour_28 ? true : null);
    }

    /** A Files tab reply with no body ends the loading with the list's own message instead of leaving it waiting. */
    @Test
    public void aFilesReplyWithNoBodyShowsTheEmptyMessage() throws Exception {
        File replies = SignIn.replies(2);
        // The reply is the JSON literal null, so the list gets no result to show.
        reply(replies, "POST/v1/content/files/favorites.json", "null");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(2, replies)));
        FavouriteBaseFragmentTest.favourites(home).binding.tabLayout.getTabAt(4).select();
        FavoriteFileFragment files = SignIn.await(() -> fragment(((FragmentActivity) home).getSupportFragmentManager(), FavoriteFileFragment.class));
        // The expected text is read from the app's own string resource, so the check follows
        // whatever that resource says.
        SignIn.await(() -> shows(files.getView(), home.getString(com.simpplr.cb.arcfield.R.string.common_no_list_item)) ? true : null);
    }

    /** Signs in with {@code replies}, opens the favourites' Files tab listing report.pdf (f1) and plan.docx; the first row's holder. */
    static java.util.function.Supplier<app.ui.holders2.PrimaryViewHolder> favouriteFiles(File replies) throws Exception {
        reply(replies, "POST/v1/content/files/favorites.json", "{'status':'success','result':{'nextPageToken':0,'listOfItems':["
                + "{'id':'f1','title':'report.pdf','type':'pdf','context':'intranet','size':2048,'isFavorited':true},"
                + "{'id':'f2','title':'plan.docx','type':'docx','context':'intranet','size':1024,'isFavorited':true}]}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(2, replies)));
        FavouriteBaseFragmentTest.favourites(home).binding.tabLayout.getTabAt(4).select();
        FavoriteFileFragment files = SignIn.await(() -> fragment(((FragmentActivity) home).getSupportFragmentManager(), FavoriteFileFragment.class));
        SignIn.await(() -> shows(files.getView(), "report.pdf") ? true : null);
        // findViewHolderForAdapterPosition returns null while position 0 is not laid out, so
        // callers get the holder only after the wait above has shown report.pdf.
        return () -> (app.ui.holders2.PrimaryViewHolder) files.binding.listView.findViewHolderForAdapterPosition(0);
    }

    /** The People tab lists the favourite people by name; a row's star takes one off the list (the code has no way back there). */
    @Test
    public void theFavouritePeopleShowTheirNamesAndOneIsTakenOff() throws Exception {
        File replies = SignIn.replies(2);
        // Two favourite people, Ann Lee (p1) and Bo Chan (p2); the rows show first and last names
        // joined.
        reply(replies, "POST/v1/identity/people/favorites.json", "{'status':'success','result':{'nextPageToken':0,'people':["
                + "{'peopleId':'p1','firstName':'Ann','lastName':'Lee','isFavorited':true},{'peopleId':'p2','firstName':'Bo','lastName':'Chan','isFavorited':true}]}}");
        // Only p1's toggle has a reply, since only Ann Lee's row is tapped.
        reply(replies, "POST/v1/identity/people/p1/favorite.json", "{'status':'success','result':{}}");
        Activity home = SignIn.start(favouritesFromTheDrawer(SignIn.home(2, replies)));
        // Registers Picasso's content provider, which Picasso.get() uses for its context, before
        // the People tab loads rows with pictures.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(home);
        screen.binding.tabLayout.getTabAt(1).select();
        SignIn.await(() -> shows(screen.getView(), "Ann Lee") && shows(screen.getView(), "Bo Chan") ? true : null);
        View row = com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragmentTest.find(screen.getView(), "Ann Lee");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // row is now the RecyclerView's direct child, reached by climbing from the name, so the
        // click lands on Ann Lee's row and not Bo Chan's.
        com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragmentTest.clicking(row).performClick();
        // The body carries isChecked false, which takes p1 off the favourites.
        assertEquals("{\"isChecked\":false}", sentTo("/v1/identity/people/p1/favorite"));
        SignIn.await(() -> !shows(screen.getView(), "Ann Lee") && shows(screen.getView(), "Bo Chan") ? true : null);
    }
}
