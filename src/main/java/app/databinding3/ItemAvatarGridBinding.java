/*
 * Holds the views of an image grid row: six image slots (five SquareImageViews and one plain
 * ImageView), each paired with a CircleImageView, plus a caption text and two LinearLayout
 * columns. The class declares no variables or setters, and its constructor only stores the views
 * it is given. The getters hand the same views out under layout-id names, so a view can be reached
 * through more than one name.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SquareImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class ItemAvatarGridBinding extends androidx.databinding.p_2 {
    public final SquareImageView avatarOne;
    public final CircleImageView avatarOneCircle;
    public final SquareImageView avatarTwo;
    public final CircleImageView avatarTwoCircle;
    public final CustomTextView_Regular captionView;
    public final SquareImageView avatarThree;
    public final CircleImageView avatarThreeCircle;
    public final SquareImageView avatarFour;
    public final CircleImageView avatarFourCircle;
    public final ImageView extraIcon;
    /**
     * avatarFiveCircle pairs with extraIcon rather than with a square image, as getSingleImageView
     * and getSingleImageViewPlay show.
     */
    public final CircleImageView avatarFiveCircle;
    public final SquareImageView avatarSix;
    public final CircleImageView avatarSixCircle;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;

    public ItemAvatarGridBinding(Object _bindingComponent, View _root
        , SquareImageView avatarOne
        , CircleImageView avatarOneCircle
        , SquareImageView avatarTwo
        , CircleImageView avatarTwoCircle
        , CustomTextView_Regular captionView
        , SquareImageView avatarThree
        , CircleImageView avatarThreeCircle
        , SquareImageView avatarFour
        , CircleImageView avatarFourCircle
        , ImageView extraIcon
        , CircleImageView avatarFiveCircle
        , SquareImageView avatarSix
        , CircleImageView avatarSixCircle
        , LinearLayout leftColumn
        , LinearLayout rightColumn
    ) {
        super(_root, 0, _bindingComponent);
        this.avatarOne = avatarOne;
        this.avatarOneCircle = avatarOneCircle;
        this.avatarTwo = avatarTwo;
        this.avatarTwoCircle = avatarTwoCircle;
        this.captionView = captionView;
        this.avatarThree = avatarThree;
        this.avatarThreeCircle = avatarThreeCircle;
        this.avatarFour = avatarFour;
        this.avatarFourCircle = avatarFourCircle;
        this.extraIcon = extraIcon;
        this.avatarFiveCircle = avatarFiveCircle;
        this.avatarSix = avatarSix;
        this.avatarSixCircle = avatarSixCircle;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    /** The single full-width image of the grid (its one plain ImageView), which the feed image sizing code resizes. */
    public ImageView getImageView() {
        // Same view as getSingleImageView: both return extraIcon.
        return extraIcon;
    }

    /** The views under their layout ids (feed_images_videolayout), as ImageGridBinding fills them. */
    public SquareImageView getFirstImage() {
        // getFirstImage, getSecondImage and getThirdImage return avatarOne, avatarThree and
        // avatarSix. The ofthree getters return avatarTwo and avatarFour.
        return avatarOne;
    }

    /**
     * Each Play getter returns the CircleImageView paired with the image getter of the same name,
     * for example getFirstImagePlay with getFirstImage.
     */
    public CircleImageView getFirstImagePlay() {
        return avatarOneCircle;
    }

    public SquareImageView getFirstImageofthree() {
        return avatarTwo;
    }

    public CircleImageView getFirstImageofthreePlay() {
        return avatarTwoCircle;
    }

    /**
     * The image count text is captionView.
     */
    public CustomTextView_Regular getImageCount() {
        return captionView;
    }

    public SquareImageView getSecondImage() {
        return avatarThree;
    }

    public CircleImageView getSecondImagePlay() {
        return avatarThreeCircle;
    }

    public SquareImageView getSecondImageofthree() {
        return avatarFour;
    }

    public CircleImageView getSecondImageofthreePlay() {
        return avatarFourCircle;
    }

    public ImageView getSingleImageView() {
        return extraIcon;
    }

    public CircleImageView getSingleImageViewPlay() {
        return avatarFiveCircle;
    }

    public SquareImageView getThirdImage() {
        return avatarSix;
    }

    public CircleImageView getThirdImagePlay() {
        return avatarSixCircle;
    }

    /**
     * getThreeImagesParentView is leftColumn and getTwoImagesParentView is rightColumn.
     */
    public LinearLayout getThreeImagesParentView() {
        return leftColumn;
    }

    public LinearLayout getTwoImagesParentView() {
        return rightColumn;
    }
}
