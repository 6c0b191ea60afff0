package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SquareImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

/**
 * Grid of six circular and five square avatar slots split across left and right columns with a
 * title and icon.
 */
public abstract class AvatarGridBinding extends androidx.databinding.p_2 {
    public final CircleImageView circleImage1;
    public final CircleImageView circleImage2;
    public final CircleImageView circleImage3;
    public final CircleImageView circleImage4;
    public final CircleImageView circleImage5;
    public final CircleImageView circleImage6;
    public final RelativeLayout container;
    public final ImageView iconImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final SquareImageView squareImage1;
    public final SquareImageView squareImage2;
    public final SquareImageView squareImage3;
    public final SquareImageView squareImage4;
    public final SquareImageView squareImage5;
    public final CustomTextView_Regular titleText;

    /**
     * The constructor order interleaves square and circle images and differs from field order;
     * subclasses pass views by position, so any change to this signature must be matched there.
     */
    public AvatarGridBinding(Object obj, View view, SquareImageView squareImageView, CircleImageView circleImageView, SquareImageView squareImageView2, CircleImageView circleImageView2, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, SquareImageView squareImageView3, CircleImageView circleImageView3, SquareImageView squareImageView4, CircleImageView circleImageView4, ImageView imageView, CircleImageView circleImageView5, SquareImageView squareImageView5, CircleImageView circleImageView6, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // No observable fields: the views are filled from code, not by binding expressions.
        super(view, 0, obj);
        this.squareImage1 = squareImageView;
        this.circleImage1 = circleImageView;
        this.squareImage2 = squareImageView2;
        this.circleImage2 = circleImageView2;
        this.titleText = customTextView_Regular;
        this.container = relativeLayout;
        this.squareImage3 = squareImageView3;
        this.circleImage3 = circleImageView3;
        this.squareImage4 = squareImageView4;
        this.circleImage4 = circleImageView4;
        this.iconImage = imageView;
        this.circleImage5 = circleImageView5;
        this.squareImage5 = squareImageView5;
        this.circleImage6 = circleImageView6;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }
}
