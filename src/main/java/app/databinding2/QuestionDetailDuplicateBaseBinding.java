/*
 * Abstract binding base that holds the views and included bindings of the duplicate-question
 * layout, plus the seven variables its expressions read. The constructor only stores what it is
 * handed and passes six to the superclass as the count of observable local fields. Six of the
 * variable setters are abstract; setImageLoader alone is implemented here. The getters return the
 * fields as stored, and two accessors give the header and content includes names of their own.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.question3.QuestionDetailViewModel;
import app.util.ExpandableTextHelper;

import com.oblalin.aurora.commons.model.question.QuestionDetailResponse;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import utils.AppUtils;

/**
 * Question detail of a duplicate question: the question itself in the header, the original
 * question it duplicates below it, and the approved-answer strips of both.
 */
public abstract class QuestionDetailDuplicateBaseBinding extends p_2 {
  /**
   * Both question includes share the type QuestionDetailBinding4, so only the constructor argument
   * order tells them apart. getDuplicateQuestionLayout() returns this one, and
   * getParentQuestionLayout() returns headerBinding.
   */
  public final QuestionDetailBinding4 contentBinding;

  public final RelativeLayout originalQuestionLayout;

  /**
   * The toolbar and footer includes also share a type, BooleanTextBinding. If they are swapped in
   * the constructor call, the code still compiles but each field holds the other include.
   */
  public final BooleanTextBinding toolbarBinding;

  public final QuestionDetailBinding4 headerBinding;

  public final FrameLayout stripContainer;

  public final BooleanTextBinding footerBinding;

  public final CustomTextView_Semibold duplicateLabel;

  public final CustomTextView_Regular bodyView;

  /**
   * Variable fields read by the bound expressions. In this class only setImageLoader assigns one
   * of them (mPicasso); the rest are left to implementations of the abstract setters.
   */
  public QuestionDetailResponse mdetail;

  public IQuestionDetailPageCallback mcallback;

  public com.squareup.picasso.Picasso mPicasso;

  public AppUtils mAttachmentPicker;

  public Context mcontext;

  public ExpandableTextHelper msettings;

  public QuestionDetailViewModel mviewModel;

  public QuestionDetailDuplicateBaseBinding(Object _bindingComponent, View _root,
      QuestionDetailBinding4 contentBinding, RelativeLayout originalQuestionLayout,
      BooleanTextBinding toolbarBinding, QuestionDetailBinding4 headerBinding,
      FrameLayout stripContainer, BooleanTextBinding footerBinding,
      CustomTextView_Semibold duplicateLabel, CustomTextView_Regular bodyView) {
    // Six observable local fields: the private-group and progress LiveData and the four includes.
    super(_root, 6, _bindingComponent);
    this.contentBinding = contentBinding;
    this.originalQuestionLayout = originalQuestionLayout;
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.stripContainer = stripContainer;
    this.footerBinding = footerBinding;
    this.duplicateLabel = duplicateLabel;
    this.bodyView = bodyView;
  }

  public abstract void setAttachmentPicker(AppUtils attachmentPicker);

  public abstract void setCallback(IQuestionDetailPageCallback callback);

  public abstract void setSettings(ExpandableTextHelper settings);

  public abstract void setContext(Context context);

  public abstract void setDetail(QuestionDetailResponse detail);

  public abstract void setViewModel(QuestionDetailViewModel viewModel);

  /** The picture loader of the row's images. */
  public void setImageLoader(com.squareup.picasso.Picasso imageLoader) {
    // The loader is stored before requestRebind() is called, so anything that call triggers
    // already sees the new value.
    this.mPicasso = imageLoader;
    requestRebind();
  }

  public com.squareup.picasso.Picasso getImageLoader() {
    return mPicasso;
  }

  public AppUtils getAttachmentPicker() {
    return mAttachmentPicker;
  }

  public IQuestionDetailPageCallback getCallback() {
    return mcallback;
  }

  public ExpandableTextHelper getSettings() {
    return msettings;
  }

  public Context getContext() {
    return mcontext;
  }

  public QuestionDetailResponse getDetail() {
    return mdetail;
  }

  public QuestionDetailViewModel getViewModel() {
    return mviewModel;
  }

  /** The question itself (sf_question_detail_quest_parent_layout in the row). */
  public QuestionDetailBinding4 getParentQuestionLayout() {
    return headerBinding;
  }

  /** The original question this one duplicates, inside originalQuestionLayout. */
  public QuestionDetailBinding4 getDuplicateQuestionLayout() {
    return contentBinding;
  }
}
