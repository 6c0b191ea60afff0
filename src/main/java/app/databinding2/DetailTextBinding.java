/*
 * Abstract binding for a content detail text block. It has nine text views, six labels and three
 * actions, and one bindable ContentDetailViewModel that subclasses set through setContent. The
 * constructor only stores the views passed to it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class DetailTextBinding extends p_2 {
  @NonNull
  public final CustomTextView_Semibold actionOne;

  @NonNull
  public final CustomTextView_Semibold actionThree;

  @NonNull
  public final CustomTextView_Semibold actionTwo;

  @NonNull
  public final CustomTextView_Regular countLabel;

  @NonNull
  public final CustomTextView_Regular dateLabel;

  @NonNull
  public final CustomTextView_Semibold detailLabel;

  @NonNull
  public final CustomTextView_Regular primaryLabel;

  @NonNull
  public final CustomTextView_Regular statusLabel;

  @NonNull
  public final CustomTextView_Semibold titleLabel;

  @Bindable
  public ContentDetailViewModel mContent;

  /**
   * Views bind by position in this order: count, detail, date, primary, status, title, then the
   * three actions. Several share a type, so a swap still compiles but sends text to the wrong
   * view.
   */
  public DetailTextBinding(Object _bindingComponent, View _root,
      CustomTextView_Regular countLabel, CustomTextView_Semibold detailLabel,
      CustomTextView_Regular dateLabel, CustomTextView_Regular primaryLabel,
      CustomTextView_Regular statusLabel, CustomTextView_Semibold titleLabel,
      CustomTextView_Semibold actionOne, CustomTextView_Semibold actionTwo,
      CustomTextView_Semibold actionThree) {
    super(_root, 11, _bindingComponent);
    this.countLabel = countLabel;
    this.detailLabel = detailLabel;
    this.dateLabel = dateLabel;
    this.primaryLabel = primaryLabel;
    this.statusLabel = statusLabel;
    this.titleLabel = titleLabel;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
  }

  public abstract void setContent(@Nullable ContentDetailViewModel Content);
}
