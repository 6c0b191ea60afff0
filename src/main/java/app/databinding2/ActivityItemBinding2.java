/*
 * Holds the views of a recognition activity item layout as final fields that the constructor fills
 * once, including two nested bindings, headerBinding and avatarBinding. The four layout variables
 * (the item, the Picasso loader, the callback and the view model) are public fields, and a
 * concrete subclass must implement their abstract setters. The getters add no logic: each returns
 * one of the same view fields under the name the screens use, so a view reached through a getter
 * and through its field is the same object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import app.recognition.hub2.RecognitionComposeViewModel;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ActivityItemBinding2 extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE;

  /**
   * Layout variable fields are public and not final. They pair with the abstract setters declared
   * below.
   */
  public ActivityItem mActivityItem;

  public com.squareup.picasso.Picasso mImageLoader;

  public IActivityListCallback mCallback;

  public RecognitionComposeViewModel mViewModel;

  /**
   * Nested binding for an included layout. Like every view field here it is final and fixed at
   * construction, so it cannot be swapped after inflation.
   */
  public final ActivityListBinding2 headerBinding;

  public final CustomTextView_Regular titleView;

  public final ImageView iconView;

  public final ConstraintLayout cardLayout;

  public final CustomTextView_Regular subtitleView;

  public final ConstraintLayout contentLayout;

  public final Group groupTop;

  public final CustomTextView_Regular descriptionView;

  public final View divider;

  public final CircleImageView avatarCircle;

  public final CustomTextView_Semibold nameView;

  public final ActivityItemBinding avatarBinding;

  public final Space space;

  public final CustomTextView_Regular timeView;

  public final Group groupBottom;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Takes every view already resolved from the inflated root and looks nothing up itself, so a
   * null argument stays null in its field.
   */
  public ActivityItemBinding2(Object _bindingComponent, View _root,
      ActivityListBinding2 headerBinding, CustomTextView_Regular titleView, ImageView iconView,
      ConstraintLayout cardLayout, CustomTextView_Regular subtitleView,
      ConstraintLayout contentLayout, Group groupTop, CustomTextView_Regular descriptionView,
      View divider, CircleImageView avatarCircle, CustomTextView_Semibold nameView,
      ActivityItemBinding avatarBinding, Space space, CustomTextView_Regular timeView,
      Group groupBottom) {
    super(_root, 2, _bindingComponent);
    this.headerBinding = headerBinding;
    this.titleView = titleView;
    this.iconView = iconView;
    this.cardLayout = cardLayout;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.groupTop = groupTop;
    this.descriptionView = descriptionView;
    this.divider = divider;
    this.avatarCircle = avatarCircle;
    this.nameView = nameView;
    this.avatarBinding = avatarBinding;
    this.space = space;
    this.timeView = timeView;
    this.groupBottom = groupBottom;
  }

  public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

  public abstract void setActivityItem(ActivityItem activityItem);

  public abstract void setCallback(IActivityListCallback callback);

  public abstract void setViewModel(RecognitionComposeViewModel viewModel);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getCheerImageView() {
        return iconView;
    }

    public CustomTextView_Regular getLastComment() {
        return descriptionView;
    }

    public CircleImageView getLastUserImage() {
        return avatarCircle;
    }

    public CustomTextView_Semibold getLastUserName() {
        return nameView;
    }

    /**
     * Returns timeView. The getter name and the field name differ, so search for both when
     * changing this view.
     */
    public CustomTextView_Regular getTotalReplies() {
        return timeView;
    }

    /** Included layouts and views under their ids: the comments (sf_peer_award_comments) and the award (dashboard_activity_layout). */
    public CustomTextView_Regular getCheerCount() {
        return titleView;
    }

    public CustomTextView_Regular getCommentCount() {
        return subtitleView;
    }

    /** The cheer layout, the award's like button. */
    public ConstraintLayout getLikeButton() {
        return cardLayout;
    }

    public ActivityListBinding2 getPreviousComments() {
        return headerBinding;
    }

    /**
     * Returns the nested ActivityItemBinding itself, not a view, so callers reach the included
     * layout's own fields through it.
     */
    public ActivityItemBinding getRewardLayout() {
        return avatarBinding;
    }

    /** The comment layout beside the cheer layout; a tap takes the user to the comment input. */
    public ConstraintLayout getCloseButton() {
        return contentLayout;
    }
}
