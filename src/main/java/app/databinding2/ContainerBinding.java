/*
 * Holds the root linear layout and title text view of a container layout, plus a
 * ContentDetailViewModel item that subclasses store through the abstract setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.awareness.ContentDetailViewModel;

public abstract class ContainerBinding extends androidx.databinding.p_2 {
    public ContentDetailViewModel item;
    public final LinearLayout rootLayout;
    public final CustomTextView_Semibold titleText;

    public ContainerBinding(Object obj, View view, LinearLayout linearLayout, CustomTextView_Semibold customTextView_Semibold) {
        super(view, 2, obj);
        this.rootLayout = linearLayout;
        this.titleText = customTextView_Semibold;
    }

    public abstract void setItem(ContentDetailViewModel contentDetailViewModel);
}
