/*
 * Checks how the diff callbacks report an item pair that differs only in progress or in
 * description. They must report it as a single change at position 0 ("change 0+1"), not as a
 * removal and an insertion.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import com.oblalin.aurora.zeus.model.feed.UploadItem;

import app.diff.ListEvents;
import app.diff.MixedItemDiffCallback;
import com.google.gson.Gson;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import java.util.List;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeDiffCallbackTest {

    /**
     * Uploads built here share the unique id and the started flag, so two of them differ only in
     * progress.
     */
    private static UploadItem upload(float progress) {
        UploadItem item = new UploadItem("", "file:///photo.jpg");
        item.setUniqueId("u1");
        item.setUploadingStarted(true);
        item.setProgress(progress);
        return item;
    }

    @Test
    public void anUploadWhoseProgressMovedIsRedrawn() {
        assertEquals(Arrays.asList("change 0+1"), ListEvents.ofDiff(new MultiTypeDiffCallback<>(Arrays.asList(upload(10f)), Arrays.asList(upload(60f)), 3)));
    }

    @Test
    public void anAwardWhoseDescriptionChangedIsRedrawn() {
        List<Object> before = Arrays.asList(new Gson().fromJson("{'id':'a1','awardName':'Team work','description':'Old'}", TalteVan.class));
        List<Object> after = Arrays.asList(new Gson().fromJson("{'id':'a1','awardName':'Team work','description':'New'}", TalteVan.class));
        assertEquals(Arrays.asList("change 0+1"), ListEvents.ofDiff(new MultiTypeDiffCallback<>(before, after, 0)));
        // The same award pair, run through MixedItemDiffCallback, must give the same single
        // change.
        assertEquals(Arrays.asList("change 0+1"), ListEvents.ofDiff(new MixedItemDiffCallback(before, after, 19)));
    }
}
