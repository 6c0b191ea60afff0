package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;

/**
 * Base binding for a profile header with an avatar.
 */
public abstract class ProfileHeaderBinding extends androidx.databinding.p_2 {
  public final CustomTextView_Semibold nameView;

  public final ConstraintLayout rootLayout;

  public final CircleImageView avatarView;

  public final CustomTextView_Regular roleView;

  public final CustomTextView_Regular statusView;

  public final CustomTextView_Semibold actionView;

  /**
   * The image URL and request are bound variables. They start as null, and only setImageUrl is
   * declared abstract here.
   */
  public String mImageUrl;

  public com.squareup.picasso.c0_2 mImageRequest;

  public ProfileHeaderBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold nameView, ConstraintLayout rootLayout, CircleImageView avatarView,
      CustomTextView_Regular roleView, CustomTextView_Regular statusView,
      CustomTextView_Semibold actionView) {
    // With zero observed fields, changing mImageUrl directly without the setter does not refresh
    // the view.
    super(_root, 0, _bindingComponent);
    this.nameView = nameView;
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.roleView = roleView;
    this.statusView = statusView;
    this.actionView = actionView;
  }

  public abstract void setImageUrl(String imageUrl);

  /** Views under their layout ids, the names the screens use for them. */
  public CustomTextView_Semibold getBtnFollow() {
    return nameView;
  }
}
