/*
 * Holds the views of a people row, made up of a name layout, three regular texts, a semibold text
 * and a round avatar, plus a PeopleItem and a click listener as layout variables. Every concrete
 * subclass must implement setItem, while clickListener is a plain public field with no setter
 * declared here. inflate builds the row's layout and casts the result to this type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class PeopleItemBinding4 extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final ConstraintLayout nameLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular primaryText;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular secondaryText;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold boldText;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular dateText;
    @androidx.annotation.NonNull
    public final CircleImageView avatarImage;

    /**
     * Both are public and writable from anywhere; a direct write runs no binding code.
     */
    public PeopleItem item;
    public IRecyclerViewClickListener clickListener;

    /**
     * Passed as the second argument of the p_2 constructor, the slot the other bindings fill with
     * a literal 0, 1 or 5.
     */
    public final static int sFlagNone = 0;

    public PeopleItemBinding4(Object bindingComponent, View root, ConstraintLayout nameLayout,
                                 CustomTextView_Regular primaryText, CustomTextView_Regular secondaryText,
                                 CustomTextView_Semibold boldText, CustomTextView_Regular dateText,
                                 CircleImageView avatarImage) {
        super(root, sFlagNone, bindingComponent);
        this.nameLayout = nameLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.boldText = boldText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(@Nullable PeopleItem item);

    /** Inflates the layout this binding belongs to. */
    public static PeopleItemBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component; the cast throws ClassCastException if the binding made
        // for this layout is not a PeopleItemBinding4.
        return (PeopleItemBinding4) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_recognition_hub_nomination_voters_adapter, parent, attachToParent, null);
    }
}
