/*
 * Robolectric tests that drive the recognition hub from the app's notifications tab and from its
 * own screens. openFromNotification writes the canned replies, signs in, taps the first
 * notification row and checks which screen the started intent names, then starts that screen. The
 * tests then assert on the rows, the rendered text, the view model's selected index and the
 * requests the mock server recorded. shown and findList poll the hub's fragments until one of them
 * holds a filled list. The last two tests open the hub's activity fragment and the show-all screen
 * directly, without a notification.
 */
package com.oblalin.aurora.sfcore.recognition_hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.recognition.hub2.RecognitionComposeViewModel;
import app.recognition.hub2.RecognitionError;
import com.google.gson.Gson;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubActivityFragment;
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity;
import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import signin.SignIn;

/**
 * The recognition hub of the first variant, which has no drawer entry: a recognition notification in
 * the notifications tab opens it on the award or nomination it names, loaded from the hub's actions.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionHubFromNotificationTest {
    /**
     * JUnit runs this after every test, failed or not, so each test signs in afresh.
     */
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    /**
     * Reply for the hub's actions, with two delegate awards and two nominations, so each list the
     * hub shows has two rows and the second id of each (d-2, n-8) sits at index 1.
     */
    static final String ACTIONS = "{\"delegate\":[{\"id\":\"d-1\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Team spirit\",\"awardIcon\":\"star\"}},"
            + "{\"id\":\"d-2\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Rising star\",\"awardIcon\":\"star\"}}],"
            + "\"nominations\":[{\"id\":\"n-7\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Mentor\",\"awardIcon\":\"star\"}},"
            + "{\"id\":\"n-8\",\"status\":\"OPEN\",\"award\":{\"awardName\":\"Innovator\",\"awardIcon\":\"star\"}}]}";

    @Test
    public void anAwardsNotificationOpensTheHubOnItsAwards() throws Exception {
        // d-2 is the second delegate entry in ACTIONS, which is why index 1 is expected below.
        Activity hub = openFromNotification("DIRECT_INSTANCE", "d-2");
        // Both delegate entries are listed, not only the one the notification named.
        assertEquals(2, shown(hub, "ManageAwardListShowAllFragment").getAdapter().getItemCount());
        assertTrue(SignIn.screen(hub), SignIn.screen(hub).contains("Rising star"));
        assertTrue(SignIn.screen(hub), SignIn.screen(hub).contains(hub.getString(R.string.navigation_recognition_hub_manage_awards)));
        // the award the notification named is the one the hub settles on
        assertEquals(1, ((RecognitionShowAllActivity) hub).getViewModel().getSelectedIndex());
        // The hub loaded its actions from the mock server rather than from the notification alone.
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/recognition/hub/actions")));
    }

    @Test
    public void aNominationsNotificationOpensTheHubOnItsNominations() throws Exception {
        // n-8 is the second nomination in ACTIONS, so the selected index is again 1.
        Activity hub = openFromNotification("NOMINATION_INSTANCE", "n-8");
        assertEquals(2, shown(hub, "NominationColleagueShowAllFragment").getAdapter().getItemCount());
        assertTrue(SignIn.screen(hub), SignIn.screen(hub).contains(hub.getString(R.string.navigation_recognition_hub_nominate_colleagues)));
        assertEquals(1, ((RecognitionShowAllActivity) hub).getViewModel().getSelectedIndex());
    }

    @Test
    public void aRecognitionNotificationOpensTheRecognition() throws Exception {
        // A RECOGNITION notification goes to PeerTalteVanActivity, answered with one recognition
        // that has two recipients and no comments.
        Activity shown = openFromNotification("RECOGNITION", "r-1", PeerTalteVanActivity.class, "GET/recognition/recognition/r-1.json",
                "{\"id\":\"r-1\",\"message\":\"Thanks for the launch\",\"award\":{\"awardName\":\"Team spirit\",\"description\":\"For pulling together\"},"
                + "\"recipients\":[{\"peopleId\":\"p-5\",\"name\":\"Bea Lund\"},{\"peopleId\":\"p-6\",\"name\":\"Cy Moss\"}],\"comments\":{\"count\":0}}");
        // The lambda returns null until the message is drawn, so the wait ends only once the
        // recognition has loaded, and it yields that screen text.
        String screen = SignIn.await(() -> SignIn.screen(shown).contains("Thanks for the launch") ? SignIn.screen(shown) : null);
        assertTrue(screen, screen.contains("Team spirit"));
        assertTrue(screen, screen.contains("Bea Lund"));
        // no files were attached: the attachment bar's count stays hidden
        assertFalse(screen, screen.contains("attached file"));
        // The detail is fetched with the html message type.
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/recognition/recognition/r-1?messageType=html")));
    }

    /** A person's profile tapped in the hub's activity tab opens that person's profile. */
    @Test
    public void aProfileTappedInTheHubActivityOpensIt() throws Exception {
        // A home signed in with an empty reply set, because this test needs no server data.
        FragmentActivity home = (FragmentActivity) SignIn.home(1, SignIn.replies(1));
        RecognitionHubActivityFragment activity = new RecognitionHubActivityFragment();
        // commitNow attaches the fragment at once and without a container, so openProfileScreen
        // runs on an added fragment.
        home.getSupportFragmentManager().beginTransaction().add(activity, "hub-activity").commitNow();
        activity.openProfileScreen("p-5");
        // Only the intent aimed at DetailActivity_All counts; any other started screen is skipped.
        Intent opened = SignIn.next(home, i -> i.getComponent() != null && i.getComponent().getClassName().equals(DetailActivity_All.class.getName()));
        assertEquals("p-5", opened.getStringExtra("peopleId"));
    }

    /** The hub's "recognize with an award" list opens on its awards, and an error of the list shows its text. */
    @Test
    public void theAwardShowAllListShowsItsError() throws Exception {
        // putParcelableArrayListExtra takes an ArrayList, so the single Gson-parsed award is
        // copied into one.
        ArrayList<TalteVan> awards = new ArrayList<>(Collections.singletonList(new Gson().fromJson("{\"id\":\"a1\",\"awardName\":\"Team work\"}", TalteVan.class)));
        // With tile_type 5 and an award list, the show-all screen adds the fragment tagged
        // NominationColleagueShowAllFragment, which the next line waits for.
        Activity hub = SignIn.start(new Intent(SignIn.home(1, SignIn.replies(1)), RecognitionShowAllActivity.class)
                .putExtra("tile_type", 5).putParcelableArrayListExtra("recognizeWithAwardListBundle", awards));
        Fragment list = SignIn.await(() -> ((FragmentActivity) hub).getSupportFragmentManager().findFragmentByTag("NominationColleagueShowAllFragment"));
        // The error is posted to the view model scoped to that fragment; the test expects its
        // message, not its code, as the toast.
        new ViewModelProvider(list).get(RecognitionComposeViewModel.class).getErrorState().setValue(new RecognitionError("E1", "The awards could not be loaded"));
        assertEquals("The awards could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    private static Activity openFromNotification(String category, String id) throws Exception {
        // The hub routes share this default: the show-all screen, answered with ACTIONS.
        return openFromNotification(category, id, RecognitionShowAllActivity.class, "GET/recognition/hub/actions.json", ACTIONS);
    }

    /** Signs in, opens the notifications tab and taps the one recognition notification there, which opens {@code screen}. */
    static Activity openFromNotification(String category, String id, Class<?> screen, String path, String json, String... more) throws Exception {
        File replies = SignIn.replies(1);
        // more holds path and reply pairs; an odd count reads past its end and throws.
        for (int i = 0; i < more.length; i += 2) SignIn.reply(replies, more[i], more[i + 1]);
        // Two notifications, the recognition one first so that row 0 is it; category and objectId
        // come from the caller.
        SignIn.reply(replies, "POST/v1/notifications.json", "{\"status\":\"success\",\"result\":{\"newCounts\":{\"activity\":0,\"actionable\":0},\"listOfItems\":["
                + "{\"id\":\"nt-1\",\"type\":\"recognition_hub\",\"category\":\"" + category + "\",\"objectId\":\"" + id + "\",\"text\":\"An award for you\",\"isRead\":true},"
                + "{\"id\":\"nt-2\",\"type\":\"follow\",\"text\":\"Ann follows you\",\"isRead\":true,\"user\":{\"id\":\"p-2\"}}]}}");
        SignIn.reply(replies, path, json);
        // The home opens only after every reply is written, since its sign-in fetches them.
        Activity home = SignIn.home(1, replies);
        // the image loader's provider, which a device starts with the app
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Waits until both notification rows are laid out.
        RecyclerView rows = com.oblalin.aurora.sfcore.notification.fragment.NotificationFragmentTest.notificationRows(home, 2);
        rows.getChildAt(0).findViewById(R.id.notificationContainer).performClick();
        // Polls until the tap has started an activity.
        Intent opened = SignIn.await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return SignIn.start(opened);
    }

    /** The show-all list the hub added (by its fragment class's simple name), once it holds its rows. */
    static RecyclerView shown(Activity hub, String type) {
        // Returns null while no list is ready, so the wait repeats until one is.
        return SignIn.await(() -> {
            for (Fragment f : ((RecognitionShowAllActivity) hub).getSupportFragmentManager().getFragments()) {
                // Fragments of another class, or without a view yet, are skipped.
                if (!f.getClass().getSimpleName().equals(type) || f.getView() == null) continue;
                RecyclerView list = findList(f.getView());
                // An empty adapter is passed over, so callers see the rows after they load.
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
            }
            return null;
        });
    }

    /**
     * Depth-first search that returns the first RecyclerView met, which is the view itself when it
     * is one.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
