/*
 * Abstract view binding for an award list row. It holds the row's icon, title and root layout
 * views, and leaves applying an AwardItem and a click listener to subclass setters. Instances come
 * from inflating the people_award_list_item layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.recognition.AwardItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;

public abstract class AwardItemBinding2 extends androidx.databinding.p_2 {
    public static final int DEFAULT_VALUE;
    public final ImageView iconImage;
    public final CustomTextView_Regular titleText;
    public final ConstraintLayout rootLayout;
    protected AwardItem mAwardItem;
    protected IRecyclerViewClickListener mItemClickListener;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views arrive in the order icon, root, title, which differs from the field order, so
     * callers must follow this signature rather than the declarations.
     */
    public AwardItemBinding2(Object component, View view, ImageView iconImage,
            ConstraintLayout rootLayout, CustomTextView_Regular titleText) {
        super(view, 0, component);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /** Inflates the layout this binding belongs to. */
    public static AwardItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes the people_award_list_item layout and a null component to p_2.i and casts the
        // result; a binding of another class would make the cast throw ClassCastException.
        return (AwardItemBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.people_award_list_item, parent, attachToParent, null);
    }

    public abstract void setItem(AwardItem item);

    public abstract void setItemClickListener(IRecyclerViewClickListener itemClickListener);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public AwardItem getItem() {
        // Returns whatever a subclass setter last stored; until one runs the field holds its
        // default null.
        return mAwardItem;
    }

    public IRecyclerViewClickListener getItemClickListener() {
        return mItemClickListener;
    }
}
