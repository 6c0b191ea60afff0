package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.awareness.MediaUploadViewModel;
import app.databinding4.BaseToolbarBinding;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Pager screen with a ViewPager2, a RecyclerView, a header and an included empty-state binding.
 * The title, position and view model are bound variables.
 */
public abstract class ViewPagerBinding extends androidx.databinding.p_2 {
  public final ViewPager2 pager;

  public final RecyclerView list;

  public final CustomTextView_Semibold headerText;

  public final FrameLayout container;

  /**
   * emptyState is the binding of an included layout, not a View.
   */
  public final BaseToolbarBinding emptyState;

  public String mTitle;

  /**
   * mPosition has no setter declared here. Only the title and view model do.
   */
  public Integer mPosition;

  public MediaUploadViewModel mViewModel;

  public ViewPagerBinding(Object _bindingComponent, View _root,
      ViewPager2 pager, RecyclerView list, CustomTextView_Semibold headerText,
      FrameLayout container, BaseToolbarBinding emptyState) {
    // Passes 3 to the superclass, the same value as SiteListBinding5 and GroupBinding.
    super(_root, 3, _bindingComponent);
    this.pager = pager;
    this.list = list;
    this.headerText = headerText;
    this.container = container;
    this.emptyState = emptyState;
  }

  public abstract void setTitle(String title);

  public abstract void setViewModel(MediaUploadViewModel viewModel);

  /** The variable named position, which the screens set to the bar's brand colour. */
  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public ViewPager2 getAttachmentToViewPager() {
        return pager;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public String getTitle() {
        return mTitle;
    }

    public MediaUploadViewModel getViewModel() {
        return mViewModel;
    }

    /** The album title field (editTitle), focused once the picked media have uploaded. */
    public android.widget.EditText getEditTitle() {
        return getRoot().findViewById(com.simpplr.cb.arcfield.R.id.editTitle);
    }
}
