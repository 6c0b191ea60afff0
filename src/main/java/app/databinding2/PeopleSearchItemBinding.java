/*
 * Holds the views of one row in the people search results: name and subtitle labels, a round
 * avatar, a status label and the row's ConstraintLayout. The row's data, a click listener and an
 * image loader are public fields. The listener and the loader have abstract setters that a
 * concrete subclass implements, while item has none here.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class PeopleSearchItemBinding extends androidx.databinding.p_2 {

    // views
    public final CustomTextView_Regular nameText;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular subtitleText;
    public final CircleImageView avatar;
    public final CustomTextView_Semibold statusText;
    // variables
    public PeopleSearchListItem item;
    public IRecyclerViewClickListener listener;
    /**
     * Picasso's image loader, named by its full class name, and set through setImageLoader.
     */
    public com.squareup.picasso.Picasso imageLoader;

    public PeopleSearchItemBinding(Object _bindingComponent, View root, CustomTextView_Regular nameText, ConstraintLayout rootLayout, CustomTextView_Regular subtitleText, CircleImageView avatar, CustomTextView_Semibold statusText) {
        super(root, 0, _bindingComponent);
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
        this.statusText = statusText;
    }

    public abstract void setListener(IRecyclerViewClickListener listener);

    public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

}
