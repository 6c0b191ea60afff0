/*
 * Abstract binding for a media row: a root RelativeLayout holding a thumbnail, duration, subtitle,
 * title and play icon, plus mediaData and listener variables. Only setListener is left to
 * subclasses; mediaData has no setter here and is assigned directly. Three getters return existing
 * views under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.model.home.model.media.MediaData;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class MediaItemBinding2 extends androidx.databinding.p_2 {
    public final RelativeLayout rootLayout;
    public final ImageView thumbnailImage;
    public final CustomTextView_Regular durationText;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;
    public final ImageView playIcon;
    public MediaData mediaData;

    public IRecyclerViewClickListener listener;

    /**
     * Arguments map in declaration order; of the two CustomTextView_Regular arguments, the first
     * is durationText and the second subtitleText.
     */
    public MediaItemBinding2(Object obj, View view, RelativeLayout relativeLayout, ImageView imageView, CustomTextView_Regular customTextView_Regular, CustomTextView_Regular customTextView_Regular2, CustomTextView_Semibold customTextView_Semibold, ImageView imageView2) {
        super(view, 0, obj);
        this.rootLayout = relativeLayout;
        this.thumbnailImage = imageView;
        this.durationText = customTextView_Regular;
        this.subtitleText = customTextView_Regular2;
        this.titleText = customTextView_Semibold;
        this.playIcon = imageView2;
    }


    public abstract void setListener(IRecyclerViewClickListener listener);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getVideoPlayButton() {
        return playIcon;
    }

    /**
     * Returns the whole row's root layout, not a container around the thumbnail.
     */
    public RelativeLayout getImageLayout() {
        return rootLayout;
    }

    public ImageView getImg() {
        return thumbnailImage;
    }
}
