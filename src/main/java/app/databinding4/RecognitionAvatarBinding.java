/*
 * Holds the views of a recognition item (an action button, a circular avatar, a name, a subtitle
 * and a title) and two nullable layout variables: a Picasso instance and a DelegateItem. A
 * concrete binding supplies the five views through the constructor and implements setImageRequest.
 * delegateItem has no setter declared here and is reached only as a public field.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class RecognitionAvatarBinding extends p_2 {

    @androidx.annotation.NonNull
    public final ImageButton actionButton;
    @androidx.annotation.NonNull
    public final CircleImageView avatarView;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold nameView;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular subtitleView;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold titleView;

    @Nullable
    public Picasso imageRequest;

    @Nullable
    public DelegateItem delegateItem;

    public RecognitionAvatarBinding(
            @Nullable Object component,
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull ImageButton actionButton,
            @androidx.annotation.NonNull CircleImageView avatarView,
            @androidx.annotation.NonNull CustomTextView_Semibold nameView,
            @androidx.annotation.NonNull CustomTextView_Regular subtitleView,
            @androidx.annotation.NonNull CustomTextView_Semibold titleView
    ) {
        // The base constructor receives the root view and component first, then the five views are
        // stored as final fields.
        super(rootView, 0, component);

        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setImageRequest(@Nullable Picasso imageRequest);


}
