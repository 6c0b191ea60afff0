/*
 * Holds the title text and icon of a question detail header as final fields. It also holds the
 * callback, question model and view model variables. The callback and view model are protected and
 * can be read through getters, while question is a public field with no setter here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.p_2;

import app.question3.QuestionDetailViewModel;

import com.oblalin.aurora.commons.model.question.QuestionUiModel;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class QuestionDetailBinding3 extends p_2 {

  protected IQuestionDetailPageCallback callback;
  public QuestionUiModel question;
  protected QuestionDetailViewModel viewModel;
  public final ImageView iconImage;
  public final CustomTextView_Semibold titleText;

  public QuestionDetailBinding3(Object _bindingComponent, View _root,
      CustomTextView_Semibold titleText, ImageView iconImage) {
    super(_root, 1, _bindingComponent);
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  /**
   * A concrete subclass decides how a new callback reaches the views; the getter only returns
   * whatever was last stored in the field.
   */
  public abstract void setCallback(IQuestionDetailPageCallback callback);

  public abstract void setViewModel(QuestionDetailViewModel viewModel);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IQuestionDetailPageCallback getCallback() {
        return callback;
    }

    public QuestionDetailViewModel getViewModel() {
        return viewModel;
    }
}
