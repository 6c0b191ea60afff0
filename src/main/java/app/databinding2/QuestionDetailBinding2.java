/*
 * Abstract binding base for a question-detail row: it holds the description, image, name and date
 * views plus a container, and keeps three variables, a file item, a Picasso instance and a page
 * callback, for the concrete binding to use.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.question.FileItem;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class QuestionDetailBinding2 extends androidx.databinding.p_2 {
	public final CustomTextView_Regular descriptionText;
	public final ImageView imageView;
	public final ConstraintLayout contentLayout;
	public final CustomTextView_Semibold nameText;
	public final CustomTextView_Semibold dateText;

	/**
	 * These start null until set; fileItem and picasso have abstract setters that a concrete
	 * subclass implements.
	 */
	public FileItem fileItem;
	public com.squareup.picasso.Picasso picasso;
	public IQuestionDetailPageCallback callback;

	public QuestionDetailBinding2(Object _bindingComponent, View _root
                                     , CustomTextView_Regular descriptionTextView
                                     , ImageView questionImageView
                                     , ConstraintLayout questionDetailLayout
                                     , CustomTextView_Semibold nameTextView
                                     , CustomTextView_Semibold dateTextView) {
		super(_root, 0, _bindingComponent);
		this.descriptionText = descriptionTextView;
		this.imageView = questionImageView;
		this.contentLayout = questionDetailLayout;
		this.nameText = nameTextView;
		this.dateText = dateTextView;
	}

	/**
	 * Each setter is left to the concrete binding, which decides which views the new value
	 * affects.
	 */
	public abstract void setFileItem(FileItem fileItem);

	public abstract void setPicasso(com.squareup.picasso.Picasso picasso);

}
