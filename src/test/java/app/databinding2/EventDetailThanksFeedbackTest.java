/*
 * Binds the event detail layout to a ContentDetailViewModel and checks that the included
 * thanks-feedback block follows the model's sentimentResultVisibility. The activity is the
 * binding's lifecycle owner, so the binding observes the model's LiveData. After each change the
 * test idles the main looper and runs pending bindings before asserting.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.album.viewmodel.RepositoryViewModelFactory;
import app.awareness.ContentDetailViewModel;

import com.google.firebase.FirebaseApp;
import com.simpplr.cb.arcfield.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventDetailThanksFeedbackTest {
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** The event detail's thank-you block shows only while the sentiment result is shown. */
    @Test
    public void thankYouBlockFollowsTheSentimentResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.sf_fragment_event_detail_view, null, false);
        // Without a lifecycle owner the binding does not observe LiveData, and the block's
        // visibility would not follow the model.
        binding.setLifecycleOwner(activity);
        // Obtained through the provider with the repository factory, keyed to this activity.
        ContentDetailViewModel viewModel = (ContentDetailViewModel) new ViewModelProvider(activity,
                new RepositoryViewModelFactory("pageRepository", 0)).get(ContentDetailViewModel.class);
        binding.setSummaryModel(viewModel);

        // GONE first, then VISIBLE, so the block must follow the value in both directions.
        viewModel.sentimentResultVisibility.setValue(View.GONE);
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        // thanksFeedback is the included layout's binding, and its root layout carries the
        // visibility.
        assertEquals(View.GONE, binding.thanksFeedback.rootLayout.getVisibility());

        viewModel.sentimentResultVisibility.setValue(View.VISIBLE);
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.thanksFeedback.rootLayout.getVisibility());
    }
}
