package app.orgchart2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the first item a start offset and the last item an end offset. Items in between get only
 * their own view padding.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int variant;
    public final int startEdge;
    public final int endEdge;

    @Override
    public final void getItemOffsets(android.graphics.Rect rect, android.view.View view,
                               RecyclerView recyclerView, RecyclerView.State state) {
        // Both variants, and any unknown one, resolve to the same start and end values. A new
        // variant only changes the layout if it gets its own case here.
        int kind = variant;
        int left, end;
        // Every variant applies the same edge offsets.
        switch (kind) {
            case 0:
            default:
                left = startEdge;
                end = endEdge;
                break;
            case 1:
                left = startEdge;
                end = endEdge;
                break;
        }

        super.getItemOffsets(rect, view, recyclerView, state);

        int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
        int itemCount = state.getItemCount();
        int position = recyclerView.getChildAdapterPosition(view);
        // When the position is -1, the rect keeps whatever the superclass call set.
        if (position == -1) return;
        // A list of one item matches here first, so its single item gets both the start offset and
        // the end offset.
        if (position == 0) {
            // Only the start side uses startEdge. The end side uses endEdge when this item is also
            // the last one; the other sides copy the view's padding.
            rect.set(left, view.getPaddingTop(), position == itemCount - 1 ? end : view.getPaddingRight(), view.getPaddingBottom());
        } else if (itemCount > 0 && position == itemCount - 1) {
            // The itemCount check keeps an empty count from matching a position of -1 as the last
            // item.
            rect.set(view.getPaddingLeft(), view.getPaddingTop(), end, view.getPaddingBottom());
        } else {
            rect.set(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
        }
    }

    public ItemSpacingDecoration(int startEdge, int endEdge, int kind) {
        this.variant = kind;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }
}
