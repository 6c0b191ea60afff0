/*
 * One swipe button behind a list row: its label, fill colour and click listener.
 */
package app.util2;

import android.graphics.RectF;

import com.oblalin.aurora.sfcore.utils.SwipeHelper$UnderlayButtonClickListener;

import media.loader.AttachmentSwipeHandler;

public final class ZeusHotspotRegion {
    public final String text;
    public final int color;
    public final SwipeHelper$UnderlayButtonClickListener listener;
    /**
     * Null and 0 until the holder draws the button, then its last drawn area and row.
     */
    public RectF bounds;
    public int position;

    public ZeusHotspotRegion(String label,
                             int color, AttachmentSwipeHandler listener) {
        this.text = label;
        this.color = color;
        this.listener = listener;
    }
}
