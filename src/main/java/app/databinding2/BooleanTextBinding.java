/*
 * Abstract data binding that holds one semibold text view and a nullable Boolean checked value;
 * each concrete subclass implements setChecked.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class BooleanTextBinding extends androidx.databinding.p_2 {
    public Boolean checked;
    public final CustomTextView_Semibold semiboldText;

    public BooleanTextBinding(Object obj, View view, CustomTextView_Semibold customTextView_Semibold) {
        super(view, 0, obj);
        this.semiboldText = customTextView_Semibold;
    }

    public abstract void setChecked(Boolean bool);
}
