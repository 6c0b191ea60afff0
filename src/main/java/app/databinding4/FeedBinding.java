package app.databinding4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.PullRefreshLayout;

/**
 * Base for the feed screen. The header is a nested binding.
 */
public abstract class FeedBinding extends androidx.databinding.p_2 {

    public final PullRefreshLayout refreshLayout;
    public final ToastBindingBase header;
    public final RecyclerView recyclerView;
    public java.lang.Integer mCount;

    public FeedBinding(Object _bindingComponent, View _root,
        PullRefreshLayout refreshLayout
        , ToastBindingBase header
        , RecyclerView recyclerView
    ) {
        // One observable field is watched, unlike the other bases here that pass 0.
        super( _root, 1, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    /** The award confirmation toast included at the top (award_post_toast). */
    public ToastBindingBase getAwardToast() {
        return header;
    }

    /** The layout variable count, which the screens set to the brand colour. */
    public Integer getCount() {
        return mCount;
    }

    /** Stores the count and rebinds, so the refresh layout takes the new colour. */
    public void setCount(Integer count) {
        this.mCount = count;
        invalidateAll();
    }
}
