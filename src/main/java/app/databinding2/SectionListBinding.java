/*
 * Abstract holder for a section list: two nested bindings, a TextLayoutPairBinding header and an
 * ArticleBinding, a linear list layout, and summary and profile view models.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;

public abstract class SectionListBinding extends p_2 {

  public final TextLayoutPairBinding headerView;

  /**
   * listHeader is typed as ArticleBinding, a binding object rather than a view.
   */
  public final ArticleBinding listHeader;

  public final LinearLayout listLayout;

  public ContentDetailViewModel mSummaryModel;

  public AwarenessCheckViewModel mProfileModel;

  public SectionListBinding(Object bindingComponent, View root,
      TextLayoutPairBinding headerView, ArticleBinding listHeader,
      LinearLayout listLayout) {
    super(root, 8, bindingComponent);
    this.headerView = headerView;
    this.listHeader = listHeader;
    this.listLayout = listLayout;
  }

  public abstract void setSummaryModel(ContentDetailViewModel summaryModel);

  public abstract void setProfileModel(AwarenessCheckViewModel profileModel);
}
