/*
 * Binds a question detail page: a title and a body, two BooleanTextBinding includes and two
 * QuestionDetailBinding4 includes, inside a RelativeLayout and a FrameLayout. Seven layout
 * variables live in public fields. Six of them have abstract setters for a concrete subclass and
 * getters that return the field, so screens can use them as properties, while mImageLoader has
 * neither in this class.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import utils.AppUtils;
import app.question3.QuestionDetailViewModel;
import app.util.ExpandableTextHelper;
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class QuestionDetailBinding5 extends androidx.databinding.p_2 {
  public final RelativeLayout rootLayout;

  public final BooleanTextBinding headerBinding;

  public final FrameLayout container;

  public final BooleanTextBinding contentBinding;

  public final QuestionDetailBinding4 toolbarBinding;

  public final CustomTextView_Regular bodyView;

  public final CustomTextView_Semibold titleView;

  public final QuestionDetailBinding4 footerBinding;

  /**
   * This class has no setter or getter for this field, so only direct assignment or a subclass
   * fills it.
   */
  public com.squareup.picasso.Picasso mImageLoader;

  public AppUtils mAttachmentPicker;

  public IQuestionDetailPageCallback mCallback;

  public Context mContext;

  public ExpandableTextHelper mSettings;

  public QuestionDetailViewModel mViewModel;

  public QuestionDetailResponse mDetail;

  /**
   * The parameter order differs from the field order: toolbar and footer are the
   * QuestionDetailBinding4 includes, while header and content are the BooleanTextBinding includes.
   */
  public QuestionDetailBinding5(Object _bindingComponent, View _root,
      QuestionDetailBinding4 toolbarBinding, RelativeLayout rootLayout,
      BooleanTextBinding headerBinding, QuestionDetailBinding4 footerBinding, FrameLayout container,
      BooleanTextBinding contentBinding, CustomTextView_Semibold titleView,
      CustomTextView_Regular bodyView) {
    super(_root, 6, _bindingComponent);
    this.toolbarBinding = toolbarBinding;
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.container = container;
    this.contentBinding = contentBinding;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setAttachmentPicker(AppUtils AttachmentPicker);

  public abstract void setCallback(IQuestionDetailPageCallback Callback);

  public abstract void setSettings(ExpandableTextHelper Settings);

  public abstract void setContext(Context Context);

  public abstract void setViewModel(QuestionDetailViewModel ViewModel);

  public abstract void setDetail(QuestionDetailResponse Detail);

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public AppUtils getAttachmentPicker() {
        return mAttachmentPicker;
    }

    public IQuestionDetailPageCallback getCallback() {
        return mCallback;
    }

    public Context getContext() {
        return mContext;
    }

    public QuestionDetailResponse getDetail() {
        // Returns whatever was last stored in mDetail, or null if nothing was ever assigned.
        return mDetail;
    }

    public ExpandableTextHelper getSettings() {
        return mSettings;
    }

    public QuestionDetailViewModel getViewModel() {
        return mViewModel;
    }
}
