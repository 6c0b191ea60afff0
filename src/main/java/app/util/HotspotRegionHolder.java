/*
 * Draws action buttons behind RecyclerView rows as they are swiped and tracks which row is open.
 * While a row is swiped left, f reuses or builds the button list for its position in
 * buttonsByPosition, scales the offset to the buttons' total width, paints each button right to
 * left and records its bounds. When h receives a holder, the previously open row is queued in
 * pendingRemovals, the button cache is emptied, swipeWidth is recomputed from the button count,
 * and the queued rows are redrawn.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.appcompat.widget.f2_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.e0_2;

import app.core.EventBusHolder;
import app.feed.adapter.AttachedFilesRecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeGestureListener;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class HotspotRegionHolder extends d0_2 {
    public static final int buttonWidth = AppUtils.densityScaleDp(107.0f);
    public List buttons;
    public final HashMap buttonsByPosition;
    public final GestureDetector gestureDetector;
    public final UniqueIntegerList pendingRemovals;
    public final RecyclerView recyclerView;
    /**
     * Position of the open row; the initial -1 means none, and processPendingRemovals skips it.
     */
    public int swipedPosition = -1;
    public float swipeWidth = 0.5f;

    public HotspotRegionHolder(Context context, CustomRecyclerView customRecyclerView) {
        MultiModeGestureListener multiModeGestureListener = new MultiModeGestureListener(this, 1);
        f2_2 touchListener = new f2_2(this, 4);
        recyclerView = customRecyclerView;
        buttons = new ArrayList();
        gestureDetector = new GestureDetector(context, multiModeGestureListener);
        customRecyclerView.setOnTouchListener(touchListener);
        buttonsByPosition = new HashMap();
        pendingRemovals = new UniqueIntegerList(0);
        new e0_2(this).d(customRecyclerView);
    }

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView2, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean active) {
        HotspotRegion hotspotRegion;
        int position = viewHolder.getLayoutPosition();
        // A negative position is stored and the method returns without calling super.f, so nothing
        // is drawn for that holder.
        if (position < 0) {
            swipedPosition = position;
            return;
        }
        if (actionState == 1 && dx < 0.0f) {
            List arrayList = new ArrayList();
            HashMap hashMap = buttonsByPosition;
            if (!hashMap.containsKey(position)) {
                // The cast means a button list can only be built when this holder is an
                // AttachedFilesRecyclerView, which supplies the single button, labelled from
                // common_remove in the warning3 colour.
                AttachedFilesRecyclerView attachedFilesRecyclerView = (AttachedFilesRecyclerView) this;
                arrayList.add(new HotspotRegion(attachedFilesRecyclerView.activity.getResources().getString(R.string.common_remove), attachedFilesRecyclerView.activity.getColor(R.color.warning3), new EventBusHolder(attachedFilesRecyclerView)));
                hashMap.put(position, arrayList);
            } else {
                arrayList = (List) hashMap.get(position);
            }
            // Scales the raw offset so a swipe across the whole row reveals exactly count ×
            // buttonWidth. Example: row 1080 px, one 321 px button, dx -540 gives -540 × 321 /
            // 1080 = -160.5.
            dx = (dx * ((float) arrayList.size()) * ((float) buttonWidth)) / ((float) viewHolder.itemView.getWidth());
            View view = viewHolder.itemView;
            float right = (float) view.getRight();
            // Each button gets an equal share of the revealed strip; dx is negative, hence the
            // sign flip.
            float size = (-1.0f * dx) / ((float) arrayList.size());
            // Buttons are laid out right to left behind the swiped row
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                hotspotRegion = (HotspotRegion) it.next();
                float left = right - size;
                RectF rectF = new RectF(left, (float) view.getTop(), right, (float) view.getBottom());
                String str = hotspotRegion.text;
                Paint paint = new Paint();
                paint.setColor(hotspotRegion.color);
                canvas.drawRect(rectF, paint);
                paint.setColor(-1);
                paint.setTextSize(AppUtils.densityScaleDp(15.0f));
                Rect rect = new Rect();
                float height = rectF.height();
                float width = rectF.width();
                paint.setTextAlign(Paint.Align.LEFT);
                paint.getTextBounds(str, 0, str.length(), rect);
                // Centres the label: half the spare width and height inside the rectangle,
                // corrected by the text bounds' left and bottom, which are measured from the
                // baseline origin.
                canvas.drawText(str, rectF.left + (((width / 2.0f) - (((float) rect.width()) / 2.0f)) - ((float) rect.left)), rectF.top + (((height / 2.0f) + (((float) rect.height()) / 2.0f)) - ((float) rect.bottom)), paint);
                hotspotRegion.bounds = rectF;
                hotspotRegion.pageIndex = position;
                right = left;
            }
        }
        // The scaled dx, not the raw one, is passed on, so the value handed to super.f matches the
        // strip just drawn.
        super.f(canvas, recyclerView2, viewHolder, dx, dy, actionState, active);
    }

    @Override
    public final float d(float f) {
        return f * 5.0f;
    }

    @Override
    public final float b(float f) {
        return f * 0.1f;
    }

    @Override
    public final float c() {
        return swipeWidth;
    }

    /**
     * Drains the queue, asking the adapter to rebind each queued row; -1 entries are dropped, and
     * an adapter must be set. Example: queue [-1, 3] notifies only item 3.
     */
    public final synchronized void processPendingRemovals() {
        while (!pendingRemovals.isEmpty()) {
            int intValue = ((Integer) pendingRemovals.poll()).intValue();
            if (intValue > -1) {
                recyclerView.getAdapter().notifyItemChanged(intValue);
            }
        }
    }

    @Override
    public final void h(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getLayoutPosition();
        int i = swipedPosition;
        if (i != position) {
            // UniqueIntegerList ignores a position already queued, so a row is notified at most
            // once per drain.
            pendingRemovals.add(Integer.valueOf(i));
        }
        swipedPosition = position;
        HashMap hashMap = buttonsByPosition;
        if (hashMap.containsKey(swipedPosition)) {
            buttons = (List) hashMap.get(swipedPosition);
        } else {
            // With no cached buttons for the new row, the current list is emptied in place, giving
            // a swipeWidth of 0.
            buttons.clear();
        }
        // Clearing the cache makes f rebuild button lists, and their bounds, on the next swipe.
        hashMap.clear();
        // Example: one button of 321 px gives 0.5 × 321 × 1 = 160.5.
        swipeWidth = 0.5f * ((float) buttonWidth) * ((float) buttons.size());
        processPendingRemovals();
    }

    @Override
    public final void g() {
    }
}
