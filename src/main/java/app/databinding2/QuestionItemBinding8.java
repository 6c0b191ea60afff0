/*
 * Base for a question row binding that keeps one title view plus two public slots, the question
 * item and a click listener; how the item is bound is left to subclasses.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.commons.model.question.QuestionItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract

class QuestionItemBinding8 extends androidx.databinding.p_2 {

    public static final int DEFAULT_VALUE;

    public QuestionItem questionItem;

    public IRecyclerViewClickListener clickListener;

    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public QuestionItemBinding8(Object _bindingComponent, View _root, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold titleView) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
    }
    /**
     * Only the item has a setter; clickListener is assigned directly to its field.
     */
    public abstract void setQuestionItem(QuestionItem questionItem);
}
