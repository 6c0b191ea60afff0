package com.oblalin.aurora.sfcore.favourites;

import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.PAGE;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.shows;
import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/**
 * The first variant's favourite files and content followed from their detail, in a class of their own: Retrofit calls back on the main thread as
 * on the device only when set before its first use in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteFilesJobTest {
    @org.junit.Before
    public void retrofitOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** The Files tab lists the favourite files; one taken off on its detail leaves the list on coming back. */
    @Test
    public void theFavouriteFilesShowTheirRowsAndOneTakenOffOnItsDetailLeavesTheList() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/files/favorites.json", "{'status':'success','result':{'nextPageToken':0,'listOfItems':["
                + "{'id':'f1','title':'report.pdf','type':'pdf','context':'intranet','size':2048,'isFavorited':true},"
                + "{'id':'f2','title':'plan.docx','type':'docx','context':'intranet','size':1024,'isFavorited':true}]}}");
        reply(replies, "GET/v1/content/files/f1.json", "{'status':'success','result':{'id':'f1','title':'report.pdf','context':'intranet',"
                + "'provider':'intranet','fileType':'DOCX','fileExtension':'docx','isFavorited':true}}");
        android.content.Intent favourites = FavouriteBaseFragmentTest.favouritesFromTheDrawer(SignIn.home(1, replies));
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = org.robolectric.Robolectric
                .buildActivity(Class.forName(favourites.getComponent().getClassName()).asSubclass(Activity.class), favourites).setup();
        Activity home = controller.get();
        FavouriteBaseFragmentTest.favourites(home).binding.tabLayout.getTabAt(4).select();
        com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment files = SignIn.await(() ->
                FavouriteBaseFragmentTest.fragment(((FragmentActivity) home).getSupportFragmentManager(), com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment.class));
        SignIn.await(() -> shows(files.getView(), "report.pdf") && shows(files.getView(), "plan.docx") ? true : null);
        // the row opens the file's detail, whose star takes it off the favourites
        ((app.click.SearchPeopleHolder) files.binding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding().footerRow.performClick();
        controller.pause().stop();
        Activity detail = SignIn.start(started(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class));
        com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity file = SignIn.await(() ->
                FavouriteBaseFragmentTest.fragment(((FragmentActivity) detail).getSupportFragmentManager(), com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity.class));
        SignIn.await(() -> "enabled".equals(file.favoriteView.getTag()) ? true : null);
        file.favoriteLayoutHolder.performClick();
        assertEquals("{\"id\":\"f1\",\"provider\":\"intranet\",\"action\":\"unfavorite\"}", FavouriteBaseFragmentTest.sentTo("/v1/content/files/favorite"));
        // back on the list, the file is gone
        detail.finish();
        controller.restart().resume().postResume();
        SignIn.await(() -> !shows(files.getView(), "report.pdf") && shows(files.getView(), "plan.docx") ? true : null);
    }

    /** The Files tab's star takes a file off the favourites and a second tap puts it back, the star redrawn each time. */
    @Test
    public void aFilesStarTakesItOffAndPutsItBack() throws Exception {
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/favorites/toggle.json", "{'status':'success','result':{}}");
        java.util.function.Supplier<app.databinding2.ActivityBindingBase> row = favouriteFiles(replies);
        assertEquals("[/v1/content/favorites/toggle?recordId=f1&context=intranet&action=unbookmark, "
                + "/v1/content/favorites/toggle?recordId=f1&context=intranet&action=bookmark]",
                starredTwice(() -> row.get().imageRight, () -> row.get().actionRow, "/v1/content/favorites/toggle").toString());
    }

    /** A toggle the server refuses (no reply: 404) leaves the file a favourite: its star is drawn on again. */
    @Test
    public void aStarTheServerRefusesIsDrawnOnAgain() throws Exception {
        java.util.function.Supplier<app.databinding2.ActivityBindingBase> row = favouriteFiles(SignIn.replies(1));
        row.get().actionRow.performClick();
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/content/favorites/toggle"))
                && "enabled".equals(row.get().imageRight.getTag()) && org.robolectric.Shadows.shadowOf(row.get().imageRight.getBackground())
                .getCreatedFromResId() == com.simpplr.cb.arcfield.R.drawable.favourite_colour_28 ? true : null);
    }

    /** Signs in with {@code replies}, opens the favourites' Files tab listing report.pdf (f1) and plan.docx; the first row's binding. */
    static java.util.function.Supplier<app.databinding2.ActivityBindingBase> favouriteFiles(File replies) throws Exception {
        reply(replies, "POST/v1/content/files/favorites.json", "{'status':'success','result':{'nextPageToken':0,'listOfItems':["
                + "{'id':'f1','title':'report.pdf','type':'pdf','context':'intranet','size':2048,'isFavorited':true},"
                + "{'id':'f2','title':'plan.docx','type':'docx','context':'intranet','size':1024,'isFavorited':true}]}}");
        Activity home = SignIn.start(FavouriteBaseFragmentTest.favouritesFromTheDrawer(SignIn.home(1, replies)));
        FavouriteBaseFragmentTest.favourites(home).binding.tabLayout.getTabAt(4).select();
        com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment files = SignIn.await(() ->
                FavouriteBaseFragmentTest.fragment(((FragmentActivity) home).getSupportFragmentManager(), com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment.class));
        SignIn.await(() -> shows(files.getView(), "report.pdf") ? true : null);
        return () -> ((app.click.SearchPeopleHolder) files.binding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding();
    }

    /** Taps {@code tap} twice, the second once {@code star} is redrawn off, waiting for it to be drawn on again; the requests
     * sent on {@code path}, whatever their query (path and body). */
    public static java.util.List<String> starredTwice(java.util.function.Supplier<android.view.View> star, java.util.function.Supplier<android.view.View> tap, String path) {
        java.util.function.IntSupplier drawn = () -> org.robolectric.Shadows.shadowOf(star.get().getBackground()).getCreatedFromResId();
        java.util.function.Supplier<java.util.List<String>> sent = () -> {
            java.util.List<String> requests = new java.util.ArrayList<>();
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests())
                if (r.getPath().split("\\?")[0].equals(path)) requests.add(r.getPath() + r.getBody().clone().readUtf8());
            return requests;
        };
        assertEquals(com.simpplr.cb.arcfield.R.drawable.favourite_colour_28, drawn.getAsInt());
        tap.get().performClick();
        SignIn.await(() -> sent.get().size() == 1 && drawn.getAsInt() == com.simpplr.cb.arcfield.R.drawable.favourites_profile_unselected ? true : null);
        tap.get().performClick();
        return SignIn.await(() -> sent.get().size() == 2 && drawn.getAsInt() == com.simpplr.cb.arcfield.R.drawable.favourite_colour_28 ? sent.get() : null);
    }

    /** An event of the Content tab, taken off the favourites on its own screen, leaves the list on coming back (the detail's bus, the list's resume). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void anEventTakenOffOnItsDetailLeavesTheFavouriteContent() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'e1','title':'Team offsite','type':'Event','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        reply(replies, "POST/apex/DataServerRW/SiteAddEventDataServer/get.json", "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event',"
                + "'status':'published','isPublished':true,'isFavorited':true,'title':'Team offsite','body':'<p>Bring boots</p>','listOfInlineImages':[],"
                + "'authoredBy':{'id':'p1','name':'Ann Lee'},'startsAt':'2037-12-20T09:00:00.000+0000','endsAt':'2037-12-20T17:00:00.000+0000',"
                + "'location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'}}}");
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = contentTab(replies, "Team offsite");
        Activity home = controller.get();
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(home);
        // the row opens the event, whose star takes it off the favourites
        android.view.View row = FavouriteBaseFragmentTest.find(screen.getView(), "Team offsite");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        controller.pause().stop();
        android.content.Intent open = started(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class);
        assertEquals("EventDetail e1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
        Activity detail = SignIn.start(open);
        SignIn.await(() -> "enabled".equals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage).getTag()) ? true : null);
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.lLayoutfavriouite).performClick();
        String sent = SignIn.await(() -> {
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().startsWith("/v1/content/favorites/toggle")) return r.getPath();
            return null;
        });
        org.junit.Assert.assertTrue(sent, sent.contains("recordId=e1") && sent.contains("action=unbookmark"));
        // back on the list, the event is gone
        detail.finish();
        controller.restart().resume().postResume();
        SignIn.await(() -> !shows(screen.getView(), "Team offsite") && shows(screen.getView(), "Office move") ? true : null);
    }

    /** An event made a favourite on its own screen, not yet in the Content tab, shows there on coming back (the list asks again). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void anEventFavouritedOnItsDetailShowsInTheFavouriteContent() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        reply(replies, "POST/apex/DataServerRW/SiteAddEventDataServer/get.json", "{'status':'success','result':{'id':'e1','contentId':'e1','type':'event',"
                + "'status':'published','isPublished':true,'isFavorited':false,'title':'Team offsite','body':'<p>Bring boots</p>','listOfInlineImages':[],"
                + "'authoredBy':{'id':'p1','name':'Ann Lee'},'startsAt':'2037-12-20T09:00:00.000+0000','endsAt':'2037-12-20T17:00:00.000+0000',"
                + "'location':'Lake House','site':{'id':'s1','siteId':'s1','name':'Design'}}}");
        reply(replies, "POST/v1/content/favorites/toggle.json", "{'status':'success','result':{}}");
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = contentTab(replies, "Office move");
        Activity home = controller.get();
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(home);
        // an event, on its own screen, is made a favourite
        controller.pause().stop();
        home.startActivity(new android.content.Intent(home, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class)
                .putExtra("contentType", "EventDetail").putExtra("title", "Team offsite").putExtra("contentId", "e1"));
        Activity detail = SignIn.start(started(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class));
        SignIn.await(() -> "disabled".equals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage).getTag()) ? true : null);
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.lLayoutfavriouite).performClick();
        String sent = SignIn.await(() -> {
            for (okhttp3.mockwebserver.RecordedRequest r : SignIn.server().requests()) if (r.getPath().startsWith("/v1/content/favorites/toggle")) return r.getPath();
            return null;
        });
        org.junit.Assert.assertTrue(sent, sent.contains("recordId=e1") && sent.contains("action=bookmark"));
        // back on the list, asked again, it shows the event
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'e1','title':'Team offsite','type':'Event','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        detail.finish();
        controller.restart().resume().postResume();
        SignIn.await(() -> shows(screen.getView(), "Team offsite") ? true : null);
    }

    /** A page of the Content tab, taken off the favourites on its own screen (the page screen both variants share), leaves the list on coming back. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aPageTakenOffOnItsDetailLeavesTheFavouriteContent() throws Exception {
        Activity detail = quarterlyPlanTakenOffOnItsDetail("{'status':'success','result':{}}");
        // back on the list, the page is gone
        detail.finish();
        list.restart().resume().postResume();
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(list.get());
        SignIn.await(() -> !shows(screen.getView(), "Quarterly plan") && shows(screen.getView(), "Office move") ? true : null);
    }

    /** A page taken off on its detail that the server refuses (a status other than success): its star is drawn on again, and it stays in the Content tab. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aPageTheServerRefusesToTakeOffKeepsItsStarAndStaysInTheFavouriteContent() throws Exception {
        Activity detail = quarterlyPlanTakenOffOnItsDetail("{'status':'failed','message':'Not allowed'}");
        android.view.View star = ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage);
        SignIn.await(() -> "enabled".equals(star.getTag()) && org.robolectric.Shadows.shadowOf(star.getBackground()).getCreatedFromResId()
                == com.simpplr.cb.arcfield.R.drawable.favouritesselected_detail ? true : null);
        detail.finish();
        list.restart().resume().postResume();
        SignIn.settle(list.get());
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(list.get());
        org.junit.Assert.assertTrue(SignIn.screen(list.get()), shows(screen.getView(), "Quarterly plan") && shows(screen.getView(), "Office move"));
    }

    /** The favourites' Content tab, kept in {@link #list} while a page opened from it is shown. */
    private org.robolectric.android.controller.ActivityController<? extends Activity> list;

    /** Signs in with the Content tab listing Quarterly plan (c1, a favourite page) and Office move, opens c1 from its row, taps its star
     * and waits for the page's favourite request, answered with {@code toggle}; the page's screen (the list stopped behind it). */
    private Activity quarterlyPlanTakenOffOnItsDetail(String toggle) throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c1','title':'Quarterly plan','type':'page','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        reply(replies, "GET/v1/content/detail.json", PAGE.replace("'isPublished':true", "'isPublished':true,'isFavorited':true"));
        reply(replies, "POST/v1/content/favorites/toggle.json", toggle);
        list = contentTab(replies, "Quarterly plan");
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(list.get());
        // the row opens the page, whose star takes it off the favourites
        android.view.View row = FavouriteBaseFragmentTest.find(screen.getView(), "Quarterly plan");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        list.pause().stop();
        android.content.Intent open = started(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class);
        assertEquals("PageDetail c1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
        Activity detail = SignIn.start(open);
        SignIn.await(() -> "enabled".equals(ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage).getTag()) ? true : null);
        ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.lLayoutfavriouite).performClick();
        assertEquals("disabled", ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage).getTag()); // drawn off at once
        ContentDetailTest.favouriteSent("unbookmark");
        return detail;
    }

    /** A page made a favourite on its own screen, not yet in the Content tab, shows there once on coming back (the list asks again). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aPageFavouritedOnItsDetailShowsInTheFavouriteContent() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File replies = SignIn.replies(1);
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        reply(replies, "GET/v1/content/detail.json", PAGE);
        reply(replies, "POST/v1/content/favorites/toggle.json", "{'status':'success','result':{}}");
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = contentTab(replies, "Office move");
        Activity home = controller.get();
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(home);
        // a page, on its own screen, is made a favourite
        controller.pause().stop();
        Activity detail = ContentDetailTest.openPage(home);
        SignIn.await(() -> "disabled".equals(ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.favriouiteImage).getTag()) ? true : null);
        ContentDetailTest.view(detail, com.simpplr.cb.arcfield.R.id.lLayoutfavriouite).performClick();
        ContentDetailTest.favouriteSent("bookmark");
        // back on the list, asked again, it shows the page, each row once
        reply(replies, "POST/v1/content/favorites.json", "{'status':'success','result':{'nextPageTokenContent':0,'contents':["
                + "{'contentId':'c1','title':'Quarterly plan','type':'page','isFavorited':true},{'contentId':'c2','title':'Office move','type':'page','isFavorited':true}]}}");
        detail.finish();
        controller.restart().resume().postResume();
        SignIn.await(() -> shows(screen.getView(), "Quarterly plan") ? true : null);
        String shown = SignIn.screen(home);
        assertEquals(shown, shown.indexOf("Office move"), shown.lastIndexOf("Office move"));
    }

    /** The favourites, opened from the drawer of the first variant signed in with {@code replies}, on their Content tab once it shows {@code title}. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> contentTab(File replies, String title) throws Exception {
        android.content.Intent favourites = FavouriteBaseFragmentTest.favouritesFromTheDrawer(SignIn.home(1, replies));
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = org.robolectric.Robolectric
                .buildActivity(Class.forName(favourites.getComponent().getClassName()).asSubclass(Activity.class), favourites).setup();
        FavouriteBaseFragment screen = FavouriteBaseFragmentTest.favourites(controller.get());
        screen.binding.tabLayout.getTabAt(2).select();
        SignIn.await(() -> shows(screen.getView(), title) ? true : null);
        return controller;
    }
}
