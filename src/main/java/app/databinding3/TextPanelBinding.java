/*
 * Holds a text panel's two linear layouts and its text view, plus a content detail view model
 * field that stays null until something assigns it. setItem is left to the subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.album2.ContentDetailViewModel;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class TextPanelBinding extends p_2 {
    public final LinearLayout rootLayout;
    public final CustomTextView_Regular textView;
    public ContentDetailViewModel textViewModel;
    public final LinearLayout container;

    public abstract void setItem(ContentDetailViewModel shimmerConfig);

    public TextPanelBinding(Object _bindingComponent, View _root, LinearLayout rootLayout2, CustomTextView_Regular textView2, LinearLayout container) {
        // This binding passes 3 to super, where most of the others pass 0.
        super(_root, 3, _bindingComponent);
        this.rootLayout = rootLayout2;
        this.textView = textView2;
        this.container = container;
    }
}
