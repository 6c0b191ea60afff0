package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.p_2;

import app.databinding4.ButtonStateBinding;
import app.recognition.hub2.RecognitionComposeViewModel;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.commons.views.ObservableWebView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;

public abstract class RecognitionHubListBinding extends p_2 {

    public static final int layoutVersion = 0;

    public final PullRefreshLayout refreshLayout;
    public final ButtonStateBinding includedLayout;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final ObservableWebView webView;

    public RecognitionComposeViewModel itemModel;
    public IActivityListCallback callback;
    /**
     * Boxed so it can be null before a position is chosen; expressions unboxing it must handle
     * null.
     */
    public Integer selectedPosition;

    public RecognitionHubListBinding(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout, ButtonStateBinding includedLayout, RecyclerView recyclerView, View emptyView, ObservableWebView webView) {
        // Three observable fields are reserved; each needs its own local field id in the subclass.
        super(_root, 3, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.webView = webView;
    }

    public abstract void setCallback(IActivityListCallback callback);

    public abstract void setItemModel(RecognitionComposeViewModel itemModel);

    /** Inflates the recognition hub activity layout this binding belongs to. */
    public static RecognitionHubListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (RecognitionHubListBinding) p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.recognition_hub_activity, parent, attachToParent, null);
    }

    /**
     * The brand colour the layout gives the pull-to-refresh spinner and the error layout's button;
     * the implementation reads it from selectedPosition.
     */
    public Integer getBrandColor() {
        return selectedPosition;
    }

    public void setBrandColor(Integer brandColor) {
        this.selectedPosition = brandColor;
        invalidateAll();
    }

    /** The shimmer shown while the first page loads. */
    public View getActivityLoader() {
        return emptyView;
    }

    /** The included error layout, shown when there is nothing to list. */
    public View getPlaceholder() {
        return includedLayout.getRoot();
    }
}
