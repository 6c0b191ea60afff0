/*
 * Draws labelled buttons behind a RecyclerView row being swiped left and tracks which row was
 * swiped. The constructor attaches itself to the list as an ItemTouchHelper callback and installs
 * a touch listener. While a row is swiped, f builds that row's buttons once and caches them by
 * position, then scales the swipe offset to the buttons' width and paints each button. h makes a
 * row the swiped one, keeps its buttons, clears the cache and queues the previously swiped row for
 * a redraw. drainPendingRemovals performs that redraw.
 */
package app.util2;

import attachedfiles.PagingHelper;
import app.util.UniqueIntegerList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.appcompat.widget.f2_2;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeGestureListener;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.commons.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import media.loader.AttachmentSwipeHandler;
import util.AppUtils;

public abstract class ZeusHotspotRegionHolder extends d0_2 {
    /**
     * Width of one button, 107 dp converted to pixels once at class load.
     */
    public static final int buttonWidth = AppUtils.dpToPxInt(107.0f);
    public final RecyclerView recyclerView;
    public final GestureDetector gestureDetector;
    public final HashMap buttonsByPosition;
    public final UniqueIntegerList pendingRemovals;
    public List underlayButtons;
    public int swipedPosition;
    public float swipeWidth;

    public ZeusHotspotRegionHolder(Context context, CustomRecyclerView recyclerView) {
        super();
        // -1 marks no swiped row; drainPendingRemovals skips it when it is queued.
        this.swipedPosition = -1;
        this.swipeWidth = 0.5F;
        MultiModeGestureListener listener = new MultiModeGestureListener(this, 4);
        f2_2 touchListener = new f2_2(this, 7);
        this.recyclerView = recyclerView;
        this.underlayButtons = (List) (new ArrayList());
        this.gestureDetector = new GestureDetector(context, listener);
        recyclerView.setOnTouchListener(touchListener);
        this.buttonsByPosition = new HashMap();
        this.pendingRemovals = new UniqueIntegerList(1);
        (new ItemTouchHelper((ItemTouchHelper.Callback) this)).attachToRecyclerView(this.recyclerView);
    }

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getLayoutPosition();
        // A negative layout position is stored and the method returns before super, so nothing is
        // drawn for that row.
        if (position < 0) {
            this.swipedPosition = position;
            return;
        }
        // Only a leftward swipe (dX < 0) draws buttons; other states reach super with dX
        // unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            ArrayList buffer = new ArrayList();
            List buttons = (List) buffer;
            HashMap buttonMap = this.buttonsByPosition;
            // Buttons are built once per position and reused on later draws
            if (!buttonMap.containsKey(position)) {
                // Assumes this is the attached-files PagingHelper; any other subclass throws
                // ClassCastException here.
                PagingHelper swipeHelper = (PagingHelper) this;
                AttachedFiles_Activity activity = swipeHelper.activity;
                buffer.add(new ZeusHotspotRegion(activity.getResources().getString(R.string.common_remove),
                        activity.getColor(R.color.warning3), new AttachmentSwipeHandler(swipeHelper)));
                buttonMap.put(position, buttons);
            } else {
                buttons = (List) buttonMap.get(position);
            }

            // Scales the offset to the buttons' total width. With one button 107 px wide, dX -500
            // and a 1000 px row, -500 × 107 / 1000 gives -53.5, so the row slides 53.5 px.
            float buttonWidthWithoutPadding = buttons.size() * dX * (float) buttonWidth;

            View itemView = viewHolder.itemView;
            dX = buttonWidthWithoutPadding / (float) itemView.getWidth();
            float right = (float) itemView.getRight();
            float singleButtonWidth = -1.0F * dX / buttons.size();

            // Buttons are laid right to left from the row's right edge; right becomes each
            // button's left for the next.
            for (ZeusHotspotRegion button : (List<ZeusHotspotRegion>) buttons) {
                float left = right - singleButtonWidth;
                RectF region = new RectF(left, (float) itemView.getTop(), right, (float) itemView.getBottom());
                Paint paint = new Paint();
                paint.setColor(button.color);
                canvas.drawRect(region, paint);
                paint.setColor(-1);
                paint.setTextSize(AppUtils.dpToPxInt(15.0F));
                Rect bounds = new Rect();
                float regionHeight = region.height();
                float regionWidth = region.width();
                Paint.Align align = Paint.Align.LEFT;
                paint.setTextAlign(align);
                String label = button.text;
                paint.getTextBounds(label, 0, label.length(), bounds);
                // Centres the label: half the region width minus half the text width, less
                // bounds.left for the glyph offset. textY does the same vertically against
                // bounds.bottom.
                float textX = regionWidth / 2.0F - (float) bounds.width() / 2.0F - (float) bounds.left;
                float textY = regionHeight / 2.0F + (float) bounds.height() / 2.0F - (float) bounds.bottom;
                canvas.drawText(label, region.left + textX, region.top + textY, paint);
                button.bounds = region;
                button.position = position;
                right = left;
            }
        }

        // super receives the scaled dX, so the row moves only as far as its buttons reach.
        super.f(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getLayoutPosition();
        // A row other than the last swiped one queues the old position for a redraw. This includes
        // -1 on the first call, which the drain skips.
        if (this.swipedPosition != position) {
            this.pendingRemovals.add(Integer.valueOf(this.swipedPosition));
        }

        this.swipedPosition = position;
        HashMap buttonMap = this.buttonsByPosition;
        // The row's cached buttons become underlayButtons. Clearing the map afterwards drops the
        // cache but not this list, so the next draw rebuilds buttons.
        if (buttonMap.containsKey(this.swipedPosition)) {
            this.underlayButtons = (List) buttonMap.get(this.swipedPosition);
        } else {
            this.underlayButtons.clear();
        }

        buttonMap.clear();
        // Half the buttons' total width: one 107 px button gives 53.5, which c returns.
        this.swipeWidth = (float) this.underlayButtons.size() * 0.5F * (float) buttonWidth;
        this.drainPendingRemovals();
    }

    @Override
    public final float c() {
        // Before any call to h this is the constructor's 0.5.
        return swipeWidth;
    }

    @Override
    public final float d(float defaultValue) {
        return 5.0F * defaultValue;
    }

    @Override
    public final float b(float defaultValue) {
        return 0.1F * defaultValue;
    }

    public final synchronized void drainPendingRemovals() {
        while (!this.pendingRemovals.isEmpty()) {
            int index = (Integer) this.pendingRemovals.poll();
            // Negative entries are dropped; each valid row gets notifyItemChanged, so it is
            // rebound and redrawn.
            if (index > -1) {
                recyclerView.getAdapter().notifyItemChanged(index);
            }
        }

    }
}
