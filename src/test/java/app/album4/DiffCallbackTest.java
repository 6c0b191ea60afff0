/*
 * Checks that the album diff callback treats two photos with the same id but different like counts
 * as one changed row.
 */
package app.album4;

import static org.junit.Assert.assertEquals;

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia;

import app.diff.ListEvents;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiffCallbackTest {

    /**
     * Every photo gets the id "m1", so any two of them count as the same item and only the like
     * count differs.
     */
    private static AlbumMedia photo(int likeCount) {
        AlbumMedia media = new AlbumMedia();
        media.setId("m1");
        media.setLikeCount(likeCount);
        return media;
    }

    @Test
    public void anAlbumPhotoWhoseLikeCountChangedIsRedrawn() {
        // The one expected event, "change 0+1", is a change at the first row, with no insert or
        // remove events.
        assertEquals(Arrays.asList("change 0+1"), ListEvents.ofDiff(new DiffCallback(new ArrayList<>(Arrays.asList(photo(1))), new ArrayList<>(Arrays.asList(photo(2))), 0)));
    }
}
