/*
 * Abstract binding that keeps seven final view references, each assigned once in the constructor
 * after the root, 0 and the component go to the superclass. It also has a public, mutable
 * UploadItem field, and getProgressLayout() returns the progressOverlay view under a second name.
 */
package app.databinding3;

import com.oblalin.aurora.zeus.model.feed.UploadItem;

public abstract class FeedImageItemBinding extends androidx.databinding.p_2 {

    public final com.google.android.material.imageview.ShapeableImageView thumbnailView;
    public final android.widget.ImageView iconView;
    public final android.widget.FrameLayout imageContainer;
    public final android.widget.ImageView imageView;
    public final com.oblalin.aurora.zeus.views.progress.CircularProgressBar progressBar;
    public final android.view.View progressOverlay;
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * Public and not final, unlike the views, so it can be replaced after construction; it starts
     * null, and nothing in this class sets it.
     */
    public UploadItem mUploadItem;

    public FeedImageItemBinding(Object _bindingComponent, android.view.View _root
        , com.google.android.material.imageview.ShapeableImageView thumbnailView
        , android.widget.ImageView iconView
        , android.widget.FrameLayout imageContainer
        , android.widget.ImageView imageView
        , com.oblalin.aurora.zeus.views.progress.CircularProgressBar progressBar
        , android.view.View progressOverlay
        , androidx.constraintlayout.widget.ConstraintLayout rootContainer
    ) {
        super(_root, 0, _bindingComponent);
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.progressOverlay = progressOverlay;
        this.rootContainer = rootContainer;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public android.view.View getProgressLayout() {
        // Returns the same object held in progressOverlay, with no lookup or copy.
        return progressOverlay;
    }
}
