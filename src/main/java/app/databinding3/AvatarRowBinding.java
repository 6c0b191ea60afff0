/*
 * Abstract data-binding holder that keeps a semibold name, two circular avatar images and their
 * RelativeLayout as final fields, plus a ContentDetailViewModel slot set through an abstract
 * setter.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;

public abstract class AvatarRowBinding extends androidx.databinding.p_2 {

    public ContentDetailViewModel viewModel;
    public final CustomTextView_Semibold nameText;
    public final CircleImageView primaryAvatar;
    public final CircleImageView secondaryAvatar;
    public final RelativeLayout avatarContainer;

    public AvatarRowBinding(Object bindingComponent, View root
            , CustomTextView_Semibold nameText, CircleImageView primaryAvatar
            , CircleImageView secondaryAvatar, RelativeLayout avatarContainer) {
        super(root, 4, bindingComponent);
        this.nameText = nameText;
        this.primaryAvatar = primaryAvatar;
        this.secondaryAvatar = secondaryAvatar;
        this.avatarContainer = avatarContainer;
    }

    /**
     * Implemented by concrete subclasses; because viewModel is also a public field, code that
     * writes it directly bypasses whatever this setter does.
     */
    public abstract void setViewModel(ContentDetailViewModel viewModel);

}
