package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * Content screen toolbar whose label shows the title of a content detail model.
 */
public abstract class SfFragmentContentToolbarBinding extends p_2 {
  public final CustomTextView_Semibold labelText;

  public final RelativeLayout container;

  public ContentDetailViewModel viewModel;

  public SfFragmentContentToolbarBinding(Object _bindingComponent, View _root,
      CustomTextView_Semibold labelText, RelativeLayout container) {
    // One observable local field: the model's title data.
    super(_root, 1, _bindingComponent);
    this.labelText = labelText;
    this.container = container;
  }

  public abstract void setViewModel(ContentDetailViewModel viewModel);
}
