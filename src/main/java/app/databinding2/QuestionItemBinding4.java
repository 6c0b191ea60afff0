/*
 * Abstract holder for a question list row. It keeps the icon, title, body and footer views, an
 * expanded flag, the question item and a list callback. It adds an inflate helper and getters for
 * the three variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.question.QuestionItem;
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class QuestionItemBinding4 extends p_2 {

  public static final int DEFAULT_VALUE;

  public final ImageView iconImage;

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Regular bodyText;

  public final CustomTextView_Semibold footerText;

  /**
   * Boxed, so null until setIsExpanded runs.
   */
  public Boolean mIsExpanded;

  public QuestionItem mQuestionItem;

  public IQuestionListCallback mCallback;

  static {
    DEFAULT_VALUE = 0;
  }

  public QuestionItemBinding4(Object bindingComponent, View root,
      ImageView iconImage, CustomTextView_Regular titleText,
      CustomTextView_Regular bodyText, CustomTextView_Semibold footerText) {
    super(root, 0, bindingComponent);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  public abstract void setIsExpanded(Boolean isExpanded);

  public abstract void setQuestionItem(QuestionItem questionItem);

    /** Inflates the layout this binding belongs to. */
    public static QuestionItemBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result of p_2.i is cast to this class; if the question list layout's binding is of
        // another type, the cast throws ClassCastException. With attachToParent true the row is
        // added to parent at once.
        return (QuestionItemBinding4) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_list_item_question_list, parent, attachToParent, null);
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public Boolean getIsExpanded() {
        // Each getter returns the field as last written, null before any assignment.
        return mIsExpanded;
    }

    public QuestionItem getQuestionItem() {
        return mQuestionItem;
    }

    /** The list callback; the row reads it when clicked, so setting it needs no rebind. */
    public IQuestionListCallback getCallback() {
        return mCallback;
    }

    public void setCallback(IQuestionListCallback callback) {
        // Only the reference is stored, unlike setIsExpanded and setQuestionItem, whose work
        // subclasses define.
        this.mCallback = callback;
    }
}
