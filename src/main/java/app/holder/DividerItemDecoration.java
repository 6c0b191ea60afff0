/*
 * Paints a divider drawable below every child currently attached to a RecyclerView. The
 * constructor loads the drawable once with the context's theme, and c moves its bounds from child
 * to child and draws it on each pass.
 */
package app.holder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x0_2;

import com.simpplr.cb.arcfield.R;

public final class DividerItemDecoration extends x0_2 {
    /**
     * All rows share this one drawable, and its bounds are reset before each draw, so setBounds
     * must stay directly ahead of draw.
     */
    public final Drawable mDivider;

    public final int orientation;

    @Override
    public void c(Canvas c, RecyclerView parent) {
        Drawable divider = mDivider;
        // Case 0 and every other orientation run the same steps, so the divider always lies along
        // the bottom edge of each child.
        switch (orientation) {
            default:
                // The line spans the parent's width inside its left and right padding: a width of
                // 1080 with paddings of 16 and 24 gives 16 to 1056.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // The divider starts below the child's bottom margin; a bottom of 200, a
                    // margin of 8 and an intrinsic height of 2 give 208 to 210.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                break;
            case 0:
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();

                childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                break;
        }
    }

    public DividerItemDecoration(Context context, int orientation) {
        super();
        this.orientation = orientation;
        switch (this.orientation) {
            case 1:
                mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.recycler_decorator, context.getTheme());
                break;
            default:
                mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.recycler_decorator, context.getTheme());
        }
    }
}
