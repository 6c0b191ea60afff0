/*
 * Abstract binding for a user row. It holds the content and action layouts, the avatar, the name
 * and the subtitle views, set once through the constructor, plus a ContentDetailViewModel
 * variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import app.album2.ContentDetailViewModel;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class UserRowBinding extends androidx.databinding.p_2 {
    public final LinearLayout actionLayout;
    public final CircleImageView avatarImage;
    public final LinearLayout contentLayout;
    public final CustomTextView_Semibold nameText;
    public final CustomTextView_Regular subtitleText;
    public ContentDetailViewModel user;

    public UserRowBinding(Object o, View root, LinearLayout contentLayout, LinearLayout actionLayout, CircleImageView avatarImage, CustomTextView_Semibold nameText, CustomTextView_Regular subtitleText) {
        super(root, 6, o);
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    /**
     * Subclasses decide how the ContentDetailViewModel is bound; this class itself never writes
     * the user field.
     */
    public abstract void setUser(ContentDetailViewModel user);
}
