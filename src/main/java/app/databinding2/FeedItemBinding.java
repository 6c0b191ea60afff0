package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter$FeedListener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.SimpplrLinearLayout;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for one feed post; the subclass fills these views from mFeedItem and the loader and
 * listener given through the setters.
 */
public abstract class FeedItemBinding extends androidx.databinding.p_2 {
  /**
   * Always 0; it is set once in the static block below.
   */
  public static final int DEFAULT_VALUE;

  /**
   * The boxed Boolean can be null, so code that reads it must treat null apart from true and
   * false.
   */
  public Boolean mPinned;

  public com.squareup.picasso.Picasso mImageLoader;

  public FeedPost mFeedItem;

  public FeedAdapter$FeedListener mFeedListener;

  public final CustomTextView_Semibold nameView;

  public final CustomTextView_Regular subtitleView;

  public final ImageView imageView;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular breadcrumbsView;

  /**
   * This and the other fields typed as a binding are nested layouts with their own bindings, not
   * plain views.
   */
  public final RecyclerListBinding recyclerListBinding;

  public final Group contributorGroup;

  public final CircleImageView avatarView;

  public final AvatarGridBinding reactionBar;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular titleView;

  public final View divider;

  public final CircleImageView shareAvatarView;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold shareTitleView;

  public final ConstraintLayout rootLayout;

  public final CustomTextView_Regular unpinButton;

  public final SimpplrImageView progressBar;

  public final SimpplrLinearLayout actionBar;

  public final SimpplrImageView progressBar2;

  public final AwardLayoutBinding shareBar;

  public final View bottomDivider;

  public final Space space;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular metaTextView;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold metaTitleView;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular shareTextView;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold shareNameView;

  public final Group metaGroup;

  public final Group shareGroup;

  public final Group footerGroup;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Each argument is stored in the field of the same name, so arguments of the same type must be
   * passed in the declared order or they land on the wrong view.
   */
  public FeedItemBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold nameView, CustomTextView_Regular subtitleView, ImageView imageView,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular breadcrumbsView,
      RecyclerListBinding recyclerListBinding, Group contributorGroup, CircleImageView avatarView,
      AvatarGridBinding reactionBar,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular titleView,
      View divider, CircleImageView shareAvatarView,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold shareTitleView,
      ConstraintLayout rootLayout, CustomTextView_Regular unpinButton, SimpplrImageView progressBar,
      SimpplrLinearLayout actionBar, SimpplrImageView progressBar2, AwardLayoutBinding shareBar,
      View bottomDivider, Space space,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular metaTextView,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold metaTitleView,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular shareTextView,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold shareNameView,
      Group metaGroup, Group shareGroup, Group footerGroup) {
    // The 3 passed up is the number of observable fields this binding watches, and it must agree
    // with the local field ids the subclass uses.
    super(_root, 3, _bindingComponent);
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.breadcrumbsView = breadcrumbsView;
    this.recyclerListBinding = recyclerListBinding;
    this.contributorGroup = contributorGroup;
    this.avatarView = avatarView;
    this.reactionBar = reactionBar;
    this.titleView = titleView;
    this.divider = divider;
    this.shareAvatarView = shareAvatarView;
    this.shareTitleView = shareTitleView;
    this.rootLayout = rootLayout;
    this.unpinButton = unpinButton;
    this.progressBar = progressBar;
    this.actionBar = actionBar;
    this.progressBar2 = progressBar2;
    this.shareBar = shareBar;
    this.bottomDivider = bottomDivider;
    this.space = space;
    this.metaTextView = metaTextView;
    this.metaTitleView = metaTitleView;
    this.shareTextView = shareTextView;
    this.shareNameView = shareNameView;
    this.metaGroup = metaGroup;
    this.shareGroup = shareGroup;
    this.footerGroup = footerGroup;
  }

  public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

  public abstract void setFeedItem(FeedPost feedItem);

  public abstract void setFeedListener(FeedAdapter$FeedListener feedListener);

  /** The layout's pinned variable: true hides the subtitle and marks the share bar liked. */
  public abstract void setPinned(Boolean pinned);

  /** The included images, award and files layouts under the names the feed holders use. */
  public AvatarGridBinding getImagesParentLayout() {
    return reactionBar;
  }

  public AwardLayoutBinding getRewardLayout() {
    return shareBar;
  }

  public RecyclerListBinding getFileParentLayout() {
    return recyclerListBinding;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public Group getGroupLastComment() {
        return contributorGroup;
    }

    /** The last comment preview of groupLastComment (layout order: avatar, name, text, reply count). */
    public CircleImageView getLastUserImage() {
        return shareAvatarView;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold getLastUserName() {
        return shareTitleView;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getLastComment() {
        return titleView;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getTotalReplies() {
        return shareTextView;
    }

    public View getLastReplyLine() {
        return divider;
    }

    public ConstraintLayout getLayoutCommentFailed() {
        return rootLayout;
    }

    /** The failure message inside layoutCommentFailed (id commentFailed), under the name the recognition holder uses. */
    public CustomTextView_Regular getDateView() {
        return subtitleView;
    }

    public CustomTextView_Regular getLikeCount() {
        return unpinButton;
    }

    public View getShimmer() {
        return bottomDivider;
    }

    public Group getViewGroup1() {
        return metaGroup;
    }

    public Group getViewGroup2() {
        return shareGroup;
    }

    public Group getViewGroup3() {
        return footerGroup;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public FeedPost getFeedItem() {
        return mFeedItem;
    }

    public com.squareup.picasso.Picasso getImageLoader() {
        return mImageLoader;
    }

    /** The author name (binding_2, the text the binding sends profile clicks from) under the name the recognition holder uses. */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold getTextViewUserName() {
        return metaTitleView;
    }

    /** The brand-coloured details link (binding_11) the recognition holder opens the post from. */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold getReplyView() {
        return shareNameView;
    }

    /** The like icon (id likeDImage) and the like row (id linearLayoutLike) under the names the recognition holder uses. */
    public SimpplrImageView getImageView1() {
        return progressBar;
    }

    /** The same like icon under its layout id, the name the like click handler uses. */
    public SimpplrImageView getLikeDImage() {
        return progressBar;
    }

    public SimpplrLinearLayout getFooterLayout() {
        return actionBar;
    }

    /** The comment icon (binding slot 5, which opens the reply box) the recognition holder enables with the like row. */
    public ImageView getThumbnailView() {
        return imageView;
    }

    /** The overflow menu button (id morebutton) the recognition holder opens the post options from. */
    public SimpplrImageView getIconMore() {
        return progressBar2;
    }

    public Boolean getPinned() {
        return mPinned;
    }

    public FeedAdapter$FeedListener getFeedListener() {
        return mFeedListener;
    }

  /**
   * Inflates sf_list_item_feed_recognition, the layout whose views this binding holds, into its
   * generated implementation.
   */
  public static FeedItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.simpplr.cb.arcfield.R.layout.sf_list_item_feed_recognition, parent, false);
    FeedItemBinding binding = new FeedItemBinding2(androidx.databinding.DataBindingUtil.getDefaultComponent(), root);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return binding;
  }
}
