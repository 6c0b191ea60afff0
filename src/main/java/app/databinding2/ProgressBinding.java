package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.p_2;

import app.awareness.PageListViewModel;

/**
 * Abstract binding for a single progress bar bound to a page-list model.
 */
public abstract class ProgressBinding extends p_2 {

  public final ProgressBar progressBar;

  public PageListViewModel mLoadModel;

  public ProgressBinding(Object bindingComponent, View root,
      ProgressBar progressBar) {
    // The 1 is the observable-field count given to the base binding.
    super(root, 1, bindingComponent);
    this.progressBar = progressBar;
  }

  public PageListViewModel getLoadModel() {
    return mLoadModel;
  }

  /** Sets the page-list view model whose loading state drives the progress bar, and rebinds. */
  public abstract void setLoadModel(PageListViewModel loadModel);
}
