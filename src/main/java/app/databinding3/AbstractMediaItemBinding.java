/*
 * Abstract binding for one media list item. It holds six views that the subclass constructor
 * passes in, plus the mMedia and mClickListener variables with abstract setters for both. Three
 * getters return the play icon, container and thumbnail under other names. It keeps no dirty-flag
 * state of its own.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.model.home.model.media.MediaData;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class AbstractMediaItemBinding extends androidx.databinding.p_2 {
    public final RelativeLayout container;
    public final ImageView thumbnailImage;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold authorText;
    public final ImageView playIcon;
    /**
     * Both variables start as null, and nothing in this class assigns them.
     */
    public MediaData mMedia;
    public IRecyclerViewClickListener mClickListener;

    /**
     * Each view comes already resolved from the concrete subclass and is kept in a final field
     * without a null check.
     */
    public AbstractMediaItemBinding(Object _bindingComponent, View _root
        , RelativeLayout container, ImageView thumbnailImage, CustomTextView_Regular titleText
        , CustomTextView_Regular subtitleText, CustomTextView_Semibold authorText, ImageView playIcon
    ) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.playIcon = playIcon;
    }
        public abstract void setClickListener(IRecyclerViewClickListener ClickListener);

        public abstract void setMedia(MediaData media);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getVideoPlayButton() {
        return playIcon;
    }

    /**
     * Like getVideoPlayButton, this returns the same view object that is held in the field, under
     * a second name.
     */
    public RelativeLayout getImageLayout() {
        return container;
    }

    public ImageView getImg() {
        return thumbnailImage;
    }
}
