/*
 * Abstract holder for a profile row's views (action icon, detail and subtitle texts, info layout,
 * round profile image, root RelativeLayout and name text), with no layout variables or setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ProfileItemBinding extends androidx.databinding.p_2 {
    public final ImageView actionIcon;
    public final CustomTextView_Regular detailText;
    public final LinearLayout infoLayout;
    public final CustomTextView_Regular subtitleText;
    public final CircleImageView profileImage;
    public final RelativeLayout rootLayout;
    public final CustomTextView_Semibold nameText;

    /**
     * Arguments map one to one onto the fields in declaration order. Of the two
     * CustomTextView_Regular arguments, the first is detailText and the second subtitleText, so
     * swapping them passes the compiler unnoticed.
     */
    public ProfileItemBinding(Object obj, View view, ImageView imageView, CustomTextView_Regular customTextView_Regular, LinearLayout linearLayout, CustomTextView_Regular customTextView_Regular2, CircleImageView circleImageView, RelativeLayout relativeLayout, CustomTextView_Semibold customTextView_Semibold) {
        super(view, 0, obj);
        this.actionIcon = imageView;
        this.detailText = customTextView_Regular;
        this.infoLayout = linearLayout;
        this.subtitleText = customTextView_Regular2;
        this.profileImage = circleImageView;
        this.rootLayout = relativeLayout;
        this.nameText = customTextView_Semibold;
    }
}
