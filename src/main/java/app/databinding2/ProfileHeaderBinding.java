/*
 * Abstract binding base that holds the views of a profile header, a cover image, a circular
 * avatar, a container and name and title text, as passed by a subclass constructor, and exposes
 * the avatar under a second getter name.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ProfileHeaderBinding extends androidx.databinding.p_2 {
	public final SimpplrImageView coverImage;

	public final CircleImageView avatarImage;

	public final RelativeLayout headerContainer;

	public final CustomTextView_Semibold nameText;

	public final CustomTextView_Semibold titleText;

	public ProfileHeaderBinding(Object _bindingComponent, View _root
                                   , SimpplrImageView simpplrImageViewCoverHeader
                                   , CircleImageView imageViewAvatarHeader
                                   , RelativeLayout linearLayoutHeader
                                   , CustomTextView_Semibold textViewName
                                   , CustomTextView_Semibold textViewTitle) {
		super(_root, 0, _bindingComponent);
		this.coverImage = simpplrImageViewCoverHeader;
		this.avatarImage = imageViewAvatarHeader;
		this.headerContainer = linearLayoutHeader;
		this.nameText = textViewName;
		this.titleText = textViewTitle;
	}

    /** Views under their layout ids, the names the screens use for them. */
    public CircleImageView getImageView() {
        // Returns the same view as the avatarImage field, so callers using either name reach one
        // object.
        return avatarImage;
    }
}
