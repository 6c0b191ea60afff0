/*
 * Abstract binding base for a recent-search row showing a circular avatar and a name. It has three
 * layout variables: the Recent_search entry, a Picasso instance and a click listener. The
 * variables are public fields, and subclasses implement their setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class RecentSearchItemBinding3 extends p_2 {

    public com.squareup.picasso.Picasso imageRequest;
    public final CircleImageView avatar;
    public final CustomTextView_Semibold nameText;
    public IRecyclerViewClickListener clickListener;
    public Recent_search recentSearch;

    public abstract void setImageRequest(com.squareup.picasso.Picasso imageRequest);

    public abstract void setRecentSearch(Recent_search recentSearch);

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    /**
     * Only the two views are taken here; the three variables stay null until set.
     */
    public RecentSearchItemBinding3(Object _bindingComponent, View _root, CircleImageView avatar, CustomTextView_Semibold nameText) {
        super(_root, 0, _bindingComponent);
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
