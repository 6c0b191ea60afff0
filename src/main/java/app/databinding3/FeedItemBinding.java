/*
 * Holds the views of an upload row and a nullable UploadItem for it; the constructor stores each
 * view it is given, and getProgressLayout returns the view passed in as separatorView.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.model.feed.UploadItem;
import com.oblalin.aurora.zeus.views.progress.CircularProgressBar;

public abstract class FeedItemBinding extends p_2 {

    public final CustomTextView_Regular captionView;
    public final Group captionGroup;
    public final View dividerView;
    public final Group groupLayout;
    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final CircularProgressBar progressView;

    public final ImageView playIconView;
    /**
     * The constructor does not assign this field, so it stays null until set from outside.
     */
    @Nullable
    public UploadItem viewModel;

    /**
     * Parameter names differ from the fields they fill: loadingView goes to progressView,
     * separatorView to dividerView, parentGroup to groupLayout and captionLayout to captionGroup.
     */
    public FeedItemBinding(Object  bindingComponent, View root, ImageView leftIcon,
                           ImageView rightIcon, ImageView playIconView, CircularProgressBar loadingView,
                           View separatorView, Group parentGroup, CustomTextView_Regular captionView,
                           Group captionLayout) {
        super(root, 0, bindingComponent);
        this.leftIconView = leftIcon;
        this.rightIconView = rightIcon;
        this.playIconView = playIconView;
        this.progressView = loadingView;
        this.dividerView = separatorView;
        this.groupLayout = parentGroup;
        this.captionView = captionView;
        this.captionGroup = captionLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getProgressLayout() {
        return dividerView;
    }
}
