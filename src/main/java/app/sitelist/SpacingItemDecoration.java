/*
 * RecyclerView decoration that adds a right-hand gap after the list's final item, with its width
 * given by spacing in pixels.
 */
package app.sitelist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int mode;

    public final int spacing;

    public SpacingItemDecoration(int spacing, int mode) {
        this.mode = mode;
        this.spacing = spacing;
    }

    // Adds the spacing to the right of the last item only
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Every mode value runs the same check. With 5 items, only the view at adapter position 4
        // (5 - 1) gets rect.right = spacing, and the other views keep the offsets RecyclerView
        // passed in.
        int i = this.mode;
        int i10 = this.spacing;
        switch (i) {
            case 0:
                if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                    rect.right = i10;
                }
                break;
            default:
                if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                    rect.right = i10;
                }
                break;
        }
    }
}
