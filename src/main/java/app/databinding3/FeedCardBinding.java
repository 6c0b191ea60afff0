package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.zeus.views.SimpplrLinearLayout;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

/**
 * Abstract base holding the views of one feed card layout; a generated subclass supplies the
 * binding logic and the setters for the variables below.
 */
public abstract class FeedCardBinding extends androidx.databinding.p_2 {
    /**
     * Always 0, fixed in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular captionText;
    public final CircleImageView badgeImage;
    public final CustomTextView_Regular bodyText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular countText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular dateText;
    public final Group groupOne;
    public final Group groupThree;
    public final Group groupTwo;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular footerText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold footerTitleText;
    public final Group headerGroup;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold labelText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold nameText;
    public final CircleImageView profileImage;
    public final SimpplrLinearLayout actionLayout;
    public final SimpplrImageView mediaImage;
    public final SimpplrImageView shareImage;
    public final Space spaceView;
    public final View spacerView;
    /**
     * Included layouts are held as their own bindings, not as plain views.
     */
    public final RecyclerListBinding rowLayout;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    /**
     * The binding of the included award layout.
     */
    public final TalteVanBinding2 reactionView;
    public final ItemAvatarGridBinding avatarView;
    public final ImageView thumbnailImage;
    /**
     * Binding variables; the concrete subclass writes them through the abstract setters and reads
     * them when it rebinds.
     */
    public Picasso mPicasso;
    public FeedPost mFeedItem;
    public FeedListener mFeedListener;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Implementations store the instance and schedule a rebind; the same contract applies to
     * setFeedListener.
     */
    public abstract void setPicasso(Picasso picasso);

    public abstract void setFeedListener(FeedListener feedListener);

    /** The layout's feedItem variable (the post the card shows). */
    public abstract void setFeedItem(FeedPost feedItem);

    public FeedPost getFeedItem() {
        return mFeedItem;
    }

    /**
     * Arguments arrive in layout order, which differs from the field order; a subclass passes
     * casts from its bindings array in exactly this order.
     */
    public FeedCardBinding(Object component, View view, CustomTextView_Semibold titleText,
            CustomTextView_Regular subtitleText, ImageView thumbnailImage,
            com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular dateText, RecyclerListBinding rowLayout, Group headerGroup,
            CircleImageView profileImage, ItemAvatarGridBinding avatarView,
            com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular captionText, View divider,
            CircleImageView badgeImage, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold nameText,
            ConstraintLayout contentLayout, CustomTextView_Regular bodyText, SimpplrImageView mediaImage,
            SimpplrLinearLayout actionLayout, SimpplrImageView shareImage, TalteVanBinding2 reactionView, View spacerView, Space spaceView,
            com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular countText,
            com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold labelText,
            com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular footerText,
            com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold footerTitleText, Group groupOne,
            Group groupTwo, Group groupThree) {
        // The 3 is the number of observed local fields this layout tracks, passed on to the base
        // binding.
        super(view, 3, component);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.dateText = dateText;
        this.rowLayout = rowLayout;
        this.headerGroup = headerGroup;
        this.profileImage = profileImage;
        this.avatarView = avatarView;
        this.captionText = captionText;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.mediaImage = mediaImage;
        this.actionLayout = actionLayout;
        this.shareImage = shareImage;
        this.reactionView = reactionView;
        this.spacerView = spacerView;
        this.spaceView = spaceView;
        this.countText = countText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.footerTitleText = footerTitleText;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public Group getGroupLastComment() {
        return headerGroup;
    }

    /** The last comment preview of groupLastComment (layout order: avatar, name, text, reply count). */
    public CircleImageView getLastUserImage() {
        return badgeImage;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold getLastUserName() {
        return nameText;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getLastComment() {
        return captionText;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getTotalReplies() {
        return footerText;
    }

    public View getLastReplyLine() {
        return divider;
    }

    public ConstraintLayout getLayoutCommentFailed() {
        return contentLayout;
    }

    public CustomTextView_Regular getLikeCount() {
        return bodyText;
    }

    public View getShimmer() {
        return spacerView;
    }

    public Space getSpace() {
        return spaceView;
    }

    public Group getViewGroup1() {
        return groupOne;
    }

    public Group getViewGroup2() {
        return groupTwo;
    }

    public Group getViewGroup3() {
        return groupThree;
    }

    /** Inflates the layout this binding belongs to. */
    public static FeedCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FeedCardBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_feed_recognition, parent, attachToParent, null);
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public FeedListener getFeedListener() {
        return mFeedListener;
    }

    public Picasso getPicasso() {
        return mPicasso;
    }

    /** The included image grid (feed_images_videolayout, include slot 13) under the name the feed image code uses. */
    public ItemAvatarGridBinding getImagesParentLayout() {
        return avatarView;
    }

    /** The included attached-files list (files_feed_layout, include slot 14) under the name the feed file code uses. */
    public RecyclerListBinding getFileParentLayout() {
        return rowLayout;
    }

    /** The included award layout under the name the feed holders use. */
    public TalteVanBinding2 getRewardLayout() {
        return reactionView;
    }

    public SimpplrImageView getLikeDImage() {
        return mediaImage;
    }

    /** The author name (the text the binding routes author clicks from) under the name the feed post holder uses. */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold getTextViewUserName() {
        return labelText;
    }

    /** The brand-coloured details link (binding_10) the feed post holder opens the recognition from. */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold getTxtViewDetails() {
        return footerTitleText;
    }

    /** The like icon (id likeDImage) under the name the feed post holder uses. */
    public SimpplrImageView getLikeIcon() {
        return mediaImage;
    }

    /** The overflow menu button (id morebutton) the feed post holder opens the post actions from. */
    public SimpplrImageView getIconMore() {
        return shareImage;
    }
}
