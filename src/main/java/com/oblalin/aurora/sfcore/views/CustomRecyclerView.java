/*
 * A RecyclerView that runs the same AppUtils padding step in each constructor. While the list is
 * moving, it broadcasts a FlagSet through the MenuHoverHandler singleton that tells whether the
 * first item is fully visible. fling is declared final and only delegates to the superclass, so
 * subclasses cannot change fling handling.
 */
package com.oblalin.aurora.sfcore.views;

import app.core.ads.FlagSet;
import app.core.ads.MenuHoverHandler;
import util.AppUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
        AppUtils.applyRecyclerPadding(context,this);
    }

    /**
     * A change to the idle state sends nothing. For other states, a fully visible item at position
     * 0 emits isSelected true and isEnabled false. Any other position emits the reverse, including
     * -1 when no item is fully visible.
     */
    @Override
    public final void onScrollStateChanged(int state) {
        FlagSet event = new FlagSet();
        if (state != SCROLL_STATE_IDLE) {
            // The cast requires a LinearLayoutManager or a subclass of it to be set: any other
            // manager throws ClassCastException, and a missing one throws NullPointerException.
            int firstItemPos = ((LinearLayoutManager) this.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (firstItemPos == 0) {
                event.isSelected = true;
                event.isEnabled = false;
            } else {
                event.isSelected = false;
                event.isEnabled = true;
            }
            MenuHoverHandler.getInstance().emit(event);
        }
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.applyRecyclerPadding(context,this);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppUtils.applyRecyclerPadding(context,this);
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, velocityY);
    }
}
