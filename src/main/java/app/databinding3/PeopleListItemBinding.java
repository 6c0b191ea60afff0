/*
 * Abstract row binding for the show-all people list. It holds the row's six views plus the person,
 * the image loader and the click listener. It also provides alias setters that forward to the
 * abstract setPerson and setImageLoader, so the subclass decides what happens on assignment.
 * inflate() inflates list_item_show_all_people through p_2.i and casts the result to this type.
 * The divider is looked up by id on each call rather than stored in a field.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;

public abstract class PeopleListItemBinding extends p_2 {
    public static final int LAYOUT_INDEX = 0;

    /**
     * setItem and setPicasso reach these fields only through the abstract setters, so what ends up
     * stored here depends on the subclass.
     */
    public PeopleListItemEntity person;
    public Picasso imageLoader;
    /**
     * Written only by setCallback in this class; it is not part of any rebind.
     */
    public IRecyclerViewClickListener clickListener;
    public final CustomTextView_Regular nameText;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular emailText;
    public final CircleImageView avatarImage;
    public final CustomTextView_Regular locationText;
    public final CustomTextView_Semibold titleText;

    /**
     * Views are stored in argument order. nameText, emailText and locationText share a type, so a
     * swapped argument compiles but wires the wrong view.
     */
    public PeopleListItemBinding(Object component, View root,
            CustomTextView_Regular nameText, ConstraintLayout rootLayout, CustomTextView_Regular emailText, CircleImageView avatarImage,
            CustomTextView_Regular locationText, CustomTextView_Semibold titleText) {
        super(root, 0, component);
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.emailText = emailText;
        this.avatarImage = avatarImage;
        this.locationText = locationText;
        this.titleText = titleText;
    }

    public abstract void setPerson(PeopleListItemEntity person);

    public abstract void setImageLoader(Picasso imageLoader);

    /** The show-all screens' names for the row's variables: item is the person, picasso the loader. */
    public void setItem(PeopleListItemEntity item) {
        setPerson(item);
    }

    public void setPicasso(Picasso picasso) {
        setImageLoader(picasso);
    }

    /** The click listener is read when a row is tapped, so no rebind is needed. */
    public void setCallback(IRecyclerViewClickListener callback) {
        this.clickListener = callback;
    }

    /** The row's bottom line (lastline), hidden on dynamic tiles. */
    public View getDivider() {
        // findViewById searches the row's tree on every call and returns null if the layout has no
        // view with that id.
        return getRoot().findViewById(com.simpplr.cb.arcfield.R.id.lastline);
    }

    /** Inflates a show-all person row; adapters pass attachToParent false. */
    public static PeopleListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast expects the binding produced for this layout to be a PeopleListItemBinding; any
        // other type throws ClassCastException.
        return (PeopleListItemBinding) p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_show_all_people, parent, attachToParent, null);
    }
}
