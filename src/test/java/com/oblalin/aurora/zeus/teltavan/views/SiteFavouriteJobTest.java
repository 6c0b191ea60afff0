/*
 * Checks in variant 2 that a site's star in the sites list favourites the site, and that a second
 * tap takes the favourite back. The row comes from a shared helper fed the site's JSON. Each tap
 * is confirmed twice: by the request sent, and by the star's background, which drawn polls until
 * it is created from the expected drawable.
 */
package com.oblalin.aurora.zeus.teltavan.views;

import static com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.reply;
import static com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragmentTest.categoryRow;
import static com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragmentTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.simpplr.cb.arcfield.R;
import java.io.File;
import java.net.URLDecoder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignIn;

/** Variant 2: a site favourited from its row in the sites tab. */
@RunWith(RobolectricTestRunner.class)
public class SiteFavouriteJobTest {
    @After
    public void stop() {
        SignIn.cleanup();
    }

    /** A site's star in the list favourites it and, tapped again, takes the favourite back; the star is redrawn from the reply. */
    @Test
    public void aSiteIsFavouritedFromItsRow() throws Exception {
        File replies = SignIn.replies(2);
        // The favorite endpoint answers success to both taps.
        reply(replies, "POST/v1/content/favorite.json", "{'status':'success','result':true}");
        View row = categoryRow(replies, "{'siteId':'s1','id':'s1','name':'Design Team','access':'Public'}");
        View star = row.findViewById(R.id.imageViewFavourite);
        // Before any tap, the star's tag is "disabled".
        assertEquals("disabled", star.getTag());

        row.findViewById(R.id.rLayoutFavorite).performClick();
        // The body is URL-decoded and must name site s1 and the favorite action.
        String body = URLDecoder.decode(sent("POST", "/v1/content/favorite").getBody().clone().readUtf8());
        assertTrue(body, body.contains("\"id\":\"s1\"") && body.contains("\"action\":\"favorite\""));
        drawn(star, R.drawable.favourites_profile_selected);

        row.findViewById(R.id.rLayoutFavorite).performClick();
        // The second tap is confirmed by any recorded body containing "unfavorite"; reading a
        // clone leaves the recorded body intact.
        SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getBody().clone().readUtf8().contains("\"unfavorite\"")).findFirst().orElse(null));
        drawn(star, R.drawable.favourites_profile_unselected);
    }

    private static void drawn(View star, int drawable) {
        // Compares the resource id the star's background was created from, returning null so the
        // poll continues until it matches.
        SignIn.await(() -> shadowOf(star.getBackground()).getCreatedFromResId() == drawable ? star : null);
    }
}
