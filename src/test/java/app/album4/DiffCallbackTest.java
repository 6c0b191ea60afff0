package app.album4;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiffCallbackTest {

    private static AlbumMedia photo(int likeCount) {
        AlbumMedia media = new AlbumMedia();
        media.setId("m1");
        media.setLikeCount(likeCount);
        return media;
    }

    @Test
    public void anAlbumPhotoWhoseLikeCountChangedIsRedrawn() {
        List<String> events = new ArrayList<>();
        DiffUtil.calculateDiff(new DiffCallback(new ArrayList<>(Arrays.asList(photo(1))), new ArrayList<>(Arrays.asList(photo(2))), 0))
                .dispatchUpdatesTo(new ListUpdateCallback() {
                    @Override public void onInserted(int position, int count) { events.add("insert " + position + "+" + count); }
                    @Override public void onRemoved(int position, int count) { events.add("remove " + position + "+" + count); }
                    @Override public void onMoved(int from, int to) { events.add("move " + from + "->" + to); }
                    @Override public void onChanged(int position, int count, Object payload) { events.add("change " + position + "+" + count); }
                });
        assertEquals(Arrays.asList("change 0+1"), events);
    }
}
