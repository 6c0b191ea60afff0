/*
 * Abstract base holding five view references: an image view, a circular picture, the layout around
 * it and two semibold text views. It declares no bindable variables, so a subclass only maps these
 * views and sets them up.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract  class ProfileDrawerBaseBinding extends p_2 {

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final CircleImageView profilePicImage;

    @NonNull
    public final RelativeLayout profilePicLayout;

    @NonNull
    public final CustomTextView_Semibold userName;

    @NonNull
    public final CustomTextView_Semibold viewProfile;

    public ProfileDrawerBaseBinding(
            Object _bindingComponent,
            View _root,
            ImageView profileImage,
            CircleImageView profilePicImage,
            RelativeLayout profilePicLayout,
            CustomTextView_Semibold userName,
            CustomTextView_Semibold viewProfile
    ) {
        super(_root, 0, _bindingComponent);
        this.profileImage = profileImage;
        this.profilePicImage = profilePicImage;
        this.profilePicLayout = profilePicLayout;
        this.userName = userName;
        this.viewProfile = viewProfile;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CircleImageView getImageView() {
        // Returns profilePicImage, the circular picture; in ProfileDrawerBinding that view comes
        // from the layout id imageView.
        return profilePicImage;
    }
}
