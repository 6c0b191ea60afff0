/*
 * Holds the two views of a titled list layout, a semibold title and a RecyclerView, each stored as
 * passed into a final field; it declares no layout variables and no getters.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class TitleListBindingBase extends p_2 {

    // views for binding
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold titleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public TitleListBindingBase(Object _bindingComponent, View _root, CustomTextView_Semibold titleText, RecyclerView recyclerView) {
        super(_root, 0, _bindingComponent);
        this.titleText = titleText;

        this.recyclerView = recyclerView;

    }
}
