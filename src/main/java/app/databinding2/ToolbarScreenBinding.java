/*
 * Abstract holder for a toolbar screen with a refresh layout, a nested scroll view and several
 * nested bindings. Six layout variables are set through abstract setters that subclasses
 * implement. A few getters return existing fields under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.p_2;

import app.attachments.AttachmentViewModel;
import app.databinding4.ButtonStateBinding;
import mentions.MentionsViewModel;
import app.recognition.hub2.RecognitionComposeViewModel;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ToolbarScreenBinding extends p_2 {

  public final PullRefreshLayout refreshLayout;

  public final ActivityItemBinding2 appBar;

  public final ImageView logoImage;

  public final View divider;

  /**
   * contentBinding comes from app.databinding4, while the other nested bindings come from this
   * package.
   */
  public final ButtonStateBinding contentBinding;

  public final LinearLayout contentContainer;

  /**
   * Despite the Model suffix, headerModel, footerModel and emptyModel hold RecyclerLoaderBinding,
   * GroupBinding and MentionInputBinding objects, not view models.
   */
  public final RecyclerLoaderBinding headerModel;

  public final GroupBinding footerModel;

  public final MentionInputBinding emptyModel;

  public final NestedScrollView scrollView;

  public final View spacerView;

  public final CustomTextView_Semibold titleText;

  public final Toolbar toolbar;

  public final View bottomView;

  public AttachmentViewModel mViewModel;

  public IActivityListCallback mListCallback;

  public MentionsViewModel mAdapterModel;

  /**
   * The Picasso instance is stored like any other variable; setImageLoader is abstract, so how it
   * is used is up to subclasses.
   */
  public Picasso mImageLoader;

  public RecognitionComposeViewModel mPresenter;

  /** The brand colour, set through setBrandColor. */
  public Integer mPageNumber;

  public ToolbarScreenBinding(Object bindingComponent, View root,
      PullRefreshLayout refreshLayout, ActivityItemBinding2 appBar,
      ImageView logoImage, View divider, ButtonStateBinding contentBinding,
      LinearLayout contentContainer, RecyclerLoaderBinding headerModel, GroupBinding footerModel,
      MentionInputBinding emptyModel, NestedScrollView scrollView, View spacerView,
      CustomTextView_Semibold titleText, Toolbar toolbar, View bottomView) {
    // The constructor only stores views; every layout variable stays null until it is set.
    super(root, 8, bindingComponent);
    this.refreshLayout = refreshLayout;
    this.appBar = appBar;
    this.logoImage = logoImage;
    this.divider = divider;
    this.contentBinding = contentBinding;
    this.contentContainer = contentContainer;
    this.headerModel = headerModel;
    this.footerModel = footerModel;
    this.emptyModel = emptyModel;
    this.scrollView = scrollView;
    this.spacerView = spacerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.bottomView = bottomView;
  }

  public abstract void setViewModel(AttachmentViewModel viewModel);

  public abstract void setListCallback(IActivityListCallback listCallback);

  public abstract void setAdapterModel(MentionsViewModel adapterModel);

  public abstract void setImageLoader(Picasso imageLoader);

  public abstract void setPresenter(RecognitionComposeViewModel presenter);

  public abstract void setBrandColor(Integer brandColor);

  /**
   * Only mViewModel has a getter; the other variables are read through their public fields.
   */
  public AttachmentViewModel getViewModel() {
    return mViewModel;
  }

  /** Views under their layout ids, the names the screens use for them. */
  public View getShimmerView() {
    // Returns the same View object as spacerView, so both names refer to one view.
    return spacerView;
  }

  /** The included activity item (sf_list_item_rh_activity_item). */
  public ActivityItemBinding2 getAwardLayout() {
    // Returns the same object as the appBar field.
    return appBar;
  }
}
