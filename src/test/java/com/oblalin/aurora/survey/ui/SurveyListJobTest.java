/*
 * Tests the survey list screen on both sign-in variants, each of which fetches the listing from
 * its own path. Every test follows the same order: write the reply files, sign in to home, report
 * the device online, tap the drawer's Surveys row, then start the activity that tap asked for. The
 * online step uses PulseSurveyJobTest's helper and the drawer tap uses SignOutTest's. The checks
 * cover the list's rows, the request made for the listing, the empty-state panel, and the intent
 * that a row's Start button produces.
 */
package com.oblalin.aurora.survey.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** The survey list, opened from the drawer's Surveys row; a row's Start opens its survey. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class SurveyListJobTest {
    @After
    public void signOut() {
        SignIn.cleanup();
    }

    /**
     * Both rows have hasDismissedNotification set to true, and only s1 carries a completionTime.
     * The order matters: s1 sits at adapter position 0, which the final check in listAndOpen
     * relies on when it expects "s1".
     */
    static final String SURVEYS = "{\"results\":[{\"id\":\"s1\",\"name\":\"Team pulse\",\"hasDismissedNotification\":true,\"completionTime\":3},"
            + "{\"id\":\"s2\",\"name\":\"Office move\",\"hasDismissedNotification\":true}]}";

    @Test
    public void theSurveysShowOnTheFirstVariant() throws Exception {
        listAndOpen(1, "v1/my-surveys");
    }

    @Test
    public void theSurveysShowOnTheSecondVariant() throws Exception {
        listAndOpen(2, "sentiment-ai/v1/my-surveys");
    }

    /** The server answers the listing with an error (no such page): the list shows its empty state, with no rows. */
    @Test
    public void aRefusedListingShowsTheEmptyState() throws Exception {
        // No listing reply is written into this replies folder, so the request to /v1/my-surveys
        // gets the error that the empty state is meant to handle.
        Activity home = SignIn.home(1, SignIn.replies(1));
        // The device must report an internet connection before the list opens, because the survey
        // screen checks connectivity before it loads.
        PulseSurveyJobTest.online();
        SignOutTest.tapDrawerItem(home, "Surveys");
        Activity list = SignIn.start(SignIn.next(home));
        SurveyListingFragment fragment = (SurveyListingFragment) ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SurveyListingFragment).findFirst().get();
        // The lambda yields null until the panel is visible, and SignIn.await keeps polling for as
        // long as it gets null.
        SignIn.await(() -> fragment.binding.getRLayoutNodataAvailable().getVisibility() == android.view.View.VISIBLE ? true : null);
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/v1/my-surveys")));
        assertEquals(0, fragment.binding.recyclerView.getAdapter().getItemCount());
    }

    private void listAndOpen(int variant, String path) throws Exception {
        File replies = SignIn.replies(variant);
        // The reply file name is built from the variant's path; variant 2 gives
        // "GET/sentiment-ai/v1/my-surveys.json".
        SignIn.reply(replies, "GET/" + path + ".json", SURVEYS);
        Activity home = SignIn.home(variant, replies);
        PulseSurveyJobTest.online();
        SignOutTest.tapDrawerItem(home, "Surveys");
        Activity list = SignIn.start(SignIn.next(home));
        SignIn.await(() -> SignIn.screen(list).contains("Team pulse") ? true : null);
        // Request paths carry a leading slash, so variant 2 expects "/sentiment-ai/v1/my-surveys".
        assertTrue(SignIn.server().requests().stream().anyMatch(r -> r.getPath().equals("/" + path)));
        assertEquals(android.view.View.GONE, ((SurveyListingFragment) ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SurveyListingFragment).findFirst().get()).binding.getRLayoutNodataAvailable().getVisibility());
        // the next survey, further down the list
        androidx.recyclerview.widget.RecyclerView rows = ((SurveyListingFragment) ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SurveyListingFragment).findFirst().get()).binding.recyclerView;
        // This brings the second row into view, so its title can be bound and found on screen.
        rows.scrollToPosition(1);
        SignIn.await(() -> SignIn.screen(list).contains("Office move") ? true : null);
        // a row's Start opens that survey
        rows.scrollToPosition(0);
        // After scrolling back, position 0 may not have a bound holder yet, and
        // findViewHolderForAdapterPosition returns null until it does, so this waits.
        SignIn.await(() -> rows.findViewHolderForAdapterPosition(0));
        ((app.survey.adapter.SurveyViewHolder) rows.findViewHolderForAdapterPosition(0)).getBinding().mBtnStart.performClick();
        // The intent is only inspected, not started, so no survey screen is launched.
        Intent opened = SignIn.next(list);
        assertEquals(PulseSurveyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1", opened.getStringExtra("contentId"));
    }
}
