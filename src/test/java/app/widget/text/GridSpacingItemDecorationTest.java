/*
 * Robolectric tests of GridSpacingItemDecoration over a 3-column grid of six 10x10 items, laid out
 * inside a 300x300 frame. They check that the horizontal spacing is split across the columns and
 * that top spacing is added only from the second row on. Without a GridLayoutManager, the offsets
 * rect is left as it was.
 */
package app.widget.text;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {
    /**
     * A minimal adapter that supplies six fixed-size empty views and binds nothing.
     */
    private static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = new View(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
            return new RecyclerView.ViewHolder(v) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }

        @Override
        public int getItemCount() { return 6; }
    }

    @Test
    public void splitsSpacingAcrossColumnsAndSkipsTopOfFirstRow() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.setAdapter(new Adapter());
        FrameLayout root = new FrameLayout(context);
        root.addView(rv, new FrameLayout.LayoutParams(300, 300));
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The layout pass makes all six children exist as the RecyclerView's children.
        root.layout(0, 0, 300, 300);
        assertEquals(6, rv.getChildCount());

        GridSpacingItemDecoration deco = new GridSpacingItemDecoration(12);
        // With a spacing of 12 and 3 columns, each column's left and right offsets add up to 8,
        // that is 12 × 2 / 3. Column 0 gets 0 and 8, column 1 gets 4 and 4, and column 2 gets 8
        // and 0, so each gap between neighbours is 8 + 4 = 12. A top offset of 12 appears only in
        // the second row, and the bottom offset stays 0.
        int[][] expected = {{0, 8, 0}, {4, 4, 0}, {8, 0, 0}, {0, 8, 12}, {4, 4, 12}, {8, 0, 12}};
        for (int i = 0; i < 6; i++) {
            Rect r = new Rect();
            // A new State is passed each time, because the decoration reads positions from the
            // child and the parent.
            deco.getItemOffsets(r, rv.getChildAt(i), rv, new RecyclerView.State());
            assertEquals("left " + i, expected[i][0], r.left);
            assertEquals("right " + i, expected[i][1], r.right);
            assertEquals("top " + i, expected[i][2], r.top);
            assertEquals("bottom " + i, 0, r.bottom);
        }
    }

    @Test
    public void leavesOffsetsAloneWithoutAGridLayoutManager() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(context);
        Rect r = new Rect(1, 2, 3, 4);
        // This RecyclerView has no layout manager. The rect is preset to 1, 2, 3, 4 to show that
        // it is not reset to zero.
        new GridSpacingItemDecoration(12).getItemOffsets(r, new View(context), rv, new RecyclerView.State());
        assertEquals(new Rect(1, 2, 3, 4), r);
    }
}
