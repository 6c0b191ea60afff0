/*
 * A pull-to-refresh layout that also starts a load-more when the user drags upward and releases
 * while its ListView shows its last row. dispatchTouchEvent records the Y at press and at each
 * move. On release, if the upward drag reached touchSlop and isAtLastItem holds, it calls
 * setLoading(true) and then onLoadListener.onLoad. setFooterView must run before setLoading, since
 * it supplies the list, the footer view and the slop. setLoading(false) removes or hides the
 * footer and clears the recorded positions.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {

    public ListView listView;
    public OnLoadListener onLoadListener;

    /**
     * Stays 0 until setFooterView runs, so before then any release that did not end below the
     * press point counts as a drag.
     */
    public int touchSlop;
    public int touchDownY;
    public int lastTouchY;
    public View footerView;

    public RefreshLayout(Context context) {
        this(context,null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) event.getRawY();
                lastTouchY = touchDownY;
                break;

            case MotionEvent.ACTION_UP:

                // Raw Y grows downward, so a positive difference means the finger moved up.
                boolean canAction3 = touchDownY - lastTouchY >= touchSlop && isAtLastItem();
                if (canAction3) {
                    if (onLoadListener != null) {
                        setLoading(true);
                        onLoadListener.onLoad();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                lastTouchY = (int) event.getRawY();
                boolean canAction2 = touchDownY - lastTouchY >= touchSlop;
                if (canAction2) {
                    return super.dispatchTouchEvent(event);
                }
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public void setFooterView(Context context,ListView listView, int layoutid) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerView = LayoutInflater.from(context).inflate(layoutid, null, false);
        listView.addFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        this.listView = listView;
    }

    /**
     * Once the list wraps its adapter, the count includes the footer. With 20 rows plus a footer,
     * the count is 21, so position 20, the footer, must be visible.
     */
    private boolean isAtLastItem() {
        return listView != null && listView.getAdapter() != null
                && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoading(boolean loading) {
        // Any running refresh spinner is stopped first. A removed footer is added back and the
        // list scrolls to its end; an existing footer is just shown.
        if (loading) {
            if(isRefreshing()){
                setRefreshing(false);
            }
            if(listView.getFooterViewsCount() == 0){
                listView.addFooterView(footerView);
                listView.setSelection(listView.getAdapter().getCount()-1);
            }else{
                footerView.setVisibility(VISIBLE);
            }

        } else {
            // After addFooterView, the ListView's adapter is a HeaderViewListAdapter, so the
            // footer is removed; otherwise it is only hidden. Clearing the Y values keeps an old
            // drag from firing another load.
            if(listView.getAdapter() instanceof HeaderViewListAdapter){
                listView.removeFooterView(footerView);
            }else{
                footerView.setVisibility(GONE);
            }
            touchDownY = 0;
            lastTouchY = 0;
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
