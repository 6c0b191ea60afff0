/*
 * Holds the views of a feed card for an uploaded file, along with its FileUploadState. The
 * constructor stores seven views in final fields. Four getters return some of them under other
 * names: getImageViewDelete returns the FrameLayout imageContainer, and getProgressLayout returns
 * overlayView.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.views.progress.CircularProgressBar;

public abstract class FeedCardBinding extends p_2 {


    public final View overlayView;
    public final FrameLayout imageContainer;
    public final CircularProgressBar progressBar;
    public final ShapeableImageView avatarImage;
    public final ImageView iconImage;
    public final ImageView playIcon;
    public final ConstraintLayout cardLayout;

    /**
     * Public and mutable, with no setter in this class; nothing shown here reads it.
     */
    public FileUploadState feedItem;

    /**
     * Parameter order differs from field declaration order, so callers must follow this signature.
     * iconImage and playIcon are both ImageView, so swapping them would still compile.
     */
    public FeedCardBinding(
            Object _bindingComponent,
            View _root,
            ShapeableImageView avatarImage,
            ImageView iconImage,
            FrameLayout imageContainer,
            ImageView playIcon,
            CircularProgressBar progressBar,
            View overlayView,
            ConstraintLayout cardLayout
    ) {
        super(_root, 0, _bindingComponent);
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.imageContainer = imageContainer;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
        this.cardLayout = cardLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getImageViewDelete() {
        return imageContainer;
    }

    public ImageView getImageViewRetry() {
        // Returns playIcon, the second ImageView argument.
        return playIcon;
    }

    public CircularProgressBar getProgressIndicator() {
        // Returns the CircularProgressBar stored as progressBar.
        return progressBar;
    }

    public View getProgressLayout() {
        return overlayView;
    }
}
