/*
 * Checks that the like-count observer writes a posted count into the album detail binding and
 * leaves the upload date alone.
 */
package app.album.ui2;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.oblalin.aurora.zeus.album.view.LanleTecActivity;
import com.simpplr.cb.arcfield.R;

import app.databinding3.AlbumDetailBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanleTecObserverTest {

    /** A like count the view model posts shows in the like count; the upload date keeps its text. */
    @Test
    public void aPostedLikeCountShowsInTheLikeCount() {
        // The activity is only built, not created, so the test installs its own binding over a
        // freshly inflated fullscreen layout.
        LanleTecActivity activity = Robolectric.buildActivity(LanleTecActivity.class).get();
        activity.binding = new AlbumDetailBindingImpl(null,
                LayoutInflater.from(activity).inflate(R.layout.activity_fullscreen_view, null));
        // The date gets its text first, so the test can see that it stays unchanged.
        activity.binding.dateText.setText("2 days ago");
        new LanleTecObserver(activity, LanleTecObserver.ACTION_GET_COUNT).onChanged("3");
        assertEquals("3", activity.binding.likeCount.getText().toString());
        assertEquals("2 days ago", activity.binding.dateText.getText().toString());
    }
}
