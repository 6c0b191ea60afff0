/*
 * Robolectric tests drive the app's search end to end. Each test writes canned JSON replies into a
 * directory, with file names made from the HTTP method and path, and then signs in through the
 * SignIn helpers. It opens the search screen from the home screen's search field, types a term and
 * presses the keyboard's search key, then polls with SignIn.await until the expected tabs and rows
 * appear. The requests the app sent are read back from SignIn.server() to check the term it
 * searched for. The shared helpers write, sent, both search overloads and rowUnderTab hold the
 * common steps, and every test writes its replies before the home screen is started from them.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/**
 * Robolectric supplies the Android framework classes and the shadows used below, such as the
 * activity manager's task list and the started-activity queue.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailBase_ActivityTest {
    /**
     * The app runs on Android, where Retrofit hands its callbacks to the main thread; it tells Android
     * from this property, which the JVM under Robolectric does not give.
     */
    @org.junit.BeforeClass
    public static void onAndroid() {
        // As a static @BeforeClass method it runs once, before any test in this class, and the
        // property stays set for the rest of the JVM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @After
    public void tearDown() {
        // @After runs even when a test's assertions fail, so the SignIn cleanup happens after
        // every test.
        SignIn.cleanup();
    }

    /**
     * Writes the reply json as UTF-8 under replies/name. Names such as
     * "POST/v1/content/search.json" hold slashes, so they become nested folders; Files.write
     * truncates an existing file, so a second write of the same name replaces the first reply.
     */
    static void write(File replies, String name, String json) throws Exception {
        File file = new File(replies, name);
        // The return value of mkdirs is ignored; when the folders already exist it returns false
        // and nothing changes.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the body of the first recorded request whose path contains the fragment, in the
     * order requests() gives them, or null when none matches. The match is by substring, so
     * "v1/content/search" also matches a path that carries a query string after it.
     */
    static String sent(String path) {
        for (RecordedRequest request : SignIn.server().requests()) {
            // The body is cloned before readUtf8, because reading an okio Buffer consumes it; this
            // lets the same request be read again by later calls, as the assertion messages below
            // do.
            if (request.getPath().contains(path)) return request.getBody().clone().readUtf8();
        }
        return null;
    }

    /** The home's search field opens the search; a query shows people, content and files by tab. */
    @Test
    public void aQueryFromTheHomeSearchFieldShowsResultsByTab() throws Exception {
        // Replies are written for the people, sites, content and files searches, one item each, so
        // every result tab has exactly one row to look for.
        File replies = SignIn.replies(2);
        write(replies, "POST/v1/identity/people/search.json", "{\"status\":200,\"message\":\"\",\"result\":{\"totalRecords\":1,\"listOfItems\":[{\"item\":{\"name\":\"Ann Lee\",\"id\":\"p1\"}}]}}");
        write(replies, "POST/v1/content/sites/search.json", "{\"status\":\"success\",\"result\":{\"totalRecords\":1,\"listOfItems\":[{\"item\":{\"name\":\"Design Team\",\"id\":\"s1\"}}]}}");
        write(replies, "POST/v1/content/search.json", "{\"status\":\"success\",\"message\":\"\",\"result\":{\"totalRecords\":1,\"listOfItems\":[{\"item\":{\"title\":\"Quarterly report\",\"id\":\"c1\",\"type\":\"page\"}}]}}");
        write(replies, "POST/v1/content/files/search.json", "{\"status\":\"success\",\"message\":\"\",\"result\":{\"totalRecords\":1,\"listOfItems\":[{\"item\":{\"title\":\"report.pdf\",\"id\":\"f1\"}}]}}");
        // The home screen comes from SignIn.home with the replies written above, so those replies
        // must exist before this call.
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(2, replies);
        // The search screen reads the running task (the host lists none of its own).
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(new ActivityManager.RunningTaskInfo()));

        // A single ACTION_UP at (0,0) is the touch the home's search field reacts to; the screen
        // it starts is only recorded by the Robolectric shadow, not launched.
        home.searchEditText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call returns
        // the next started screen rather than this one.
        Intent search = shadowOf(home).getNextStartedActivity();
        // The search screen is built from the recorded intent, and setup() takes it through
        // create, start and resume so its first fragment is in place.
        SearchDetailBase_Activity screen = Robolectric.buildActivity(SearchDetailBase_Activity.class, search).setup().get();
        // The container holds the search field fragment first and the results fragment after a
        // search (see below), so the same id lookup returns whichever one is showing now.
        SearchFragment field = (SearchFragment) screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout);
        // Two characters are not a search: no results screen, nothing sent.
        field.searchEditText.setText("re");
        field.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs whatever the editor action posted, so the null check below
        // sees the outcome of the two-character search and not a pending task.
        ShadowLooper.idleMainLooper();
        // null means no recorded request path contains the content search, so "re" sent nothing.
        assertEquals(null, sent("v1/content/search"));
        field.searchEditText.setText("report");
        field.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // This is looked up again after the second search, because the results fragment has
        // replaced the field fragment in the container.
        SearchDetailFragment results = (SearchDetailFragment) screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout);
        // Waits until the pager has at least one page; the ternary returns null to mean not yet,
        // the convention every await in this class follows.
        SignIn.await(() -> results.getViewPagerAdapter() != null && results.getViewPagerAdapter().getCount() > 0 ? results : null);
        List<CharSequence> tabs = new ArrayList<>();
        for (int i = 0; i < results.getTabLayout().getTabCount(); i++) tabs.add(results.getTabLayout().getTabAt(i).getText());
        // Five tabs in this order; Feed is listed although no feed reply was written in this test.
        assertEquals("[Site, People, Content, Feed, File]", tabs.toString());
        // each tab lists what was found
        for (String[] found : new String[][] {{"Site", "Design Team"}, {"People", "Ann Lee"}, {"Content", "Quarterly report"}, {"File", "report.pdf"}}) {
            // rowUnderTab re-clicks the tab on every poll, so each pair is checked under its own
            // tab even while the pager is rebuilt.
            rowUnderTab(screen, found[0], found[1]);
        }
        // The body serves as the assertion message, so a failure shows what was actually sent;
        // each call to sent reads a fresh clone of it.
        assertTrue(sent("v1/content/search"), sent("v1/content/search").contains("\"q\":\"report\""));
    }

    /** A people reply whose message names a 403 in a sentence still lists the people found, with 403 kept as their tab's code. */
    @Test
    public void aPeopleReplyWhoseMessageNamesA403StillListsThePeople() throws Exception {
        File replies = SignIn.replies(2);
        // The status is 200 and one person is found, while the message text names a 403 in a
        // sentence.
        write(replies, "POST/v1/identity/people/search.json", "{\"status\":200,\"message\":\"Error 403: some profiles are hidden\",\"result\":{\"totalRecords\":1,\"listOfItems\":[{\"item\":{\"name\":\"Ann Lee\",\"id\":\"p1\"}}]}}");
        write(replies, "POST/v1/content/sites/search.json", "{\"status\":\"success\",\"result\":{\"totalRecords\":0,\"listOfItems\":[]}}");
        write(replies, "POST/v1/content/files/search.json", "{\"status\":\"success\",\"message\":\"\",\"result\":{\"totalRecords\":0,\"listOfItems\":[]}}");
        // Uses the Home_BaseActivity overload, so the people reply written above is not replaced
        // by the empty one the File overload writes.
        SearchDetailBase_Activity screen = search((Home_BaseActivity) SignIn.home(2, replies), "ann");
        rowUnderTab(screen, "People", "Ann Lee");
        SearchDetailFragment results = (SearchDetailFragment) screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout);
        // The people tab's next-offset value holds 403, the number named in the message, as the
        // test's title expects.
        assertEquals(403, results.getPeopleNextOffset());
    }

    /**
     * Signs in on the second variant with {@code replies} (people, sites and files found: none), opens the
     * search from the home's field and searches {@code term} from the keyboard's search key.
     */
    static SearchDetailBase_Activity search(File replies, String term) throws Exception {
        // Empty people, sites and files replies are written before the home starts, so a test can
        // stub only the endpoint it cares about. Any earlier reply under these three names would
        // be overwritten; every caller of this overload stubs other endpoints only.
        write(replies, "POST/v1/identity/people/search.json", "{\"status\":200,\"message\":\"\",\"result\":{\"totalRecords\":0,\"listOfItems\":[]}}");
        write(replies, "POST/v1/content/sites/search.json", "{\"status\":\"success\",\"result\":{\"totalRecords\":0,\"listOfItems\":[]}}");
        write(replies, "POST/v1/content/files/search.json", "{\"status\":\"success\",\"message\":\"\",\"result\":{\"totalRecords\":0,\"listOfItems\":[]}}");
        return search((Home_BaseActivity) SignIn.home(2, replies), term);
    }

    /** Opens the search from {@code home}'s field and searches {@code term} from the keyboard's search key. */
    static SearchDetailBase_Activity search(Home_BaseActivity home, String term) {
        // Unlike the tests that build their own screen, this sets the single running task's top
        // activity to the search screen before the search is opened.
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(home, SearchDetailBase_Activity.class);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        // The same touch as in the first test opens the search screen, which is then built from
        // the started intent.
        home.searchEditText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        SearchDetailBase_Activity screen = Robolectric.buildActivity(SearchDetailBase_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SearchFragment field = (SearchFragment) screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout);
        field.searchEditText.setText(term);
        // Nothing is idled or awaited here, so the screen is returned before any reply arrives;
        // callers poll for the results themselves.
        field.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    /** Typed text of three characters asks for suggestions (two ask for none); the person and site suggested are listed, the person's opening their profile and the site's the site. */
    @Test
    public void typedTextListsTheSuggestionsAndAPersonsOpensTheirProfile() throws Exception {
        // A single suggestion reply at POST /v1/search returns one person (p1) and one site (s1),
        // each tagged by itemType.
        File replies = SignIn.replies(2);
        write(replies, "POST/v1/search.json", "{\"status\":200,\"message\":\"success\",\"result\":{\"totalRecords\":2,\"listOfItems\":["
                + "{\"itemType\":\"people\",\"item\":{\"id\":\"p1\",\"name\":\"Ann Lee\"}},{\"itemType\":\"site\",\"item\":{\"id\":\"s1\",\"title\":\"Annual events\"}}]}}");
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(2, replies);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(new ActivityManager.RunningTaskInfo()));
        home.searchEditText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        SearchDetailBase_Activity screen = Robolectric.buildActivity(SearchDetailBase_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SearchFragment field = (SearchFragment) screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout);
        // Two characters go first and then three, so the request filter below can show that only
        // the longer text asked for suggestions.
        field.searchEditText.setText("an");
        field.searchEditText.setText("ann");
        java.util.function.Supplier<List<String>> asked = () -> {
            List<String> bodies = new ArrayList<>();
            // The filter keeps bodies on exactly "/v1/search" whose q starts with "an", which
            // matches both "an" and "ann". A count of 1 holding "ann" therefore proves "an" sent
            // nothing.
            for (RecordedRequest r : SignIn.server().requests()) if (r.getPath().equals("/v1/search") && r.getBody().clone().readUtf8().contains("\"q\":\"an")) bodies.add(r.getBody().clone().readUtf8());
            return bodies;
        };
        // Both rows are found before the counts are checked, so the suggestion request has been
        // answered by then.
        android.view.View site = com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "Annual events");
        android.view.View person = com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "Ann Lee");
        assertEquals(1, asked.get().size());
        assertTrue(asked.get().get(0), asked.get().get(0).contains("\"q\":\"ann\""));
        person.performClick();
        // Tapping the person starts the profile screen with peopleId p1, the id from the
        // suggestion reply.
        assertEquals("p1", com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started(DetailActivity_All.class).getStringExtra("peopleId"));
        site.performClick();
        // Tapping the site starts the site screen with siteId s1, the site suggestion's id.
        assertEquals("s1", com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started(SiteDetailBase_Activity.class).getStringExtra("siteId"));
    }

    /** A search is kept: the next time the search opens it is listed among the recent searches, and a tap searches it again. */
    @Test
    public void aRecentSearchIsListedAndATapSearchesItAgain() throws Exception {
        // Only the content search is stubbed; the home is reused below for a second search screen.
        File replies = SignIn.replies(2);
        write(replies, "POST/v1/content/search.json", "{\"status\":\"success\",\"message\":\"\",\"result\":{\"totalRecords\":0,\"listOfItems\":[]}}");
        Home_BaseActivity home = (Home_BaseActivity) SignIn.home(2, replies);
        // The Home_BaseActivity overload is used so the same home can be touched again later.
        search(home, "report");
        // Waits for the first content search request, so the term has been submitted before the
        // stored searches are checked.
        SignIn.await(() -> sent("v1/content/search"));
        // the search is kept in the app's database (in the background); the search opened again lists it
        SignIn.await(() -> app.database.queries2.CacheRepository.getDatabase().searchDao().getAllRecentSearch(6).isEmpty() ? null : true);
        // A second touch on the same home opens a new search screen, which is expected to list
        // "report" as a recent search.
        home.searchEditText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        SearchDetailBase_Activity screen = Robolectric.buildActivity(SearchDetailBase_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        android.view.View row = com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "report");
        row.performClick();
        // Tapping the recent search swaps the container to the results fragment.
        SignIn.await(() -> screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout) instanceof SearchDetailFragment ? true : null);
        // Two content searches are expected, one from the first search and one from the tap. The
        // count must reach exactly 2 for the wait to end.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().contains("v1/content/search")).count() == 2 ? true : null);
        for (RecordedRequest request : SignIn.server().requests()) {
            // Both the typed search and the re-run one carry the same term.
            if (request.getPath().contains("v1/content/search")) assertTrue(request.getBody().clone().readUtf8().contains("\"q\":\"report\""));
        }
    }

    /** The Content tab lists the pages found; tapping one opens its detail screen. */
    @Test
    public void aContentResultOpensItsPage() throws Exception {
        File replies = SignIn.replies(2);
        // Two pages in site s1; only the first is opened below.
        write(replies, "POST/v1/content/search.json", "{\"status\":\"success\",\"message\":\"\",\"result\":{\"totalRecords\":2,\"listOfItems\":["
                + "{\"item\":{\"title\":\"Quarterly report\",\"id\":\"c1\",\"contentId\":\"c1\",\"type\":\"page\",\"site\":{\"id\":\"s1\"}}},"
                + "{\"item\":{\"title\":\"Yearly report\",\"id\":\"c2\",\"contentId\":\"c2\",\"type\":\"page\",\"site\":{\"id\":\"s1\"}}}]}}");
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.reply(replies, "GET/v1/content/detail", com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest.PAGE);
        SearchDetailBase_Activity screen = search(replies, "report");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "Content");
        android.view.View row = com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "Quarterly report");
        // The text of the whole screen serves as the assertion message, so a failure shows what
        // the screen held.
        String shown = SignIn.screen(screen);
        // The Content tab must show neither the connection-failed nor the offline text, each read
        // from the app's string resources.
        assertFalse(shown, shown.contains(screen.getString(com.simpplr.cb.arcfield.R.string.connection_failed)) || shown.contains(screen.getString(com.simpplr.cb.arcfield.R.string.common_offline)));
        // The row's parent is the RecyclerView, which gives back the row's view holder and from it
        // the bound views.
        app.content.list2.ContentViewHolder holder = (app.content.list2.ContentViewHolder) ((androidx.recyclerview.widget.RecyclerView) row.getParent()).getChildViewHolder(row);
        // The click goes to the row's eventDateText view, not to the row itself.
        holder.getBinding().eventDateText.performClick();
        Intent open = SignIn.next(screen);
        // Three extras are joined into one string so a single assertion checks them all: the page
        // type gives contentType PageDetail, with c1 and s1 from the first item.
        assertEquals("PageDetail c1 s1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId") + " " + open.getStringExtra("siteId"));
        android.app.Activity detail = SignIn.start(open);
        // Waits until the detail screen shows "Ann Lee", so the next check runs only once that
        // text has loaded.
        SignIn.await(() -> SignIn.screen(detail).contains("Ann Lee") ? true : null);
        assertTrue(SignIn.screen(detail), SignIn.screen(detail).contains("Quarterly plan"));
    }

    /** Nothing found: only the Feed tab stays, and it shows the code's "Nothing to show" in place of posts. */
    @Test
    public void noResultsLeaveOnlyTheFeedTabWithItsEmptyState() throws Exception {
        File replies = SignIn.replies(2);
        // Content and feed both return nothing, and the search overload makes people, sites and
        // files empty too.
        write(replies, "POST/v1/content/search.json", "{\"status\":\"success\",\"message\":\"\",\"result\":{\"totalRecords\":0,\"listOfItems\":[]}}");
        // The feed reply counts with "total", not the "totalRecords" the other searches use.
        write(replies, "POST/v1/feed/search.json", "{\"status\":\"success\",\"result\":{\"total\":0,\"listOfItems\":[]}}");
        SearchDetailBase_Activity screen = search(replies, "zebra");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "Feed");
        SearchDetailFragment results = (SearchDetailFragment) screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout);
        // Only one tab remains when every search comes back empty.
        assertEquals(1, results.getTabLayout().getTabCount());
        // Waits for the screen to show the app's no-list-item string, the empty state this test's
        // title names.
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await(screen, screen.getString(com.simpplr.cb.arcfield.R.string.common_no_list_item));
        assertTrue(sent("v1/feed/search"), sent("v1/feed/search").contains("\"q\":\"zebra\""));
    }

    /** With the org's video add-on a search also asks the video search, and the videos found show under their own tab. */
    @Test
    public void theVideosFoundShowUnderTheirTab() throws Exception {
        File replies = SignIn.replies(2);
        // SignIn.field adds the video add-on to the account config reply before sign-in.
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"addOns\":[\"video\"]");
        // Video search is a GET whose reply uses totalCount and items, unlike the listOfItems
        // shape of the other searches.
        write(replies, "GET/v1/video/search.json", "{\"status\":\"success\",\"result\":{\"totalCount\":2,\"items\":["
                + "{\"id\":\"v1\",\"title\":\"Launch day\",\"listOfSite\":[]},{\"id\":\"v2\",\"title\":\"Launch recap\",\"listOfSite\":[]}]}}");
        SearchDetailBase_Activity screen = search(replies, "launch");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "Videos");
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "Launch day");
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen, "Launch recap");
        // Being a GET, the term travels in the query string as searchTerm, so it is checked in the
        // path rather than with sent.
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/video/search?") && r.getPath().contains("searchTerm=launch")));
    }

    /** The Feed tab lists the posts found for the term. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void theFeedTabShowsThePostsFound() throws Exception {
        // This test's qualifier gives it a screen 2000dp tall, so more of the list fits on screen
        // at once.
        File replies = SignIn.replies(2);
        // Two posts by different authors; the checks below look for both bodies and the first
        // author's name.
        write(replies, "POST/v1/feed/search.json", "{\"status\":\"success\",\"result\":{\"total\":2,\"listOfItems\":["
                + "{\"item\":{\"id\":\"f1\",\"postType\":\"post\",\"body\":\"Lunch menu is up\",\"authoredBy\":{\"id\":\"p3\",\"userId\":\"p3\",\"name\":\"Bo Chan\"}}},"
                + "{\"item\":{\"id\":\"f2\",\"postType\":\"post\",\"body\":\"Lunch at noon\",\"authoredBy\":{\"id\":\"p4\",\"userId\":\"p4\",\"name\":\"Ann Lee\"}}}]}}");
        SearchDetailBase_Activity screen = search(replies, "lunch");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "Feed");
        com.oblalin.aurora.sfcore.navigation_drawer.A_Home.HomeJobsTest.await(screen, "Lunch menu is up", "Bo Chan", "Lunch at noon");
        assertTrue(sent("v1/feed/search"), sent("v1/feed/search").contains("\"q\":\"lunch\""));
    }

    /** The org's app config naming an enabled enterprise search provider gives the search its tab. */
    @Test
    public void anEnterpriseSearchProviderOfTheConfigHasItsTab() throws Exception {
        File replies = SignIn.replies(2);
        // The whole app config reply is replaced: no add-ons and one enabled enterprise search
        // provider named Intranet. This path differs from the account config path the other tests
        // edit.
        SignIn.reply(replies, "GET/v1/app/config.json", "{\"status\":200,\"result\":{\"branding\":{\"values\":{\"general\":{\"primaryColor\":\"#0055aa\"},\"header\":{\"preset\":\"light\"}}},\"addOns\":[],"
                + "\"enterpriseSearchList\":[{\"url\":\"https://intranet.example.com/search?q={{term}}\",\"provider\":\"Intranet\",\"isEnabled\":true}]}}");
        SearchDetailBase_Activity screen = search(replies, "report");
        // A tab titled with the provider's name is looked for on the results screen.
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "Intranet");
    }

    /** A later start stores the org's settings reply: a search provider added since the sign-in has its tab. */
    @Test
    public void aSearchProviderAddedToTheSettingsHasItsTabAfterALaterStart() throws Exception {
        // No provider is configured at first.
        File replies = SignIn.replies(2);
        SearchDetailBase_Activity first = search(replies, "report");
        // Waits until the results fragment has replaced the search field in the container.
        SearchDetailFragment results = SignIn.await(() -> first.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout) instanceof SearchDetailFragment
                ? (SearchDetailFragment) first.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout) : null);
        // Joins the tab titles into one string once the first tab exists; the + "" turns the
        // CharSequence into a String.
        String tabs = SignIn.await(() -> results.getTabLayout() != null && results.getTabLayout().getTabCount() > 0 ? results.getTabLayout().getTabAt(0).getText() + "" : null);
        for (int i = 1; i < results.getTabLayout().getTabCount(); i++) tabs += " " + results.getTabLayout().getTabAt(i).getText();
        // Before the settings change there is no Intranet tab.
        assertFalse(tabs, tabs.contains("Intranet"));
        // The provider is added to the account config reply only after the first search has
        // finished.
        SignIn.field(replies, "GET/v1/account/appConfig.json",
                "\"enterpriseSearchList\":[{\"url\":\"https://intranet.example.com/search?q={{term}}\",\"provider\":\"Intranet\",\"isEnabled\":true}]");
        // A home from SignIn.laterStart opens the second search, which must now show the
        // provider's tab.
        SearchDetailBase_Activity screen = search((Home_BaseActivity) SignIn.laterStart(Home_BaseActivity.class), "report");
        com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.tab(screen, "Intranet");
    }

    /**
     * The file services the user has connected (Google Drive, Box, SharePoint, OneDrive, Dropbox) and the org's CRM are searched too, at the
     * org's server, once each; each lists its files under its own tab, and a file opens its detail.
     */
    @Test
    public void theConnectedFileServicesListTheirFilesUnderTheirTabs() throws Exception {
        File replies = SignIn.replies(2);
        String profile = "GET/v1/identity/accounts/users/profile.json";
        // The existing profile reply is read and the connected flags are inserted right after its
        // first "{". The brace is escaped because replaceFirst takes a regex, and the file must
        // already exist or readAllBytes throws.
        SignIn.reply(replies, profile, new String(Files.readAllBytes(new File(replies, profile).toPath()), StandardCharsets.UTF_8)
                .replaceFirst("\\{", "{\"hasConnectedGoogleDriveAccount\":true,\"hasConnectedBoxAccount\":true,\"hasConnectedSharepointAccount\":true,"
                        + "\"hasConnectedOneDriveAccount\":true,"));
        // The remaining services and the CRM are switched on through the account config reply.
        SignIn.field(replies, "GET/v1/account/appConfig.json", "\"sharepointEnabled\":true,\"hasConnectedDropboxAccount\":true,\"isCRMEnabled\":true");
        // Each row holds the path key, the tab title and the title of the first file.
        String[][] services = {{"googledrive", "Google Drive", "Budget plan"}, {"box", "Box", "Brand kit"}, {"sharepoint", "SharePoint", "Policy handbook"},
                {"onedrive", "OneDrive", "Roadmap"}, {"dropbox", "Dropbox", "Team photos"}, {"crm", "CRM", "Sales deck"}};
        for (String[] service : services) {
            // Every service answers with two files, the second titled with " (old)" added;
            // nextPageToken is empty.
            write(replies, "POST/v1/search/" + service[0] + ".json", "{\"status\":\"success\",\"result\":{\"nextPageToken\":\"\",\"listOfItems\":["
                    + "{\"id\":\"" + service[0] + "-1\",\"title\":\"" + service[2] + "\",\"fileExtension\":\"pdf\",\"size\":2048},"
                    + "{\"id\":\"" + service[0] + "-2\",\"title\":\"" + service[2] + " (old)\",\"fileExtension\":\"docx\",\"size\":1024}]}}");
        }
        SearchDetailBase_Activity screen = search(replies, "plan");
        for (String[] service : services) {
            // The second file's row is looked for, so the check needs more than the first item to
            // be listed.
            rowUnderTab(screen, service[1], service[2] + " (old)");
            String body = sent("v1/search/" + service[0]);
            // Dropbox and CRM send their JSON as a string
            if (body.startsWith("\"")) body = new com.google.gson.Gson().fromJson(body, String.class);
            // The service key and the body serve as the assertion message, naming which service
            // sent the wrong term.
            assertTrue(service[0] + " " + body, body.contains("\"term\":\"plan\""));
        }
        android.view.View row = rowUnderTab(screen, "SharePoint", "Policy handbook");
        // The click goes to the row's parentLayout view.
        row.findViewById(com.simpplr.cb.arcfield.R.id.parentLayout).performClick();
        Intent open = SignIn.next(screen);
        assertEquals(DetailActivity_All.class.getName(), open.getComponent().getClassName());
        // The extras are turned into one string, which must contain the id of the tapped file.
        assertTrue(String.valueOf(open.getExtras()), String.valueOf(open.getExtras()).contains("sharepoint-1"));
        for (String[] service : services) {
            // Exactly one request per service, checked by path prefix; the key labels any failure.
            assertEquals(service[0], 1, SignIn.server().requests().stream().filter(r -> r.getPath().startsWith("/v1/search/" + service[0])).count());
        }
    }

    /** A file service's tab whose view is made again (detached and attached again) still lists the files found. */
    @Test
    public void aFileTabWhoseViewIsMadeAgainStillListsItsFiles() throws Exception {
        File replies = SignIn.replies(2);
        String profile = "GET/v1/identity/accounts/users/profile.json";
        // Only the first service is marked as connected in the profile reply.
        SignIn.reply(replies, profile, new String(Files.readAllBytes(new File(replies, profile).toPath()), StandardCharsets.UTF_8)
                .replaceFirst("\\{", "{\"hasConnectedGoogleDriveAccount\":true,"));
        write(replies, "POST/v1/search/googledrive.json", "{\"status\":\"success\",\"result\":{\"nextPageToken\":\"\",\"listOfItems\":["
                + "{\"id\":\"g1\",\"title\":\"Budget plan\",\"fileExtension\":\"pdf\",\"size\":2048}]}}");
        SearchDetailBase_Activity screen = search(replies, "plan");
        rowUnderTab(screen, "Google Drive", "Budget plan");
        SearchDetailFragment results = (SearchDetailFragment) screen.getSupportFragmentManager().findFragmentById(com.simpplr.cb.arcfield.R.id.container_layout);
        // The pager's fragments are searched for the listing fragment by class; get() throws if
        // the tab was never made.
        Fragment tab = results.getViewPagerAdapter().getFragments().stream()
                .filter(f -> f instanceof com.oblalin.aurora.zeus.global_search_files.GoogleDriveFilesListingFragment).findFirst().get();
        // commitNow runs each transaction at once. Detaching and then attaching the same instance
        // destroys its view and makes it again while the fragment object stays.
        results.getChildFragmentManager().beginTransaction().detach(tab).commitNow();
        results.getChildFragmentManager().beginTransaction().attach(tab).commitNow();
        // tab.getView() is read on each poll, so the check is made against the view made again.
        SignIn.await(() -> com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(tab.getView(), "Budget plan"));
    }

    /**
     * The row of {@code screen} that shows {@code text} under the tab {@code title}; the tab is clicked on every
     * poll, as the pager is built again when each service answers.
     */
    static android.view.View rowUnderTab(android.app.Activity screen, String title, String text) {
        // The TabLayout is null until the results are built, and the loop then does nothing.
        // rowShowing gives null until the row is present, so the wait keeps polling.
        return SignIn.await(() -> {
            com.google.android.material.tabs.TabLayout tabs = com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivityTest.find(
                    screen.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class);
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                // Every tab whose title matches is clicked, on each poll, because a rebuilt pager
                // can move the selection off it.
                if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
            }
            return com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.rowShowing(screen.getWindow().getDecorView(), text);
        });
    }
}
