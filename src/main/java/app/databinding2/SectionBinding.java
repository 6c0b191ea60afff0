/*
 * Abstract holder for a content section: a nested TextLayoutPairBinding header, a linear content
 * layout, and summary and profile view models set through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;

public abstract class SectionBinding extends p_2 {

  /**
   * headerView holds a binding object, not a view.
   */
  public final TextLayoutPairBinding headerView;

  public final LinearLayout contentLayout;

  public ContentDetailViewModel mSummaryModel;

  public AwarenessCheckViewModel mProfileModel;

  public SectionBinding(Object bindingComponent, View root,
      TextLayoutPairBinding headerView, LinearLayout contentLayout) {
    super(root, 7, bindingComponent);
    this.headerView = headerView;
    this.contentLayout = contentLayout;
  }

  /** The section's root layout (slot 0), which the event screen borders on narrow tablets. */
  public LinearLayout getTopLayout() {
    // Returns the same object as the contentLayout field.
    return contentLayout;
  }

    public abstract void setSummaryModel(ContentDetailViewModel summaryModel);

  public abstract void setProfileModel(AwarenessCheckViewModel profileModel);
}
