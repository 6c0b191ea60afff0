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
    public final CircleImageView firstImagePlay;
    public final CircleImageView firstImageofthreePlay;
    public final CircleImageView secondImagePlay;
    public final CircleImageView secondImageofthreePlay;
    public final CircleImageView singleImageViewPlay;
    public final CircleImageView thirdImagePlay;
    public final RelativeLayout container;
    public final ImageView singleImageView;
    public final LinearLayout threeImagesParentView;
    public final LinearLayout twoImagesParentView;
    public final SquareImageView firstImage;
    public final SquareImageView firstImageofthree;
    public final SquareImageView secondImage;
    public final SquareImageView secondImageofthree;
    public final SquareImageView thirdImage;
    public final CustomTextView_Regular imageCount;

    /**
     * The constructor order interleaves square and circle images and differs from field order;
     * subclasses pass views by position, so any change to this signature must be matched there.
     */
    public AvatarGridBinding(Object obj, View view, SquareImageView squareImageView, CircleImageView circleImageView, SquareImageView squareImageView2, CircleImageView circleImageView2, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, SquareImageView squareImageView3, CircleImageView circleImageView3, SquareImageView squareImageView4, CircleImageView circleImageView4, ImageView imageView, CircleImageView circleImageView5, SquareImageView squareImageView5, CircleImageView circleImageView6, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // No observable fields: the views are filled from code, not by binding expressions.
        super(view, 0, obj);
        this.firstImage = squareImageView;
        this.firstImagePlay = circleImageView;
        this.firstImageofthree = squareImageView2;
        this.firstImageofthreePlay = circleImageView2;
        this.imageCount = customTextView_Regular;
        this.container = relativeLayout;
        this.secondImage = squareImageView3;
        this.secondImagePlay = circleImageView3;
        this.secondImageofthree = squareImageView4;
        this.secondImageofthreePlay = circleImageView4;
        this.singleImageView = imageView;
        this.singleImageViewPlay = circleImageView5;
        this.thirdImage = squareImageView5;
        this.thirdImagePlay = circleImageView6;
        this.threeImagesParentView = linearLayout;
        this.twoImagesParentView = linearLayout2;
    }
}
