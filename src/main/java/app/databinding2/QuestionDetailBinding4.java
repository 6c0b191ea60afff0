/*
 * Abstract binding for the question detail page. It holds header and menu, author image, name and
 * date, question title, body and image, answer count and answer button, plus three included
 * layouts held as their own bindings. Its variables cover loading state, a picker model, the
 * question response, callbacks, view model, context and a Picasso loader; all change through
 * abstract setters. refreshUi is left entirely to subclasses. Three getters expose included
 * layouts and the body text under other names.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.databinding4.QuestionDetailBinding;
import utils.AppUtils;
import app.question3.QuestionDetailViewModel;
import app.util.ExpandableTextHelper;

import com.oblalin.aurora.commons.callback.ICallbackForExpandedTextView;
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;

public abstract class QuestionDetailBinding4 extends androidx.databinding.p_2 {
    public final ImageView menuIcon;
    public final AnswerDetailBinding answerDetail;
    public final CustomTextView_Semibold headerTitle;
    public final PhotoGalleryBinding profileInfo;
    public final View divider;
    public final QuestionDetailBinding questionDetailLayout;
    public final CircleImageView authorImage;
    public final SimpplrImageView questionImage;
    public final CustomTextView_Regular authorNameText;
    public final CustomTextView_Regular dateText;
    public final CustomTextView_Semibold questionTitleText;
    public final CustomTextView_Regular questionBodyText;
    public final CustomTextView_Regular answerCountText;
    public final CustomTextView_Semibold answerButtonText;
    /**
     * Boxed, so null is a possible value besides true and false.
     */
    public Boolean loading;

    /**
     * Typed as utils.AppUtils, a different class from the app.util.AppUtils used by other
     * bindings, so the import matters.
     */
    public AppUtils pickerModel;

    public QuestionDetailResponse questionDetail;

    public ICallbackForExpandedTextView expandedTextCallback;

    public QuestionDetailViewModel viewModel;

    public IQuestionDetailPageCallback questionCallback;

    public Context context;

    public com.squareup.picasso.Picasso pictureLoader;

    /**
     * Views map in declaration order; the included layouts arrive as AnswerDetailBinding,
     * PhotoGalleryBinding and QuestionDetailBinding objects in the second, fourth and sixth
     * positions.
     */
    public QuestionDetailBinding4(Object obj, View view, ImageView imageView, AnswerDetailBinding answerDetailBinding, CustomTextView_Semibold customTextView_Semibold, PhotoGalleryBinding profileInfo, View view2, QuestionDetailBinding questionDetailBinding, CircleImageView circleImageView, SimpplrImageView simpplrImageView, CustomTextView_Regular customTextView_Regular, CustomTextView_Regular customTextView_Regular2, CustomTextView_Semibold customTextView_Semibold2, CustomTextView_Regular customTextView_Regular3, CustomTextView_Regular customTextView_Regular4, CustomTextView_Semibold customTextView_Semibold3) {
        super(view, 5, obj);
        this.menuIcon = imageView;
        this.answerDetail = answerDetailBinding;
        this.headerTitle = customTextView_Semibold;
        this.profileInfo = profileInfo;
        this.divider = view2;
        this.questionDetailLayout = questionDetailBinding;
        this.authorImage = circleImageView;
        this.questionImage = simpplrImageView;
        this.authorNameText = customTextView_Regular;
        this.dateText = customTextView_Regular2;
        this.questionTitleText = customTextView_Semibold2;
        this.questionBodyText = customTextView_Regular3;
        this.answerCountText = customTextView_Regular4;
        this.answerButtonText = customTextView_Semibold3;
    }

    public abstract void refreshUi();

    public abstract void setQuestionDetail(QuestionDetailResponse questionDetailResponse);

    /**
     * Takes the same type as the viewModel field; which field it ends up in is up to the subclass.
     */
    public abstract void setAuthorModel(QuestionDetailViewModel questionDetailViewModel);

    public abstract void setPickerModel(AppUtils pickerModel);

    public abstract void setQuestionCallback(IQuestionDetailPageCallback iQuestionDetailPageCallback);

    /**
     * Takes an ExpandableTextHelper, a type no field here has; expandedTextCallback is an
     * ICallbackForExpandedTextView.
     */
    public abstract void setDetailState(ExpandableTextHelper expandableTextHelper);

    public abstract void setContext(Context context);

    public abstract void setLoading(Boolean bool);

    public abstract void setPictureLoader(com.squareup.picasso.Picasso picasso);

    /** Included layouts and views under their ids: the answer (sf_question_detail_ans_layout), the attachments (sf_attachments_preview_layout) and the question text. */
    public AnswerDetailBinding getAnswerLayout() {
        return answerDetail;
    }

    /**
     * Returns profileInfo, the PhotoGalleryBinding, not questionDetailLayout.
     */
    public PhotoGalleryBinding getQuestionLayout() {
        return profileInfo;
    }

    public CustomTextView_Regular getTvQuesDescription() {
        return questionBodyText;
    }
}
