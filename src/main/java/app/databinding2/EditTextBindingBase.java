/*
 * Holds an edit-text screen's views (a close button, hint and title text views, an action button
 * and the input field) in final fields the constructor sets once, alongside a mutable text
 * variable. The constructor passes the root, FLAG_NONE (0) and the component to p_2, so the views
 * are assigned only after p_2's constructor has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class EditTextBindingBase extends p_2 {

    public static final int FLAG_NONE = 0;

    // variables
    public String text;
    // views
    public final ImageButton closeButton;
    public final CustomTextView_Regular hintView;
    public final CustomTextView_Semibold titleView;
    public final Button actionButton;
    public final EditText inputField;

    public EditTextBindingBase(Object component, View root, ImageButton closeButton,
                                  CustomTextView_Regular hintView, CustomTextView_Semibold titleView,
                                  Button actionButton, EditText inputField
    ) {
        super(root, FLAG_NONE, component);
        this.closeButton = closeButton;
        this.hintView = hintView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.inputField = inputField;
    }

}
