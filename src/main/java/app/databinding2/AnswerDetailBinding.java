/*
 * Holds the views and layout variables of one answer row on a question detail screen, as an
 * abstract base that a concrete subclass completes. The constructor receives every view already
 * looked up and keeps each in a final field. profileInfo is a nested binding, not a view. Each
 * layout variable sits in a public field with a getter here. Most setters are abstract, so only
 * the subclass decides what setting a value sets off. The preview, loading, picker and answer-vote
 * setters only store their value. Several getters hand out the same view under a second name.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.question3.QuestionDetailViewModel;
import app.util.AppUtils;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.callback.ICallbackForExpandedTextView;
import com.oblalin.aurora.commons.model.question.Answer;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;

public abstract class AnswerDetailBinding extends androidx.databinding.p_2 {
  /**
   * A nested binding rather than a view, so the views inside it are reached through its own
   * fields, not through this class.
   */
  public final PhotoGalleryBinding profileInfo;

  public final CircleImageView avatar;

  public final SimpplrImageView coverImage;

  public final ConstraintLayout contentCard;

  public final View divider;

  public final CustomTextView_Regular nameText;

  public final CustomTextView_Regular dateText;

  public final CustomTextView_Regular bodyText;

  public final CustomTextView_Semibold statusText;

  public final CustomTextView_Regular commentCount;

  public final ImageView moreIcon;

  public final CustomTextView_Semibold voteCount;

  /**
   * The Boolean variables are boxed and start as null until something sets them, so code that
   * unboxes them must allow for null.
   */
  public Boolean mAccepted;

  public Answer mAnswer;

  public IQuestionDetailPageCallback mDetailCallback;

  public Picasso mImageTarget;

  public ICallbackForExpandedTextView mExpandCallback;

  public AppUtils mDataModel;

  public Boolean mExpanded;

  public QuestionDetailViewModel mVoteModel;

  public Boolean mBestAnswer;

  public Context mContext;

  public AnswerDetailBinding(Object _bindingComponent, View _root,
      PhotoGalleryBinding profileInfo, CircleImageView avatar, SimpplrImageView coverImage,
      ConstraintLayout contentCard, View divider, CustomTextView_Regular nameText,
      CustomTextView_Regular dateText, CustomTextView_Regular bodyText,
      CustomTextView_Semibold statusText, CustomTextView_Regular commentCount, ImageView moreIcon,
      CustomTextView_Semibold voteCount) {
    super(_root, 2, _bindingComponent);
    // The view fields are final, so after construction a binding never points at a different view.
    this.profileInfo = profileInfo;
    this.avatar = avatar;
    this.coverImage = coverImage;
    this.contentCard = contentCard;
    this.divider = divider;
    this.nameText = nameText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.statusText = statusText;
    this.commentCount = commentCount;
    this.moreIcon = moreIcon;
    this.voteCount = voteCount;
  }

  /**
   * Each getter returns the field as last stored. The fields are public, so assigning one directly
   * skips whatever the subclass does in the matching abstract setter.
   */
  public Picasso getImageTarget() {
    return mImageTarget;
  }

  public abstract void setImageTarget(Picasso imageTarget);

  public QuestionDetailViewModel getVoteModel() {
    return mVoteModel;
  }

  public abstract void setVoteModel(QuestionDetailViewModel voteModel);

  public Answer getAnswer() {
    return mAnswer;
  }

  public abstract void setAnswer(Answer answer);

  public AppUtils getDataModel() {
    return mDataModel;
  }

  public abstract void setDataModel(AppUtils dataModel);

  public IQuestionDetailPageCallback getDetailCallback() {
    return mDetailCallback;
  }

  public abstract void setDetailCallback(IQuestionDetailPageCallback detailCallback);

  public Context getContext() {
    return mContext;
  }

  public abstract void setContext(Context context);

  public Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setExpanded(Boolean expanded);

  /** The expanded flag under the name the answer rows use. */
  public Boolean getIsExpanded() {
    return mExpanded;
  }

  /**
   * Goes through the abstract setExpanded rather than writing mExpanded, so callers that use this
   * name get the same subclass handling as setExpanded.
   */
  public void setIsExpanded(Boolean isExpanded) {
    setExpanded(isExpanded);
  }

  public Boolean getAccepted() {
    return mAccepted;
  }

  public abstract void setAccepted(Boolean accepted);

  public Boolean getBestAnswer() {
    return mBestAnswer;
  }

  public abstract void setBestAnswer(Boolean bestAnswer);

  /**
   * Layout variables the question screen sets on this include: the preview flag, the loading flag
   * and the question actions; the answer row keeps them for its owner to read back.
   */
  public Boolean mIsPreview;
  public Boolean mIsLoading;
  /**
   * This field's type is utils.AppUtils, a different class from the app.util.AppUtils held in
   * mDataModel; the qualified name tells the two apart.
   */
  public utils.AppUtils mPickerModel;

  public Boolean getIsPreview() {
    return mIsPreview;
  }

  /**
   * Only stores the value, like setIsLoading and setPickerModel. Unlike the abstract setters,
   * nothing in this class reacts to the change, so the owner must read it back itself.
   */
  public void setIsPreview(Boolean isPreview) {
    mIsPreview = isPreview;
  }

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public void setIsLoading(Boolean isLoading) {
    mIsLoading = isLoading;
  }

  public utils.AppUtils getPickerModel() {
    return mPickerModel;
  }

  public void setPickerModel(utils.AppUtils pickerModel) {
    mPickerModel = pickerModel;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getTvAnsDescription() {
        // Returns nameText, not bodyText. The id-based name maps to the view passed as nameText.
        return nameText;
    }

    /** The vote icon (tinted when voted) and the vote count text, which opens the voters. */
    public ImageView getVoteIcon() {
        // getVoteIcon and getUpvoteButton return the same moreIcon instance. getVoteLabel and
        // getDownvoteButton both return voteCount. A listener or state set through one name is
        // therefore seen through the other.
        return moreIcon;
    }

    public CustomTextView_Semibold getVoteLabel() {
        return voteCount;
    }

    /** Both the vote icon and the vote count toggle the vote. */
    public ImageView getUpvoteButton() {
        return moreIcon;
    }

    public CustomTextView_Semibold getDownvoteButton() {
        return voteCount;
    }

  /** Whether the answer row is shown in search results (the adapter sets it from the search text). */
  public Boolean mAnswerVote;

  public Boolean getAnswerVote() {
    return mAnswerVote;
  }

  /**
   * A plain store with no subclass hook; null is kept as given.
   */
  public void setAnswerVote(Boolean answerVote) {
    mAnswerVote = answerVote;
  }
}
