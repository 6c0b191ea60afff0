/*
 * Inflates the mobile carousel item layout and runs its bindings with no entity set, checking that
 * the date view comes out hidden.
 */
package app.databinding3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.simpplr.cb.arcfield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeCarouselItemBindingImplTest {
    /** A card bound before its slide is set binds empty: no date. */
    @Test
    public void aCardBoundBeforeItsSlideShowsNoDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeCarouselItemBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.list_item_home_carousal_mobile_standard, null, false);
        // No variable has been set, so this pass binds null data, and the date view must end up
        // GONE.
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.dateView.getVisibility());
    }
}
