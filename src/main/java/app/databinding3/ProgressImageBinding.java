package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;
import app.awareness2.AwarenessViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base binding for a view with a title, an image, a progress bar and a subtitle, driven by an
 * AwarenessViewModel.
 */
public abstract class ProgressImageBinding extends p_2 {
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RelativeLayout contentLayout;
    @Nullable
    public AwarenessViewModel viewModel;

    public ProgressImageBinding(Object  dataBindingComponent, View root,
                               CustomTextView_Semibold titleText, ImageView imageView,
                                ProgressBar progressBar, RelativeLayout contentLayout,
                                CustomTextView_Regular subtitleText) {
        // One local observable field is tracked. The constructor takes subtitleText as its last
        // argument, after contentLayout, so callers must keep that order.
        super(root, 1, dataBindingComponent);
        this.titleText = titleText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable AwarenessViewModel viewModel);

    /** The loading sheet's root container, which swallows taps so they do not reach the overlay. */
    public RelativeLayout getLoaderContainer() {
        return contentLayout;
    }

    /** The sheet's root, where the error view of a failed submit is shown. */
    public RelativeLayout getRootView() {
        return contentLayout;
    }

    /** The message line (binding_2), which carries the submit error text. */
    public CustomTextView_Regular getTvError() {
        return subtitleText;
    }

    /** The sheet's retry action (the semibold text, binding_3). */
    public CustomTextView_Semibold getBtnTryAgain() {
        return titleText;
    }

    /** The loading sheet's submit action (id btnSubmit), which sends the chosen answers. */
    public CustomTextView_Semibold getBtnSubmit() {
        return (CustomTextView_Semibold) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.btnSubmit);
    }
}
