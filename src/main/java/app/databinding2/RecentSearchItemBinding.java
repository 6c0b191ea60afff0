/*
 * Holds the root layout and two text views of one recent-search row, plus the Recent_search record
 * and click listener that the abstract setters store for a subclass to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class RecentSearchItemBinding extends androidx.databinding.p_2 {
    public IRecyclerViewClickListener clickListener;
    public Recent_search recentSearch;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Semibold subtitleText;
    public final CustomTextView_Regular titleText;

    /**
     * Unlike the other bindings here, the Object argument comes last and is passed third to super.
     * The regular text view becomes titleText and the semibold one subtitleText.
     */
    public RecentSearchItemBinding(View view, ConstraintLayout constraintLayout, CustomTextView_Regular customTextView_Regular, CustomTextView_Semibold customTextView_Semibold, Object obj) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.titleText = customTextView_Regular;
        this.subtitleText = customTextView_Semibold;
    }

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    public abstract void setRecentSearch(Recent_search recentSearch);
}
