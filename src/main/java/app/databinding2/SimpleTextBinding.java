/*
 * Wraps a layout with one CustomTextView_Regular, titleText, stored in a final field; it has no
 * layout variables, setters or getters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SimpleTextBinding extends p_2 {

    public final CustomTextView_Regular titleText;

    public SimpleTextBinding(Object _bindingComponent, View _root, CustomTextView_Regular titleText) {
        super(_root, 0, _bindingComponent);
        this.titleText = titleText;
    }
}
