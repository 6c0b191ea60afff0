/*
 * Abstract binding that holds a button, a checkbox and a text label for one layout. Its
 * constructor only stores the three views it is given and passes view, 0 and obj to the
 * superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class ActionBinding extends androidx.databinding.p_2 {
    public final Button actionButton;
    public final CheckBox checkBox;
    public final CustomTextView_Regular label;

    public ActionBinding(Object obj, View view, Button button, CheckBox checkBox, CustomTextView_Regular customTextView_Regular) {
        super(view, 0, obj);
        this.actionButton = button;
        this.checkBox = checkBox;
        this.label = customTextView_Regular;
    }
}
