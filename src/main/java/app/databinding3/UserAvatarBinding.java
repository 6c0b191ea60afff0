/*
 * Holds the views of a user row (badge, avatar, status icon and name) and its variables: the user
 * item, a Picasso instance and a mention click listener. Subclasses implement setUser and
 * setImage; mMentionListener has no abstract setter here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import app.people9.ListOfItem;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.MentionClickListener;

public abstract class UserAvatarBinding extends androidx.databinding.p_2 {
    public ListOfItem mUser;
    public com.squareup.picasso.Picasso mImage;
    public MentionClickListener mMentionListener;
    public final ImageView badge;
    public final CircleImageView avatar;
    public final ImageView status;
    public final CustomTextView_Semibold nameView;

    public UserAvatarBinding(Object _bindingComponent, View _root, ImageView badge, CircleImageView avatar,
                      ImageView status, CustomTextView_Semibold nameView) {
        super(_root, 0, _bindingComponent);
        this.badge = badge;
        this.avatar = avatar;
        this.status = status;
        this.nameView = nameView;
    }

    public abstract void setUser(ListOfItem user);

    public abstract void setImage(com.squareup.picasso.Picasso image);
}
