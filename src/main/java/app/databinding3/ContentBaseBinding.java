/*
 * Base binding for a layout that shows one ListOfLink, holding its root RelativeLayout and a title
 * text view, plus a nullable viewModel field that subclasses fill in and bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import launchpad.model.ListOfLink;

public abstract class ContentBaseBinding extends p_2 {

    @androidx.annotation.Nullable
    public ListOfLink viewModel;
    public final RelativeLayout rootLayout;
    public final CustomTextView_Regular titleView;

    public ContentBaseBinding(Object component, View view, RelativeLayout rootLayout, CustomTextView_Regular titleView) {
        super(view, 0, component);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
