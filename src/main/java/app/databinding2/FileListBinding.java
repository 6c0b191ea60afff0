/*
 * Abstract binding base for a list screen with pull-to-refresh, a recycler view and toast, empty,
 * loading and error includes; a subclass supplies the views and implements setViewModel. Besides
 * holding views, it stores a brand colour and pushes it into the refresh spinner, and it offers a
 * static inflate that returns the binding for the recognition_hub_dashboard layout.
 */
package app.databinding2;

import android.view.View;

import app.recognition.hub2.RecognitionComposeViewModel;
import app.databinding4.ThreeButtonBarBinding;
import app.databinding4.TextPairBinding;
import app.databinding4.ToastBindingBase;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;

public abstract class FileListBinding extends androidx.databinding.p_2 {

    public static final int DEFAULT_VALUE;

    public final PullRefreshLayout refreshLayout;
    public final ToastBindingBase awardPostToastBinding;
    /** The empty / no-internet view (include id emptyView). */
    public final RecognitionEmptyViewBinding emptyView;
    public final TextPairBinding loadingView;
    public final CustomRecyclerView recyclerView;
    public final ThreeButtonBarBinding errorView;

    public Integer pageIndex;
    /** The brand colour the screen sets; the pull-to-refresh spinner is drawn in it. */
    public Integer mBrandColor;
    public RecognitionComposeViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FileListBinding(Object _bindingComponent, View _root
            , PullRefreshLayout refreshLayoutLayout
            , ToastBindingBase emptyViewLayout
            , TextPairBinding loadingViewLayout
            , CustomRecyclerView recyclerViewRecyclerView
            , ThreeButtonBarBinding errorViewLayout) {
        super(_root, 7, _bindingComponent);
        this.refreshLayout = refreshLayoutLayout;
        this.awardPostToastBinding = emptyViewLayout;
        // Unlike the other includes, the empty view is not passed in but bound here by looking up
        // R.id.emptyView under the root.
        this.emptyView = RecognitionEmptyViewBinding.bind(_root.findViewById(com.simpplr.cb.arcfield.R.id.emptyView));
        this.loadingView = loadingViewLayout;
        this.recyclerView = recyclerViewRecyclerView;
        this.errorView = errorViewLayout;
    }

    public abstract void setViewModel(RecognitionComposeViewModel viewModel);

    /** Inflates the layout this binding belongs to. */
    public static FileListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding created for recognition_hub_dashboard
        // is not a FileListBinding; parent and attachToParent are passed through unchanged.
        return (FileListBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.recognition_hub_dashboard, parent, attachToParent, null);
    }

    /** The included toast (award_post_toast, include id awardPostToast, slot 3). */
    public ToastBindingBase getAwardPostToast() {
        return awardPostToastBinding;
    }

    /** The included common_error_layout. */
    public TextPairBinding getErrorLayout() {
        return loadingView;
    }

    /** The same include under the name the recognition dashboard uses. */
    public ToastBindingBase getAwardToast() {
        // Returns the same object as getAwardPostToast.
        return awardPostToastBinding;
    }

    public Integer getBrandColor() {
        return mBrandColor;
    }

    public void setBrandColor(Integer brandColor) {
        // A null colour is stored but not applied, so the spinner keeps whatever colours it last
        // had; for example setBrandColor(null) after a red colour leaves it red.
        this.mBrandColor = brandColor;
        if (brandColor != null) {
            refreshLayout.setColorSchemeColors(brandColor);
        }
    }
}
