/*
 * Holds the views of one question list row: an avatar, a cover image, texts, four dividers, a
 * badge container and two nested bindings for a tag group and a shimmer placeholder. The
 * constructor stores each one in a final field. The variables (expanded flag, question, image
 * loader, a utils.AppUtils data model and a list callback) have abstract setters and plain
 * getters, so a concrete subclass decides what setting them does. inflate creates the row from
 * sf_list_item_question_list_content and casts it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.question.QuestionItem;
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;

import utils.AppUtils;

public abstract class QuestionItemBinding6 extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final CircleImageView avatar;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout answerCard;

  /**
   * tagGroup and shimmer are nested bindings, not views; their own fields give access to the views
   * inside them.
   */
  public final BooleanTextBinding tagGroup;

  public final SimpplrImageView coverImage;

  public final FrameLayout badgeContainer;

  public final ShimmerPlaceholderBinding shimmer;

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Semibold authorName;

  public final CustomTextView_Semibold dateLabel;

  public final CustomTextView_Semibold replyCount;

  public final CustomTextView_Regular bodyText;

  public final CustomTextView_Regular footerText;

  /**
   * The four divider views are separate objects. Each must be shown or hidden on its own, since
   * nothing here groups them.
   */
  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  public final View dividerEnd;

  /**
   * Boxed and null until set, so code that unboxes getExpanded must allow for null.
   */
  public Boolean mExpanded;

  public QuestionItem mQuestion;

  public Picasso mImageTarget;

  /**
   * Typed as utils.AppUtils, not the app.util.AppUtils used by AnswerDetailBinding for its
   * mDataModel.
   */
  public AppUtils mDataModel;

  public IQuestionListCallback mCallback;

  public QuestionItemBinding6(Object _bindingComponent, View _root,
      CircleImageView avatar, ConstraintLayout infoLayout, ConstraintLayout answerCard,
      BooleanTextBinding tagGroup, SimpplrImageView coverImage, FrameLayout badgeContainer,
      ShimmerPlaceholderBinding shimmer, CustomTextView_Regular titleText, CustomTextView_Semibold authorName,
      CustomTextView_Semibold dateLabel, CustomTextView_Semibold replyCount,
      CustomTextView_Regular bodyText, CustomTextView_Regular footerText, View dividerTop,
      View dividerMiddle, View dividerBottom, View dividerEnd) {
    super(_root, 2, _bindingComponent);
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.answerCard = answerCard;
    this.tagGroup = tagGroup;
    this.coverImage = coverImage;
    this.badgeContainer = badgeContainer;
    this.shimmer = shimmer;
    this.titleText = titleText;
    this.authorName = authorName;
    this.dateLabel = dateLabel;
    this.replyCount = replyCount;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  /**
   * The five setters are abstract. Writing the public fields directly skips the subclass's
   * handling, although the getters below still return the written values.
   */
  public abstract void setDataModel(AppUtils dataModel);

  public abstract void setCallback(IQuestionListCallback callback);

  public abstract void setQuestion(QuestionItem question);

  public abstract void setImageTarget(Picasso imageTarget);

  public abstract void setExpanded(Boolean expanded);

  public Boolean getExpanded() {
    return mExpanded;
  }

  public QuestionItem getQuestion() {
    return mQuestion;
  }

  public Picasso getImageTarget() {
    return mImageTarget;
  }

  public AppUtils getDataModel() {
    return mDataModel;
  }

  public IQuestionListCallback getCallback() {
    return mCallback;
  }

  public static QuestionItemBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The cast works only when the binding created for this layout is a subclass of this type;
    // otherwise a ClassCastException is thrown.
    return (QuestionItemBinding6) androidx.databinding.p_2.i(inflater, R.layout.sf_list_item_question_list_content, parent, attachToParent, null);
  }
}
