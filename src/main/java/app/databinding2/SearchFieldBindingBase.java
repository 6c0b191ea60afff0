/*
 * Holds a label and its container as final views set by the constructor. It also has one
 * ContentDetailViewModel variable that subclasses set through setViewModel; the public viewModel
 * field is null until then.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import app.awareness.ContentDetailViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SearchFieldBindingBase extends androidx.databinding.p_2 {
    public final RelativeLayout container;
    public final CustomTextView_Semibold labelText;
    public ContentDetailViewModel viewModel;

    public abstract void setViewModel(ContentDetailViewModel contentDetailViewModel);

    public SearchFieldBindingBase(Object bindingComponent, View view, CustomTextView_Semibold labelText, RelativeLayout container) {
        super(view, 1, bindingComponent);
        this.labelText = labelText;
        this.container = container;
    }
}
