/*
 * Extends the swipe-to-refresh container with load-more paging for a ListView. setFooterView
 * inflates and attaches a footer, and dispatchTouchEvent watches each gesture. An upward drag of
 * at least touchSlop pixels, released while the list's last row is visible, turns loading on and
 * calls the OnLoadListener. setLoading shows or removes the footer and cancels a running pull-down
 * refresh when loading starts. setFooterView must be called before setLoading, which uses listView
 * and footerView without null checks.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 分页刷新控件：下拉刷新，上拉加载更多
 *
 */

public class RefreshLayout extends SwipeRefreshLayout {
    public ListView listView;
    public View footerView;

    /**
     * Raw screen Y of the last ACTION_DOWN; touchDownY minus lastTouchY is the upward drag
     * distance.
     */
    public int touchDownY;

    public int lastTouchY;

    /**
     * Stays 0 until setFooterView reads the system touch slop, so before that any drag that does
     * not move down passes the distance check.
     */
    public int touchSlop;

    public OnLoadListener loadListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getRawY();
                lastTouchY = touchDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastTouchY = (int) ev.getRawY();
                // During a move, an upward drag past the slop is passed straight on, so loading
                // only starts on ACTION_UP; below the slop the move falls through, but the same
                // test fails again and nothing happens.
                if (touchDownY - lastTouchY >= touchSlop) {
                    return super.dispatchTouchEvent(ev);
                }
                // falls through
            case MotionEvent.ACTION_UP:
                // 滑动距离需达到touchSlop才触发加载
                if (touchDownY - lastTouchY >= touchSlop && loadListener != null && isAtLastItem()) {
                    // Example: down at 800, up at 760, slop 16 gives 40 >= 16, so with the last
                    // row visible the footer shows and onLoad runs once for that release.
                    setLoading(true);
                    loadListener.onLoad();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置footerview加载的view
     */
    public void setFooterView(Context context, ListView listView, int footerviewLayoutId) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerView = LayoutInflater.from(context).inflate(footerviewLayoutId, null, false);
        listView.addFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        this.listView = listView;
    }

    /**
     * 设置加载状态
     *
     * @param loading 传true显示加载中，否则隐藏加载
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (this.isRefreshing()) {
                setRefreshing(false);
            }

            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
                // The adapter is now the header/footer wrapper whose count includes the footer, so
                // count - 1 scrolls the footer into view.
                listView.setSelection(listView.getAdapter().getCount() - 1);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }

        } else {
            // ListView wraps the adapter in HeaderViewListAdapter once a footer is added; in that
            // case the footer is removed, otherwise it is only hidden.
            if (listView.getAdapter() instanceof HeaderViewListAdapter) {
                listView.removeFooterView(footerView);
            } else {
                footerView.setVisibility(View.GONE);
            }

            touchDownY = 0;
            lastTouchY = 0;
        }

    }

    private boolean isAtLastItem() {
        // The wrapped adapter's count includes the footer: 20 items plus the footer give count 21,
        // so the row at position 20, the footer, must be the last visible one.
        return listView != null && listView.getAdapter() != null
                && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }

    /**
     * 设置加载监听
     */
    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface OnLoadListener {
        void onLoad();
    }

}
