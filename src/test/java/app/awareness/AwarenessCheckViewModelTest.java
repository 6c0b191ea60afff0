/*
 * Exercises the awareness check view model, obtained through a ViewModelProvider with the
 * repository factory, on a real FragmentActivity. Firebase is initialised first. The tests cover
 * the offline load path and the guard against refreshing during a load. They also check how the
 * selection and show-result flags feed three LiveData values, idling the main looper so posted
 * values arrive before they are read.
 */
package app.awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.album.viewmodel.RepositoryViewModelFactory;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AwarenessCheckViewModelTest {
    private AwarenessCheckViewModel viewModel;

    @Before
    public void obtainAsTheContentScreensDo() {
        // Runs before the provider creates the model, so a default Firebase app exists from the
        // model's creation on.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The provider keeps the created instance in the activity's ViewModelStore, and the
        // factory gets the name string and 0 unchanged.
        viewModel = (AwarenessCheckViewModel) new ViewModelProvider(activity,
                new RepositoryViewModelFactory("awareness_check_view_model", 0)).get(AwarenessCheckViewModel.class);
    }

    @Test
    public void loadingQuestionsOfflineReportsNoConnectionAndEndsTheLoad() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        viewModel.loadQuestions();

        // The failure arrives as an error event with the ERROR_INTERNETCONNECTION message, and the
        // loading state is set to 3 instead of staying unset.
        assertEquals("ERROR_INTERNETCONNECTION", viewModel.errorEvent.getValue().getMessage());
        assertEquals(Integer.valueOf(3), viewModel.loadingState.getValue());
    }

    @Test
    public void pullToRefreshIsIgnoredWhileALoadRuns() {
        // With a load marked as running, refresh(true) leaves loadingState alone, so it keeps its
        // initial null.
        viewModel.setLoading(true);
        viewModel.refresh(true);
        assertNull(viewModel.loadingState.getValue());
    }

    @Test
    public void selectingAnAnswerFlipsBothSelectionStatesAndShowsTheResultFlag() {
        viewModel.setSelected(true);
        viewModel.setShowResult(true);
        viewModel.updateToggleState();
        // updateToggleState may post its values, and idling the main looper delivers them before
        // the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, viewModel.isSelectedState.getValue());
        assertEquals(Boolean.FALSE, viewModel.isNotSelectedState.getValue());
        assertEquals(Boolean.TRUE, viewModel.getToggleState().getValue());

        // The opposite inputs flip all three values, so each one follows the flags it was given.
        viewModel.setSelected(false);
        viewModel.setShowResult(false);
        viewModel.updateToggleState();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, viewModel.isSelectedState.getValue());
        assertEquals(Boolean.TRUE, viewModel.isNotSelectedState.getValue());
        assertEquals(Boolean.FALSE, viewModel.getToggleState().getValue());
    }
}
