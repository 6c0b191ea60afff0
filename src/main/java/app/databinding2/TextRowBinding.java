/*
 * Abstract binding holding a single CustomTextView_Regular in a final field set once by the
 * constructor; it declares no variables or setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class TextRowBinding extends p_2 {

    public final CustomTextView_Regular textView;

    public TextRowBinding(Object bindingComponent, View root,
                          CustomTextView_Regular textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }

}
