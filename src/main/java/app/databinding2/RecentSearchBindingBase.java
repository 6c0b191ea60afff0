/*
 * Describes a recent-search row with three final text views, the query, an event label and a
 * remove text, set once by the constructor. Three variables are public fields written by
 * subclasses through the abstract setters: a click listener, a Context and the Recent_search
 * record. Each is null until its setter runs, so code that reads them directly must allow for
 * null.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class RecentSearchBindingBase extends androidx.databinding.p_2 {
    public IRecyclerViewClickListener clickListener;
    public Context context;
    public final CustomTextView_Bold_Event eventLabel;
    public final CustomTextView_Regular queryText;
    public Recent_search recentSearch;
    public final CustomTextView_Semibold removeText;

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    public abstract void setContext(Context context);

    public abstract void setRecentSearch(Recent_search recentSearch);

    public RecentSearchBindingBase(Object bindingComponent, View view, CustomTextView_Regular queryText, CustomTextView_Bold_Event eventLabel, CustomTextView_Semibold removeText) {
        super(view, 0, bindingComponent);
        this.queryText = queryText;
        this.eventLabel = eventLabel;
        this.removeText = removeText;
    }
}
