/*
 * Inflates the recognition hub activity row through data binding on a real activity, with Firebase
 * initialised first. It checks that the cheer and comment counts each land in their own view.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.model.recognition_hub.Cheers;
import com.oblalin.aurora.commons.model.recognition_hub.Comments;
import com.simpplr.cb.arcfield.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityItemBinding3Test {
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** The cheer count shows the cheers and the comment count the comments. */
    @Test
    public void countsGoToTheirOwnViews() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflated with no parent and not attached, so only the binding's own views are involved.
        ActivityItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.sf_list_item_rh_activity_item, null, false);
        // Every field except comments and cheers is null, with comments holding 0 and cheers
        // holding 3.
        binding.setActivityItem(new ActivityItem(null, null, new Comments(0), null, null, null, null, null,
                null, null, new Cheers(null, null, 3), null));
        // Bindings are applied lazily, and this runs them now so the views reflect the item before
        // the asserts.
        binding.executePendingBindings();

        // A cheer count of 3 shows as the text "3" and is visible.
        assertEquals("3", binding.getCheerCount().getText().toString());
        assertEquals(View.VISIBLE, binding.getCheerCount().getVisibility());
        // A comment count of 0 hides the comment view instead of showing it.
        assertEquals(View.GONE, binding.getCommentCount().getVisibility());
    }
}
