/*
 * Abstract holder for a profile card: it keeps an avatar, name, title and subtitle views and two
 * linear containers. It also holds summary and profile view models, which subclasses set through
 * the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ProfileCardBinding2 extends p_2 {

  public final CircleImageView avatarImage;

  public final CustomTextView_Regular nameText;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Semibold subtitleText;

  public ContentDetailViewModel mSummaryModel;

  public AwarenessCheckViewModel mProfileModel;

  public ProfileCardBinding2(Object bindingComponent, View root,
      CircleImageView avatarImage, CustomTextView_Regular nameText,
      LinearLayout firstContainer, LinearLayout secondContainer,
      CustomTextView_Regular titleText, CustomTextView_Semibold subtitleText) {
    // Only the views are stored here; both view model fields start null.
    super(root, 8, bindingComponent);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSummaryModel(ContentDetailViewModel summaryModel);

  /**
   * The model fields are public, but assigning them directly skips whatever the subclass setters
   * do.
   */
  public abstract void setProfileModel(AwarenessCheckViewModel profileModel);
}
