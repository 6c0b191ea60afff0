package app.databinding2;

import android.content.Context;
import android.view.View;

import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import androidx.databinding.p_2;

public abstract class QuestionFilterBinding extends p_2 {

    public static final int layoutVersion = 0;

    public final CustomTextView_Semibold labelText;

    protected Context context;

    public IRecyclerViewClickListener clickListener;

    public QuesSortAndFilterItem filterItem;

    public QuestionFilterBinding(Object _bindingComponent, View _root, CustomTextView_Semibold labelText) {
        // No observable fields; label, context and filter item refresh only when their setters
        // run.
        super(_root, 0, _bindingComponent);
        this.labelText = labelText;
    }

    /**
     * Context is held as a bound variable, so the binding keeps it alive as long as the binding
     * lives.
     */
    public abstract void setContext(Context context);

    /** The chip label, whose selected state marks the chosen filter, under the name the click handler uses. */
    public CustomTextView_Semibold getCheckIcon() {
        return labelText;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Context getContext() {
        return context;
    }

    /** Inflates the layout this binding belongs to. */
    public static QuestionFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (QuestionFilterBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_list_item_ques_filter, parent, attachToParent, null);
    }
}
