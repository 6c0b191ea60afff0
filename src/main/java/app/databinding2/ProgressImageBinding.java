/*
 * Holds an upload preview's three images, circular progress bar, overlay, label and two constraint
 * Groups, plus a FileUploadState model field. The getters give three of those views under their
 * layout-id names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.views.progress.CircularProgressBar;

public abstract class ProgressImageBinding extends p_2 {

    /**
     * Public and without a setter in this class; it is null until assigned.
     */
    public FileUploadState model;

    public final ImageView avatarView;
    public final ImageView badgeView;
    public final ImageView iconView;
    public final CircularProgressBar progressBar;
    public final View overlay;
    public final Group loadingGroup;
    public final CustomTextView_Regular labelView;
    public final Group emptyGroup;

    /**
     * The three ImageViews come first and share a type, so their order has to match the subclass
     * exactly.
     */
    public ProgressImageBinding(Object bindingComponent, View root, ImageView avatarView, ImageView badgeView, ImageView iconView, CircularProgressBar progressBar, View overlay, Group loadingGroup, CustomTextView_Regular labelView, Group emptyGroup) {
        super(root, 0, bindingComponent);
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.loadingGroup = loadingGroup;
        this.labelView = labelView;
        this.emptyGroup = emptyGroup;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getProgressLayout() {
        // Backed by the overlay view.
        return overlay;
    }

    public Group getRetryLayout() {
        // Backed by loadingGroup; emptyGroup is the group behind getUploadingLayout.
        return loadingGroup;
    }

    public Group getUploadingLayout() {
        return emptyGroup;
    }
}
