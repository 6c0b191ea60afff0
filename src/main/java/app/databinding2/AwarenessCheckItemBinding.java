/*
 * Abstract binding for one awareness-check question card. It holds final references to the header,
 * question, answer list, action area, dividers and footer views, plus the included loading and
 * thank-you bindings. It also has public variables for the two answer adapters, the context, the
 * expanded flag, the view model and the question item. Subclasses supply setContext and
 * setExpanded; the other accessors read or write fields under other names. The adapter setters
 * only assign their fields, while setIsExpanded goes through the abstract setExpanded, so it runs
 * whatever the subclass does there.
 */
package app.databinding2;

import databinding.SfLayoutAwarenessSubmitLoadingBinding;
import databinding.SfLayoutAwarenessThankYouBinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.album3.AwarenessAnswerAdapter;
import app.album3.ContentListAdapter;
import app.awareness.AwarenessCheckViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem;

public abstract class AwarenessCheckItemBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Regular headerText;
    public final RelativeLayout headerLayout;
    public final RelativeLayout questionLayout;
    public final CustomTextView_Semibold questionTitleText;
    public final ImageView statusIcon;
    public final LinearLayout contentLayout;
    public final LinearLayout actionLayout;
    /**
     * Included layouts arrive as their own binding objects, so their views are reached through
     * submitLoading and thankYou rather than through this class.
     */
    public final SfLayoutAwarenessSubmitLoadingBinding submitLoading;
    public final CustomTextView_Regular questionText;
    public final LinearLayout answersLayout;
    public final RecyclerView answersRecyclerView;
    public final View topDivider;
    public final View bottomDivider;
    public final SfLayoutAwarenessThankYouBinding thankYou;
    public final CustomTextView_Regular footerText;
    public final CustomTextView_Semibold submitText;
    /** The answer result line (correct or not), shown after next is clicked. */
    public final CustomTextView_Semibold titleText;
    /** The warning line shown when more options are picked than the question takes. */
    public final CustomTextView_Regular descriptionText;
    /** The question's footer, whose measured height sets the sheet's peek height. */
    public final LinearLayout footerLayout;
    public AwarenessAnswerAdapter answerAdapter;

    public ContentListAdapter contentListAdapter;

    public Context context;

    /**
     * Boxed, so null is a possible value; getIsExpanded returns it as stored, without unboxing.
     */
    public Boolean expanded;

    public AwarenessCheckViewModel viewModel;

    public QuestionsItem questionItem;

    /**
     * Each argument lands in the field of the same position, and the two included layouts come in
     * as bindings. The three last parameters already carry their field names: titleText,
     * descriptionText and footerLayout.
     */
    public AwarenessCheckItemBinding(Object obj, View view, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, CustomTextView_Semibold customTextView_Semibold, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, SfLayoutAwarenessSubmitLoadingBinding submitLoadingBinding, CustomTextView_Regular customTextView_Regular2, LinearLayout linearLayout3, RecyclerView recyclerView, View view2, View view3, SfLayoutAwarenessThankYouBinding thankYouBinding, CustomTextView_Regular customTextView_Regular3, CustomTextView_Semibold customTextView_Semibold2, CustomTextView_Semibold titleText, CustomTextView_Regular descriptionText, LinearLayout footerLayout) {
        super(view, 4, obj);
        this.headerText = customTextView_Regular;
        this.headerLayout = relativeLayout;
        this.questionLayout = relativeLayout2;
        this.questionTitleText = customTextView_Semibold;
        this.statusIcon = imageView;
        this.contentLayout = linearLayout;
        this.actionLayout = linearLayout2;
        this.submitLoading = submitLoadingBinding;

        this.questionText = customTextView_Regular2;
        this.answersLayout = linearLayout3;
        this.answersRecyclerView = recyclerView;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.thankYou = thankYouBinding;

        this.footerText = customTextView_Regular3;
        this.submitText = customTextView_Semibold2;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
    }

    public abstract void setContext(Context context);

    public abstract void setExpanded(Boolean bool);

    /** The answer options list (answersRecyclerView) under the name the question controller uses. */
    public RecyclerView getOptionsRecycler() {
        return answersRecyclerView;
    }

    /** The next/finish button text (submitText), enabled once the question's answers allow it. */
    public CustomTextView_Semibold getSubtitleText() {
        return submitText;
    }

    /** The expanded flag (next button enabled) under the name the question controller uses. */
    public Boolean getIsExpanded() {
        return expanded;
    }

    /**
     * Delegates to setExpanded instead of writing expanded, so any work the subclass does on
     * change happens here too; getIsExpanded reads the field, which this class never writes
     * itself.
     */
    public void setIsExpanded(Boolean isExpanded) {
        setExpanded(isExpanded);
    }

    /** The multi-answer adapter of the current question. */
    public ContentListAdapter getListenerHolder() {
        return contentListAdapter;
    }

    /**
     * Only assigns the field; unlike setIsExpanded it calls no abstract setter, so the subclass
     * sees the adapter only when it next reads the field.
     */
    public void setListenerHolder(ContentListAdapter adapter) {
        this.contentListAdapter = adapter;
    }

    /** The single-answer adapter of the current question. */
    public AwarenessAnswerAdapter getViewModelHolder() {
        return answerAdapter;
    }

    /**
     * Same as setListenerHolder: a bare field write with no subclass call.
     */
    public void setViewModelHolder(AwarenessAnswerAdapter adapter) {
        this.answerAdapter = adapter;
    }
}
