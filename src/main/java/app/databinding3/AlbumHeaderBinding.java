/*
 * Holds typed references to the views of an album header row: an image, a title, a subtitle, a
 * detail text and a ConstraintLayout, all passed to the constructor and fixed after that.
 * getContainer hands that layout to callers.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class AlbumHeaderBinding extends androidx.databinding.p_2 {
    public final SimpplrImageView image;
    public final CustomTextView_Regular detailText;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final ConstraintLayout root;
    /**
     * The ConstraintLayout argument root1 becomes the root field, while the plain root view is
     * passed only to the superclass.
     */
    public AlbumHeaderBinding(Object component, View root
        , SimpplrImageView image, ConstraintLayout root1, CustomTextView_Semibold titleText
        , CustomTextView_Regular detailText, CustomTextView_Regular subtitleText
    ) {
        super(root, 0, component);
        this.image = image;
        this.root = root1;
        this.titleText = titleText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
    }

    /** The row's container (the root ConstraintLayout), the tap target of the search rows. */
    public ConstraintLayout getContainer() {
        return root;
    }
}
