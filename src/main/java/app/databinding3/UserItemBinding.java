/*
 * Abstract binding base for a user row that keeps six views as public final fields taken from its
 * constructor: an avatar, title, subtitle and status text, and left and right layouts. It also has
 * a mutable user field of type ContentDetailViewModel, with setUser left abstract for subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class UserItemBinding extends p_2 {

    public final CircleImageView avatarImage;
    public final CustomTextView_Regular titleText;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold statusText;
    public UserItemBinding(Object dataBindingComponent, View rootView, CircleImageView avatarImage, CustomTextView_Regular titleText, LinearLayout leftLayout, LinearLayout rightLayout, CustomTextView_Regular subtitleText, CustomTextView_Semibold statusText) {
        super(rootView, 7, dataBindingComponent);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setUser(ContentDetailViewModel user);


    /**
     * Public and non-final, so any code can replace it; it starts as null.
     */
    public ContentDetailViewModel user;
}
