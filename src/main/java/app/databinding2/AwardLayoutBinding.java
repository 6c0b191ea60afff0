/*
 * Holds the views of an award card as final fields and the values bound to them as public fields.
 * The subclass implements the abstract setters. The constructor hands the root view, the constant
 * 1 and the binding component to p_2, then stores each view exactly as passed. The accessors below
 * return those same stored views under other names, so several names can reach one view; for
 * example getTxtRecognitionTitle, getAwardName and getAwardNameView all return senderText.
 * setAwardedTo stores the recipient list and calls invalidateAll, and setTalteVan forwards to the
 * abstract setAward.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;

import app.recognition.AwardRecognitionViewModel;

import java.util.List;

public abstract class AwardLayoutBinding extends androidx.databinding.p_2 {

    public final CustomTextView_Semibold nameText;

    public final ConstraintLayout cardLayout;

    public final LinearLayout footerLayout;

    public final FlexBoxLayout tagsLayout;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final AppCompatImageView likeIcon;

    public final ImageView shareIcon;

    public final FrameLayout mediaFrame;

    public final CircleImageView profileImage;

    public final ConstraintLayout headerLayout;

    public final CustomTextView_Regular dateText;

    public final CustomTextView_Semibold pointsText;

    public final CustomTextView_Regular messageText;

    public final CustomTextView_Semibold senderText;

    public final CustomTextView_Semibold titleText2;

    /**
     * Untyped List, so element types are not checked at compile time; setTags takes the same raw
     * type.
     */
    public List recognitionTags;

    public com.squareup.picasso.Picasso imageLoader;

    public TalteVan award;

    public AwardRecognitionViewModel listener;

    public FeedPost feedItem;

    /**
     * Boxed Boolean, so null is possible as a third state beside true and false; setLiked takes
     * the same boxed type.
     */
    public Boolean liked;

    public AwardLayoutBinding(
            Object _bindingComponent,
            View _root,
            CustomTextView_Semibold nameText,
            ConstraintLayout cardLayout,
            LinearLayout footerLayout,
            FlexBoxLayout tagsLayout,
            ImageView avatarImage,
            ImageView badgeImage,
            AppCompatImageView likeIcon,
            ImageView shareIcon,
            FrameLayout mediaFrame,
            CircleImageView profileImage,
            ConstraintLayout headerLayout,
            CustomTextView_Regular dateText,
            CustomTextView_Semibold pointsText,
            CustomTextView_Regular messageText,
            CustomTextView_Semibold senderText,
            CustomTextView_Semibold titleText2) {
        // Has to come first because Java requires the super call before any field assignment; the
        // 1 is passed to p_2 as is, where TabbedViewBinding passes 0 in the same place.
        super(_root, 1, _bindingComponent);
        // Each view is stored exactly as received and nothing here checks for null, so a null
        // argument only shows up when a caller of a getter uses the view.
        this.nameText = nameText;
        this.cardLayout = cardLayout;
        this.footerLayout = footerLayout;
        this.tagsLayout = tagsLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.mediaFrame = mediaFrame;
        this.profileImage = profileImage;
        this.headerLayout = headerLayout;
        this.dateText = dateText;
        this.pointsText = pointsText;
        this.messageText = messageText;
        this.senderText = senderText;
        this.titleText2 = titleText2;
    }

    public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

    public abstract void setAward(TalteVan award);

    public abstract void setListener(AwardRecognitionViewModel listener);

    public abstract void setFeedItem(FeedPost feedItem);

    public abstract void setTags(List recognitionTags);

    public abstract void setLiked(Boolean liked);

    /** Views under their layout ids, the names the screens use for them. */
    public AppCompatImageView getImgEdit() {
        // Returns likeIcon, the seventh view passed to the constructor, so a caller asking for the
        // edit image gets that AppCompatImageView.
        return likeIcon;
    }

    public FrameLayout getPeopleContainer() {
        return mediaFrame;
    }

    public CustomTextView_Regular getTxtRecognitionDesc() {
        return messageText;
    }

    public CustomTextView_Semibold getTxtRecognitionTitle() {
        // senderText is also what getAwardName and getAwardNameView return, so all three give the
        // same view instance and a change made through one is visible through the others.
        return senderText;
    }

    /** The whole award block (root of sf_award_layout), kept in place while the award loads. */
    public ConstraintLayout getRecognitionLayout() {
        // Returns headerLayout, not cardLayout, although both are ConstraintLayouts.
        return headerLayout;
    }

    /** The award name and description, under the names the feed rows use (txtRecognitionTitle/Desc). */
    public CustomTextView_Semibold getAwardName() {
        return senderText;
    }

    public CustomTextView_Regular getAwardDescription() {
        return messageText;
    }

    /** The same two texts under the names the give-recognition screen uses. */
    public CustomTextView_Semibold getAwardNameView() {
        return senderText;
    }

    public CustomTextView_Regular getAwardDescriptionView() {
        return messageText;
    }

    /** The company value and expertise chips (flexboxLayout). */
    public FlexBoxLayout getFlexBox() {
        // tagsLayout is the only FlexBoxLayout this class holds.
        return tagsLayout;
    }

    /** The recipients of the recognition, shown as the avatar stack in peopleContainer. */
    public List<?> peopleList;

    /** Sets the recipients shown in the avatar stack and rebinds. */
    public void setAwardedTo(List<?> awardedTo) {
        // The reference is stored without copying, so peopleList and the caller's list are the
        // same object; null is accepted.
        this.peopleList = awardedTo;
        // Called only after the assignment, so the new list is already in peopleList when
        // invalidateAll runs.
        invalidateAll();
    }

    /** The award, under the name the give-recognition screen uses. */
    public void setTalteVan(TalteVan talteVan) {
        // Both names reach the one implementation of setAward, so the award field is set the same
        // way whichever is called.
        setAward(talteVan);
    }

    /** The award icon, which opens the award. */
    public ImageView getImageView1() {
        // Returns shareIcon, the eighth view passed to the constructor.
        return shareIcon;
    }
}
