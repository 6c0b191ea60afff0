package adapters;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.oblalin.aurora.zeus.model.feed.UploadItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeDiffCallbackTest {

    private static UploadItem upload(float progress) {
        UploadItem item = new UploadItem("", "file:///photo.jpg");
        item.setUniqueId("u1");
        item.setUploadingStarted(true);
        item.setProgress(progress);
        return item;
    }

    @Test
    public void anUploadWhoseProgressMovedIsRedrawn() {
        List<String> events = new ArrayList<>();
        DiffUtil.calculateDiff(new MultiTypeDiffCallback<>(Arrays.asList(upload(10f)), Arrays.asList(upload(60f)), 3))
                .dispatchUpdatesTo(new ListUpdateCallback() {
                    @Override public void onInserted(int position, int count) { events.add("insert " + position + "+" + count); }
                    @Override public void onRemoved(int position, int count) { events.add("remove " + position + "+" + count); }
                    @Override public void onMoved(int from, int to) { events.add("move " + from + "->" + to); }
                    @Override public void onChanged(int position, int count, Object payload) { events.add("change " + position + "+" + count); }
                });
        assertEquals(Arrays.asList("change 0+1"), events);
    }
}
