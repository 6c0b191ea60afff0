/*
 * Abstract binding that holds five views of a layout: a date LinearLayout, a ShapeableImageView
 * and three text views. It also holds five variable fields: content, callback, a Picasso image
 * loader, an id and a user time zone. Each variable has a public field and an abstract setter, so
 * a subclass decides how a set value reaches the views.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblalin.aurora.commons.model.question.Content;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class QuestionDetailBinding extends androidx.databinding.p_2 {
    public final LinearLayout dateLayout;

    public final ShapeableImageView image;

    public final CustomTextView_Regular name;

    public final CustomTextView_Semibold title;

    public final CustomTextView_Semibold subtitle;

  public Content mContent;

  public IQuestionDetailPageCallback mCallback;

  public com.squareup.picasso.Picasso mImageLoader;

  public Long mId;

  /** The signed-in user's time-zone offset (ms), as the parent question layout passes it. */
  public Long mUserTimeZone;

  /**
   * The component comes first and the root second here, but super receives the root, the number 0
   * and then the component.
   */
  public QuestionDetailBinding(Object _bindingComponent, View _root, LinearLayout dateLayout,
      ShapeableImageView image, CustomTextView_Regular name, CustomTextView_Semibold title,
      CustomTextView_Semibold subtitle) {
    super(_root, 0, _bindingComponent);
    this.dateLayout = dateLayout;
    this.image = image;
    this.name = name;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setContent(Content content);

  public abstract void setCallback(IQuestionDetailPageCallback callback);

  public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

  public abstract void setId(Long id);

  public abstract void setUserTimeZone(Long userTimeZone);
}
