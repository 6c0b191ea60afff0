/*
 * Binds a social campaign entity to the tablet carousel item layout and checks which containers
 * show.
 */
package app.databinding3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.simpplr.cb.arcfield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeCarouselItemBinding5Test {
    /** A tablet campaign card shares on LinkedIn only: the Facebook share slot stays hidden, as the mobile card's does. */
    @Test
    public void aCampaignCardShowsOnlyTheNetworksItSharesTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeCarouselItemBinding5 binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.list_item_home_carousal_tablet_standard, null, false);
        // Only the type and the LinkedIn flag are set, and every other field keeps its default.
        HomeCarousalEntity campaign = new HomeCarousalEntity();
        campaign.type = "social_campaign";
        campaign.isLinkedinEnabled = true;
        binding.setEntity(campaign);
        // Runs the pending bindings so the visibilities reflect the entity before the asserts.
        binding.executePendingBindings();
        // For this campaign the banner container shows and the share container stays GONE.
        assertEquals(View.VISIBLE, binding.bannerContainer.getVisibility());
        assertEquals(View.GONE, binding.shareContainer.getVisibility());
    }
}
