/*
 * Shows the rating prompt twice on a signed-in first variant through onPostCreated. The first time
 * a thumbs down leads to a review dialog whose empty send keeps it open and leaves alreadyRated at
 * 0. The second time a thumbs up and the positive button open the store page for the app's package
 * and store alreadyRated as 1, read back through AppRepository.
 */
package com.oblalin.aurora.sfcore.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.util.ErrorReporter;

import com.oblalin.aurora.commons.database.core.tables.ReviewRating;
import com.simpplr.cb.arcfield.R;

import database.AppRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import signin.SignIn;

/** The rating prompt of the first variant (a created post shows it): its answer is kept. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @After
    public void stopTheServer() {
        SignIn.cleanup();
    }

    @Test
    public void rateNowOpensTheStoreAndKeepsTheAppRated() throws Exception {
        Activity home = SignIn.home(1, SignIn.replies(1));
        // A thumbs down asks for a review: an empty one is not sent and its dialog stays open.
        ErrorReporter.getInstance().onPostCreated(home);
        // The latest dialog is the prompt that onPostCreated has just shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.thumbsDown).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        // Sent with no review typed.
        review.findViewById(R.id.shareRatingButton).performClick();
        assertTrue(review.isShowing());
        // 0 shows that nothing was stored as rated by the empty review.
        assertEquals(0, AppRepository.getInstance().fetchRating().getAlreadyRated());
        // Closed by hand, since the empty send left it open.
        review.dismiss();

        ErrorReporter.getInstance().onPostCreated(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.thumbsUpImageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted, so the store intent has been started before it is read.
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.oblalin.aurora", store.getDataString());
        // The lambda returns the rating row only once alreadyRated is 1, and null before then.
        ReviewRating rated = SignIn.await(() -> AppRepository.getInstance().fetchRating().getAlreadyRated() == 1 ? AppRepository.getInstance().fetchRating() : null);
        assertEquals(1, rated.getAlreadyRated());
    }
}
