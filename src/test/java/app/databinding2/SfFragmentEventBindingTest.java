/*
 * Binds the event title bar layout to a ContentDetailViewModel and checks that the heading and
 * author line follow the model's title and authorName. setUp inflates the layout, makes the
 * activity its lifecycle owner, binds the model and runs one binding pass, so the test starts from
 * a bound, empty state. After each change, settle idles the main looper and then runs pending
 * bindings. That order delivers posted values before the views refresh.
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
public class SfFragmentEventBindingTest {
    private FragmentActivity activity;
    private SfFragmentEventBinding binding;
    private ContentDetailViewModel viewModel;

    @Before
    public void inflateTheEventTitleBarAsTheDetailScreenDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflated by the data binding runtime, which hands no binding component of its own.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sf_fragment_event_titlebar,
                null, false);
        // Needed for the binding to observe the model's LiveData values at all.
        binding.setLifecycleOwner(activity);
        viewModel = (ContentDetailViewModel) new ViewModelProvider(activity,
                new RepositoryViewModelFactory("pageRepository", 0)).get(ContentDetailViewModel.class);
        binding.setFeedItem(viewModel);
        binding.executePendingBindings();
    }

    private void settle() {
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
    }

    @Test
    public void headingAndAuthorFollowTheLoadedContent() {
        // Nothing loaded yet: no author line.
        assertEquals(View.GONE, binding.authorText.getVisibility());

        // Setting both values should show the title in the heading and make the author line appear
        // with the name.
        viewModel.title.setValue("Quarterly town hall");
        viewModel.authorName.setValue("Ada Lovelace");
        settle();
        assertEquals("Quarterly town hall", binding.headingText.getText().toString());
        assertEquals(View.VISIBLE, binding.authorText.getVisibility());
        assertEquals("Ada Lovelace", binding.authorText.getText().toString());

        // A null author hides the line again, so visibility follows the value and is not set once.
        viewModel.authorName.setValue(null);
        settle();
        assertEquals(View.GONE, binding.authorText.getVisibility());
    }
}
