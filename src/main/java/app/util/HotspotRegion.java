/*
 * Describes one button shown behind a swiped row: its label, fill colour and click listener, plus
 * the rectangle and row position written each time it is drawn.
 */
package app.util;

import android.graphics.RectF;

import app.core.EventBusHolder;

import com.oblalin.aurora.sfcore.utils.SwipeHelper$UnderlayButtonClickListener;

public final class HotspotRegion {
    public final int color;
    public final SwipeHelper$UnderlayButtonClickListener listener;
    public int pageIndex;
    public final String text;
    public RectF bounds;

    public HotspotRegion(String str, int n, EventBusHolder eventBusHolder) {
        text = str;
        color = n;
        listener = eventBusHolder;
    }
}
