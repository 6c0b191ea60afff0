/*
 * Robolectric test checking that a research opt-in stored on the shared AnalyticsTracker singleton
 * is the value HelpFeedbackViewModel exposes. The view model is created through the app's
 * RepositoryViewModelFactory inside a real activity.
 */
package helpfeedback.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.album.viewmodel.RepositoryViewModelFactory;

import com.google.firebase.FirebaseApp;

import io.AnalyticsTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackViewModelTest {
    @Before
    public void setUp() {
        // Firebase is set up before each test so any lookup of the default FirebaseApp during the
        // test finds one.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** The opt-in the settings sync stores through the tracker is the one the feedback form shows. */
    @Test
    public void feedbackFormShowsTheStoredResearchOptIn() {
        // The opt-in is stored before the activity and view model are built, so the value checked
        // below can only come from what the tracker already holds.
        AnalyticsTracker.getInstance().setEmailProductResearch(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The factory gets the repository name and 0 as they stand, and the provider scopes the
        // model to this activity.
        HelpFeedbackViewModel viewModel = (HelpFeedbackViewModel) new ViewModelProvider(activity,
                new RepositoryViewModelFactory("helpFeedbackRepository", 0)).get(HelpFeedbackViewModel.class);
        assertEquals(Boolean.TRUE, viewModel.getEmailProductResearch().getValue());
    }
}
