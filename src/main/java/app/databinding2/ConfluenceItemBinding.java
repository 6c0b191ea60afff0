/*
 * Abstract data binding for one Confluence item row: a ConstraintLayout root with title, subtitle
 * and date text views. Subclasses implement the setters for a Context and a ConfluenceItem.
 * inflate builds a binding from the sf_confluence_file_adapter_row layout and returns it as this
 * type.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ConfluenceItemBinding extends androidx.databinding.p_2 {
    public ConfluenceItem confluenceItem;
    public final CustomTextView_Semibold dateText;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Regular titleText;

    /**
     * Arguments arrive in the order root, title, subtitle, date, and the two regular-weight views
     * are told apart only by their position.
     */
    public ConfluenceItemBinding(Object obj, View view, ConstraintLayout constraintLayout, CustomTextView_Regular customTextView_Regular, CustomTextView_Regular customTextView_Regular2, CustomTextView_Semibold customTextView_Semibold) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.titleText = customTextView_Regular;
        this.subtitleText = customTextView_Regular2;
        this.dateText = customTextView_Semibold;
    }

    public abstract void setContext(Context context);

    /** The confluence item the row shows. */
    public abstract void setConfluenceItem(ConfluenceItem confluenceItem);

    /** Inflates the layout this binding belongs to. */
    public static ConfluenceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // ConfluenceItemBinding; parent and attachToParent are forwarded unchanged.
        return (ConfluenceItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_confluence_file_adapter_row, parent, attachToParent, null);
    }
}
